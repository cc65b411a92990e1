package uk.co.talsatra.cpaserver.generated;

import com.sleepycat.persist.model.Persistent;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.CompareToBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

import uk.co.talsatra.cpaserver.generated.cache.MessageCache;
import uk.co.talsatra.cpaserver.generated.exception.DAOException;
import uk.co.talsatra.cpaserver.manager.MessageManagerImpl;
import uk.co.talsatra.cpaserver.manager.MtMessageLogManagerImpl;

/**
 * The file contains a bean that stores the state of an instance of the table mt_message_log
 * It has:
 * a constructor and methods to retrieve or update the fields in the table,
 * a reference to the associated MessageBean,
 * the different save, update and insert functions, 
 * a few utility methods.
 * 
 */
@Persistent 
public class MtMessageLogBean extends BaseGeneratedBean implements Serializable, GeneratedBean
{

	/**
	 * Changing this makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -4221137095802997559L;
	/** The value of log_timestamp in the table mt_message_log */
	private Date logTimestamp;
	/** True if the value of log_timestamp in the table mt_message_log has been modified */
	private boolean logTimestampIsModified = false;
	/** True if the value of log_timestamp in the table mt_message_log has been initialized (modified or has the value obtained from the database) */
	private boolean logTimestampIsInitialized = false;

	/** The value of mt_message_response in the table mt_message_log */
	private String mtMessageResponse;
	/** True if the value of mt_message_response in the table mt_message_log has been modified */
	private boolean mtMessageResponseIsModified = false;
	/** True if the value of mt_message_response in the table mt_message_log has been initialized (modified or has the value obtained from the database) */
	private boolean mtMessageResponseIsInitialized = false;

	/** The value of message_id in the table mt_message_log */
	private Long messageId;
	/** True if the value of message_id in the table mt_message_log has been modified */
	private boolean messageIdIsModified = false;
	/** True if the value of message_id in the table mt_message_log has been initialized (modified or has the value obtained from the database) */
	private boolean messageIdIsInitialized = false;

	/** The value of mt_message_log_id in the table mt_message_log */
	private Long mtMessageLogId;
	/** True if the value of mt_message_log_id in the table mt_message_log has been modified */
	private boolean mtMessageLogIdIsModified = false;
	/** True if the value of mt_message_log_id in the table mt_message_log has been initialized (modified or has the value obtained from the database) */
	private boolean mtMessageLogIdIsInitialized = false;
	private Long originalMtMessageLogId; // the key of the row that this bean stands for, kept while the key is modified

	/**
	 * Indicates whether this entry has never been saved in the database
	 */
	private boolean _isNew = true;


	/** References to associated MessageBean */
	private MessageBean referencedMessage;

	/**
	 * This method is only used by the DAO
	 */
	protected MtMessageLogBean()
	{
		super();
	}


	/**
	 * This getter returns the value of the attribute logTimestamp
	 * @return the value of logTimestamp
	 */     
	public Date getLogTimestamp()
	{
		return logTimestamp;
	}

	/**
	 * This setter sets the value of the attribute logTimestamp
	 * @param newVal the new value for logTimestamp
	 */
	public void setLogTimestamp(Date newVal)
	{  
		// An equal non-null value (compareTo of 0) is a no-op and sets no flag. Null over null is
		// skipped only once the field is initialized, so the first explicit null on an untouched
		// field still marks it initialized and modified.
		if((newVal!=null && logTimestamp !=null && 0==newVal.compareTo(logTimestamp)) ||  (newVal==null && logTimestamp==null && logTimestampIsInitialized))
			return;

		logTimestamp = newVal;
		logTimestampIsModified = true;
		logTimestampIsInitialized = true;
	}

	/**
	 * This setter sets the value of the attribute logTimestamp
	 * @param newVal the new value for logTimestamp
	 */
	public void setLogTimestamp(long newVal)
	{  
		// Epoch milliseconds. A fresh Date holding the same instant as the current one is a no-op.
		setLogTimestamp(new Date(newVal));
	}

	/**
	 * This method returns true if the value of logTimestamp has been modified since this
	 * object was created
	 * @return true if the value of logTimestamp has been modified
	 */
	public boolean isLogTimestampModified()
	{
		return logTimestampIsModified;
	}

