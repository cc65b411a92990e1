/*
 * Holds one sip_request row as a bean marked @Persistent for the Berkeley DB persist API, with
 * fourteen column values. Each value has modified and initialized flags, and the setters raise
 * them only when the value really changes. isModified, resetIsModified, copy and copyAll read or
 * write those flags as a group, and the key column also keeps its value from before the first edit
 * for getOriginalSipRequestId. The same fourteen values feed the string views, equals, hashCode
 * and compareTo, none of which look at the flags. Saving, the loading of related log rows and the
 * service lookup are handed to manager singletons and a service cache, and a loaded service is
 * kept on the bean.
 */
package uk.co.talsatra.cpaserver.generated;

import com.sleepycat.persist.model.Persistent;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.CompareToBuilder;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

import uk.co.talsatra.cpaserver.generated.cache.ServiceCache;
import uk.co.talsatra.cpaserver.generated.exception.DAOException;
import uk.co.talsatra.cpaserver.manager.ServiceManagerImpl;
import uk.co.talsatra.cpaserver.manager.SipRequestLogManagerImpl;
import uk.co.talsatra.cpaserver.manager.SipRequestManagerImpl;

/**
 * SipRequestBean
 */
@Persistent
public class SipRequestBean extends BaseGeneratedBean implements Serializable, GeneratedBean {

	/**
	 * Version tag for Java serialization; changing it makes streams written with the old value
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -4221137095802997559L;
	/**
	 * Each column has three fields: the value, an IsModified flag that its setter raises whenever
	 * the value actually changes, and an IsInitialized flag recording that a setter has stored a
	 * value at least once, null included. All flags start false, so a fresh bean reports no column
	 * as modified or initialized.
	 */
	private Date lastAttemptTimestamp;
	private boolean lastAttemptTimestampIsModified = false;
	private boolean lastAttemptTimestampIsInitialized = false;
	private String sipResponseCode;
	private boolean sipResponseCodeIsModified = false;
	private boolean sipResponseCodeIsInitialized = false;
	private Date requestTimestamp;
	private boolean requestTimestampIsModified = false;
	private boolean requestTimestampIsInitialized = false;
	private Integer status;
	private boolean statusIsModified = false;
	private boolean statusIsInitialized = false;
	private String responseCode;
	private boolean responseCodeIsModified = false;
	private boolean responseCodeIsInitialized = false;
	private String transactionId;
	private boolean transactionIdIsModified = false;
	private boolean transactionIdIsInitialized = false;
	private String expiryDate;
	private boolean expiryDateIsModified = false;
	private boolean expiryDateIsInitialized = false;
	private String action;
	private boolean actionIsModified = false;
	private boolean actionIsInitialized = false;
	private String msisdn;
	private boolean msisdnIsModified = false;
	private boolean msisdnIsInitialized = false;
	private Integer serviceId;
	private boolean serviceIdIsModified = false;
	private boolean serviceIdIsInitialized = false;
	private Integer contentProviderId;
	private boolean contentProviderIdIsModified = false;
	private boolean contentProviderIdIsInitialized = false;
	private String password;
	private boolean passwordIsModified = false;
	private boolean passwordIsInitialized = false;
	private String username;
	private boolean usernameIsModified = false;
	private boolean usernameIsInitialized = false;
	private Integer sipRequestId;
	private boolean sipRequestIdIsModified = false;
	private boolean sipRequestIdIsInitialized = false;
	private Integer originalSipRequestId; // the key of the row that this bean stands for, kept while the key is modified
	/**
	 * Starts true for every bean; only isNew(boolean) and copyAll change it, and isModified does
	 * not consult it.
	 */
	private boolean _isNew = true;

	/**
	 * Service filled in by loadService or setServiceBean; it takes no part in equals, hashCode,
	 * compareTo, the dictionaries or the modified flags.
	 */
	private ServiceBean referencedService;

	/**
	 * Protected default constructor.
	 */
	protected SipRequestBean() {
	}

	public Date getLastAttemptTimestamp() {
		return lastAttemptTimestamp;
	}

