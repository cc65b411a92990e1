/*
 * Subclass of MessageBean adding nothing; MessageManagerImpl hands it out.
 */
package uk.co.talsatra.cpaserver.managedbean;

import uk.co.talsatra.cpaserver.generated.MessageBean;

public class MessageManagedBean extends MessageBean {

}
