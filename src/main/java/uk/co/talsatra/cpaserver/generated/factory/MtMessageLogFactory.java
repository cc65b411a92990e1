/*
 * Holds one MtMessageLog record as strings, each with a modified flag, so it can be filled from a
 * map of strings or from a bean, validated against a properties bundle and turned into a typed
 * MtMessageLogBean. Setters raise a field's flag, the dump methods copy only values that are
 * present, and resetEmptyValues lowers flags for blank values. create copies only flagged fields
 * into a new bean from MtMessageLogManager, converting the timestamp and the two ids from text.
 * The bundle is loaded once from the classpath and cached in a static field shared by all
 * instances, which setDefaultValues, isValid and check read.
 */
package uk.co.talsatra.cpaserver.generated.factory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import net.sf.sql2java.validator.Validator;

import uk.co.talsatra.cpaserver.generated.Manager;
import uk.co.talsatra.cpaserver.generated.MtMessageLogBean;
import uk.co.talsatra.cpaserver.generated.MtMessageLogManager;

/**
 * Factory object to handle <code>MtMessageLog</code> object in a
 * <code>Map</code> object.
 */
public class MtMessageLogFactory	{
	/**
	 * Classpath location of the bundle that supplies both the default values and the validation
	 * rules.
	 */
	public static final String  DEFAULT_RESOURCE = "uk/co/talsatra/cpaserver/MtMessageLogFactory.properties";
	/**
	 * Static cache shared by every instance, filled by the first successful getResource call and
	 * never reloaded.
	 */
	public static PropertyResourceBundle defaultResource = null;

	private String logTimestamp = null;
	/**
	 * The IsModified flags decide which fields create copies; a field set to null through its
	 * setter still counts as modified.
	 */
	private boolean logTimestampIsModified = false;
	private String mtMessageResponse = null;
	private boolean mtMessageResponseIsModified = false;
	private String messageId = null;
	private boolean messageIdIsModified = false;
	private String mtMessageLogId = null;
	private boolean mtMessageLogIdIsModified = false;

	public String getLogTimestamp() {
		return logTimestamp;
	}
	/**
	 * Any call, even with null or an unchanged value, marks the field modified.
	 */
	public void setLogTimestamp(String newVal) {
		logTimestamp = newVal;
		logTimestampIsModified = true;
	}
	public boolean isLogTimestampModified() {
		return logTimestampIsModified;
	}
	public String getMtMessageResponse() {
		return mtMessageResponse;
	}
	public void setMtMessageResponse(String newVal) {
		mtMessageResponse = newVal;
		mtMessageResponseIsModified = true;
	}
	public boolean isMtMessageResponseModified() {
		return mtMessageResponseIsModified;
	}
	public String getMessageId() {
		return messageId;
	}
	public void setMessageId(String newVal) {
		messageId = newVal;
		messageIdIsModified = true;
	}
	public boolean isMessageIdModified() {
		return messageIdIsModified;
	}
	public String getMtMessageLogId() {
		return mtMessageLogId;
	}
	public void setMtMessageLogId(String newVal) {
		mtMessageLogId = newVal;
		mtMessageLogIdIsModified = true;
	}
	public boolean isMtMessageLogIdModified() {
		return mtMessageLogIdIsModified;
	}


