/*
 * Singleton subclass of ServiceManager whose bean factory returns ServiceManagedBean instances.
 */
package uk.co.talsatra.cpaserver.manager;

import uk.co.talsatra.cpaserver.generated.ServiceBean;
import uk.co.talsatra.cpaserver.generated.ServiceManager;
import uk.co.talsatra.cpaserver.managedbean.ServiceManagedBean;

public class ServiceManagerImpl extends ServiceManager {
	private static ServiceManagerImpl singleton = new ServiceManagerImpl();
	
	private ServiceManagerImpl() {
		// Registers itself through the inherited setInstance when the class initializes, before
		// getInstance can return.
		setInstance(this);
	}
	
	public static ServiceManagerImpl getInstance() {
		return singleton;
	}

	@Override
	public ServiceBean createServiceBean() {
		return new ServiceManagedBean();
	}
}
