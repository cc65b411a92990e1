/*
 * Singleton subclass of SipRequestManager whose bean factory returns SipRequestManagedBean
 * instances.
 */
package uk.co.talsatra.cpaserver.manager;

import uk.co.talsatra.cpaserver.generated.SipRequestBean;
import uk.co.talsatra.cpaserver.generated.SipRequestManager;
import uk.co.talsatra.cpaserver.managedbean.SipRequestManagedBean;

public class SipRequestManagerImpl extends SipRequestManager {
	private static SipRequestManagerImpl singleton = new SipRequestManagerImpl();
	
	private SipRequestManagerImpl() {
		// Registers itself through the inherited setInstance during class initialization, so it is
		// registered before the first getInstance call returns.
		setInstance(this);
	}
	
	public static SipRequestManagerImpl getInstance() {
		return singleton;
	}

	@Override
	public SipRequestBean createSipRequestBean() {
		return new SipRequestManagedBean();
	}
}
