package uk.co.talsatra.cpaserver.generated.factory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import net.sf.sql2java.validator.Validator;

import uk.co.talsatra.cpaserver.generated.Manager;
import uk.co.talsatra.cpaserver.generated.SipRequestBean;
import uk.co.talsatra.cpaserver.generated.SipRequestManager;

/**
 * Holds each sip_request column as a String with its own modified flag. The flags decide what
 * create() copies and what toString() shows, while check() always sees every value.
 */
public class SipRequestFactory 
{
	/** 
	**  file of default values used in the isValid methods
	**/
	public static final String DEFAULT_RESOURCE = "uk/co/talsatra/cpaserver/SipRequestFactory.properties" ;

	/** 
	**  resource bundle file
	**/
	public static PropertyResourceBundle defaultResource = null ;

	/** 
	**  attributes for SipRequest
	**/
	private String lastAttemptTimestamp = null;
	/**
	 * Each flag becomes true on any setter call, even with null or an unchanged value. Only
	 * resetEmptyValues() and resetIsModified() set it back to false.
	 */
	private boolean lastAttemptTimestampIsModified = false;
	private String sipResponseCode = null;
	private boolean sipResponseCodeIsModified = false;
	private String requestTimestamp = null;
	private boolean requestTimestampIsModified = false;
	private String status = null;
	private boolean statusIsModified = false;
	private String responseCode = null;
	private boolean responseCodeIsModified = false;
	private String transactionId = null;
	private boolean transactionIdIsModified = false;
	private String expiryDate = null;
	private boolean expiryDateIsModified = false;
	private String action = null;
	private boolean actionIsModified = false;
	private String msisdn = null;
	private boolean msisdnIsModified = false;
	private String serviceId = null;
	private boolean serviceIdIsModified = false;
	private String contentProviderId = null;
	private boolean contentProviderIdIsModified = false;
	private String password = null;
	private boolean passwordIsModified = false;
	private String username = null;
	private boolean usernameIsModified = false;
	private String sipRequestId = null;
	private boolean sipRequestIdIsModified = false;
	