	/**
	 * This method is used to reset the modified flag for logTimestamp
	 * @param value the new status of the modified flag
	 */
	public void isLogTimestampModified(boolean value)
	{
		logTimestampIsModified = value;
	}

	/**
	 * This method returns true if the value of logTimestamp has been initialized since this
	 * object was created
	 * @return true if the value of logTimestamp has been intialized
	 */
	public boolean isLogTimestampInitialized()
	{
		return logTimestampIsInitialized;
	}

	/**
	 * This method is used to reset the initialized flag for logTimestamp
	 * @param value the new status of the initialized flag
	 */
	public void isLogTimestampInitialized(boolean value)
	{
		// After resetting to false, setting null on a null field counts as a change again.
		logTimestampIsInitialized = value;
	}

	/**
	 * This getter returns the value of the attribute mtMessageResponse
	 * @return the value of mtMessageResponse
	 */     
	public String getMtMessageResponse()
	{
		return mtMessageResponse;
	}

	/**
	 * This setter sets the value of the attribute mtMessageResponse
	 * @param newVal the new value for mtMessageResponse
	 */
	public void setMtMessageResponse(String newVal)
	{  
		// compareTo is exact and case sensitive, so "ok" over "OK" marks the field modified.
		if((newVal!=null && mtMessageResponse !=null && 0==newVal.compareTo(mtMessageResponse)) ||  (newVal==null && mtMessageResponse==null && mtMessageResponseIsInitialized))
			return;

		mtMessageResponse = newVal;
		mtMessageResponseIsModified = true;
		mtMessageResponseIsInitialized = true;
	}


	/**
	 * This method returns true if the value of mtMessageResponse has been modified since this
	 * object was created
	 * @return true if the value of mtMessageResponse has been modified
	 */
	public boolean isMtMessageResponseModified()
	{
		return mtMessageResponseIsModified;
	}

	/**
	 * This method is used to reset the modified flag for mtMessageResponse
	 * @param value the new status of the modified flag
	 */
	public void isMtMessageResponseModified(boolean value)
	{
		mtMessageResponseIsModified = value;
	}

	/**
	 * This method returns true if the value of mtMessageResponse has been initialized since this
	 * object was created
	 * @return true if the value of mtMessageResponse has been intialized
	 */
	public boolean isMtMessageResponseInitialized()
	{
		return mtMessageResponseIsInitialized;
	}

	/**
	 * This method is used to reset the initialized flag for mtMessageResponse
	 * @param value the new status of the initialized flag
	 */
	public void isMtMessageResponseInitialized(boolean value)
	{
		mtMessageResponseIsInitialized = value;
	}

	/**
	 * This getter returns the value of the attribute messageId
	 * @return the value of messageId
	 */     
	public Long getMessageId()
	{
		return messageId;
	}

	/**
	 * This setter sets the value of the attribute messageId
	 * @param newVal the new value for messageId
	 */
	public void setMessageId(Long newVal)
	{  
		if((newVal!=null && messageId !=null && 0==newVal.compareTo(messageId)) ||  (newVal==null && messageId==null && messageIdIsInitialized))
			return;

		messageId = newVal;
		messageIdIsModified = true;
		messageIdIsInitialized = true;
	}

	/**
	 * This setter sets the value of the attribute messageId
	 * @param newVal the new value for messageId
	 */
	public void setMessageId(long newVal)
	{  
		// Boxed, then the same no-op rules as the Long overload apply.
		setMessageId(new Long(newVal));
	}

	/**
	 * This method returns true if the value of messageId has been modified since this
	 * object was created
	 * @return true if the value of messageId has been modified
	 */
	public boolean isMessageIdModified()
	{
		return messageIdIsModified;
	}

	/**
	 * This method is used to reset the modified flag for messageId
	 * @param value the new status of the modified flag
	 */
	public void isMessageIdModified(boolean value)
	{
		messageIdIsModified = value;
	}

	/**
	 * This method returns true if the value of messageId has been initialized since this
	 * object was created
	 * @return true if the value of messageId has been intialized
	 */
	public boolean isMessageIdInitialized()
	{
		return messageIdIsInitialized;
	}

	/**
	 * This method is used to reset the initialized flag for messageId
	 * @param value the new status of the initialized flag
	 */
	public void isMessageIdInitialized(boolean value)
	{
		messageIdIsInitialized = value;
	}

