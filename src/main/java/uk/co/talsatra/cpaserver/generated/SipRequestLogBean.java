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

import uk.co.talsatra.cpaserver.generated.cache.SipRequestCache;
import uk.co.talsatra.cpaserver.generated.exception.DAOException;
import uk.co.talsatra.cpaserver.manager.SipRequestLogManagerImpl;
import uk.co.talsatra.cpaserver.manager.SipRequestManagerImpl;

/**
 *
 * This class represents a "bean" in memory of a row in the <code>sip_request_log</code> table.
 *
 * <p />
 * Refer to {@link SipRequestLogManagerImpl} for additional information on the Manager
 * that will handle this ORM/DAO mapping.
 * <p />
 */
@Persistent
public class SipRequestLogBean
	extends BaseGeneratedBean
	implements Serializable, GeneratedBean
	{
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -4216179641857977879L;

	private Date 	logTimestamp;
	private boolean			logTimestampIsModified		= false;
	private boolean 		logTimestampIsInitialized	= false;
	private String 	sipResponseCode;
	private boolean			sipResponseCodeIsModified		= false;
	private boolean 		sipResponseCodeIsInitialized	= false;
	private Integer 	sipRequestId;
	private boolean			sipRequestIdIsModified		= false;
	private boolean 		sipRequestIdIsInitialized	= false;
	private Integer 	sipRequestLogId;
	private boolean			sipRequestLogIdIsModified		= false;
	private boolean 		sipRequestLogIdIsInitialized	= false;
	private Integer originalSipRequestLogId; // the key of the row that this bean stands for, kept while the key is modified

	/**
	 * A bean starts as new until a caller sets it otherwise.
	 */
	private boolean 		_isNew 						= true;

	/**
	 * This reference is not part of equals, hashCode, copy or isModified.
	 */
	private SipRequestBean	referencedSipRequest;


	/**
	 * Protected constructor that cannot be called directly. Use
	 * <code>newInstance<code> to create new instances.
	 * @see #newInstance()
	 */
	protected SipRequestLogBean() {
	}


	/**
	 * Returns the logTimestamp
	 * @return java.util.Date
	 */
	public Date getLogTimestamp() {
		return logTimestamp;
	}

	/**
	 * Sets the logTimestamp
	 * @param newVal the logTimestamp
	 */
	public void setLogTimestamp(Date newVal) {
		// Setting an equal value is a no-op and leaves the modified flag alone. Dates count as
		// equal when their milliseconds match. Setting null on a field that was never initialized
		// still marks it initialized and modified, so an explicit null can be told apart from an
		// unset field.
		if ((newVal != null && this.logTimestamp != null && (newVal.compareTo(logTimestamp) == 0)) ||
			(newVal == null && this.logTimestamp == null && logTimestampIsInitialized)) {
			return;
		}
		this.logTimestamp = newVal;

		logTimestampIsModified = true;
		logTimestampIsInitialized = true;
	}

	/**
	 * Sets the logTimestamp
	 * @param newVal the logTimestamp in milliseconds
	 */
	public void setLogTimestamp(long newVal) {
		// Goes through the Date overload, so the same equality check and flags apply.
		setLogTimestamp(new Date(newVal));
	}

	/**
	 * Returns the logTimestampModified.
	 * @return boolean
	 */
	public boolean isLogTimestampModified() {
		return logTimestampIsModified;
	}

	/**
	 * Sets the logTimestampModified.
	 * @param logTimestampIsModified The logTimestampModified to set
	 */
	public void isLogTimestampModified(boolean logTimestampIsModified) {
		this.logTimestampIsModified = logTimestampIsModified;
	}

	/**
	 * Returns the logTimestampInitialize.
	 * @return boolean
	 */
	public boolean isLogTimestampInitialized() {
		return logTimestampIsInitialized;
	}

	/**
	 * Sets the logTimestampInitialize.
	 * @param logTimestampIsInitialize The logTimestampInitialize to set
	 */
	public void isLogTimestampInitialized(boolean logTimestampIsInitialize) {
		this.logTimestampIsInitialized = logTimestampIsInitialize;
	}

	/**
	 * Returns the sipResponseCode
	 * @return String
	 */
	public String getSipResponseCode() {
		return sipResponseCode;
	}

	/**
	 * Sets the sipResponseCode
	 * @param newVal the sipResponseCode
	 */
	public void setSipResponseCode(String newVal) {
		if ((newVal != null && this.sipResponseCode != null && (newVal.compareTo(sipResponseCode) == 0)) ||
			(newVal == null && this.sipResponseCode == null && sipResponseCodeIsInitialized)) {
			return;
		}
		this.sipResponseCode = newVal;

		sipResponseCodeIsModified = true;
		sipResponseCodeIsInitialized = true;
	}

	/**
	 * Returns the sipResponseCodeModified.
	 * @return boolean
	 */
	public boolean isSipResponseCodeModified() {
		return sipResponseCodeIsModified;
	}

	/**
	 * Sets the sipResponseCodeModified.
	 * @param sipResponseCodeIsModified The sipResponseCodeModified to set
	 */
	public void isSipResponseCodeModified(boolean sipResponseCodeIsModified) {
		this.sipResponseCodeIsModified = sipResponseCodeIsModified;
	}

	/**
	 * Returns the sipResponseCodeInitialize.
	 * @return boolean
	 */
	public boolean isSipResponseCodeInitialized() {
		return sipResponseCodeIsInitialized;
	}

	/**
	 * Sets the sipResponseCodeInitialize.
	 * @param sipResponseCodeIsInitialize The sipResponseCodeInitialize to set
	 */
	public void isSipResponseCodeInitialized(boolean sipResponseCodeIsInitialize) {
		this.sipResponseCodeIsInitialized = sipResponseCodeIsInitialize;
	}

	/**
	 * Returns the sipRequestId
	 * @return Integer
	 */
	public Integer getSipRequestId() {
		return sipRequestId;
	}

	/**
	 * Sets the sipRequestId
	 * @param newVal the sipRequestId
	 */
	public void setSipRequestId(Integer newVal) {
		if ((newVal != null && this.sipRequestId != null && (newVal.compareTo(sipRequestId) == 0)) ||
			(newVal == null && this.sipRequestId == null && sipRequestIdIsInitialized)) {
			return;
		}
		this.sipRequestId = newVal;

		sipRequestIdIsModified = true;
		sipRequestIdIsInitialized = true;
	}

	/**
	 * Sets the sipRequestId
	 * @param newVal the sipRequestId
	 */
	public void setSipRequestId(int newVal) {
		setSipRequestId(new Integer(newVal));
	}

	/**
	 * Returns the sipRequestIdModified.
	 * @return boolean
	 */
	public boolean isSipRequestIdModified() {
		return sipRequestIdIsModified;
	}

	/**
	 * Sets the sipRequestIdModified.
	 * @param sipRequestIdIsModified The sipRequestIdModified to set
	 */
	public void isSipRequestIdModified(boolean sipRequestIdIsModified) {
		this.sipRequestIdIsModified = sipRequestIdIsModified;
	}

	/**
	 * Returns the sipRequestIdInitialize.
	 * @return boolean
	 */
	public boolean isSipRequestIdInitialized() {
		return sipRequestIdIsInitialized;
	}

	/**
	 * Sets the sipRequestIdInitialize.
	 * @param sipRequestIdIsInitialize The sipRequestIdInitialize to set
	 */
	public void isSipRequestIdInitialized(boolean sipRequestIdIsInitialize) {
		this.sipRequestIdIsInitialized = sipRequestIdIsInitialize;
	}

	/**
	 * Returns the sipRequestLogId
	 * @return Integer
	 */
	public Integer getSipRequestLogId() {
		return sipRequestLogId;
	}

	/** The key of the row that this bean stands for: the key before it was modified, until the bean is saved */
	public Integer getOriginalSipRequestLogId() {
		// The saved key is returned only while the key is flagged modified and a key was saved.
		// Once resetIsModified(false) clears the flag, or when the bean had no key before, the
		// current key is returned.
		return sipRequestLogIdIsModified && originalSipRequestLogId != null ? originalSipRequestLogId : sipRequestLogId;
	}

	/**
	 * Sets the sipRequestLogId
	 * @param newVal the sipRequestLogId
	 */
	public void setSipRequestLogId(Integer newVal) {
		if ((newVal != null && this.sipRequestLogId != null && (newVal.compareTo(sipRequestLogId) == 0)) ||
			(newVal == null && this.sipRequestLogId == null && sipRequestLogIdIsInitialized)) {
			return;
		}
		// The old key is saved only on the first change since the last reset. Loaded with key 5,
		// then set to 7 and then 9, the original stays 5, so the row can still be found by its
		// stored key.
		if (!sipRequestLogIdIsModified) { originalSipRequestLogId = sipRequestLogId; }
		this.sipRequestLogId = newVal;

		sipRequestLogIdIsModified = true;
		sipRequestLogIdIsInitialized = true;
	}

	/**
	 * Sets the sipRequestLogId
	 * @param newVal the sipRequestLogId
	 */
	public void setSipRequestLogId(int newVal) {
		setSipRequestLogId(new Integer(newVal));
	}

	/**
	 * Returns the sipRequestLogIdModified.
	 * @return boolean
	 */
	public boolean isSipRequestLogIdModified() {
		return sipRequestLogIdIsModified;
	}

	/**
	 * Sets the sipRequestLogIdModified.
	 * @param sipRequestLogIdIsModified The sipRequestLogIdModified to set
	 */
	public void isSipRequestLogIdModified(boolean sipRequestLogIdIsModified) {
		this.sipRequestLogIdIsModified = sipRequestLogIdIsModified;
	}

	/**
	 * Returns the sipRequestLogIdInitialize.
	 * @return boolean
	 */
	public boolean isSipRequestLogIdInitialized() {
		return sipRequestLogIdIsInitialized;
	}

	/**
	 * Sets the sipRequestLogIdInitialize.
	 * @param sipRequestLogIdIsInitialize The sipRequestLogIdInitialize to set
	 */
	public void isSipRequestLogIdInitialized(boolean sipRequestLogIdIsInitialize) {
		this.sipRequestLogIdIsInitialized = sipRequestLogIdIsInitialize;
	}

	/**
	 * Returns the sipRequestBean
	 * @return SipRequestBean
	 */
	public SipRequestBean getSipRequestBean() {
		return this.referencedSipRequest;
	}

	/**
	 * Sets the sipRequestBean
	 * @param reference the referenced SipRequestBean
	 */
	public void setSipRequestBean(SipRequestBean reference) {
		this.referencedSipRequest = reference;
	}

	@Override
	public boolean isNew() {
		return _isNew;
	}


	public void isNew(boolean isNew) {
		this._isNew = isNew;
	}

	@Override
	public boolean isModified() {
		// Only the four column flags count. Changing the referenced SipRequestBean does not make
		// the bean modified.
		return logTimestampIsModified || sipResponseCodeIsModified || sipRequestIdIsModified || sipRequestLogIdIsModified;
	}


	@Override
	public void resetIsModified(boolean isModified) {
		// The initialized flags and the new flag are left as they are. After this clears the key
		// flag, the next key change records a fresh original key.
		logTimestampIsModified = isModified;
		sipResponseCodeIsModified = isModified;
		sipRequestIdIsModified = isModified;
		sipRequestLogIdIsModified = isModified;

	}

	/**
	 * Copies all field values from another bean through the setters.
	 * @param bean To copy from.
	 */
	public void copy(SipRequestLogBean bean) {
		// Because this goes through the setters, fields already equal to the source stay
		// unmodified. A key change also records the original key.
		setLogTimestamp(bean.getLogTimestamp());
		setSipResponseCode(bean.getSipResponseCode());
		setSipRequestId(bean.getSipRequestId());
		setSipRequestLogId(bean.getSipRequestLogId());
	}

	/**
	 * Copies all field values as well as the new, modified and initialized flags from another bean.
	 * @param bean To copy from.
	 */
	public void copyAll(SipRequestLogBean bean) {
		// Base copy
		copy(bean);
		// Others
		this._isNew = bean.isNew();
		// These assignments replace the flags the setters just set, so this bean ends with the
		// source's flags. originalSipRequestLogId is not copied and keeps whatever copy() left.
		logTimestampIsModified = bean.isLogTimestampModified();
		logTimestampIsInitialized = bean.isLogTimestampInitialized();
		sipResponseCodeIsModified = bean.isSipResponseCodeModified();
		sipResponseCodeIsInitialized = bean.isSipResponseCodeInitialized();
		sipRequestIdIsModified = bean.isSipRequestIdModified();
		sipRequestIdIsInitialized = bean.isSipRequestIdInitialized();
		sipRequestLogIdIsModified = bean.isSipRequestLogIdModified();
		sipRequestLogIdIsInitialized = bean.isSipRequestLogIdInitialized();
	}

	/**
	 * Returns the field dictionnary for this bean. This allows generic searches and queries and gives an easy access for JFCs for example.
	 *
	 * @see GeneratedBean#getDictionnary()
	 */
	@Override
	public Map<String, String> getDictionnary() {

		Map<String, String> dictionnary = new HashMap<String, String>();
			// A null value is stored as "", so null cannot be told apart from an empty response
			// code. Dates use Date.toString(), which depends on the default time zone.
			dictionnary.put("log_timestamp", (getLogTimestamp()==null)?"":getLogTimestamp().toString());
			dictionnary.put("sip_response_code", (getSipResponseCode()==null)?"":getSipResponseCode().toString());
			dictionnary.put("sip_request_id", (getSipRequestId()==null)?"":getSipRequestId().toString());
			dictionnary.put("sip_request_log_id", (getSipRequestLogId()==null)?"":getSipRequestLogId().toString());
		return dictionnary;
	}

	/**
	 * Returns the field dictionnary for this PK bean. This allows generic searches and queries and gives an easy access for JFCs for example.
	 *
	 * @see GeneratedBean#getPkDictionnary()
	 */
	@Override
	public Map<String, String> getPkDictionnary() {

		Map<String, String> dictionnary = new HashMap<String, String>();
			// Holds only the primary key column, using the same null-to-"" rule.
			dictionnary.put("sip_request_log_id", (getSipRequestLogId()==null)?"":getSipRequestLogId().toString());
		return dictionnary;
	}

	/**
	 * Returns a specific value based on a field name.
	 * Convenient when most of the time you want to retrieve the value in a String format.
	 * Example<br />
	 * <code>
	 * value = bean.getValue("field_name");
	 * </code>
	 * @param column  - either the SQL name of the field or the name of the field in Java
	 * @return the String representation of the value or "" if it is null
	 */
	@Override
	public String getValue(String column) {

		// A null, empty or unknown column name gives "", the same as a null value. Names match the
		// SQL or Java field name in any case.
		if (null != column && !"".equals(column)) {
		if ("log_timestamp".equalsIgnoreCase(column) || "logTimestamp".equalsIgnoreCase(column)) return (getLogTimestamp()==null)?"":getLogTimestamp().toString();
		if ("sip_response_code".equalsIgnoreCase(column) || "sipResponseCode".equalsIgnoreCase(column)) return (getSipResponseCode()==null)?"":getSipResponseCode().toString();
		if ("sip_request_id".equalsIgnoreCase(column) || "sipRequestId".equalsIgnoreCase(column)) return (getSipRequestId()==null)?"":getSipRequestId().toString();
		if ("sip_request_log_id".equalsIgnoreCase(column) || "sipRequestLogId".equalsIgnoreCase(column)) return (getSipRequestLogId()==null)?"":getSipRequestLogId().toString();
		}

		return "";
	}

	/**
	 * Checks to see if two objects are equal.
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object object) {

		// instanceof also rejects null. Flags, the new state and the referenced bean are ignored,
		// so a new bean and a saved bean with the same values are equal.
		if (!(object instanceof SipRequestLogBean)) {
			return false;
		}
		SipRequestLogBean obj = (SipRequestLogBean) object;
		return new EqualsBuilder()
			.append(getLogTimestamp(), obj.getLogTimestamp())
			.append(getSipResponseCode(), obj.getSipResponseCode())
			.append(getSipRequestId(), obj.getSipRequestId())
			.append(getSipRequestLogId(), obj.getSipRequestLogId())
			.isEquals();
	}

	/**
	 * Hash code function based on all fields.
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// HashCodeBuilder requires both numbers to be odd and non-zero. The fields hashed here are
		// the same ones equals compares. Because setters change them, a bean held in a hash-based
		// collection must not be modified.
		return new HashCodeBuilder(-82280557, -700257973).
		   append(getLogTimestamp()).
		   append(getSipResponseCode()).
		   append(getSipRequestId()).
		   append(getSipRequestLogId()).
			toHashCode();
	}

	/**
	 * String representation of the table row.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return toString(ToStringStyle.MULTI_LINE_STYLE);
	}

	/**
	 * Displays with a specific style.
	 * @param style
	 * @return Generated String
	 */
	public String toString(ToStringStyle style) {
		return new ToStringBuilder(this,style)
			.append("log_timestamp", getLogTimestamp())
			.append("sip_response_code", getSipResponseCode())
			.append("sip_request_id", getSipRequestId())
			.append("sip_request_log_id", getSipRequestLogId())
		.toString();
	}

	/**
	 * Compares 2 beans field by field and returns 0 if all values are equal.
	 * @param object the SipRequestLogBean to compare with
	 * @return comparison of all field values in declaration order.
	 */
	public int compareTo(Object object) {
		// A null argument or another type throws here instead of returning a result. Fields are
		// compared in declaration order, timestamp first. CompareToBuilder puts null before
		// non-null.
		SipRequestLogBean obj = (SipRequestLogBean) object;
		return new CompareToBuilder()
			.append(getLogTimestamp(), obj.getLogTimestamp())
			.append(getSipResponseCode(), obj.getSipResponseCode())
			.append(getSipRequestId(), obj.getSipRequestId())
			.append(getSipRequestLogId(), obj.getSipRequestLogId())
		.toComparison();
	}



	/**
	 * Loads the referenced bean sipRequest.
	 * The load is not cached.
	 * @see #loadSipRequestFromCache() to load from cache.
	 * @see #getSipRequestBean() to access the bean (once loaded)
	 * @return SipRequestBean loaded.
	 */
	public SipRequestBean loadSipRequest() throws DAOException {
		// The template carries only the sip request id, so that is the only value it constrains.
		SipRequestBean other =  SipRequestManagerImpl.getInstance().createSipRequestBean();
		other.setSipRequestId(this.getSipRequestId());

		// Whatever the manager returns replaces the held reference, even if it differs from the
		// reference held before.
		setSipRequestBean(SipRequestManagerImpl.getInstance().loadUniqueUsingTemplate(other));
		return getSipRequestBean();
	}

	/**
	 * Loads the referenced bean sipRequest.
	 * <p />
	 * Uses SipRequestCache cache to load the sipRequest.<br />
	 * <strong>DO NOT</strong> modify this bean, no save, no update otherwise this will corrupt the cache and
	 * could lead to inconsistency of data.
	 * <p />
	 * @return SipRequestBean loaded from cache.
	 */
	public SipRequestBean loadSipRequestFromCache() throws DAOException {
		// Unlike loadSipRequest, the cached bean is not stored in the referenced bean field.
		return SipRequestCache.getInstance().fetchSipRequest(getSipRequestId());
	}
	/**
	 * Save all values of this bean to the database.
	 *
	 */
	public SipRequestLogBean save() throws DAOException {
		return SipRequestLogManagerImpl.getInstance().save(this);
	}

	/**
	 * Update all values of this bean to the database.
	 *
	 */
	public SipRequestLogBean update() throws DAOException {
		return SipRequestLogManagerImpl.getInstance().update(this);
	}
	/**
	 * Insert all values of this bean to the database.
	 *
	 */
	public SipRequestLogBean insert() throws DAOException {
		return SipRequestLogManagerImpl.getInstance().insert(this);
	}

	/** (non-Javadoc)
	 * @see BaseGeneratedBean#newBaseInstance()
	 */
	@Override
	public BaseGeneratedBean newBaseInstance() {
		// Instances come from the manager, not the protected constructor.
		return SipRequestLogManagerImpl.getInstance().createSipRequestLogBean();
	}

	/**
	 * Creates a new bean with all attributes set to
	 * initial values (NULL)
	 * @return NEW POJO with all values set to initial values.
	 */
	public static SipRequestLogBean newInstance() {
		return SipRequestLogManagerImpl.getInstance().createSipRequestLogBean();
	}

	@Override
	public BaseGeneratedManager getBaseManager() {
		return SipRequestLogManagerImpl.getInstance();
	}

	/**
	 * Returns the name of the table this bean maps to.
	 */
	@Override
	public String getTableName() {
		return "sip_request_log";
	}

	}
