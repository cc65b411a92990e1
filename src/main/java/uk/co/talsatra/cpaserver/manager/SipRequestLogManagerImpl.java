/*
 * Singleton subclass of SipRequestLogManager whose bean factory returns SipRequestLogManagedBean
 * instances.
 */
package uk.co.talsatra.cpaserver.manager;

import uk.co.talsatra.cpaserver.generated.SipRequestLogBean;
import uk.co.talsatra.cpaserver.generated.SipRequestLogManager;
import uk.co.talsatra.cpaserver.managedbean.SipRequestLogManagedBean;

public class SipRequestLogManagerImpl extends SipRequestLogManager {
	private static SipRequestLogManagerImpl singleton = new SipRequestLogManagerImpl();
	
	private SipRequestLogManagerImpl() {
		// Registers itself through the inherited setInstance during class initialization, so it is
		// already registered by the time the first getInstance call returns.
		setInstance(this);
	}
	
	public static SipRequestLogManagerImpl getInstance() {
		return singleton;
	}

	@Override
	public SipRequestLogBean createSipRequestLogBean() {
		return new SipRequestLogManagedBean();
	}
}