	/**
	 * This getter returns the value of the attribute mtMessageLogId
	 * @return the value of mtMessageLogId
	 */     
	public Long getMtMessageLogId()
	{
		return mtMessageLogId;
	}

	/** The key of the row that this bean stands for: the key before it was modified, until the bean is saved */
	public Long getOriginalMtMessageLogId() {
		// Example: loaded with 5 and then set to 7, this returns 5. Once the modified flag is
		// cleared it returns 7. If the key was null before the first change, it returns the
		// current key.
		return mtMessageLogIdIsModified && originalMtMessageLogId != null ? originalMtMessageLogId : mtMessageLogId;
	}

	/**
	 * This setter sets the value of the attribute mtMessageLogId
	 * @param newVal the new value for mtMessageLogId
	 */
	public void setMtMessageLogId(Long newVal)
	{  
		if((newVal!=null && mtMessageLogId !=null && 0==newVal.compareTo(mtMessageLogId)) ||  (newVal==null && mtMessageLogId==null && mtMessageLogIdIsInitialized))
			return;

		// Only the first change after the flag is cleared records the old key, so 5 → 7 → 9 still
		// keeps 5. Clearing the flag lets the next change record a new original.
		if (!mtMessageLogIdIsModified) { originalMtMessageLogId = mtMessageLogId; }
		mtMessageLogId = newVal;
		mtMessageLogIdIsModified = true;
		mtMessageLogIdIsInitialized = true;
	}

	/**
	 * This setter sets the value of the attribute mtMessageLogId
	 * @param newVal the new value for mtMessageLogId
	 */
	public void setMtMessageLogId(long newVal)
	{  
		setMtMessageLogId(new Long(newVal));
	}

	/**
	 * This method returns true if the value of mtMessageLogId has been modified since this
	 * object was created
	 * @return true if the value of mtMessageLogId has been modified
	 */
	public boolean isMtMessageLogIdModified()
	{
		return mtMessageLogIdIsModified;
	}

	/**
	 * This method is used to reset the modified flag for mtMessageLogId
	 * @param value the new status of the modified flag
	 */
	public void isMtMessageLogIdModified(boolean value)
	{
		// Whenever this flag is true, getOriginalMtMessageLogId reads originalMtMessageLogId.
		mtMessageLogIdIsModified = value;
	}

	/**
	 * This method returns true if the value of mtMessageLogId has been initialized since this
	 * object was created
	 * @return true if the value of mtMessageLogId has been intialized
	 */
	public boolean isMtMessageLogIdInitialized()
	{
		return mtMessageLogIdIsInitialized;
	}

	/**
	 * This method is used to reset the initialized flag for mtMessageLogId
	 * @param value the new status of the initialized flag
	 */
	public void isMtMessageLogIdInitialized(boolean value)
	{
		mtMessageLogIdIsInitialized = value;
	}


	/**
	 * Get method for referencedMessage
	 * @return referencedMessage
	 */
	public MessageBean getMessageBean()
	{
		return referencedMessage;
	}

