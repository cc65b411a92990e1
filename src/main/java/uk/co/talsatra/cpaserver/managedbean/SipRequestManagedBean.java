/*
 * Subclass of SipRequestBean adding nothing; returned by SipRequestManagerImpl's
 * createSipRequestBean.
 */
package uk.co.talsatra.cpaserver.managedbean;

import uk.co.talsatra.cpaserver.generated.SipRequestBean;

public class SipRequestManagedBean extends SipRequestBean {

}