	/**
	 * Skips the write when nothing would change: two non-null Dates that compareTo reports equal
	 * (same millisecond), or null onto null once the column is initialized. Otherwise it stores
	 * the value and raises both flags. Example: on a fresh bean setLastAttemptTimestamp(null)
	 * passes, because the column is not yet initialized, leaving a null value marked modified and
	 * initialized; a second null call then returns early.
	 */
	public void setLastAttemptTimestamp(Date newVal) {
		if ((newVal != null && lastAttemptTimestamp != null && (newVal.compareTo(lastAttemptTimestamp) == 0))
				|| (newVal == null && lastAttemptTimestamp == null && lastAttemptTimestampIsInitialized)) {
			return;
		}
		lastAttemptTimestamp = newVal;
		lastAttemptTimestampIsModified = true;
		lastAttemptTimestampIsInitialized = true;
	}

	/**
	 * Wraps milliseconds since the epoch in a Date and goes through the Date setter, so the same
	 * no-change check applies; setLastAttemptTimestamp(0L) stores the epoch instant.
	 */
	public void setLastAttemptTimestamp(long newVal) {
		setLastAttemptTimestamp(new Date(newVal));
	}

	public boolean isLastAttemptTimestampModified() {
		return lastAttemptTimestampIsModified;
	}

	/**
	 * Writes the flag directly without looking at the value, so a column can be marked changed or
	 * unchanged regardless of what the setter last did.
	 */
	public void isLastAttemptTimestampModified(boolean value) {
		lastAttemptTimestampIsModified = value;
	}

	public boolean isLastAttemptTimestampInitialized() {
		return lastAttemptTimestampIsInitialized;
	}

	/**
	 * Writes the initialized flag directly; clearing it makes the next setter call with null count
	 * as a change again.
	 */
	public void isLastAttemptTimestampInitialized(boolean value) {
		lastAttemptTimestampIsInitialized = value;
	}

	public String getSipResponseCode() {
		return sipResponseCode;
	}

	/**
	 * Same no-change rule as the Date setters, with String.compareTo equal to zero meaning
	 * identical characters, so setting "200" over "200" leaves the modified flag untouched.
	 */
	public void setSipResponseCode(String newVal) {
		if ((newVal != null && sipResponseCode != null && (newVal.compareTo(sipResponseCode) == 0))
				|| (newVal == null && sipResponseCode == null && sipResponseCodeIsInitialized)) {
			return;
		}
		sipResponseCode = newVal;
		sipResponseCodeIsModified = true;
		sipResponseCodeIsInitialized = true;
	}

	public boolean isSipResponseCodeModified() {
		return sipResponseCodeIsModified;
	}

	public void isSipResponseCodeModified(boolean value) {
		sipResponseCodeIsModified = value;
	}

	public boolean isSipResponseCodeInitialized() {
		return sipResponseCodeIsInitialized;
	}

	public void isSipResponseCodeInitialized(boolean value) {
		sipResponseCodeIsInitialized = value;
	}

	public Date getRequestTimestamp() {
		return requestTimestamp;
	}

	/**
	 * Same rule as setLastAttemptTimestamp: an equal instant, or a repeated null after
	 * initialization, is ignored.
	 */
	public void setRequestTimestamp(Date newVal) {
		if ((newVal != null && requestTimestamp != null && (newVal.compareTo(requestTimestamp) == 0))
				|| (newVal == null && requestTimestamp == null && requestTimestampIsInitialized)) {
			return;
		}
		requestTimestamp = newVal;
		requestTimestampIsModified = true;
		requestTimestampIsInitialized = true;
	}

	public void setRequestTimestamp(long newVal) {
		setRequestTimestamp(new Date(newVal));
	}

	public boolean isRequestTimestampModified() {
		return requestTimestampIsModified;
	}

	public void isRequestTimestampModified(boolean value) {
		requestTimestampIsModified = value;
	}

	public boolean isRequestTimestampInitialized() {
		return requestTimestampIsInitialized;
	}