	/**
	 * Set method for referencedMessage
	 * It is recommanded to use loadMessage() instead
	 * @param reference the value of Message associated to mt_message_log
	 */
	public void setMessageBean(MessageBean reference)
	{
		referencedMessage = reference;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isNew()
	{
		return _isNew;
	}

	/**
	 * Sets the new flag of this bean
	 */
	public void isNew(boolean isNew)
	{
		_isNew = isNew;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isModified()
	{
		// Only the modified flags count. Initialized flags, _isNew and the referenced MessageBean
		// do not.
		return logTimestampIsModified||mtMessageResponseIsModified||messageIdIsModified||mtMessageLogIdIsModified ;
	}

	/**
	 * Initialized flags and originalMtMessageLogId are left as they are. Passing true marks every
	 * field modified without changing any value.
	 */
	@Override
	public void resetIsModified(boolean isModified)
	{
		logTimestampIsModified = isModified;
		mtMessageResponseIsModified = isModified;
		messageIdIsModified = isModified;
		mtMessageLogIdIsModified = isModified;
	}

	/**
	 * Copies the values from the bean received in argument
	 */
	public void copy(MtMessageLogBean bean)
	{  
		// Goes through the setters, so only values that differ from this bean's are flagged. A
		// changed key records the original key. _isNew, the flags of the source and
		// referencedMessage are not copied.
		setLogTimestamp(bean.getLogTimestamp());
		setMtMessageResponse(bean.getMtMessageResponse());
		setMessageId(bean.getMessageId());
		setMtMessageLogId(bean.getMtMessageLogId());   
	}

	/**
	 * Copies all values from the bean received in argument
	 */
	public void copyAll(MtMessageLogBean bean)
	{  
		// Copying first and the flags after is required. In the other order the setters in copy
		// would overwrite the flags taken from the source. originalMtMessageLogId and
		// referencedMessage are not copied.
		copy(bean);
		_isNew = bean.isNew();
		logTimestampIsModified = bean.isLogTimestampModified();
		logTimestampIsInitialized = bean.isLogTimestampInitialized();
		mtMessageResponseIsModified = bean.isMtMessageResponseModified();
		mtMessageResponseIsInitialized = bean.isMtMessageResponseInitialized();
		messageIdIsModified = bean.isMessageIdModified();
		messageIdIsInitialized = bean.isMessageIdInitialized();
		mtMessageLogIdIsModified = bean.isMtMessageLogIdModified();
		mtMessageLogIdIsInitialized = bean.isMtMessageLogIdInitialized();   
	}

	@Override
	public Map<String,String> getDictionnary()
	{
		Map<String,String> dictionnary = new HashMap<String,String>();
		// Keys are column names, not property names. A null value becomes "", so null and empty
		// text look the same here.
		dictionnary.put("log_timestamp", (getLogTimestamp() == null ? "" : getLogTimestamp().toString()));
		dictionnary.put("mt_message_response", (getMtMessageResponse() == null ? "" : getMtMessageResponse().toString()));
		dictionnary.put("message_id", (getMessageId() == null ? "" : getMessageId().toString()));
		dictionnary.put("mt_message_log_id", (getMtMessageLogId() == null ? "" : getMtMessageLogId().toString()));
		return dictionnary;
	}

	@Override
	public Map<String,String> getPkDictionnary()
	{
		Map<String,String> dictionnary = new HashMap<String,String>();
		// Holds only the primary key, mt_message_log_id, under its column name.
		dictionnary.put("mt_message_log_id", (getMtMessageLogId() == null ? "" : getMtMessageLogId().toString()));
		return dictionnary;
	}

	@Override
	public String getValue(String column)
	{
		// A null, empty or unknown column gives "". Either the column or the property name
		// matches, ignoring case: "MESSAGE_ID" and "messageId" both work.
		if(null != column && !"".equals(column))
		{
			if("log_timestamp".equalsIgnoreCase(column) || "logTimestamp".equalsIgnoreCase(column))
				return (getLogTimestamp() == null ? "" : getLogTimestamp().toString());
			else if("mt_message_response".equalsIgnoreCase(column) || "mtMessageResponse".equalsIgnoreCase(column))
				return (getMtMessageResponse() == null ? "" : getMtMessageResponse().toString());
			else if("message_id".equalsIgnoreCase(column) || "messageId".equalsIgnoreCase(column))
				return (getMessageId() == null ? "" : getMessageId().toString());
			else if("mt_message_log_id".equalsIgnoreCase(column) || "mtMessageLogId".equalsIgnoreCase(column))
				return (getMtMessageLogId() == null ? "" : getMtMessageLogId().toString());
		}
		return "";
	}

	/**
	 * {@inheritDoc}
	*/
	@Override
	public boolean equals(Object object)
	{
		// Null and other types are unequal. Only the four values are compared, so flags, _isNew
		// and the referenced MessageBean play no part.
		if(!(object instanceof MtMessageLogBean))
			return false;
			
		MtMessageLogBean obj = (MtMessageLogBean) object;
		    
		return new EqualsBuilder().append(getLogTimestamp(),obj.getLogTimestamp())
		.append(getMtMessageResponse(),obj.getMtMessageResponse())
		.append(getMessageId(),obj.getMessageId())
		.append(getMtMessageLogId(),obj.getMtMessageLogId())
		
		.isEquals();
	}
	
	/**
	 * {@inheritDoc}
	*/
	@Override
	public int hashCode() 
	{
		// Both seeds must be odd and non-zero for HashCodeBuilder. The fields must stay the same
		// as in equals.
		return new HashCodeBuilder(-82280557, -700257973).
			append(getLogTimestamp()).append(getMtMessageResponse()).append(getMessageId()).append(getMtMessageLogId()).
			toHashCode();
	}
	
	/**
	 * {@inheritDoc}
	*/
	@Override
	public String toString()
	{
		return toString(ToStringStyle.MULTI_LINE_STYLE);
	}	
	
	/**
	 * returns a string representation of this bean
	 * @param style
	 * @return a string representation of this bean
	 */
	public String toString(ToStringStyle style)
	{
		ToStringBuilder builder = new ToStringBuilder(this, style);
		    
		builder.append("log_timestamp", getLogTimestamp());
		builder.append("mt_message_response", getMtMessageResponse());
		builder.append("message_id", getMessageId());
		builder.append("mt_message_log_id", getMtMessageLogId());
		
		return builder.toString();
	}	
	
	/**
	 * Compare this object with the bean received in argument
	 * 
	 * @param object
	 * @return 0 if equal, a positive value if this object is the biggest and a negative value if object is the biggest
	 */
	public int compareTo(Object object)
	{
		// Throws ClassCastException for another type and NullPointerException for null. Fields are
		// ordered timestamp first, then response, message id and key. A null field sorts before a
		// non-null one.
		MtMessageLogBean obj = (MtMessageLogBean) object;
		   
	    return new CompareToBuilder()
	    .append(getLogTimestamp(),obj.getLogTimestamp())
		.append(getMtMessageResponse(),obj.getMtMessageResponse())
		.append(getMessageId(),obj.getMessageId())
		.append(getMtMessageLogId(),obj.getMtMessageLogId())
	    
	    .toComparison();      
	}

	/**
     * Set and return the referenced Message
     * 
     * @return referenced Message
     * @throws DAOException
     */
	public MessageBean loadMessage()
	throws DAOException
	{
		// The template carries only messageId. The stored reference is replaced by whatever the
		// lookup returns.
		MessageBean other = MessageManagerImpl.getInstance().createMessageBean();
		other.setMessageId(getMessageId());
		setMessageBean(MessageManagerImpl.getInstance().loadUniqueUsingTemplate(other));

		return getMessageBean();
	}

	/**
     * Return the referenced Message from the cache
     * 
     * @return referenced Message
     * @throws DAOException
     */
	public MessageBean loadMessageFromCache()
	throws DAOException
	{
		// Unlike loadMessage, this does not set referencedMessage.
		return MessageCache.getInstance().fetchMessage(getMessageId());
	}
	
	
	/**
	 * Save this object into the database.
	 *
	 * @return the new or updated bean
	 * @throws DAOException 
	 */
	public MtMessageLogBean save()
	throws DAOException
	{
		return MtMessageLogManagerImpl.getInstance().save(this);
	}
	
	/**
	 * Update this object in the database.
	 *
	 * @return the updated bean
	 * @throws DAOException 
	 */
	public MtMessageLogBean update()
	throws DAOException
	{
		return MtMessageLogManagerImpl.getInstance().update(this);
	}

	/**
	 * Insert this object into the database.
	 * @return the new bean
	 * @throws DAOException 
	 */
	public MtMessageLogBean insert()
	throws DAOException
	{
		return MtMessageLogManagerImpl.getInstance().insert(this);
	}


	/**
	 * Returns a new instance of this bean.
	 * 
	 * @return a new instance of this bean
	 */
	@Override
	public BaseGeneratedBean newBaseInstance()
	{
		// Created through the manager rather than the protected constructor.
		return MtMessageLogManagerImpl.getInstance().createMtMessageLogBean();
	}

	/**
	 * Returns a new instance of this bean.
	 * 
	 * @return a new instance of this bean
	 */
	public static MtMessageLogBean newInstance()
	{
		return MtMessageLogManagerImpl.getInstance().createMtMessageLogBean();
	}

	/**
	 * Returns the meta info required to access the database related to this bean
	 * @see BaseGeneratedBean#getBaseManager()
	 */
	@Override
	public BaseGeneratedManager getBaseManager() {
		return MtMessageLogManagerImpl.getInstance();
	}
	/**
	 * Return the database table related to this bean
	 */
	@Override
	public String getTableName() {
		// Must match the table named in the column keys above.
		return "mt_message_log";
	}
}