	/** 
	**  getter for lastAttemptTimestamp
	**/
	public String getLastAttemptTimestamp() {
		return this.lastAttemptTimestamp;
	}
	/**
	*  setter for lastAttemptTimestamp
	*/
	public void setLastAttemptTimestamp(String newVal) {
		this.lastAttemptTimestamp = newVal;
		this.lastAttemptTimestampIsModified = true;
	}
	/** 
	**  returns true if lastAttemptTimestamp was modified
	**/
	public boolean isLastAttemptTimestampModified() {
		return this.lastAttemptTimestampIsModified;
	}
	/** 
	**  getter for sipResponseCode
	**/
	public String getSipResponseCode() {
		return this.sipResponseCode;
	}
	/**
	*  setter for sipResponseCode
	*/
	public void setSipResponseCode(String newVal) {
		this.sipResponseCode = newVal;
		this.sipResponseCodeIsModified = true;
	}
	/** 
	**  returns true if sipResponseCode was modified
	**/
	public boolean isSipResponseCodeModified() {
		return this.sipResponseCodeIsModified;
	}
	/** 
	**  getter for requestTimestamp
	**/
	public String getRequestTimestamp() {
		return this.requestTimestamp;
	}
	/**
	*  setter for requestTimestamp
	*/
	public void setRequestTimestamp(String newVal) {
		this.requestTimestamp = newVal;
		this.requestTimestampIsModified = true;
	}
	/** 
	**  returns true if requestTimestamp was modified
	**/
	public boolean isRequestTimestampModified() {
		return this.requestTimestampIsModified;
	}
	/** 
	**  getter for status
	**/
	public String getStatus() {
		return this.status;
	}
	/**
	*  setter for status
	*/
	public void setStatus(String newVal) {
		this.status = newVal;
		this.statusIsModified = true;
	}
	/** 
	**  returns true if status was modified
	**/
	public boolean isStatusModified() {
		return this.statusIsModified;
	}
	/** 
	**  getter for responseCode
	**/
	public String getResponseCode() {
		return this.responseCode;
	}
	/**
	*  setter for responseCode
	*/
	public void setResponseCode(String newVal) {
		this.responseCode = newVal;
		this.responseCodeIsModified = true;
	}
	/** 
	**  returns true if responseCode was modified
	**/
	public boolean isResponseCodeModified() {
		return this.responseCodeIsModified;
	}
	/** 
	**  getter for transactionId
	**/
	public String getTransactionId() {
		return this.transactionId;
	}
	/**
	*  setter for transactionId
	*/
	public void setTransactionId(String newVal) {
		this.transactionId = newVal;
		this.transactionIdIsModified = true;
	}
	/** 
	**  returns true if transactionId was modified
	**/
	public boolean isTransactionIdModified() {
		return this.transactionIdIsModified;
	}
	/** 
	**  getter for expiryDate
	**/
	public String getExpiryDate() {
		return this.expiryDate;
	}
	/**
	*  setter for expiryDate
	*/
	public void setExpiryDate(String newVal) {
		this.expiryDate = newVal;
		this.expiryDateIsModified = true;
	}
	/** 
	**  returns true if expiryDate was modified
	**/
	public boolean isExpiryDateModified() {
		return this.expiryDateIsModified;
	}
	/** 
	**  getter for action
	**/
	public String getAction() {
		return this.action;
	}
	/**
	*  setter for action
	*/
	public void setAction(String newVal) {
		this.action = newVal;
		this.actionIsModified = true;
	}
	/** 
	**  returns true if action was modified
	**/
	public boolean isActionModified() {
		return this.actionIsModified;
	}
	/** 
	**  getter for msisdn
	**/
	public String getMsisdn() {
		return this.msisdn;
	}
	/**
	*  setter for msisdn
	*/
	public void setMsisdn(String newVal) {
		this.msisdn = newVal;
		this.msisdnIsModified = true;
	}
	/** 
	**  returns true if msisdn was modified
	**/
	public boolean isMsisdnModified() {
		return this.msisdnIsModified;
	}
	/** 
	**  getter for serviceId
	**/
	public String getServiceId() {
		return this.serviceId;
	}
	/**
	*  setter for serviceId
	*/
	public void setServiceId(String newVal) {
		this.serviceId = newVal;
		this.serviceIdIsModified = true;
	}
	/** 
	**  returns true if serviceId was modified
	**/
	public boolean isServiceIdModified() {
		return this.serviceIdIsModified;
	}
	/** 
	**  getter for contentProviderId
	**/
	public String getContentProviderId() {
		return this.contentProviderId;
	}
	/**
	*  setter for contentProviderId
	*/
	public void setContentProviderId(String newVal) {
		this.contentProviderId = newVal;
		this.contentProviderIdIsModified = true;
	}
	/** 
	**  returns true if contentProviderId was modified
	**/
	public boolean isContentProviderIdModified() {
		return this.contentProviderIdIsModified;
	}
	/** 
	**  getter for password
	**/
	public String getPassword() {
		return this.password;
	}
	/**
	*  setter for password
	*/
	public void setPassword(String newVal) {
		this.password = newVal;
		this.passwordIsModified = true;
	}
	/** 
	**  returns true if password was modified
	**/
	public boolean isPasswordModified() {
		return this.passwordIsModified;
	}
	/** 
	**  getter for username
	**/
	public String getUsername() {
		return this.username;
	}
	/**
	*  setter for username
	*/
	public void setUsername(String newVal) {
		this.username = newVal;
		this.usernameIsModified = true;
	}
	/** 
	**  returns true if username was modified
	**/
	public boolean isUsernameModified() {
		return this.usernameIsModified;
	}
	/** 
	**  getter for sipRequestId
	**/
	public String getSipRequestId() {
		return this.sipRequestId;
	}
	/**
	*  setter for sipRequestId
	*/
	public void setSipRequestId(String newVal) {
		this.sipRequestId = newVal;
		this.sipRequestIdIsModified = true;
	}
	/** 
	**  returns true if sipRequestId was modified
	**/
	public boolean isSipRequestIdModified() {
		return this.sipRequestIdIsModified;
	}

