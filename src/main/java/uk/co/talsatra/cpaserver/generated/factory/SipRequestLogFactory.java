package uk.co.talsatra.cpaserver.generated.factory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import net.sf.sql2java.validator.Validator;

import uk.co.talsatra.cpaserver.generated.Manager;
import uk.co.talsatra.cpaserver.generated.SipRequestLogBean;
import uk.co.talsatra.cpaserver.generated.SipRequestLogManager;

/**
 * Create value objects from maps storing this values, these maps should
 * constain pairs (string, string) key/value.
 */
@SuppressWarnings({ "PMD.AvoidUsingShortType","PMD.AvoidThrowingRawExceptionTypes","PMD.UncommentedEmptyConstructor" })
public class SipRequestLogFactory extends Object
{

   /** The default resource filename */
   public static final String DEFAULT_RESOURCE = "uk/co/talsatra/cpaserver/SipRequestLogFactory.properties";

   /** The default resources */
   public static PropertyResourceBundle defaultResource = null;

   /** Create a bean with no value */
   public SipRequestLogFactory() {}

   /** The value for the logTimestamp field */
   private String logTimestamp = null;

   /** Is logTimestamp isModified ? */
   private boolean logTimestampIsModified = false;

   /**
    * Get the logTimestamp value
    * @return the value of logTimestamp
    */
   public String getLogTimestamp()
   {
      return this.logTimestamp;
   }

   /**
    * Set a new value of logTimestamp
    *@param  newVal  The new logTimestamp value
    */
   public void setLogTimestamp( String newVal )
   {
      // The flag is set even when newVal is null or empty; only resetEmptyValues() or
      // resetIsModified() clear it.
      this.logTimestamp = newVal;
      this.logTimestampIsModified = true;
   }

   /**
    * Has the value of logTimestamp been modified
    * @return <b>true</b> if isModified for the logTimestamp value
    */
   public boolean isLogTimestampModified()
   {
      return logTimestampIsModified;
   }

   /** The value for the sipResponseCode field */
   private String sipResponseCode = null;

   /** Is sipResponseCode isModified ? */
   private boolean sipResponseCodeIsModified = false;

   /**
    * Get the sipResponseCode value
    * @return the value of sipResponseCode
    */
   public String getSipResponseCode()
   {
      return this.sipResponseCode;
   }

   /**
    * Set a new value of sipResponseCode
    *@param  newVal  The new sipResponseCode value
    */
   public void setSipResponseCode( String newVal )
   {
      this.sipResponseCode = newVal;
      this.sipResponseCodeIsModified = true;
   }

   /**
    * Has the value of sipResponseCode been modified
    * @return <b>true</b> if isModified for the sipResponseCode value
    */
   public boolean isSipResponseCodeModified()
   {
      return sipResponseCodeIsModified;
   }

   /** The value for the sipRequestId field */
   private String sipRequestId = null;

   /** Is sipRequestId isModified ? */
   private boolean sipRequestIdIsModified = false;

   /**
    * Get the sipRequestId value
    * @return the value of sipRequestId
    */
   public String getSipRequestId()
   {
      return this.sipRequestId;
   }

   /**
    * Set a new value of sipRequestId
    *@param  newVal  The new sipRequestId value
    */
   public void setSipRequestId( String newVal )
   {
      this.sipRequestId = newVal;
      this.sipRequestIdIsModified = true;
   }

   /**
    * Has the value of sipRequestId been modified
    * @return <b>true</b> if isModified for the sipRequestId value
    */
   public boolean isSipRequestIdModified()
   {
      return sipRequestIdIsModified;
   }

   /** The value for the sipRequestLogId field */
   private String sipRequestLogId = null;

   /** Is sipRequestLogId isModified ? */
   private boolean sipRequestLogIdIsModified = false;

   /**
    * Get the sipRequestLogId value
    * @return the value of sipRequestLogId
    */
   public String getSipRequestLogId()
   {
      return this.sipRequestLogId;
   }

   /**
    * Set a new value of sipRequestLogId
    *@param  newVal  The new sipRequestLogId value
    */
   public void setSipRequestLogId( String newVal )
   {
      this.sipRequestLogId = newVal;
      this.sipRequestLogIdIsModified = true;
   }

