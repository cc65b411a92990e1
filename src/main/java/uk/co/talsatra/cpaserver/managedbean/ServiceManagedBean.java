/*
 * Subclass of ServiceBean adding nothing; returned by ServiceManagerImpl's createServiceBean.
 */
package uk.co.talsatra.cpaserver.managedbean;

import uk.co.talsatra.cpaserver.generated.ServiceBean;

public class ServiceManagedBean extends ServiceBean {

}