	/**
	* for each attributes isModified field : if the attribute is modified and empty then set it to false
	*/
	public void resetEmptyValues() {
		// Null or "" clears the flag but keeps the value. A non-empty value keeps its flag as it
		// is, so an unset field stays unflagged.
		if (getLastAttemptTimestamp()==null || ("").equals(getLastAttemptTimestamp().toString())) lastAttemptTimestampIsModified = false ;
		if (getSipResponseCode()==null || ("").equals(getSipResponseCode().toString())) sipResponseCodeIsModified = false ;
		if (getRequestTimestamp()==null || ("").equals(getRequestTimestamp().toString())) requestTimestampIsModified = false ;
		if (getStatus()==null || ("").equals(getStatus().toString())) statusIsModified = false ;
		if (getResponseCode()==null || ("").equals(getResponseCode().toString())) responseCodeIsModified = false ;
		if (getTransactionId()==null || ("").equals(getTransactionId().toString())) transactionIdIsModified = false ;
		if (getExpiryDate()==null || ("").equals(getExpiryDate().toString())) expiryDateIsModified = false ;
		if (getAction()==null || ("").equals(getAction().toString())) actionIsModified = false ;
		if (getMsisdn()==null || ("").equals(getMsisdn().toString())) msisdnIsModified = false ;
		if (getServiceId()==null || ("").equals(getServiceId().toString())) serviceIdIsModified = false ;
		if (getContentProviderId()==null || ("").equals(getContentProviderId().toString())) contentProviderIdIsModified = false ;
		if (getPassword()==null || ("").equals(getPassword().toString())) passwordIsModified = false ;
		if (getUsername()==null || ("").equals(getUsername().toString())) usernameIsModified = false ;
		if (getSipRequestId()==null || ("").equals(getSipRequestId().toString())) sipRequestIdIsModified = false ;
	}

	// returns true if a least one field is modified 
	public boolean isModified() { 
		// After resetEmptyValues(), this is false when every field is null or "".
		return lastAttemptTimestampIsModified || sipResponseCodeIsModified || requestTimestampIsModified || statusIsModified || responseCodeIsModified || transactionIdIsModified || expiryDateIsModified || actionIsModified || msisdnIsModified || serviceIdIsModified || contentProviderIdIsModified || passwordIsModified || usernameIsModified || sipRequestIdIsModified ; 
	}

	// for all attributes set the isModified field to false
	public void resetIsModified() { 
		// Values are kept. create() and toString() then ignore them, but getters and check() still
		// see them.
		lastAttemptTimestampIsModified = false;
		sipResponseCodeIsModified = false;
		requestTimestampIsModified = false;
		statusIsModified = false;
		responseCodeIsModified = false;
		transactionIdIsModified = false;
		expiryDateIsModified = false;
		actionIsModified = false;
		msisdnIsModified = false;
		serviceIdIsModified = false;
		contentProviderIdIsModified = false;
		passwordIsModified = false;
		usernameIsModified = false;
		sipRequestIdIsModified = false;
	}

	/** 
	**  fill this factory with the values of the map
	**/
	public void dump(Map pParams) {
		// With an empty prefix the map keys are the bare column names.
		dump(pParams, "");
	}