	/**
	 * Lowers the flag of each null or empty field so create skips it. For example, after
	 * setMessageId(""), calling this keeps create from running new Long(""), which would throw and
	 * make create return null.
	 */
	public void resetEmptyValues() {
		if (  getLogTimestamp() == null || getLogTimestamp().toString().equals("") ) {
			logTimestampIsModified = false;
		}
		if (  getMtMessageResponse() == null || getMtMessageResponse().toString().equals("") ) {
			mtMessageResponseIsModified = false;
		}
		if (  getMessageId() == null || getMessageId().toString().equals("") ) {
			messageIdIsModified = false;
		}
		if (  getMtMessageLogId() == null || getMtMessageLogId().toString().equals("") ) {
			mtMessageLogIdIsModified = false;
		}
	  }
	  public boolean isModified() {
	// True when any one of the four flags is set.
	if (logTimestampIsModified || mtMessageResponseIsModified || messageIdIsModified || mtMessageLogIdIsModified) {
		return true;
	} else {
		return false;
	}
	  }
	  public void resetIsModified() {
	logTimestampIsModified = false;
	mtMessageResponseIsModified = false;
	messageIdIsModified = false;
	mtMessageLogIdIsModified = false;
	  }
	  public void dump(Map map) {
	this.dump(map, "");
	  }
	  /**
	   * Looks up each column by its snake_case key with the prefix put in front of the key, so
	   * prefix "m." reads "m.message_id". An absent key leaves the field and its flag untouched,
	   * while a present value, even an empty string, is set and flagged. Map values must be
	   * Strings, otherwise the cast throws ClassCastException.
	   */
	  public void dump(Map map,String prefix) {
	String value = "";
	value =  (String) map.get(prefix + "log_timestamp");
	if (  value == null ) {
		value =  (String) map.get(prefix + "log_timestamp");
	}
       if (  value != null ) {
            setLogTimestamp(value);
       }
	value =  (String) map.get(prefix + "mt_message_response");
	if (  value == null ) {
		value =  (String) map.get(prefix + "mt_message_response");
	}
       if (  value != null ) {
            setMtMessageResponse(value);
       }
	value =  (String) map.get(prefix + "message_id");
	if (  value == null ) {
		value =  (String) map.get(prefix + "message_id");
	}
       if (  value != null ) {
            setMessageId(value);
       }
	value =  (String) map.get(prefix + "mt_message_log_id");
	if (  value == null ) {
		value =  (String) map.get(prefix + "mt_message_log_id");
	}
       if (  value != null ) {
            setMtMessageLogId(value);
       }
	  }
	  public void dump(MtMessageLogBean bean) {
		this.dump(bean, "");
	  }
	  /**
	   * Here the prefix is put in front of each value, not a key. Only fields the bean marks
	   * modified and non-null are copied, as text. A NullPointerException, including one from a
	   * null bean, is swallowed and leaves the fields copied so far in place.
	   */
	  public void dump(MtMessageLogBean bean,String prefix) {
		try {
	if (  bean.isLogTimestampModified() && bean.getLogTimestamp() != null ) {
		setLogTimestamp(prefix + bean.getLogTimestamp().toString());
	}
	if (  bean.isMtMessageResponseModified() && bean.getMtMessageResponse() != null ) {
		setMtMessageResponse(prefix + bean.getMtMessageResponse().toString());
	}
	if (  bean.isMessageIdModified() && bean.getMessageId() != null ) {
		setMessageId(prefix + bean.getMessageId().toString());
	}
	if (  bean.isMtMessageLogIdModified() && bean.getMtMessageLogId() != null ) {
		setMtMessageLogId(prefix + bean.getMtMessageLogId().toString());
	}
		} catch ( NullPointerException npe ) {
			// Do not dump the bean
		}
	  }
	  public MtMessageLogBean create() {
		try {
    // Copies only flagged fields, so unflagged bean properties keep whatever
    // createMtMessageLogBean gave them.
    MtMessageLogBean bean = MtMessageLogManager.getInstance().createMtMessageLogBean ();
	if ( logTimestampIsModified ) {
		bean.setLogTimestamp(Manager.getDateFromString(getLogTimestamp()));
	}
	if ( mtMessageResponseIsModified ) {
		bean.setMtMessageResponse(getMtMessageResponse());
	}
	if ( messageIdIsModified ) {
		// new Long throws NumberFormatException for non-numeric text such as "12a" or for null;
		// the catch below turns that into a null result.
		bean.setMessageId(new Long(getMessageId()));
	}
	if ( mtMessageLogIdIsModified ) {
		bean.setMtMessageLogId(new Long(getMtMessageLogId()));
	}
 	       return bean;
		} catch ( NullPointerException | NumberFormatException npe ) {
  		  return null;
		}
 	  }
  	  /**
  	   * Only log_timestamp and mt_message_response get defaults; the two id fields are left alone.
  	   * Calling getResource first makes sure defaultResource is loaded, and
  	   * ResourceBundle.getString throws MissingResourceException if a default key is absent. Both
  	   * setters flag their fields as modified.
  	   */
  	  public void setDefaultValues() {
		if ( null == getResource() ) {
			return;
		}
    	setLogTimestamp(defaultResource.getString("mt_message_log.log_timestamp.default"));
setMtMessageResponse(defaultResource.getString("mt_message_log.mt_message_response.default"));
	  }
	  /**
	   * Each field shows its value in brackets when flagged and "not initialized" otherwise, so a
	   * value kept after resetIsModified is shown as not initialized.
	   */
	  public String toString() {
  		return new StringBuilder().append("\n")
  			.append( " - log_timestamp = " )
  			.append( logTimestampIsModified ? "[" + ( ( logTimestamp == null) ? null : logTimestamp ) + "]" : "not initialized" )
  			.append( "" )
  			.append( "\n" )
  			.append( " - mt_message_response = " )
  			.append( mtMessageResponseIsModified ? "[" + ( ( mtMessageResponse == null) ? null : mtMessageResponse ) + "]" : "not initialized" )
  			.append( "" )
  			.append( "\n" )
  			.append( " - message_id = " )
  			.append( messageIdIsModified ? "[" + ( ( messageId == null) ? null : messageId ) + "]" : "not initialized" )
  			.append( "" )
  			.append( "\n" )
  			.append( " - mt_message_log_id = " )
  			.append( mtMessageLogIdIsModified ? "[" + ( ( mtMessageLogId == null) ? null : mtMessageLogId ) + "]" : "not initialized" )
  			.append( "" )
  			.toString();
	  }
 	  /**
 	   * Loads the bundle lazily and keeps it. A missing file becomes an IOException, which is
 	   * rethrown as a RuntimeException. The finally block closes the stream even when parsing
 	   * fails.
 	   */
 	  public ResourceBundle getResource() {
		if ( null != defaultResource ) {
			return defaultResource;
		}
        try {
			InputStream inputStream = MtMessageLogFactory.class
				.getClassLoader().getResourceAsStream(DEFAULT_RESOURCE);
			if ( inputStream == null ) {
				throw new IOException(DEFAULT_RESOURCE + " not found");
			}
			try {
				defaultResource = new PropertyResourceBundle(inputStream);
			} finally {
				inputStream.close();
			}
			return defaultResource;
        } catch( IOException e ) {
			throw new RuntimeException(DEFAULT_RESOURCE + " should be in your classpath");
        }
	  }

