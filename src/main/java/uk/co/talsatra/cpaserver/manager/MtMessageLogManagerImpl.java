/*
 * Singleton subclass of MtMessageLogManager whose bean factory returns MtMessageLogManagedBean
 * instances.
 */
package uk.co.talsatra.cpaserver.manager;

import uk.co.talsatra.cpaserver.generated.MtMessageLogBean;
import uk.co.talsatra.cpaserver.generated.MtMessageLogManager;
import uk.co.talsatra.cpaserver.managedbean.MtMessageLogManagedBean;

public class MtMessageLogManagerImpl extends MtMessageLogManager {
	private static MtMessageLogManagerImpl singleton = new MtMessageLogManagerImpl();

	
	private MtMessageLogManagerImpl() {
		// Registers itself through the inherited setInstance during class initialization, so it is
		// already registered by the time the first getInstance call returns.
		setInstance(this);
	}
	
	public static MtMessageLogManagerImpl getInstance() {
		return singleton;
	}

	@Override
	public MtMessageLogBean createMtMessageLogBean() {
		return new MtMessageLogManagedBean();
	}
}
