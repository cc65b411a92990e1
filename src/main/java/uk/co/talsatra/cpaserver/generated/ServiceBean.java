package uk.co.talsatra.cpaserver.generated;

import com.sleepycat.persist.model.Persistent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.CompareToBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

import uk.co.talsatra.cpaserver.generated.exception.DAOException;
import uk.co.talsatra.cpaserver.manager.MessageManagerImpl;
import uk.co.talsatra.cpaserver.manager.ServiceManagerImpl;
import uk.co.talsatra.cpaserver.manager.SipRequestManagerImpl;

/**
 * Stored through the Berkeley DB Java Edition persistence layer, so renaming or retyping a field
 * changes the stored format of existing records.
 */
@Persistent
public class ServiceBean extends BaseGeneratedBean
    implements Serializable,GeneratedBean  {

	/**
	 * Changing this value makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = -4221137095802997559L;

	/**
	 * Each field has two flags. Modified means it was changed since the last reset. Initialized
	 * means it has been given a value, null included.
	 */
	private String clientIp;
	private boolean clientIpIsModified = false;
	private boolean clientIpIsInitialized = false;
	
	private Integer clientPort;
	private boolean clientPortIsModified = false;
	private boolean clientPortIsInitialized = false;
	
	private Integer pollInterval;
	private boolean pollIntervalIsModified = false;
	private boolean pollIntervalIsInitialized = false;
	
	private Integer serviceType;
	private boolean serviceTypeIsModified = false;
	private boolean serviceTypeIsInitialized = false;
	
	private String password;
	private boolean passwordIsModified = false;
	private boolean passwordIsInitialized = false;
	
	private String username;
	private boolean usernameIsModified = false;
	private boolean usernameIsInitialized = false;
	
	private Integer serviceId;
	private boolean serviceIdIsModified = false;
	private boolean serviceIdIsInitialized = false;
	/**
	 * This is only read while serviceIdIsModified is true. Resetting the modified flags leaves it
	 * in place but makes it ignored.
	 */
	private Integer originalServiceId; // the key of the row that this bean stands for, kept while the key is modified
	
	/**
	 * A bean starts out new. Only isNew(boolean) or copyAll clears this flag.
	 */
	private boolean _isNew = true;

	/**
	 * Default Constructor
	 */
	protected ServiceBean() {
	
	}

	/* ============ Getters/Setters ============*/

	/**
	 * Getter for the clientIp property.
	 * @return String
	 */
	public String getClientIp()   {
		return clientIp;
	}
	
	/**
	 * Setter for the clientIp property.
	 * @param newVal the new value
	 */
	public void setClientIp(String newVal)   {
		// A set with an equal value is skipped, so it never marks the field modified. Null onto
		// null is skipped only once the field is initialized. On a fresh bean, setClientIp(null)
		// therefore marks the field both initialized and modified.
		if ((newVal != null && clientIp != null && (newVal.compareTo(clientIp) == 0)) ||
	        (newVal == null && clientIp == null && clientIpIsInitialized)) {
	        return; 
	    } 
	    clientIp = newVal;
		clientIpIsModified = true;
		clientIpIsInitialized = true;
	}
	
	/**
	 * Checks if this field has been modified
	 * @return true/false
	 */
	public boolean   isClientIpModified()   { return clientIpIsModified; }
	
	/**
	 * Marks this field as modified
	 * @param value true/false
	 */
	public void	isClientIpModified(boolean value)   { this.clientIpIsModified = value; }
	
	/**
	 * Checks if this field has been initialized
	 * @return true/false
	 */
	public boolean   isClientIpInitialized()   { return clientIpIsInitialized; }
	
	/**
	 * Marks this field as initialized
	 * @param value true/false
	 */
	public void	isClientIpInitialized(boolean value)   { this.clientIpIsInitialized = value; }
	
	/**
	 * Getter for the clientPort property.
	 * @return Integer
	 */
	public Integer getClientPort()   {
		return clientPort;
	}
	
	/**
	 * Setter for the clientPort property.
	 * @param newVal the new value
	 */
	public void setClientPort(Integer newVal)   {
		if ((newVal != null && clientPort != null && (newVal.compareTo(clientPort) == 0)) ||
	        (newVal == null && clientPort == null && clientPortIsInitialized)) {
	        return; 
	    } 
	    clientPort = newVal;
		clientPortIsModified = true;
		clientPortIsInitialized = true;
	}
	
	/**
	 * Setter for the clientPort property.
	 * @param newVal the new value
	 */
	public void setClientPort(int newVal)   {
		// Boxes the value and goes through the same guard, so an equal int leaves the modified
		// flag alone.
		setClientPort(new Integer(newVal));
	}
		
	/**
	 * Checks if this field has been modified
	 * @return true/false
	 */
	public boolean   isClientPortModified()   { return clientPortIsModified; }
	
	/**
	 * Marks this field as modified
	 * @param value true/false
	 */
	public void	isClientPortModified(boolean value)   { this.clientPortIsModified = value; }
	
	/**
	 * Checks if this field has been initialized
	 * @return true/false
	 */
	public boolean   isClientPortInitialized()   { return clientPortIsInitialized; }
	
	/**
	 * Marks this field as initialized
	 * @param value true/false
	 */
	public void	isClientPortInitialized(boolean value)   { this.clientPortIsInitialized = value; }
	
	/**
	 * Getter for the pollInterval property.
	 * @return Integer
	 */
	public Integer getPollInterval()   {
		return pollInterval;
	}
	
	/**
	 * Setter for the pollInterval property.
	 * @param newVal the new value
	 */
	public void setPollInterval(Integer newVal)   {
		if ((newVal != null && pollInterval != null && (newVal.compareTo(pollInterval) == 0)) ||
	        (newVal == null && pollInterval == null && pollIntervalIsInitialized)) {
	        return; 
	    } 
	    pollInterval = newVal;
		pollIntervalIsModified = true;
		pollIntervalIsInitialized = true;
	}
	
	/**
	 * Setter for the pollInterval property.
	 * @param newVal the new value
	 */
	public void setPollInterval(int newVal)   {
		setPollInterval(new Integer(newVal));
	}
		
	/**
	 * Checks if this field has been modified
	 * @return true/false
	 */
	public boolean   isPollIntervalModified()   { return pollIntervalIsModified; }
	
	/**
	 * Marks this field as modified
	 * @param value true/false
	 */
	public void	isPollIntervalModified(boolean value)   { this.pollIntervalIsModified = value; }
	
	/**
	 * Checks if this field has been initialized
	 * @return true/false
	 */
	public boolean   isPollIntervalInitialized()   { return pollIntervalIsInitialized; }
	
	/**
	 * Marks this field as initialized
	 * @param value true/false
	 */
	public void	isPollIntervalInitialized(boolean value)   { this.pollIntervalIsInitialized = value; }
	
	/**
	 * Getter for the serviceType property.
	 * @return Integer
	 */
	public Integer getServiceType()   {
		return serviceType;
	}
	
	/**
	 * Setter for the serviceType property.
	 * @param newVal the new value
	 */
	public void setServiceType(Integer newVal)   {
		if ((newVal != null && serviceType != null && (newVal.compareTo(serviceType) == 0)) ||
	        (newVal == null && serviceType == null && serviceTypeIsInitialized)) {
	        return; 
	    } 
	    serviceType = newVal;
		serviceTypeIsModified = true;
		serviceTypeIsInitialized = true;
	}
	
	/**
	 * Setter for the serviceType property.
	 * @param newVal the new value
	 */
	public void setServiceType(int newVal)   {
		setServiceType(new Integer(newVal));
	}
		
	/**
	 * Checks if this field has been modified
	 * @return true/false
	 */
	public boolean   isServiceTypeModified()   { return serviceTypeIsModified; }
	
	/**
	 * Marks this field as modified
	 * @param value true/false
	 */
	public void	isServiceTypeModified(boolean value)   { this.serviceTypeIsModified = value; }
	
	/**
	 * Checks if this field has been initialized
	 * @return true/false
	 */
	public boolean   isServiceTypeInitialized()   { return serviceTypeIsInitialized; }
	
	/**
	 * Marks this field as initialized
	 * @param value true/false
	 */
	public void	isServiceTypeInitialized(boolean value)   { this.serviceTypeIsInitialized = value; }
	
	/**
	 * Getter for the password property.
	 * @return String
	 */
	public String getPassword()   {
		return password;
	}
	
	/**
	 * Setter for the password property.
	 * @param newVal the new value
	 */
	public void setPassword(String newVal)   {
		if ((newVal != null && password != null && (newVal.compareTo(password) == 0)) ||
	        (newVal == null && password == null && passwordIsInitialized)) {
	        return; 
	    } 
	    password = newVal;
		passwordIsModified = true;
		passwordIsInitialized = true;
	}
	
	/**
	 * Checks if this field has been modified
	 * @return true/false
	 */
	public boolean   isPasswordModified()   { return passwordIsModified; }
	
	/**
	 * Marks this field as modified
	 * @param value true/false
	 */
	public void	isPasswordModified(boolean value)   { this.passwordIsModified = value; }
	
	/**
	 * Checks if this field has been initialized
	 * @return true/false
	 */
	public boolean   isPasswordInitialized()   { return passwordIsInitialized; }
	
	/**
	 * Marks this field as initialized
	 * @param value true/false
	 */
	public void	isPasswordInitialized(boolean value)   { this.passwordIsInitialized = value; }
	
	/**
	 * Getter for the username property.
	 * @return String
	 */
	public String getUsername()   {
		return username;
	}
	
	/**
	 * Setter for the username property.
	 * @param newVal the new value
	 */
	public void setUsername(String newVal)   {
		if ((newVal != null && username != null && (newVal.compareTo(username) == 0)) ||
	        (newVal == null && username == null && usernameIsInitialized)) {
	        return; 
	    } 
	    username = newVal;
		usernameIsModified = true;
		usernameIsInitialized = true;
	}
	
	/**
	 * Checks if this field has been modified
	 * @return true/false
	 */
	public boolean   isUsernameModified()   { return usernameIsModified; }
	
	/**
	 * Marks this field as modified
	 * @param value true/false
	 */
	public void	isUsernameModified(boolean value)   { this.usernameIsModified = value; }
	
	/**
	 * Checks if this field has been initialized
	 * @return true/false
	 */
	public boolean   isUsernameInitialized()   { return usernameIsInitialized; }
	
	/**
	 * Marks this field as initialized
	 * @param value true/false
	 */
	public void	isUsernameInitialized(boolean value)   { this.usernameIsInitialized = value; }
	
	/**
	 * Getter for the serviceId property.
	 * @return Integer
	 */
	public Integer getServiceId()   {
		return serviceId;
	}

	/** The key of the row that this bean stands for: the key before it was modified, until the bean is saved */
	public Integer getOriginalServiceId() {
		// When the key was never set, the original is null and the current key is returned. After
		// resetIsModified(false), this also returns the current key.
		return serviceIdIsModified && originalServiceId != null ? originalServiceId : serviceId;
	}
	
	/**
	 * Setter for the serviceId property.
	 * @param newVal the new value
	 */
	public void setServiceId(Integer newVal)   {
		if ((newVal != null && serviceId != null && (newVal.compareTo(serviceId) == 0)) ||
	        (newVal == null && serviceId == null && serviceIdIsInitialized)) {
	        return; 
	    } 
	    // The old key is captured only on the first change since the flags were reset. Changing 5
	    // to 7 and then to 9 keeps 5 as the original. Setting it back to 5 still reports 5 as the
	    // original, while the key stays modified.
	    if (!serviceIdIsModified) { originalServiceId = serviceId; }
	    serviceId = newVal;
		serviceIdIsModified = true;
		serviceIdIsInitialized = true;
	}
	
	/**
	 * Setter for the serviceId property.
	 * @param newVal the new value
	 */
	public void setServiceId(int newVal)   {
		setServiceId(new Integer(newVal));
	}
		
	/**
	 * Checks if this field has been modified
	 * @return true/false
	 */
	public boolean   isServiceIdModified()   { return serviceIdIsModified; }
	
	/**
	 * Marks this field as modified
	 * @param value true/false
	 */
	public void	isServiceIdModified(boolean value)   { this.serviceIdIsModified = value; }
	
	/**
	 * Checks if this field has been initialized
	 * @return true/false
	 */
	public boolean   isServiceIdInitialized()   { return serviceIdIsInitialized; }
	
	/**
	 * Marks this field as initialized
	 * @param value true/false
	 */
	public void	isServiceIdInitialized(boolean value)   { this.serviceIdIsInitialized = value; }
	
	/**
	 * Checks if this object is new or not.
	 */
	public boolean isNew()   { return _isNew; }

	/**
	 * Marks this object as new or not
	 * @param isNew true/false
	 */
	public void isNew(boolean isNew)   { this._isNew = isNew; }

	/**
	 * Checks whether this object has been modified.
	 */
	public boolean isModified() {
		// True if any single field flag is set. It never looks at _isNew or the initialized flags.
		return clientIpIsModified||clientPortIsModified||pollIntervalIsModified||serviceTypeIsModified||passwordIsModified||usernameIsModified||serviceIdIsModified;
	}

	/**
	 * Resets the modified boolean for all fields in this bean.
	 */
	public void resetIsModified(boolean isModified) {
		// This sets every flag to the given value rather than only clearing them. Passing true
		// marks all fields, including serviceId, as modified.
		clientIpIsModified =isModified;
		clientPortIsModified =isModified;
		pollIntervalIsModified =isModified;
		serviceTypeIsModified =isModified;
		passwordIsModified =isModified;
		usernameIsModified =isModified;
		serviceIdIsModified =isModified;
	}

	/**
	 * Copies the value of every field in the specified bean into this bean,
	 * using the accessors.
	 * Only field values are copied over - the '_isNew' variable and all initialized
	 * and modified booleans are skipped
	 * @param bean the bean to copy values across from.
	 */
	public void copy(ServiceBean bean) {
		// Each value goes through its setter, so only fields that differ from this bean get marked
		// modified and initialized. Copying a different serviceId also records this bean's old key
		// as the original.
		setClientIp(bean.getClientIp());
		setClientPort(bean.getClientPort());
		setPollInterval(bean.getPollInterval());
		setServiceType(bean.getServiceType());
		setPassword(bean.getPassword());
		setUsername(bean.getUsername());
		setServiceId(bean.getServiceId());
	}
	
	/**
	 * Copies the value of every field in the specified bean into this bean,
	 * using the accessors.
	 * Everything is copied over, including the '_isNew' variable and all initialized
	 * and modified booleans.
	 */	
 	public void copyAll(ServiceBean bean) {
 		// This must run first, because the flag assignments below overwrite the flags the setters
 		// have just set. Reversing the order would leave this bean's flags wrong.
 		copy(bean);
		_isNew = bean.isNew();
		clientIpIsModified = bean.isClientIpModified();
		clientIpIsInitialized = bean.isClientIpInitialized();
		clientPortIsModified = bean.isClientPortModified();
		clientPortIsInitialized = bean.isClientPortInitialized();
		pollIntervalIsModified = bean.isPollIntervalModified();
		pollIntervalIsInitialized = bean.isPollIntervalInitialized();
		serviceTypeIsModified = bean.isServiceTypeModified();
		serviceTypeIsInitialized = bean.isServiceTypeInitialized();
		passwordIsModified = bean.isPasswordModified();
		passwordIsInitialized = bean.isPasswordInitialized();
		usernameIsModified = bean.isUsernameModified();
		usernameIsInitialized = bean.isUsernameInitialized();
		serviceIdIsModified = bean.isServiceIdModified();
		serviceIdIsInitialized = bean.isServiceIdInitialized();
	}
	
	/**
	 * Returns a map containing the names of all database columns as the key,
	 * and the values for the fields in this object as the map values.
	 * Note: 
	 * - The database columns are in all lowercase.
	 * - The value returned will always be the String representation of the
	 *   field. For details on this conversion see the toString() method
	 *   for the specific data type.
	 */
	public Map<String, String> getDictionnary() {
		// Null and the empty string both map to "", so the map cannot tell an unset field from an
		// empty one.
		Map<String, String> dictionnary = new HashMap<String, String>();
		dictionnary.put("client_ip", (getClientIp() == null ? "" : getClientIp().toString()));
		dictionnary.put("client_port", (getClientPort() == null ? "" : getClientPort().toString()));
		dictionnary.put("poll_interval", (getPollInterval() == null ? "" : getPollInterval().toString()));
		dictionnary.put("service_type", (getServiceType() == null ? "" : getServiceType().toString()));
		dictionnary.put("password", (getPassword() == null ? "" : getPassword().toString()));
		dictionnary.put("username", (getUsername() == null ? "" : getUsername().toString()));
		dictionnary.put("service_id", (getServiceId() == null ? "" : getServiceId().toString()));
		return dictionnary;
	}
	
	/**
	 * Returns a map containing the names of the primary key database columns 
	 * as the key, and the values for the corresponding fields in this object
	 * as the map values.
	 * Note: 
	 * - The database columns are in all lowercase.
	 * - The value returned will always be the String representation of the
	 *   field. For details on this conversion see the toString() method
	 *   for the specific data type.
	 */
	public Map<String, String> getPkDictionnary() {
		Map<String, String> dictionnary = new HashMap<String, String>();
		// Only the key column goes into this map. It uses the current serviceId, not the original
		// one.
		dictionnary.put("service_id", (getServiceId() == null ? "" : getServiceId().toString()));
		return dictionnary;
	}

/**
	 * Returns the value for the specified column as a String.
	 * Note: Some fields may have a null value, in which case the empty String is returned.
	 * @param column the column you want the value for.
	 */
	public String getValue(String column) {
		// Null, empty and unknown names all give "", just as a null field value does.
		if (null == column || "".equals(column)) { return ""; }
		
		// The column name and the property name are both matched, ignoring case. "CLIENT_IP" and
		// "clientip" both find this field.
		if ("client_ip".equalsIgnoreCase(column) || "clientIp".equalsIgnoreCase(column)) {
			return (getClientIp() == null ? "" : getClientIp().toString());
		}
		if ("client_port".equalsIgnoreCase(column) || "clientPort".equalsIgnoreCase(column)) {
			return (getClientPort() == null ? "" : getClientPort().toString());
		}
		if ("poll_interval".equalsIgnoreCase(column) || "pollInterval".equalsIgnoreCase(column)) {
			return (getPollInterval() == null ? "" : getPollInterval().toString());
		}
		if ("service_type".equalsIgnoreCase(column) || "serviceType".equalsIgnoreCase(column)) {
			return (getServiceType() == null ? "" : getServiceType().toString());
		}
		if ("password".equalsIgnoreCase(column) || "password".equalsIgnoreCase(column)) {
			return (getPassword() == null ? "" : getPassword().toString());
		}
		if ("username".equalsIgnoreCase(column) || "username".equalsIgnoreCase(column)) {
			return (getUsername() == null ? "" : getUsername().toString());
		}
		if ("service_id".equalsIgnoreCase(column) || "serviceId".equalsIgnoreCase(column)) {
			return (getServiceId() == null ? "" : getServiceId().toString());
		}
		
		// Unknown column
		return "";
	}
	
	/**
	 * Compares this object to the specified object, using this objects field values.
	 */
	public boolean equals(Object object) {
		// Equality uses field values only. The modified and initialized flags and _isNew are
		// ignored, so a new bean can equal a saved one.
		if (!(object instanceof ServiceBean)) return false;
		ServiceBean obj = (ServiceBean) object;
		return new EqualsBuilder()
			.append(getClientIp(), obj.getClientIp())
			.append(getClientPort(), obj.getClientPort())
			.append(getPollInterval(), obj.getPollInterval())
			.append(getServiceType(), obj.getServiceType())
			.append(getPassword(), obj.getPassword())
			.append(getUsername(), obj.getUsername())
			.append(getServiceId(), obj.getServiceId())
			.isEquals();
	}

	/**
	 * Returns a hash code for this object.
	 */
	public int hashCode() {
		// HashCodeBuilder needs two odd numbers. The hash depends on mutable fields, so changing a
		// field of a bean held in a hash set or map key leaves it unreachable there.
		return new HashCodeBuilder(-82280557, -700257973)
			.append(getClientIp())
			.append(getClientPort())
			.append(getPollInterval())
			.append(getServiceType())
			.append(getPassword())
			.append(getUsername())
			.append(getServiceId())
			.toHashCode();
	}

	/**
	 * Returns a String representation of this Object.
	 */
	public String toString() {
		// This uses the multi-line style. The password is masked as shown below.
		return toString(ToStringStyle.MULTI_LINE_STYLE);
	}
	
	/**
	 * Returns a String representation of this Object, using the styling
	 * requested by the ToStringStyle passed in.
	 */
	public String toString(ToStringStyle style) {
		// Through this method a password is never printed. It shows as "********" when set and as
		// null when not, so logs still show whether a password exists.
		return new ToStringBuilder(this, style)
			.append("client_ip", getClientIp())
			.append("client_port", getClientPort())
			.append("poll_interval", getPollInterval())
			.append("service_type", getServiceType())
			.append("password", getPassword() == null ? null : "********")
			.append("username", getUsername())
			.append("service_id", getServiceId())
			.toString();
	}
	
	// Compares this object with the specified object for order.
	// Returns a negative integer, zero, or a positive integer
	public int compareTo(Object object) {
		// Any argument that is not a ServiceBean throws ClassCastException. CompareToBuilder
		// orders null values before non-null ones. Fields are compared in the same order as in
		// equals, so a result of zero agrees with equals.
		ServiceBean obj = (ServiceBean) object;
		return new CompareToBuilder()
			.append(getClientIp(), obj.getClientIp())
			.append(getClientPort(), obj.getClientPort())
			.append(getPollInterval(), obj.getPollInterval())
			.append(getServiceType(), obj.getServiceType())
			.append(getPassword(), obj.getPassword())
			.append(getUsername(), obj.getUsername())
			.append(getServiceId(), obj.getServiceId())
			.toComparison();
	}

	/**
	 * Returns a list of MessageBean records that are
	 * mapped to this ServiceBean.
	 */
	public List<MessageBean> loadMessages() throws DAOException {
		// The template carries only this bean's serviceId, and the manager matches messages by
		// that value.
		MessageBean other = MessageManagerImpl.getInstance().createMessageBean();
		other.setServiceId(getServiceId());
		return MessageManagerImpl.getInstance().loadUsingTemplateAsList(other);
	}
	
	/**
	 * Returns one MessageBean record at the most
	 * that is mapped to this ServiceBean.
	 * If there is more than 1 record that matches, only the first one that is found will be returned.
	 * If no records match, then null is returned
	 */
	public MessageBean loadSingleMessage() throws DAOException {
		// This loads every matching record and keeps the first. Which record that is depends on
		// the order the manager returns them in.
		List<MessageBean> list = loadMessages();
		if ((list == null) || (list.size() == 0)) {
			return null;
		}
		else {
			return list.get(0);
		}
	}
	
	/**
	 * Returns a list of SipRequestBean records that are
	 * mapped to this ServiceBean.
	 */
	public List<SipRequestBean> loadSipRequests() throws DAOException {
		// Matching works the same way as in loadMessages, here against SIP requests that share
		// this serviceId.
		SipRequestBean other = SipRequestManagerImpl.getInstance().createSipRequestBean();
		other.setServiceId(getServiceId());
		return SipRequestManagerImpl.getInstance().loadUsingTemplateAsList(other);
	}
	
	/**
	 * Returns one SipRequestBean record at the most
	 * that is mapped to this ServiceBean.
	 * If there is more than 1 record that matches, only the first one that is found will be returned.
	 * If no records match, then null is returned
	 */
	public SipRequestBean loadSingleSipRequest() throws DAOException {
		// As in loadSingleMessage, every match is loaded and the first one returned is kept.
		List<SipRequestBean> list = loadSipRequests();
		if ((list == null) || (list.size() == 0)) {
			return null;
		}
		else {
			return list.get(0);
		}
	}

	/**
	 * Saves this object through the ServiceManagerImpl.
	 */
	public ServiceBean save() throws DAOException {
		// The manager receives this bean itself, and the returned bean is the one to keep using.
		return ServiceManagerImpl.getInstance().save(this);
	}
	
	/**
	 * Updates this object in the database and returns the updated object.
	 */
	public ServiceBean update() throws DAOException {
		return ServiceManagerImpl.getInstance().update(this);
	}

	/**
	 * Inserts this object into the database, and returns the version of the object
	 * that was inserted.
	 */
	public ServiceBean insert() throws DAOException {
		return ServiceManagerImpl.getInstance().insert(this);
	}
	
	/**
	 * GeneratedBean Methods
	 */
	public BaseGeneratedBean newBaseInstance() {
		// Instances are created by the manager rather than by the protected constructor.
		return ServiceManagerImpl.getInstance().createServiceBean();
	}

	/**
	 * Creates a new instance of a ServiceBean through the ServiceManagerImpl.
	 * <p>For insertion into the database, use the insert() method on the Bean object.</p>
	 */
	public static ServiceBean newInstance() {
		return ServiceManagerImpl.getInstance().createServiceBean();
	}

	public BaseGeneratedManager getBaseManager() {
		return ServiceManagerImpl.getInstance();
	}

	/**
	 * This is the table name that the column keys in the dictionary methods belong to.
	 */
	public String getTableName() {
		return "service";
	}

}