	  // Make sure that our values are valid according to the given resource
	  public boolean isValid() throws Exception {
		return isValid(getResource());
	  }
	  /**
	   * Loads the named bundle fresh on every call, without touching the cached default.
	   */
	  public boolean isValid ( String resourceFilename ) throws Exception {
		try ( InputStream inputStream = MtMessageLogFactory.class
			.getClassLoader().getResourceAsStream(resourceFilename) ) {
			return isValid(new PropertyResourceBundle(inputStream));
		}
	  }
	  public boolean isValid ( ResourceBundle resource ) throws Exception {
		// Runs a full check with no early stop and looks only at the error count; any error at all
		// makes the object invalid.
		int numberOfErrors = (check(resource, false)).size();
		if ( numberOfErrors != 0 ) {
			return false;
		}
		return true; 
	  }

	  // Utility method to check this object
	  public ArrayList check() throws IOException {
		return check(getResource());
	  }
	  public ArrayList check(ResourceBundle resource) throws IOException {
		return check(resource, false);
	  }
	  public ArrayList check(String resourceFilename) throws IOException {
		return check(resourceFilename, false);
	  }
	  public ArrayList check(String resourceFilename, boolean bStopAtFirstError) throws IOException {
		try ( InputStream inputStream = MtMessageLogFactory.class
			.getClassLoader().getResourceAsStream(resourceFilename) ) {
			return check(new PropertyResourceBundle(inputStream), bStopAtFirstError);
		}
	  }
	  /**
	   * Fields are checked in a fixed order. When bStopAtFirstError is true, the first failed
	   * check returns the list as it stands and skips later fields; otherwise every error is
	   * collected. An empty list means every field passed.
	   */
	  public ArrayList check(ResourceBundle resource, boolean bStopAtFirstError) {
		ArrayList pListError=new ArrayList();
	if ( !Validator.checkElement("log_timestamp",getLogTimestamp(),resource,pListError,bStopAtFirstError) ) {
		if ( bStopAtFirstError ) {
			return pListError;
		}
	}
	if ( !Validator.checkElement("mt_message_response",getMtMessageResponse(),resource,pListError,bStopAtFirstError) ) {
		if ( bStopAtFirstError ) {
			return pListError;
		}
	}
	if ( !Validator.checkElement("message_id",getMessageId(),resource,pListError,bStopAtFirstError) ) {
		if ( bStopAtFirstError ) {
			return pListError;
		}
	}
	if ( !Validator.checkElement("mt_message_log_id",getMtMessageLogId(),resource,pListError,bStopAtFirstError) ) {
		if ( bStopAtFirstError ) {
			return pListError;
		}
	}
		return pListError;
	  }
}