	/**
	 * Keys are pPrefix plus the column name, e.g. prefix "sr." reads "sr.msisdn". Each present
	 * value must be a String, or the cast throws ClassCastException. An absent key leaves that
	 * field and its flag untouched. An empty string is stored and flags the field.
	 */
	public void dump(Map pParams, String pPrefix) {
		String stringValue = "";

		stringValue = (String) pParams.get(pPrefix+"last_attempt_timestamp"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"last_attempt_timestamp"); 
		}
		if (stringValue != null) setLastAttemptTimestamp(stringValue );
		stringValue = (String) pParams.get(pPrefix+"sip_response_code"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"sip_response_code"); 
		}
		if (stringValue != null) setSipResponseCode(stringValue );
		stringValue = (String) pParams.get(pPrefix+"request_timestamp"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"request_timestamp"); 
		}
		if (stringValue != null) setRequestTimestamp(stringValue );
		stringValue = (String) pParams.get(pPrefix+"status"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"status"); 
		}
		if (stringValue != null) setStatus(stringValue );
		stringValue = (String) pParams.get(pPrefix+"response_code"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"response_code"); 
		}
		if (stringValue != null) setResponseCode(stringValue );
		stringValue = (String) pParams.get(pPrefix+"transaction_id"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"transaction_id"); 
		}
		if (stringValue != null) setTransactionId(stringValue );
		stringValue = (String) pParams.get(pPrefix+"expiry_date"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"expiry_date"); 
		}
		if (stringValue != null) setExpiryDate(stringValue );
		stringValue = (String) pParams.get(pPrefix+"action"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"action"); 
		}
		if (stringValue != null) setAction(stringValue );
		stringValue = (String) pParams.get(pPrefix+"msisdn"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"msisdn"); 
		}
		if (stringValue != null) setMsisdn(stringValue );
		stringValue = (String) pParams.get(pPrefix+"service_id"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"service_id"); 
		}
		if (stringValue != null) setServiceId(stringValue );
		stringValue = (String) pParams.get(pPrefix+"content_provider_id"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"content_provider_id"); 
		}
		if (stringValue != null) setContentProviderId(stringValue );
		stringValue = (String) pParams.get(pPrefix+"password"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"password"); 
		}
		if (stringValue != null) setPassword(stringValue );
		stringValue = (String) pParams.get(pPrefix+"username"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"username"); 
		}
		if (stringValue != null) setUsername(stringValue );
		stringValue = (String) pParams.get(pPrefix+"sip_request_id"); 
		if (stringValue == null) {
			stringValue = (String) pParams.get(pPrefix+"sip_request_id"); 
		}
		if (stringValue != null) setSipRequestId(stringValue );
	}

	/** 
	**  fill this factory with the modified values of an instance of the SipRequestBean class
	**/
	public void dump(SipRequestBean pBean) {
		dump(pBean, "");
	}
	
	/**
	 * Only fields the bean marks as modified and non-null are copied, turned into text with
	 * toString(). Fields left out keep this factory's current values and flags.
	 */
	public void dump(SipRequestBean pBean, String pPrefix) {
		try { 
			if (pBean.isLastAttemptTimestampModified() && pBean.getLastAttemptTimestamp()!=null) {
				setLastAttemptTimestamp(pPrefix+pBean.getLastAttemptTimestamp().toString());
			}
			if (pBean.isSipResponseCodeModified() && pBean.getSipResponseCode()!=null) {
				setSipResponseCode(pPrefix+pBean.getSipResponseCode().toString());
			}
			if (pBean.isRequestTimestampModified() && pBean.getRequestTimestamp()!=null) {
				setRequestTimestamp(pPrefix+pBean.getRequestTimestamp().toString());
			}
			if (pBean.isStatusModified() && pBean.getStatus()!=null) {
				setStatus(pPrefix+pBean.getStatus().toString());
			}
			if (pBean.isResponseCodeModified() && pBean.getResponseCode()!=null) {
				setResponseCode(pPrefix+pBean.getResponseCode().toString());
			}
			if (pBean.isTransactionIdModified() && pBean.getTransactionId()!=null) {
				setTransactionId(pPrefix+pBean.getTransactionId().toString());
			}
			if (pBean.isExpiryDateModified() && pBean.getExpiryDate()!=null) {
				setExpiryDate(pPrefix+pBean.getExpiryDate().toString());
			}
			if (pBean.isActionModified() && pBean.getAction()!=null) {
				setAction(pPrefix+pBean.getAction().toString());
			}
			if (pBean.isMsisdnModified() && pBean.getMsisdn()!=null) {
				setMsisdn(pPrefix+pBean.getMsisdn().toString());
			}
			if (pBean.isServiceIdModified() && pBean.getServiceId()!=null) {
				setServiceId(pPrefix+pBean.getServiceId().toString());
			}
			if (pBean.isContentProviderIdModified() && pBean.getContentProviderId()!=null) {
				setContentProviderId(pPrefix+pBean.getContentProviderId().toString());
			}
			if (pBean.isPasswordModified() && pBean.getPassword()!=null) {
				setPassword(pPrefix+pBean.getPassword().toString());
			}
			if (pBean.isUsernameModified() && pBean.getUsername()!=null) {
				setUsername(pPrefix+pBean.getUsername().toString());
			}
			if (pBean.isSipRequestIdModified() && pBean.getSipRequestId()!=null) {
				setSipRequestId(pPrefix+pBean.getSipRequestId().toString());
			}
		} catch (NullPointerException npe) {
			// if a null value is dumped : continue
		}
	}

	/**
	* create a bean that matches the current values
	*/
	public SipRequestBean create() {
		// Only flagged fields reach the bean, so unset columns keep whatever
		// createSipRequestBean() gave them. Any NullPointerException or NumberFormatException
		// throws away the whole bean and returns null, not a partly filled one.
		SipRequestBean returned = null ;
		try { 		
			returned = SipRequestManager.getInstance().createSipRequestBean() ;
			if ( lastAttemptTimestampIsModified ) returned.setLastAttemptTimestamp(Manager.getDateFromString( getLastAttemptTimestamp() )) ;
			if ( sipResponseCodeIsModified ) returned.setSipResponseCode(getSipResponseCode() ) ;
			if ( requestTimestampIsModified ) returned.setRequestTimestamp(Manager.getDateFromString( getRequestTimestamp() )) ;
			// Integer.valueOf needs a plain decimal string: "12" gives 12, while "", "12.0", " 12"
			// or null throw NumberFormatException. Calling resetEmptyValues() first keeps null and
			// empty numeric fields from turning the result into null.
			if ( statusIsModified ) returned.setStatus( Integer.valueOf( getStatus() )) ;
			if ( responseCodeIsModified ) returned.setResponseCode(getResponseCode() ) ;
			if ( transactionIdIsModified ) returned.setTransactionId(getTransactionId() ) ;
			if ( expiryDateIsModified ) returned.setExpiryDate(getExpiryDate() ) ;
			if ( actionIsModified ) returned.setAction(getAction() ) ;
			if ( msisdnIsModified ) returned.setMsisdn(getMsisdn() ) ;
			if ( serviceIdIsModified ) returned.setServiceId( Integer.valueOf( getServiceId() )) ;
			if ( contentProviderIdIsModified ) returned.setContentProviderId( Integer.valueOf( getContentProviderId() )) ;
			if ( passwordIsModified ) returned.setPassword(getPassword() ) ;
			if ( usernameIsModified ) returned.setUsername(getUsername() ) ;
			if ( sipRequestIdIsModified ) returned.setSipRequestId( Integer.valueOf( getSipRequestId() )) ;
			return returned ;
		} catch (NullPointerException | NumberFormatException npe) {
			return null;
		}

	}

	/**
	* set the default value found in the "xxx/yyy..yyyFactory.properties" file
	* for example :
	* catalogue.id.default=0
	* language.code.default=en
	*
	* call the "isValid" method to be sure that all field have an adequate value
	*/
	public void setDefaultValues() {
		// getResource() stores the bundle in defaultResource, so the field can be read directly
		// below. When the file is missing it throws instead of returning null.
		if (null==getResource())
		{
			return ;
		}
		// ResourceBundle.getString throws MissingResourceException for an absent key. Every key
		// read here must be in the file, or the setters after the first missing key never run.
		// Each default flags its field, even an empty one.
		setLastAttemptTimestamp(defaultResource.getString("sip_request.last_attempt_timestamp.default")) ;
		setSipResponseCode(defaultResource.getString("sip_request.sip_response_code.default")) ;
		setRequestTimestamp(defaultResource.getString("sip_request.request_timestamp.default")) ;
		setStatus(defaultResource.getString("sip_request.status.default")) ;
		setResponseCode(defaultResource.getString("sip_request.response_code.default")) ;
		setTransactionId(defaultResource.getString("sip_request.transaction_id.default")) ;
		setExpiryDate(defaultResource.getString("sip_request.expiry_date.default")) ;
		setAction(defaultResource.getString("sip_request.action.default")) ;
		setMsisdn(defaultResource.getString("sip_request.msisdn.default")) ;
		setContentProviderId(defaultResource.getString("sip_request.content_provider_id.default")) ;
		setPassword(defaultResource.getString("sip_request.password.default")) ;
		setUsername(defaultResource.getString("sip_request.username.default")) ;
	}

	/**
	* print the fields in a String object
	*/
	@Override
	public String toString() {
		// An unflagged field prints "not initialized" even when it holds a value. A flagged null
		// prints "[null]".
		return(
			"\n - last_attempt_timestamp = " + ((lastAttemptTimestampIsModified)? "["+((lastAttemptTimestamp == null)?null:lastAttemptTimestamp)+"]":"not initialized") +""+
			"\n - sip_response_code = " + ((sipResponseCodeIsModified)? "["+((sipResponseCode == null)?null:sipResponseCode)+"]":"not initialized") +""+
			"\n - request_timestamp = " + ((requestTimestampIsModified)? "["+((requestTimestamp == null)?null:requestTimestamp)+"]":"not initialized") +""+
			"\n - status = " + ((statusIsModified)? "["+((status == null)?null:status)+"]":"not initialized") +""+
			"\n - response_code = " + ((responseCodeIsModified)? "["+((responseCode == null)?null:responseCode)+"]":"not initialized") +""+
			"\n - transaction_id = " + ((transactionIdIsModified)? "["+((transactionId == null)?null:transactionId)+"]":"not initialized") +""+
			"\n - expiry_date = " + ((expiryDateIsModified)? "["+((expiryDate == null)?null:expiryDate)+"]":"not initialized") +""+
			"\n - action = " + ((actionIsModified)? "["+((action == null)?null:action)+"]":"not initialized") +""+
			"\n - msisdn = " + ((msisdnIsModified)? "["+((msisdn == null)?null:msisdn)+"]":"not initialized") +""+
			"\n - service_id = " + ((serviceIdIsModified)? "["+((serviceId == null)?null:serviceId)+"]":"not initialized") +""+
			"\n - content_provider_id = " + ((contentProviderIdIsModified)? "["+((contentProviderId == null)?null:contentProviderId)+"]":"not initialized") +""+
			"\n - password = " + ((passwordIsModified)? "["+((password == null)?null:password)+"]":"not initialized") +""+
			"\n - username = " + ((usernameIsModified)? "["+((username == null)?null:username)+"]":"not initialized") +""+
			"\n - sip_request_id = " + ((sipRequestIdIsModified)? "["+((sipRequestId == null)?null:sipRequestId)+"]":"not initialized") +""
		);
	}

	/* 
	*  lazy method to retrieve values of the resource file
	*  @return the java.util.ResourceBundle object used for the default validation
	*/
	public ResourceBundle getResource() { 
		// The bundle is static and shared by all instances. Once loaded, the file is never read
		// again, so edits to it need a restart or a reset of defaultResource.
		if (defaultResource != null) {
			return defaultResource ;
		}
			
		try {
			// The class loader resolves DEFAULT_RESOURCE from the classpath root, so the path
			// takes no leading slash.
			InputStream is = SipRequestFactory.class.getClassLoader().getResourceAsStream(DEFAULT_RESOURCE);
			if (is == null) {
				throw new IOException(DEFAULT_RESOURCE + " not found");
			}
			try {
				defaultResource = new PropertyResourceBundle(is);
			} finally {
				// The stream is closed even when parsing fails. That IOException then surfaces as
				// the RuntimeException below.
				is.close();
			}
			return defaultResource;
		} catch (IOException e) {
			throw new RuntimeException(DEFAULT_RESOURCE + " should be in your classpath");
		}
	}

	/**
	* test if values are correct and okay to be recorded in the database
	* (using the "DEFAULT_RESOURCE" file). 
	*
	* @return true if the values are okay , false otherwise
	*
	* @exception java.lang.Exception if the check method encountered an error
	*/
	public boolean isValid() throws Exception { 
		// Throws RuntimeException rather than returning false when DEFAULT_RESOURCE is not on the
		// classpath.
		return isValid(getResource());
	}

	/**
	* test if values are correct and okay to be recorded in the database 
	* (using the specified file)
	*
	* @param source : the properties file used to validate the values
	*
	* @return true if the values are okay , false otherwise
	*/
	public boolean isValid(String source) throws Exception { 
		// source is a classpath resource name resolved by the class loader, like DEFAULT_RESOURCE.
		// The stream is closed once the bundle is built.
		try (InputStream is = SipRequestFactory.class.getClassLoader().getResourceAsStream(source)) {
			return isValid(new PropertyResourceBundle(is)) ;
		}
	}

	/**
	* test if values are correct and okay to be recorded in the database 
	*
	* @param resource : the resource bundle (properties file) used to validate the values
	* @return true if the values are okay , false otherwise
	*/
	public boolean isValid(ResourceBundle resource) throws Exception { 
		// Runs every field check without stopping, so one bad field is enough to return false.
		ArrayList errorList = check(resource, false) ;
		int errorCount = errorList.size();
		if (errorCount == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	*  list of error that can be generated by the check methods
	*
	*  @return the list of errors found
	*/
	public ArrayList check() throws IOException {
		// Uses the cached default bundle; a missing file gives RuntimeException, not IOException.
		return check(getResource());
	}

	/**
	*  list of error that can be generated by the check methods
	*
	*  @param resource : the java.util.ResourceBundle object used for the validation
	*  @return the list of errors found
	*/
	public ArrayList check(ResourceBundle resource) throws IOException {
		return check(resource,false);
	}

	/**
	*  list of error that can be generated by the check methods
	*
	*  @param file : the properties file used for the validation
	*  @return the list of errors found
	*/
	public ArrayList check(String file) throws IOException {
		return check(file,false);
	}

	/**
	*  list of error that can be generated by the check methods
	*
	*  @param file : the properties file used to run the check
	*  @param bStopAtFirstError : defines if the method should stop at first encountered error.
	*  @return the list of errors found
	*/
	public ArrayList check(String file, boolean bStopAtFirstError) throws IOException {
		// file is resolved through the class loader like DEFAULT_RESOURCE, and a fresh bundle is
		// read on every call.
		try (InputStream is = SipRequestFactory.class.getClassLoader().getResourceAsStream(file)) {
			return check(new PropertyResourceBundle(is),bStopAtFirstError);
		}
	}

	 /**
	 *  list of errors that can be generated by the check methods
	 *
	 *  @param resource : the java.util.ResourceBundle object used to run the check
	 *  @param stopAtFirstError : defines if the method should stop at first encountered error.
	 *  @return the list of errors found
	 */
	public ArrayList check(ResourceBundle resource, boolean stopAtFirstError) {
		// Fields are checked in this order, which sets the order of errors in the list. Values are
		// checked whatever their modified flags, so values hidden by resetIsModified() are still
		// validated.
		ArrayList returned = new ArrayList(); 
		// Validator.checkElement adds its findings to returned. With stopAtFirstError the method
		// returns after the first field whose check returns false, so later fields are never
		// checked.
		if (!Validator.checkElement("last_attempt_timestamp", getLastAttemptTimestamp(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	
		if (!Validator.checkElement("sip_response_code", getSipResponseCode(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	
		if (!Validator.checkElement("request_timestamp", getRequestTimestamp(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	
		if (!Validator.checkElement("status", getStatus(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	
		if (!Validator.checkElement("response_code", getResponseCode(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	
		if (!Validator.checkElement("transaction_id", getTransactionId(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	
		if (!Validator.checkElement("expiry_date", getExpiryDate(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	
		if (!Validator.checkElement("action", getAction(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	
		if (!Validator.checkElement("msisdn", getMsisdn(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	
		if (!Validator.checkElement("service_id", getServiceId(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	
		if (!Validator.checkElement("content_provider_id", getContentProviderId(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	
		if (!Validator.checkElement("password", getPassword(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	
		if (!Validator.checkElement("username", getUsername(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	
		if (!Validator.checkElement("sip_request_id", getSipRequestId(), resource, returned, stopAtFirstError) && stopAtFirstError) {
			return returned;
		} 	 
		// An empty list means every field passed; isValid() relies on exactly that.
		return returned;
	}
}