   /**
    * Has the value of sipRequestLogId been modified
    * @return <b>true</b> if isModified for the sipRequestLogId value
    */
   public boolean isSipRequestLogIdModified()
   {
      return sipRequestLogIdIsModified;
   }

   /**
    * Set the SipRequestLogBean fields equals to null to not modified
    */
   public void resetEmptyValues()
   {
      // A null or empty value keeps its text but loses its modified flag, so create() skips it and
      // toString() shows it as not initialized.
      if (( getLogTimestamp() == null ) ||
          ( "".equals( getLogTimestamp().toString() )))
      {
         logTimestampIsModified = false;
      }
      if (( getSipResponseCode() == null ) ||
          ( "".equals( getSipResponseCode().toString() )))
      {
         sipResponseCodeIsModified = false;
      }
      if (( getSipRequestId() == null ) ||
          ( "".equals( getSipRequestId().toString() )))
      {
         sipRequestIdIsModified = false;
      }
      if (( getSipRequestLogId() == null ) ||
          ( "".equals( getSipRequestLogId().toString() )))
      {
         sipRequestLogIdIsModified = false;
      }
   }

   /**
    * Is at least one field modified ?
    *@return <code>true</code> if one field contains modification
    */
   public boolean isModified()
   {
      // True while any one flag is set, even if that field holds null.
      return logTimestampIsModified ||
         sipResponseCodeIsModified ||
         sipRequestIdIsModified ||
         sipRequestLogIdIsModified;
   }

   // Clears every modified flag but keeps the values, so a later create() copies nothing until a
   // setter is called again.
   public void resetIsModified()
   {
      logTimestampIsModified = false;
      sipResponseCodeIsModified = false;
      sipRequestIdIsModified = false;
      sipRequestLogIdIsModified = false;
   }

   /**
    * From a map with this structure<br>
    * <field_name>=<value><br>
    * assign this value to the attribute <field_name> of this value object
    *@param m The map built with this structure
    */
   public void dump( Map m )
   {
      // Same as dump(m, prefix) with an empty prefix, so keys are the bare column names.
      dump( m, "" );
   }

   /**
    * From a map with this structure<br>
    * <table><field_name>=<value><br>
    * assign this value to the attribute <field_name> of this value object
    *@param m The map built with this structure
    *@param prefix The prefix of the keys
    */
   @SuppressWarnings({"PMD.ModifiedCyclomaticComplexity","PMD.StdCyclomaticComplexity","PMD.CyclomaticComplexity"})
   public void dump( Map m, String prefix )
   {
      String sVal;
      Object oVal;
      // Keys are the column name after the prefix, e.g. prefix "sip_request_log." reads
      // "sip_request_log.log_timestamp". A value that is not a String throws ClassCastException
      // here. An absent or null entry leaves the field and its modified flag untouched.
      sVal = ( String )m.get( prefix + "log_timestamp" );
      if ( sVal == null )
      {
         oVal = m.get( prefix + "log_timestamp" );
         if ( oVal != null )
         {
            sVal = ( String )oVal;
         }
      }
      if ( sVal != null )
      {
         setLogTimestamp( sVal );
      }
      sVal = ( String )m.get( prefix + "sip_response_code" );
      if ( sVal == null )
      {
         oVal = m.get( prefix + "sip_response_code" );
         if ( oVal != null )
         {
            sVal = ( String )oVal;
         }
      }
      if ( sVal != null )
      {
         setSipResponseCode( sVal );
      }
      sVal = ( String )m.get( prefix + "sip_request_id" );
      if ( sVal == null )
      {
         oVal = m.get( prefix + "sip_request_id" );
         if ( oVal != null )
         {
            sVal = ( String )oVal;
         }
      }
      if ( sVal != null )
      {
         setSipRequestId( sVal );
      }
      sVal = ( String )m.get( prefix + "sip_request_log_id" );
      if ( sVal == null )
      {
         oVal = m.get( prefix + "sip_request_log_id" );
         if ( oVal != null )
         {
            sVal = ( String )oVal;
         }
      }
      if ( sVal != null )
      {
         setSipRequestLogId( sVal );
      }
   }

