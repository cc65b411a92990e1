package uk.co.talsatra.cpaserver.generated;

import com.sleepycat.persist.model.Persistent;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.cpaserver.managedbean.BaseBean;

/**
 * This abstract class contains common method implemented for all beans.
 * 
 */

@Persistent
abstract public class BaseGeneratedBean extends BaseBean 
{

	
	private static Logger log = LoggerFactory.getLogger(BaseGeneratedBean.class);

	/** 
	 * Begin a transaction on this bean.
	 *
	 * The transaction can be cancelled by using cancelTransaction()
	 * 
	 * The transaction must be committed or cancelled in the calling 
	 * method by using either commitTransaction() or cancelTransaction()
	 * 
	 * @throws SQLException
	 */
	protected void startTransaction() throws SQLException
	{
		//Ask the manager for assistance
		Manager.getInstance().beginTransaction();
	}

	
	/** 
	 * Commit a transaction that has been started using startTransaction
	 * 
	 * @throws SQLException
	 */
	protected void commitTransaction() throws SQLException
	{
		Manager.getInstance().endTransaction(true);
	}
	
	/** 
	 * Attempt to cancel a transaction that has been started using startTransaction
	 * 
	 * This method does not throw an exception; failures are logged.
	 */
	protected void cancelTransaction()
	{
		try
		{
			// Passing false ends the transaction without committing. The SQLException is only
			// logged, so this can be called from a failure path without replacing the caller's own
			// exception.
			Manager.getInstance().endTransaction(false);
		}
		catch(SQLException e)
		{
			log.error(e.toString(), e);
		}
	}

	
	/**
     * Return a new instance of the right bean
     */	
	public abstract BaseGeneratedBean newBaseInstance();
	
	/**
     * Return the meta info needed to access the database related to this bean
     */
	public abstract BaseGeneratedManager getBaseManager();
	
	/**
     * Return the database table related to this bean
     */
	public abstract String getTableName();

}
