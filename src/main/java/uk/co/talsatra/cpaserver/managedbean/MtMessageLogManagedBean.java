/*
 * Subclass of MtMessageLogBean adding nothing; returned by MtMessageLogManagerImpl's factory.
 */
package uk.co.talsatra.cpaserver.managedbean;

import uk.co.talsatra.cpaserver.generated.MtMessageLogBean;

public class MtMessageLogManagedBean extends MtMessageLogBean {

}