   /**
    * From a bean keep the modified fields
    * @param _bean The SipRequestLogBean used to assign the modified values
    */
   public void dump( SipRequestLogBean _bean )
   {
      // Same as dump(bean, prefix) with an empty prefix, so values are copied as they are.
      dump( _bean, "" );
   }

   /**
    * From a bean keep the modified fields and prepend the prefix to each value
    * @param _bean The SipRequestLogBean used to assign the modified values
    * @param _prefix The prefix put before each value
    */
   @SuppressWarnings({"PMD.AvoidThrowingRawExceptionTypes","PMD.AvoidCatchingNPE"})
   public void dump( SipRequestLogBean _bean, String _prefix )
   {
      // The prefix goes in front of each copied value, not the key. With prefix "x" and a
      // sip_request_id of "5", this object holds "x5", which create() cannot parse, so it then
      // returns null. A null prefix is joined as the text "null".
      try
      {
         if ( _bean.isLogTimestampModified() && ( _bean.getLogTimestamp() != null ) )
         {
            this.setLogTimestamp( _prefix + _bean.getLogTimestamp().toString() );
         }
         if ( _bean.isSipResponseCodeModified() && ( _bean.getSipResponseCode() != null ) )
         {
            this.setSipResponseCode( _prefix + _bean.getSipResponseCode().toString() );
         }
         if ( _bean.isSipRequestIdModified() && ( _bean.getSipRequestId() != null ) )
         {
            this.setSipRequestId( _prefix + _bean.getSipRequestId().toString() );
         }
         if ( _bean.isSipRequestLogIdModified() && ( _bean.getSipRequestLogId() != null ) )
         {
            this.setSipRequestLogId( _prefix + _bean.getSipRequestLogId().toString() );
         }
      }
      catch(NullPointerException npe){
      }
   }

   /**
    * Create a SipRequestLogBean from this JavaBean, only the modified fields modied is take in account
    * @return The SipRequestLogBean created or <code>null</code> if this bean is <code>null</code>
    */
   @SuppressWarnings({"PMD.AvoidThrowingRawExceptionTypes","PMD.AvoidCatchingNPE"})
   public SipRequestLogBean create()
   {
      SipRequestLogBean bean;
      try
      {
         bean = SipRequestLogManager.getInstance().createSipRequestLogBean();
         // Only fields with their modified flag set are copied; the others keep whatever
         // createSipRequestLogBean() gave them.
         if ( logTimestampIsModified )
         {
            bean.setLogTimestamp( Manager.getDateFromString( getLogTimestamp() ) );
         }
         if ( sipResponseCodeIsModified )
         {
            bean.setSipResponseCode( getSipResponseCode() );
         }
         if ( sipRequestIdIsModified )
         {
            // An id of null or "" makes new Integer throw NumberFormatException, which ends in a
            // null result; calling resetEmptyValues() first keeps empty ids out of this step.
            bean.setSipRequestId( new Integer( getSipRequestId() ) );
         }
         if ( sipRequestLogIdIsModified )
         {
            bean.setSipRequestLogId( new Integer( getSipRequestLogId() ) );
         }
      }
      catch(NullPointerException | NumberFormatException npe){
      return null;
      }
      return bean;
   }

   /**
    * Set the default values
    * This values are on the properties file of this factory<br>
    * Fields are isModified = true
    */
   @SuppressWarnings({"PMD.AccessorClassGeneration"})
   public void setDefaultValues()
   {
      // getResource() fills defaultResource before returning, so the field is read directly below.
      if ( null == getResource() ) return;
      // Only log_timestamp and sip_response_code have defaults. Both are marked modified, even if
      // the default is an empty string. A key absent from the file makes getString throw
      // MissingResourceException.
      setLogTimestamp( defaultResource.getString( "sip_request_log.log_timestamp.default" ) );
      setSipResponseCode( defaultResource.getString( "sip_request_log.sip_response_code.default" ) );
   }

