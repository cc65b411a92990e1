package uk.co.talsatra.cpaserver.generated;

import java.sql.ResultSet;

import uk.co.talsatra.cpaserver.generated.exception.DAOException;

/**
 * A class with the meta data necessary to manage the instances of this object.
 */

public abstract class BaseGeneratedManager 
{

	/**
     * Returns the exact number of fields in this bean.
     */
	public abstract int getFieldsLength();

	/**
     * Returns the name of all fields.
     */
	public abstract String getAllFields();
	
	/**
	 * Return a bean decoded from a row of a JDBC result set.
	 */
	public abstract BaseGeneratedBean decodeRowAndReturnBaseBean(ResultSet rs) throws DAOException;
}
