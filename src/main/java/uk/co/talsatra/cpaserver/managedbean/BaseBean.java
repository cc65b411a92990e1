/*
 * Empty abstract base marked with Berkeley DB's @Persistent annotation.
 */
package uk.co.talsatra.cpaserver.managedbean;

import com.sleepycat.persist.model.Persistent;

@Persistent
public abstract class BaseBean {

}