   /**
    * Display all fields of this Bean
    *@return A display of the object values
    */
   @SuppressWarnings({"PMD.AvoidStringBufferField"})
   public String toString()
   {
      StringBuilder buffer = new StringBuilder();
      // A field never set prints "not initialized", while one set to null prints "[null]".
      buffer.append( "\n - log_timestamp = " ).append( logTimestampIsModified ? "[" + ( ( logTimestamp == null ) ? null : ( logTimestamp ) ) + "]" : "not initialized" ).append( "" );
      buffer.append( "\n - sip_response_code = " ).append( sipResponseCodeIsModified ? "[" + ( ( sipResponseCode == null ) ? null : ( sipResponseCode ) ) + "]" : "not initialized" ).append( "" );
      buffer.append( "\n - sip_request_id = " ).append( sipRequestIdIsModified ? "[" + ( ( sipRequestId == null ) ? null : ( sipRequestId ) ) + "]" : "not initialized" ).append( "" );
      buffer.append( "\n - sip_request_log_id = " ).append( sipRequestLogIdIsModified ? "[" + ( ( sipRequestLogId == null ) ? null : ( sipRequestLogId ) ) + "]" : "not initialized" ).append( "" );
      return buffer.toString();
   }

   /**
    * Returns the resources associated with {@link #DEFAULT_RESOURCE DEFAULT_RESOURCE} file.
    *@return The ResourceBundle object
    *@throws RuntimeException if properties file is missing
    */
   @SuppressWarnings({"PMD.AvoidThrowingRawExceptionTypes","PMD.AccessorClassGeneration","PMD.AvoidCatchingNPE"})
   public ResourceBundle getResource()
   {
      // The bundle is cached in a static field, so the first successful load serves every instance
      // for the life of the class. Two threads arriving first may each load the file; the later
      // assignment is the one kept.
      if ( null != defaultResource )
      {
         return defaultResource;
      }
      try
      {
         // A missing file and an unreadable file both come out of this method as a
         // RuntimeException.
         InputStream openFile = SipRequestLogFactory.class.getClassLoader().getResourceAsStream( DEFAULT_RESOURCE );
         if ( null == openFile )
         {
            throw new IOException( DEFAULT_RESOURCE + " not found" );
         }
         try
         {
            defaultResource = new PropertyResourceBundle( openFile );
         }
         finally
         {
            // The stream is closed even when parsing fails.
            openFile.close();
         }
         return defaultResource;
      }
      catch(IOException e){
         throw new RuntimeException(DEFAULT_RESOURCE + " should be in your classpath");
      }
   }

   /**
    * Check if this value object is correct with the {@link #DEFAULT_RESOURCE default resource} file.
    *@return <b>true</b> only if all validator methods return zero error
    *@throws Exception if file pointed by the resource is unreachable
    */
   public boolean isValid()
         throws Exception
   {
      return isValid( getResource() );
   }

   /**
    * Check if this value object is correct with the resource file passed as argument.
    *@param resourceFile The name of the resource file corresponding to the validator rules file
    *@return <b>true</b> only if all validator method return zero error
    *@throws Exception If file pointed by resource file name is unreachable
    */
   @SuppressWarnings({"PMD.AvoidThrowingRawExceptionTypes","PMD.AccessorClassGeneration"})
   public boolean isValid( String resourceFile )
         throws Exception
   {
      // A name not on the classpath gives a null stream; try-with-resources skips closing a null
      // resource, so the failure comes from building the bundle.
      try ( InputStream openFile = SipRequestLogFactory.class.getClassLoader().getResourceAsStream( resourceFile ) )
      {
         return isValid( new PropertyResourceBundle( openFile ) );
      }
   }

   /**
    * Check if this value object is correct with the resource file passed as argument.
    * This method is used as internal processing by other isValid methods.
    *@param resource The Resource file corresponding to the validator rules file
    *@return <b>true</b> only if all validator method return zero error
    *@throws Exception if file pointed by resource file name is unreachable
    */
   public boolean isValid( ResourceBundle resource )
         throws Exception
   {
      // All errors are always collected here, since the stop flag is false, and only their count
      // matters.
      int numberOfErrors = check( resource, false ).size();
      if ( numberOfErrors != 0 )
      {
         return false;
      }
      return true;
   }

