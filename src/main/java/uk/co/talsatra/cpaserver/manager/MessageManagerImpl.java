/*
 * Singleton subclass of MessageManager whose bean factory returns MessageManagedBean instances.
 */
package uk.co.talsatra.cpaserver.manager;

import uk.co.talsatra.cpaserver.generated.MessageBean;
import uk.co.talsatra.cpaserver.generated.MessageManager;
import uk.co.talsatra.cpaserver.managedbean.MessageManagedBean;

public class MessageManagerImpl extends MessageManager {
	private static MessageManagerImpl singleton = new MessageManagerImpl();
	
	private MessageManagerImpl() {
		// Registers itself through the inherited setInstance when the class initializes, before
		// getInstance can return.
		setInstance(this);
	}
	
	public static MessageManagerImpl getInstance() {
		return singleton;
	}

	@Override
	public MessageBean createMessageBean() {
		return new MessageManagedBean();
	}
}