	public void isRequestTimestampInitialized(boolean value) {
		requestTimestampIsInitialized = value;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * Integer.compareTo equal to zero means the same int value, so setStatus(3) over an existing 3
	 * is a no-op even when the two Integer objects are different instances.
	 */
	public void setStatus(Integer newVal) {
		if ((newVal != null && status != null && (newVal.compareTo(status) == 0))
				|| (newVal == null && status == null && statusIsInitialized)) {
			return;
		}
		status = newVal;
		statusIsModified = true;
		statusIsInitialized = true;
	}

	/**
	 * Boxes the primitive and delegates, so the Integer setter's no-change check still decides
	 * whether the flags move.
	 */
	public void setStatus(int newVal) {
		setStatus(new Integer(newVal));
	}

	public boolean isStatusModified() {
		return statusIsModified;
	}

	public void isStatusModified(boolean value) {
		statusIsModified = value;
	}

	public boolean isStatusInitialized() {
		return statusIsInitialized;
	}

	public void isStatusInitialized(boolean value) {
		statusIsInitialized = value;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String newVal) {
		if ((newVal != null && responseCode != null && (newVal.compareTo(responseCode) == 0))
				|| (newVal == null && responseCode == null && responseCodeIsInitialized)) {
			return;
		}
		responseCode = newVal;
		responseCodeIsModified = true;
		responseCodeIsInitialized = true;
	}

	public boolean isResponseCodeModified() {
		return responseCodeIsModified;
	}

	public void isResponseCodeModified(boolean value) {
		responseCodeIsModified = value;
	}

	public boolean isResponseCodeInitialized() {
		return responseCodeIsInitialized;
	}

	public void isResponseCodeInitialized(boolean value) {
		responseCodeIsInitialized = value;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String newVal) {
		if ((newVal != null && transactionId != null && (newVal.compareTo(transactionId) == 0))
				|| (newVal == null && transactionId == null && transactionIdIsInitialized)) {
			return;
		}
		transactionId = newVal;
		transactionIdIsModified = true;
		transactionIdIsInitialized = true;
	}

	public boolean isTransactionIdModified() {
		return transactionIdIsModified;
	}

	public void isTransactionIdModified(boolean value) {
		transactionIdIsModified = value;
	}

	public boolean isTransactionIdInitialized() {
		return transactionIdIsInitialized;
	}

	public void isTransactionIdInitialized(boolean value) {
		transactionIdIsInitialized = value;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	/**
	 * The expiry date is kept as text, so the check compares characters and two different
	 * spellings of one moment count as a change.
	 */
	public void setExpiryDate(String newVal) {
		if ((newVal != null && expiryDate != null && (newVal.compareTo(expiryDate) == 0))
				|| (newVal == null && expiryDate == null && expiryDateIsInitialized)) {
			return;
		}
		expiryDate = newVal;
		expiryDateIsModified = true;
		expiryDateIsInitialized = true;
	}

	public boolean isExpiryDateModified() {
		return expiryDateIsModified;
	}

	public void isExpiryDateModified(boolean value) {
		expiryDateIsModified = value;
	}

	public boolean isExpiryDateInitialized() {
		return expiryDateIsInitialized;
	}

	public void isExpiryDateInitialized(boolean value) {
		expiryDateIsInitialized = value;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String newVal) {
		if ((newVal != null && action != null && (newVal.compareTo(action) == 0))
				|| (newVal == null && action == null && actionIsInitialized)) {
			return;
		}
		action = newVal;
		actionIsModified = true;
		actionIsInitialized = true;
	}

	public boolean isActionModified() {
		return actionIsModified;
	}

	public void isActionModified(boolean value) {
		actionIsModified = value;
	}

	public boolean isActionInitialized() {
		return actionIsInitialized;
	}

	public void isActionInitialized(boolean value) {
		actionIsInitialized = value;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String newVal) {
		if ((newVal != null && msisdn != null && (newVal.compareTo(msisdn) == 0))
				|| (newVal == null && msisdn == null && msisdnIsInitialized)) {
			return;
		}
		msisdn = newVal;
		msisdnIsModified = true;
		msisdnIsInitialized = true;
	}

	public boolean isMsisdnModified() {
		return msisdnIsModified;
	}

	public void isMsisdnModified(boolean value) {
		msisdnIsModified = value;
	}

	public boolean isMsisdnInitialized() {
		return msisdnIsInitialized;
	}

	public void isMsisdnInitialized(boolean value) {
		msisdnIsInitialized = value;
	}

	public Integer getServiceId() {
		return serviceId;
	}

	/**
	 * Changing serviceId does not touch the held service bean; getServiceBean keeps returning the
	 * previously loaded service until loadService or setServiceBean runs again.
	 */
	public void setServiceId(Integer newVal) {
		if ((newVal != null && serviceId != null && (newVal.compareTo(serviceId) == 0))
				|| (newVal == null && serviceId == null && serviceIdIsInitialized)) {
			return;
		}
		serviceId = newVal;
		serviceIdIsModified = true;
		serviceIdIsInitialized = true;
	}

	public void setServiceId(int newVal) {
		setServiceId(new Integer(newVal));
	}

	public boolean isServiceIdModified() {
		return serviceIdIsModified;
	}

	public void isServiceIdModified(boolean value) {
		serviceIdIsModified = value;
	}

	public boolean isServiceIdInitialized() {
		return serviceIdIsInitialized;
	}

	public void isServiceIdInitialized(boolean value) {
		serviceIdIsInitialized = value;
	}

	public Integer getContentProviderId() {
		return contentProviderId;
	}

	public void setContentProviderId(Integer newVal) {
		if ((newVal != null && contentProviderId != null && (newVal.compareTo(contentProviderId) == 0))
				|| (newVal == null && contentProviderId == null && contentProviderIdIsInitialized)) {
			return;
		}
		contentProviderId = newVal;
		contentProviderIdIsModified = true;
		contentProviderIdIsInitialized = true;
	}

	public void setContentProviderId(int newVal) {
		setContentProviderId(new Integer(newVal));
	}

	public boolean isContentProviderIdModified() {
		return contentProviderIdIsModified;
	}

	public void isContentProviderIdModified(boolean value) {
		contentProviderIdIsModified = value;
	}

	public boolean isContentProviderIdInitialized() {
		return contentProviderIdIsInitialized;
	}

	public void isContentProviderIdInitialized(boolean value) {
		contentProviderIdIsInitialized = value;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String newVal) {
		if ((newVal != null && password != null && (newVal.compareTo(password) == 0))
				|| (newVal == null && password == null && passwordIsInitialized)) {
			return;
		}
		password = newVal;
		passwordIsModified = true;
		passwordIsInitialized = true;
	}

	public boolean isPasswordModified() {
		return passwordIsModified;
	}

	public void isPasswordModified(boolean value) {
		passwordIsModified = value;
	}

	public boolean isPasswordInitialized() {
		return passwordIsInitialized;
	}

	public void isPasswordInitialized(boolean value) {
		passwordIsInitialized = value;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String newVal) {
		if ((newVal != null && username != null && (newVal.compareTo(username) == 0))
				|| (newVal == null && username == null && usernameIsInitialized)) {
			return;
		}
		username = newVal;
		usernameIsModified = true;
		usernameIsInitialized = true;
	}

	public boolean isUsernameModified() {
		return usernameIsModified;
	}

	public void isUsernameModified(boolean value) {
		usernameIsModified = value;
	}

	public boolean isUsernameInitialized() {
		return usernameIsInitialized;
	}

	public void isUsernameInitialized(boolean value) {
		usernameIsInitialized = value;
	}

	public Integer getSipRequestId() {
		return sipRequestId;
	}

	/** The key of the row that this bean stands for: the key before it was modified, until the bean is saved */
	public Integer getOriginalSipRequestId() {
		// While the key is marked modified, returns the key saved at the first change. Example:
		// with sipRequestId 5 and the flag clear, setSipRequestId(9) saves 5, so this returns 5,
		// and a later setSipRequestId(12) still leaves 5. Once the flag is cleared by
		// resetIsModified(false) or isSipRequestIdModified(false), it returns the current 12 and
		// ignores the saved value. On a fresh bean the saved value is null, so the current key is
		// returned.
		return sipRequestIdIsModified && originalSipRequestId != null ? originalSipRequestId : sipRequestId;
	}

	public void setSipRequestId(Integer newVal) {
		if ((newVal != null && sipRequestId != null && (newVal.compareTo(sipRequestId) == 0))
				|| (newVal == null && sipRequestId == null && sipRequestIdIsInitialized)) {
			return;
		}
		// Saving only on the first change keeps the key from before any edit; saving on every call
		// would lose it after two changes in a row.
		if (!sipRequestIdIsModified) { originalSipRequestId = sipRequestId; }
		sipRequestId = newVal;
		sipRequestIdIsModified = true;
		sipRequestIdIsInitialized = true;
	}

	public void setSipRequestId(int newVal) {
		setSipRequestId(new Integer(newVal));
	}

	public boolean isSipRequestIdModified() {
		return sipRequestIdIsModified;
	}

	public void isSipRequestIdModified(boolean value) {
		// Also decides whether getOriginalSipRequestId returns the saved key or the current one.
		sipRequestIdIsModified = value;
	}

	public boolean isSipRequestIdInitialized() {
		return sipRequestIdIsInitialized;
	}

	public void isSipRequestIdInitialized(boolean value) {
		sipRequestIdIsInitialized = value;
	}

	public ServiceBean getServiceBean() {
		return referencedService;
	}

	/**
	 * Replaces the held service as given, null included; nothing checks it against serviceId.
	 */
	public void setServiceBean(ServiceBean reference) {
		referencedService = reference;
	}

	public boolean isNew() {
		return _isNew;
	}

	/**
	 * Sets the flag directly; copyAll is its only other writer.
	 */
	public void isNew(boolean isNew) {
		_isNew = isNew;
	}

	/**
	 * True when any of the fourteen column modified flags is set; the new flag, the initialized
	 * flags and the held service play no part.
	 */
	public boolean isModified() {
		return (lastAttemptTimestampIsModified || sipResponseCodeIsModified || requestTimestampIsModified
				|| statusIsModified || responseCodeIsModified || transactionIdIsModified || expiryDateIsModified
				|| actionIsModified || msisdnIsModified || serviceIdIsModified || contentProviderIdIsModified
				|| passwordIsModified || usernameIsModified || sipRequestIdIsModified);
	}

	/**
	 * Sets all fourteen modified flags to one value and leaves the initialized flags, the new flag
	 * and the saved original key alone. Passing false also makes getOriginalSipRequestId return
	 * the current key.
	 */
	public void resetIsModified(boolean isModified) {
		lastAttemptTimestampIsModified = isModified;
		sipResponseCodeIsModified = isModified;
		requestTimestampIsModified = isModified;
		statusIsModified = isModified;
		responseCodeIsModified = isModified;
		transactionIdIsModified = isModified;
		expiryDateIsModified = isModified;
		actionIsModified = isModified;
		msisdnIsModified = isModified;
		serviceIdIsModified = isModified;
		contentProviderIdIsModified = isModified;
		passwordIsModified = isModified;
		usernameIsModified = isModified;
		sipRequestIdIsModified = isModified;
	}

	/**
	 * Copies the fourteen values through the setters, so only columns that differ from this bean's
	 * become modified, and a key change saves this bean's old key as the original. The source's
	 * flags, new flag and service bean are not copied, and a null argument throws
	 * NullPointerException.
	 */
	public void copy(SipRequestBean bean) {
		setLastAttemptTimestamp(bean.getLastAttemptTimestamp());
		setSipResponseCode(bean.getSipResponseCode());
		setRequestTimestamp(bean.getRequestTimestamp());
		setStatus(bean.getStatus());
		setResponseCode(bean.getResponseCode());
		setTransactionId(bean.getTransactionId());
		setExpiryDate(bean.getExpiryDate());
		setAction(bean.getAction());
		setMsisdn(bean.getMsisdn());
		setServiceId(bean.getServiceId());
		setContentProviderId(bean.getContentProviderId());
		setPassword(bean.getPassword());
		setUsername(bean.getUsername());
		setSipRequestId(bean.getSipRequestId());
	}

	/**
	 * Runs copy first, whose setters raise flags, and then overwrites the new flag and all
	 * twenty-eight modified and initialized flags with the source's. The result therefore carries
	 * the source's change state, not the changes copy produced, while the saved original key still
	 * comes from this bean's copy step.
	 */
	public void copyAll(SipRequestBean bean) {
		this.copy(bean);
		_isNew = bean.isNew();
		lastAttemptTimestampIsModified = bean.isLastAttemptTimestampModified();
		lastAttemptTimestampIsInitialized = bean.isLastAttemptTimestampInitialized();
		sipResponseCodeIsModified = bean.isSipResponseCodeModified();
		sipResponseCodeIsInitialized = bean.isSipResponseCodeInitialized();
		requestTimestampIsModified = bean.isRequestTimestampModified();
		requestTimestampIsInitialized = bean.isRequestTimestampInitialized();
		statusIsModified = bean.isStatusModified();
		statusIsInitialized = bean.isStatusInitialized();
		responseCodeIsModified = bean.isResponseCodeModified();
		responseCodeIsInitialized = bean.isResponseCodeInitialized();
		transactionIdIsModified = bean.isTransactionIdModified();
		transactionIdIsInitialized = bean.isTransactionIdInitialized();
		expiryDateIsModified = bean.isExpiryDateModified();
		expiryDateIsInitialized = bean.isExpiryDateInitialized();
		actionIsModified = bean.isActionModified();
		actionIsInitialized = bean.isActionInitialized();
		msisdnIsModified = bean.isMsisdnModified();
		msisdnIsInitialized = bean.isMsisdnInitialized();
		serviceIdIsModified = bean.isServiceIdModified();
		serviceIdIsInitialized = bean.isServiceIdInitialized();
		contentProviderIdIsModified = bean.isContentProviderIdModified();
		contentProviderIdIsInitialized = bean.isContentProviderIdInitialized();
		passwordIsModified = bean.isPasswordModified();
		passwordIsInitialized = bean.isPasswordInitialized();
		usernameIsModified = bean.isUsernameModified();
		usernameIsInitialized = bean.isUsernameInitialized();
		sipRequestIdIsModified = bean.isSipRequestIdModified();
		sipRequestIdIsInitialized = bean.isSipRequestIdInitialized();
	}

	/**
	 * Builds a new HashMap from snake_case column name to the value's toString, with null mapped
	 * to the empty string, so a null column and an empty string look the same. Dates appear in
	 * Date.toString form, and the map has no defined iteration order.
	 */
	public Map<String, String> getDictionnary() {
		Map<String, String> dictionnary = new HashMap<String, String>();
		dictionnary.put("last_attempt_timestamp",
				(getLastAttemptTimestamp() == null ? "" : getLastAttemptTimestamp().toString()));
		dictionnary.put("sip_response_code",
				(getSipResponseCode() == null ? "" : getSipResponseCode().toString()));
		dictionnary.put("request_timestamp",
				(getRequestTimestamp() == null ? "" : getRequestTimestamp().toString()));
		dictionnary.put("status", (getStatus() == null ? "" : getStatus().toString()));
		dictionnary.put("response_code",
				(getResponseCode() == null ? "" : getResponseCode().toString()));
		dictionnary.put("transaction_id",
				(getTransactionId() == null ? "" : getTransactionId().toString()));
		dictionnary.put("expiry_date", (getExpiryDate() == null ? "" : getExpiryDate().toString()));
		dictionnary.put("action", (getAction() == null ? "" : getAction().toString()));
		dictionnary.put("msisdn", (getMsisdn() == null ? "" : getMsisdn().toString()));
		dictionnary.put("service_id", (getServiceId() == null ? "" : getServiceId().toString()));
		dictionnary.put("content_provider_id",
				(getContentProviderId() == null ? "" : getContentProviderId().toString()));
		dictionnary.put("password", (getPassword() == null ? "" : getPassword().toString()));
		dictionnary.put("username", (getUsername() == null ? "" : getUsername().toString()));
		dictionnary.put("sip_request_id",
				(getSipRequestId() == null ? "" : getSipRequestId().toString()));
		return dictionnary;
	}

	/**
	 * Holds only the key column, formatted as in getDictionnary; a null key gives an empty string.
	 */
	public Map<String, String> getPkDictionnary() {
		Map<String, String> dictionnary = new HashMap<String, String>();
		dictionnary.put("sip_request_id",
				(getSipRequestId() == null ? "" : getSipRequestId().toString()));
		return dictionnary;
	}

	/**
	 * Matches the name case-insensitively against either the snake_case column name or the
	 * camelCase property name, and formats the value as getDictionnary does. Example: with
	 * sipRequestId 7, getValue("SIP_REQUEST_ID") and getValue("siprequestid") both return "7".
	 * Null, empty or unknown names return the empty string, the same as a null column.
	 */
	public String getValue(String column) {
		if ((null == column) || ("".equals(column))) {
			return "";
		} else if (("last_attempt_timestamp".equalsIgnoreCase(column))
				|| ("lastAttemptTimestamp".equalsIgnoreCase(column))) {
			return (getLastAttemptTimestamp() == null ? "" : getLastAttemptTimestamp().toString());
		} else if (("sip_response_code".equalsIgnoreCase(column))
				|| ("sipResponseCode".equalsIgnoreCase(column))) {
			return (getSipResponseCode() == null ? "" : getSipResponseCode().toString());
		} else if (("request_timestamp".equalsIgnoreCase(column))
				|| ("requestTimestamp".equalsIgnoreCase(column))) {
			return (getRequestTimestamp() == null ? "" : getRequestTimestamp().toString());
		} else if (("status".equalsIgnoreCase(column))
				|| ("status".equalsIgnoreCase(column))) {
			return (getStatus() == null ? "" : getStatus().toString());
		} else if (("response_code".equalsIgnoreCase(column))
				|| ("responseCode".equalsIgnoreCase(column))) {
			return (getResponseCode() == null ? "" : getResponseCode().toString());
		} else if (("transaction_id".equalsIgnoreCase(column))
				|| ("transactionId".equalsIgnoreCase(column))) {
			return (getTransactionId() == null ? "" : getTransactionId().toString());
		} else if (("expiry_date".equalsIgnoreCase(column)) || ("expiryDate".equalsIgnoreCase(column))) {
			return (getExpiryDate() == null ? "" : getExpiryDate().toString());
		} else if (("action".equalsIgnoreCase(column))
				|| ("action".equalsIgnoreCase(column))) {
			return (getAction() == null ? "" : getAction().toString());
		} else if (("msisdn".equalsIgnoreCase(column))
				|| ("msisdn".equalsIgnoreCase(column))) {
			return (getMsisdn() == null ? "" : getMsisdn().toString());
		} else if (("service_id".equalsIgnoreCase(column)) || ("serviceId".equalsIgnoreCase(column))) {
			return (getServiceId() == null ? "" : getServiceId().toString());
		} else if (("content_provider_id".equalsIgnoreCase(column))
				|| ("contentProviderId".equalsIgnoreCase(column))) {
			return (getContentProviderId() == null ? "" : getContentProviderId().toString());
		} else if (("password".equalsIgnoreCase(column))
				|| ("password".equalsIgnoreCase(column))) {
			return (getPassword() == null ? "" : getPassword().toString());
		} else if (("username".equalsIgnoreCase(column))
				|| ("username".equalsIgnoreCase(column))) {
			return (getUsername() == null ? "" : getUsername().toString());
		} else if (("sip_request_id".equalsIgnoreCase(column))
				|| ("sipRequestId".equalsIgnoreCase(column))) {
			return (getSipRequestId() == null ? "" : getSipRequestId().toString());
		} else {
			// Unknown names end here instead of raising an error.
			return "";
		}
	}

	/**
	 * Compares only the fourteen column values, through EqualsBuilder, which calls equals on each
	 * pair and treats two nulls as equal. Flags, the new flag and the service bean are ignored, so
	 * a new bean and a stored one with the same values are equal. Returns false for null or any
	 * other type.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof SipRequestBean)) {
			return false;
		}
		SipRequestBean obj = (SipRequestBean) object;
		return new EqualsBuilder()
				.append(getLastAttemptTimestamp(), obj.getLastAttemptTimestamp())
				.append(getSipResponseCode(), obj.getSipResponseCode())
				.append(getRequestTimestamp(), obj.getRequestTimestamp()).append(getStatus(), obj.getStatus())
				.append(getResponseCode(), obj.getResponseCode())
				.append(getTransactionId(), obj.getTransactionId()).append(getExpiryDate(), obj.getExpiryDate())
				.append(getAction(), obj.getAction()).append(getMsisdn(), obj.getMsisdn())
				.append(getServiceId(), obj.getServiceId())
				.append(getContentProviderId(), obj.getContentProviderId()).append(getPassword(), obj.getPassword())
				.append(getUsername(), obj.getUsername()).append(getSipRequestId(), obj.getSipRequestId())
				.isEquals();
	}

	/**
	 * Hashes the same fourteen values as equals, keeping equal beans on equal hashes.
	 * HashCodeBuilder requires both seeds to be odd and non-zero, and changing them changes every
	 * hash. A setter that changes a column also changes the hash, so a bean must not be modified
	 * while it is a key in a hash-based map or set.
	 */
	public int hashCode() {
		return new HashCodeBuilder(-82280557, -700257973)
				.append(getLastAttemptTimestamp()).append(getSipResponseCode()).append(getRequestTimestamp())
				.append(getStatus()).append(getResponseCode()).append(getTransactionId()).append(getExpiryDate())
				.append(getAction()).append(getMsisdn()).append(getServiceId()).append(getContentProviderId())
				.append(getPassword()).append(getUsername()).append(getSipRequestId()).toHashCode();
	}

	/**
	 * Uses the multi-line style, with every column printed under its snake_case name.
	 */
	public String toString() {
		return toString(ToStringStyle.MULTI_LINE_STYLE);
	}

	public String toString(ToStringStyle style) {
		return new ToStringBuilder(this, style)
				.append("last_attempt_timestamp", getLastAttemptTimestamp())
				.append("sip_response_code", getSipResponseCode()).append("request_timestamp", getRequestTimestamp())
				.append("status", getStatus()).append("response_code", getResponseCode())
				.append("transaction_id", getTransactionId()).append("expiry_date", getExpiryDate())
				.append("action", getAction()).append("msisdn", getMsisdn()).append("service_id", getServiceId())
				.append("content_provider_id", getContentProviderId()).append("password", getPassword())
				.append("username", getUsername()).append("sip_request_id", getSipRequestId()).toString();
	}

	/**
	 * Casts the argument, so a non-SipRequestBean throws ClassCastException and null throws
	 * NullPointerException. CompareToBuilder compares column by column in the listed order, the
	 * first unequal pair deciding, with null ordered before any non-null value.
	 * lastAttemptTimestamp is therefore the primary sort key and sipRequestId the last.
	 */
	public int compareTo(Object object) {
		SipRequestBean obj = (SipRequestBean) object;
		return new CompareToBuilder()
				.append(getLastAttemptTimestamp(), obj.getLastAttemptTimestamp())
				.append(getSipResponseCode(), obj.getSipResponseCode())
				.append(getRequestTimestamp(), obj.getRequestTimestamp()).append(getStatus(), obj.getStatus())
				.append(getResponseCode(), obj.getResponseCode())
				.append(getTransactionId(), obj.getTransactionId()).append(getExpiryDate(), obj.getExpiryDate())
				.append(getAction(), obj.getAction()).append(getMsisdn(), obj.getMsisdn())
				.append(getServiceId(), obj.getServiceId())
				.append(getContentProviderId(), obj.getContentProviderId()).append(getPassword(), obj.getPassword())
				.append(getUsername(), obj.getUsername()).append(getSipRequestId(), obj.getSipRequestId())
				.toComparison();
	}

	/**
	 * Builds a fresh log bean from the log manager, sets only its sipRequestId to this bean's
	 * current key and returns loadUsingTemplateAsList's list as is. The current key is used, not
	 * getOriginalSipRequestId, so after an unsaved key change the lookup uses the new key.
	 */
	public List<SipRequestLogBean> loadSipRequestLogs() throws DAOException {
		SipRequestLogBean other = SipRequestLogManagerImpl.getInstance().createSipRequestLogBean();
		other.setSipRequestId(getSipRequestId());
		return SipRequestLogManagerImpl.getInstance().loadUsingTemplateAsList(other);
	}

	/**
	 * Returns null for a null or empty list; otherwise the first element in the order the manager
	 * returned.
	 */
	public SipRequestLogBean loadSingleSipRequestLog() throws DAOException {
		List<SipRequestLogBean> list = loadSipRequestLogs();
		if (list == null || list.size() == 0) {
			return null;
		} else {
			return list.get(0);
		}
	}

	/**
	 * Looks the service up with a template carrying only this bean's serviceId and stores the
	 * result as the held service before returning it, so getServiceBean later gives the same
	 * object. A null result also replaces any service held before.
	 */
	public ServiceBean loadService() throws DAOException {
		ServiceBean other = ServiceManagerImpl.getInstance().createServiceBean();
		other.setServiceId(getServiceId());
		setServiceBean(ServiceManagerImpl.getInstance().loadUniqueUsingTemplate(other));
		return getServiceBean();
	}

	/**
	 * Reads the cache by serviceId and, unlike loadService, leaves the held service bean as it
	 * was.
	 */
	public ServiceBean loadServiceFromCache() throws DAOException {
		return ServiceCache.getInstance().fetchService(getServiceId());
	}

	/**
	 * Each of these three hands this bean to the request manager singleton and returns its result;
	 * nothing here changes the flags.
	 */
	public SipRequestBean save() throws DAOException {
		return SipRequestManagerImpl.getInstance().save(this);
	}

	public SipRequestBean update() throws DAOException {
		return SipRequestManagerImpl.getInstance().update(this);
	}

	public SipRequestBean insert() throws DAOException {
		return SipRequestManagerImpl.getInstance().insert(this);
	}

	/**
	 * Both factories go through the request manager, because the constructor is protected.
	 */
	public BaseGeneratedBean newBaseInstance() {
		return SipRequestManagerImpl.getInstance().createSipRequestBean();
	}

	public static SipRequestBean newInstance() {
		return SipRequestManagerImpl.getInstance().createSipRequestBean();
	}

	/**
	 * The same singleton that save, update and insert use.
	 */
	public BaseGeneratedManager getBaseManager() {
		return SipRequestManagerImpl.getInstance();
	}

	/**
	 * Fixed table name that goes with the snake_case column names used in the dictionaries,
	 * getValue and toString.
	 */
	public String getTableName() {
		return "sip_request";
	}

}