   /**
    * Check if this value object is correct with the resource file passed as argument.
    *@return List of Strings describing all errors occurred. Possibly empty, but never null
    *@throws IOException If file pointed by resource file name is unreachable
    */
   public ArrayList check()
         throws IOException
   {
      return check( getResource() );
   }

   /**
    * Check if this value object is correct with the resource file passed as argument.
    * This method is used as internal processing by other check methods.
    * To limit error list size set argument bStopAtFirstError to <code>true</code>.
    *
    * @param resource The Resource Bundle used to build the file corresponding to the validator rules
    * @return List of Strings describing all errors occurred. Possibly empty, but never null
    * @throws IOException If file pointed by resource file name is unreachable
    */
   @SuppressWarnings({"PMD.AccessorClassGeneration"})
   public ArrayList check( ResourceBundle resource )
         throws IOException
   {
      return check( resource, false );
   }

   /**
    * Check if this value object is correct with the resource file passed as argument.
    * To limit error list size set argument bStopAtFirstError to <code>true</code>.
    *
    * @param resourceFile The Resource file corresponding to the validator rules file
    * @return List of Strings describing all errors occurred. Possibly empty, but never null
    * @throws IOException If file pointed by resource file name is unreachable
    */
   public ArrayList check( String resourceFile )
         throws IOException
   {
      return check( resourceFile, false );
   }

   /**
    * Check if this value object is correct with the resource file passed as argument.
    * To limit error list size set argument bStopAtFirstError to <code>true</code>.
    *
    * @param resourceFile The Resource file corresponding to the validator rules file
    * @param bStopAtFirstError Boolean used to build the Error log list, if <code>true</code> then the list contains only the first error happened on a field
    * @return List of Strings describing all errors occurred. Possibly empty, but never null
    * @throws IOException If file pointed by resource file name is unreachable
    */
   @SuppressWarnings({"PMD.AccessorClassGeneration"})
   public ArrayList check( String resourceFile, boolean bStopAtFirstError )
         throws IOException
   {
      // The stream is closed once the bundle is built, before the fields are checked.
      try ( InputStream openFile = SipRequestLogFactory.class.getClassLoader().getResourceAsStream( resourceFile ) )
      {
         return check( new PropertyResourceBundle( openFile ), bStopAtFirstError );
      }
   }

   /**
    * Check if this value object is correct with the resource file passed as argument.
    * To limit error list size set argument bStopAtFirstError to <code>true</code>.
    * This method is used as internal processing by other check methods.
    *
    * @param resource The Resource Bundle used to build the file corresponding to the validator rules
    * @param bStopAtFirstError Boolean used to build the Error log list, if <code>true</code> then the list contains only the first error happened on a field
    * @return List of Strings describing all errors occurred. Possibly empty, but never null
    */
   @SuppressWarnings({"PMD.ModifiedCyclomaticComplexity","PMD.StdCyclomaticComplexity","PMD.CyclomaticComplexity"})
   public ArrayList check( ResourceBundle resource, boolean bStopAtFirstError )
   {
      ArrayList pListError = new ArrayList();
      // Fields are checked in a fixed order. With bStopAtFirstError true, the first field whose
      // checkElement returns false ends the check, so later fields are not examined. With false,
      // all four are always checked. The raw strings are checked, including any prefix added by
      // dump(bean, prefix).
      if (( !Validator.checkElement( "log_timestamp", getLogTimestamp(), resource, pListError, bStopAtFirstError ) ) && bStopAtFirstError )
      {
         return pListError;
      }
      if (( !Validator.checkElement( "sip_response_code", getSipResponseCode(), resource, pListError, bStopAtFirstError ) ) && bStopAtFirstError )
      {
         return pListError;
      }
      if (( !Validator.checkElement( "sip_request_id", getSipRequestId(), resource, pListError, bStopAtFirstError ) ) && bStopAtFirstError )
      {
         return pListError;
      }
      if (( !Validator.checkElement( "sip_request_log_id", getSipRequestLogId(), resource, pListError, bStopAtFirstError ) ) && bStopAtFirstError )
      {
         return pListError;
      }
      // An empty list means every field passed; the list is never null.
      return pListError;
   }
}
