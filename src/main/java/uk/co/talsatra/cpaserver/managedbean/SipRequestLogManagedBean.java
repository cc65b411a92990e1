/*
 * Subclass of SipRequestLogBean adding nothing; returned by SipRequestLogManagerImpl's factory.
 */
package uk.co.talsatra.cpaserver.managedbean;

import uk.co.talsatra.cpaserver.generated.SipRequestLogBean;

public class SipRequestLogManagedBean extends SipRequestLogBean {

}
