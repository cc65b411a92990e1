package uk.co.talsatra.cpaserver.generated;

import java.util.Map;

/**
 * An interface detailing all methods of all generated bean
 */

public interface GeneratedBean
{

	/**
	 * Indicates whether this entry has never been saved in the database
	 * 
	 * @return has this bean never been saved
	 */	
	public boolean isNew();
	
	/**
	 * Indicates whether this entry has been modified
	 *
	 * The modified flag is set to true when an attribute is modified using a setter.
	 * It can be reset using resetIsModified(value).
	 * 
	 * @return has this bean been modified
	 */	
	public boolean isModified();
	
	/**
	 * Sets the modified flags to the given value.
	 * @param isModified
	 */
	public void resetIsModified(boolean isModified);	
	/**
	 * Returns the value of this field. 
	 * 
	 * This field's value can be anything and will be be converted to String with toString().
	 * If this field is null, return ""
	 * 
	 * @param column
	 * @return the value of this field
	 */
	public String getValue(String column);
	
	/**
	 * Returns a map of all db field names associated with their values
	 * 
	 * The associated keys are db field names, not the names of the fields in the bean
	 * 
	 * Null values are replaced by ""
	 * 
	 * The value can be anything and will be be converted to String with toString() 
	 *  
	 * @return a map that contains the values of the persistent fields
	 **/
	
	public Map<String,String> getDictionnary();
	
	/**
	 * Returns a map of the db field names associated with their values
	 * 
	 *  Returned fields contains the value and field name of the primary key members
	 * 
	 * The associated keys are db field names, not the names of the fields in the bean
	 * 
	 * Null values are replaced by ""
	 * 
	 * The value can be anything and will be be converted to String with toString() 
	 * 
	 * @return a map that contains the primary keys
	 **/
	
	public Map<String,String> getPkDictionnary();
}
