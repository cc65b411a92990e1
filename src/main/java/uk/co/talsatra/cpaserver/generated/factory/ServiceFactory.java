/*
 * Keeps string copies of the seven service fields, each with a modified flag, so they can be
 * filled from a string map, from another ServiceBean's modified fields, or from defaults in a
 * properties resource, then validated and turned into a ServiceBean. Every setter raises its
 * field's flag, resetEmptyValues and resetIsModified lower flags, and create copies only flagged
 * fields into a new bean, parsing the numeric ones. The properties bundle is loaded on first use
 * into a static field shared by all instances, and setDefaultValues and the no-argument isValid
 * and check read it through getResource. Validation passes each field's current string, flagged or
 * not, to Validator.checkElement with the bundle and a shared error list.
 */
package uk.co.talsatra.cpaserver.generated.factory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import net.sf.sql2java.validator.Validator;

import uk.co.talsatra.cpaserver.generated.ServiceBean;
import uk.co.talsatra.cpaserver.generated.ServiceManager;

/**
  * ServiceFactory Class.
  *
  * This factory can be used as a Helper class for the ServiceBean
  *
  *
  */
public class ServiceFactory 
{
   /**
    * Resolved through the class loader, so the path is relative to the classpath root with no
    * leading slash.
    */
   public final static String DEFAULT_RESOURCE = "uk/co/talsatra/cpaserver/ServiceFactory.properties";

   /**
    * Filled by the first successful getResource call and reused afterwards; it stays null after a
    * failed load, so the next call tries again.
    */
   public static PropertyResourceBundle defaultResource = null;

   /**
     *
     * @see ServiceBean#getClientIp
     */

   private String  clientIp = null;
   /**
    * Set by setClientIp even when the new value is null or empty; create and toString consult it
    * rather than the value, and only resetEmptyValues or resetIsModified clear it.
    */
   private boolean clientIpIsModified = false;



   public String getClientIp()
   {
     return clientIp;
   }

   /**
     *
     * @see ServiceBean#getClientPort
     */

   private String  clientPort = null;
   private boolean clientPortIsModified = false;



   public String getClientPort()
   {
     return clientPort;
   }

   /**
     *
     * @see ServiceBean#getPollInterval
     */

   private String  pollInterval = null;
   private boolean pollIntervalIsModified = false;



   public String getPollInterval()
   {
     return pollInterval;
   }

   /**
     *
     * @see ServiceBean#getServiceType
     */

   private String  serviceType = null;
   private boolean serviceTypeIsModified = false;



   public String getServiceType()
   {
     return serviceType;
   }


   private String  password = null;
   private boolean passwordIsModified = false;



   public String getPassword()
   {
     return password;
   }


   private String  username = null;
   private boolean usernameIsModified = false;



   public String getUsername()
   {
     return username;
   }


   private String  serviceId = null;
   private boolean serviceIdIsModified = false;



   public String getServiceId()
   {
     return serviceId;
   }



   /**
     * setter for the property
     *
     * @see ServiceBean#setClientIp(String)
     */


   public void setClientIp(String newVal)
   {
      // The flag is raised unconditionally, so a null or empty value still counts as modified
      // until resetEmptyValues runs.
      this.clientIp = newVal;
      this.clientIpIsModified = true;
   }


   public boolean isClientIpModified()
   {
      return this.clientIpIsModified;
   }

   /**
     * setter for the property
     *
     * @see ServiceBean#setClientPort(Integer)
     */


   public void setClientPort(String newVal)
   {
      this.clientPort = newVal;
      this.clientPortIsModified = true;
   }


   public boolean isClientPortModified()
   {
      return this.clientPortIsModified;
   }

   /**
     * setter for the property
     *
     * @see ServiceBean#setPollInterval(Integer)
     */


   public void setPollInterval(String newVal)
   {
      this.pollInterval = newVal;
      this.pollIntervalIsModified = true;
   }


   public boolean isPollIntervalModified()
   {
      return this.pollIntervalIsModified;
   }

   /**
     * setter for the property
     *
     * @see ServiceBean#setServiceType(Integer)
     */


   public void setServiceType(String newVal)
   {
      this.serviceType = newVal;
      this.serviceTypeIsModified = true;
   }


   public boolean isServiceTypeModified()
   {
      return this.serviceTypeIsModified;
   }


   public void setPassword(String newVal)
   {
      this.password = newVal;
      this.passwordIsModified = true;
   }


   public boolean isPasswordModified()
   {
      return this.passwordIsModified;
   }


   public void setUsername(String newVal)
   {
      this.username = newVal;
      this.usernameIsModified = true;
   }


   public boolean isUsernameModified()
   {
      return this.usernameIsModified;
   }


   public void setServiceId(String newVal)
   {
      this.serviceId = newVal;
      this.serviceIdIsModified = true;
   }


   public boolean isServiceIdModified()
   {
      return this.serviceIdIsModified;
   }


   /**
     * reset  empty values (and  associated modification flag)
     */
   public void resetEmptyValues ()
   {
      // Only flags are cleared; the null or empty values stay stored. For example, after
      // setClientPort("") this drops the flag, so create no longer tries new Integer(""), which
      // would throw and make create return null.
      if ( getClientIp() == null || "".equals(getClientIp().toString()) )
         this.clientIpIsModified = false;
      if ( getClientPort() == null || "".equals(getClientPort().toString()) )
         this.clientPortIsModified = false;
      if ( getPollInterval() == null || "".equals(getPollInterval().toString()) )
         this.pollIntervalIsModified = false;
      if ( getServiceType() == null || "".equals(getServiceType().toString()) )
         this.serviceTypeIsModified = false;
      if ( getPassword() == null || "".equals(getPassword().toString()) )
         this.passwordIsModified = false;
      if ( getUsername() == null || "".equals(getUsername().toString()) )
         this.usernameIsModified = false;
      if ( getServiceId() == null || "".equals(getServiceId().toString()) )
         this.serviceIdIsModified = false;
   }

   /**
     * get isModified value for whole factory
     */
   public boolean isModified ()
   {
      // True as soon as any one of the seven flags is set.
      return (clientIpIsModified
              || clientPortIsModified
              || pollIntervalIsModified
              || serviceTypeIsModified
              || passwordIsModified
              || usernameIsModified
              || serviceIdIsModified
              );
   }

   /**
     * initialize isModified value to false
     */
   public void resetIsModified ()
   {
      clientIpIsModified = false;
      clientPortIsModified = false;
      pollIntervalIsModified = false;
      serviceTypeIsModified = false;
      passwordIsModified = false;
      usernameIsModified = false;
      serviceIdIsModified = false;
   }

   /**
     * Dumps a map into the Factory
     * @param map the map to dump into the Factory
     */
   public void dump ( Map map )
   {
      // An empty prefix means the map keys must match the column names exactly.
      dump ( map, "" );
   }

   /**
     * Dumps a map into the Factory
     * @param map the map to dump into the factory
     * @param prefix if given, the prefix to add to the keys,to find the correct ones to dump
     */
   public void dump ( Map map, String prefix )
   {
      // Keys are the column names with the prefix in front, so prefix "svc." reads
      // "svc.client_ip". Each value is cast to String, so a non-String entry throws
      // ClassCastException; a missing key leaves that field and its flag untouched, while a
      // present key sets the field and raises its flag.
      String s = "";

      s = (String)map.get( prefix + "client_ip" );
      if ( s == null )
         s = (String)map.get( prefix + "client_ip" );
      if ( s != null ) {
         this.setClientIp(s);
      }
      s = (String)map.get( prefix + "client_port" );
      if ( s == null )
         s = (String)map.get( prefix + "client_port" );
      if ( s != null ) {
         this.setClientPort(s);
      }
      s = (String)map.get( prefix + "poll_interval" );
      if ( s == null )
         s = (String)map.get( prefix + "poll_interval" );
      if ( s != null ) {
         this.setPollInterval(s);
      }
      s = (String)map.get( prefix + "service_type" );
      if ( s == null )
         s = (String)map.get( prefix + "service_type" );
      if ( s != null ) {
         this.setServiceType(s);
      }
      s = (String)map.get( prefix + "password" );
      if ( s == null )
         s = (String)map.get( prefix + "password" );
      if ( s != null ) {
         this.setPassword(s);
      }
      s = (String)map.get( prefix + "username" );
      if ( s == null )
         s = (String)map.get( prefix + "username" );
      if ( s != null ) {
         this.setUsername(s);
      }
      s = (String)map.get( prefix + "service_id" );
      if ( s == null )
         s = (String)map.get( prefix + "service_id" );
      if ( s != null ) {
         this.setServiceId(s);
      }
   }

   /**
     * Dumps the modified values of a bean into the factory
     * @param bean the bean to dump into the factory
     */
   public void dump ( ServiceBean bean )
   {
      // An empty prefix copies the bean's values unchanged.
      dump ( bean, "" );
   }

   /**
     * Dumps the modified values of a bean into the factory
     * @param bean the bean to dump into the factory
     * @param prefix if given, the prefix to add to the values
     */
   public void dump ( ServiceBean bean, String prefix )
   {
      // Unlike the map form, the prefix is put in front of each value, not a key. Only fields that
      // the bean flags as modified and holds non-null are copied, numeric ones as their decimal
      // text. A null bean throws on the first check, which is swallowed, so nothing changes;
      // fields copied before an exception stay set.
      try
      {
      if ( bean.isClientIpModified() && bean.getClientIp() != null )
         setClientIp(prefix + bean.getClientIp().toString());
      if ( bean.isClientPortModified() && bean.getClientPort() != null )
         setClientPort(prefix + bean.getClientPort().toString());
      if ( bean.isPollIntervalModified() && bean.getPollInterval() != null )
         setPollInterval(prefix + bean.getPollInterval().toString());
      if ( bean.isServiceTypeModified() && bean.getServiceType() != null )
         setServiceType(prefix + bean.getServiceType().toString());
      if ( bean.isPasswordModified() && bean.getPassword() != null )
         setPassword(prefix + bean.getPassword().toString());
      if ( bean.isUsernameModified() && bean.getUsername() != null )
         setUsername(prefix + bean.getUsername().toString());
      if ( bean.isServiceIdModified() && bean.getServiceId() != null )
         setServiceId(prefix + bean.getServiceId().toString());
      }
      catch ( NullPointerException npe )
      {
      }

   }


   /**
     * create a ServiceBean from this factory
     * only modified values are considered
     *
     * @see ServiceBean
     */
   public ServiceBean create()
   {
      try
      {
         // Fields whose flag is not raised keep whatever values createServiceBean gives the new
         // bean.
         ServiceBean res = ServiceManager.getInstance().createServiceBean();

         if ( clientIpIsModified )
            res.setClientIp ( getClientIp());
         // Numeric fields are parsed with new Integer(String): "8080" becomes 8080, while null, ""
         // or "abc" throws NumberFormatException, which is caught below so create returns null
         // instead of a partly filled bean.
         if ( clientPortIsModified )
            res.setClientPort ( new Integer (getClientPort()) );
         if ( pollIntervalIsModified )
            res.setPollInterval ( new Integer (getPollInterval()) );
         if ( serviceTypeIsModified )
            res.setServiceType ( new Integer (getServiceType()) );
         if ( passwordIsModified )
            res.setPassword ( getPassword());
         if ( usernameIsModified )
            res.setUsername ( getUsername());
         if ( serviceIdIsModified )
            res.setServiceId ( new Integer (getServiceId()) );


         return res;
      }
      catch ( NullPointerException | NumberFormatException npe )
      {
         return null;
      }
   }

   /**
     * Initialize the factory with {sql.table}.default values
     * found in the ServiceFactory.properties file
     *
     */
   public void setDefaultValues()
   {
      // getResource either returns the loaded bundle or throws, and it also fills defaultResource,
      // which the lines below read directly.
      if ( null == getResource() ) return;

      // Each getString throws MissingResourceException for an absent key, leaving fields set
      // before it in place. serviceId gets no default, so its value and flag are not touched here.
      setClientIp(defaultResource.getString("service.client_ip.default"));
      setClientPort(defaultResource.getString("service.client_port.default"));
      setPollInterval(defaultResource.getString("service.poll_interval.default"));
      setServiceType(defaultResource.getString("service.service_type.default"));
      setPassword(defaultResource.getString("service.password.default"));
      setUsername(defaultResource.getString("service.username.default"));
   }

   /**
     * returns a String representation of the Factory
     */
   public String toString()
   {
     // A field whose flag is down prints as "not initialized" even if it holds a value; a flagged
     // null prints as "[null]".
     String s = "";

     s += "\n - client_ip = " + 
                 (clientIpIsModified ? "[" + (clientIp==null ? null : clientIp) + "]": "not initialized") + "" ;
     s += "\n - client_port = " + 
                 (clientPortIsModified ? "[" + (clientPort==null ? null : clientPort) + "]": "not initialized") + "" ;
     s += "\n - poll_interval = " + 
                 (pollIntervalIsModified ? "[" + (pollInterval==null ? null : pollInterval) + "]": "not initialized") + "" ;
     s += "\n - service_type = " + 
                 (serviceTypeIsModified ? "[" + (serviceType==null ? null : serviceType) + "]": "not initialized") + "" ;
     s += "\n - password = " + 
                 (passwordIsModified ? "[" + (password==null ? null : password) + "]": "not initialized") + "" ;
     s += "\n - username = " + 
                 (usernameIsModified ? "[" + (username==null ? null : username) + "]": "not initialized") + "" ;
     s += "\n - service_id = " + 
                 (serviceIdIsModified ? "[" + (serviceId==null ? null : serviceId) + "]": "not initialized") + "" ;
     return s;
   }
   public ResourceBundle getResource()
   {
      // Later calls return the cached bundle without reading the classpath again.
      if ( null != defaultResource ) return defaultResource;
      try
      {
         InputStream is = ServiceFactory.class.getClassLoader().getResourceAsStream( DEFAULT_RESOURCE );
         // A missing file becomes an IOException here so that it reaches the same catch as a read
         // failure and is rethrown as a RuntimeException.
         if ( null == is ) throw new IOException( DEFAULT_RESOURCE + " not found" );
         try
         {
            defaultResource = new PropertyResourceBundle( is );
         }
         finally
         {
            // Closed in finally so the stream is released even if parsing the properties throws.
            is.close();
         }

         return defaultResource;
      }
      catch (IOException e)
      {
         throw new RuntimeException(DEFAULT_RESOURCE + " should be in your classpath");
      }
   }

   public boolean isValid() throws Exception
   {
      // Validates against the default bundle, loading it first if needed.
      return isValid ( getResource() );
   }

   public boolean isValid(String resourceFilename) throws Exception
   {
      // A name not found on the classpath gives a null stream, which the PropertyResourceBundle
      // constructor rejects with an exception; a null resource is not closed by
      // try-with-resources.
      try ( InputStream is = ServiceFactory.class.getClassLoader().getResourceAsStream( resourceFilename ) )
      {
         return isValid ( new PropertyResourceBundle( is ) );
      }
   }

   public boolean isValid(ResourceBundle resource) throws Exception
   {
      // Checks every field rather than stopping early, though only whether the error count is zero
      // decides the result.
      int numberOfErrors = check ( resource, false ).size();
      if ( numberOfErrors != 0 ) return false;

      return true;
   }


   /**
    * Uses the default bundle and collects errors for all fields.
    */
   public ArrayList check() throws IOException
   {
      return check ( getResource() );
   }

   /**
    * Same as the two-argument form with stopping at the first error turned off.
    */
   public ArrayList check ( ResourceBundle resource ) throws IOException
   {
      return check ( resource, false );
   }

   public ArrayList check ( String resourcePropertyFileName ) throws IOException
   {
      return check ( resourcePropertyFileName, false );
   }

   /**
    * The bundle is read from the named classpath resource and the stream closed once checking is
    * done; an unknown name fails as in isValid(String).
    */
   public ArrayList check ( String resourcePropertyFileName, boolean bStopAtFirstError ) throws IOException
   {
      try ( InputStream is = ServiceFactory.class.getClassLoader().getResourceAsStream( resourcePropertyFileName ) )
      {
         return check ( new PropertyResourceBundle( is ), bStopAtFirstError );
      }
   }


   /**
     * Check if each field of the factory is valid or not
     * @return the list of errors found, empty if all fields are ok
     */
   public ArrayList check ( ResourceBundle resource, boolean bStopAtFirstError )
   {
      // Fields are checked in a fixed order and every error goes into this one list; what each
      // call adds and what it returns is decided by Validator.checkElement. When a check returns
      // false and bStopAtFirstError is true, the list is returned with only the errors found so
      // far, and later fields are skipped.
      ArrayList pListError = new ArrayList();

      // field 'clientIp'
      if ( ! Validator.checkElement("client_ip", getClientIp(), resource, pListError, bStopAtFirstError ) )
         if ( bStopAtFirstError ) return pListError;

      // field 'clientPort'
      if ( ! Validator.checkElement("client_port", getClientPort(), resource, pListError, bStopAtFirstError ) )
         if ( bStopAtFirstError ) return pListError;

      // field 'pollInterval'
      if ( ! Validator.checkElement("poll_interval", getPollInterval(), resource, pListError, bStopAtFirstError ) )
         if ( bStopAtFirstError ) return pListError;

      // field 'serviceType'
      if ( ! Validator.checkElement("service_type", getServiceType(), resource, pListError, bStopAtFirstError ) )
         if ( bStopAtFirstError ) return pListError;
      // field 'password'
      if ( ! Validator.checkElement("password", getPassword(), resource, pListError, bStopAtFirstError ) )
         if ( bStopAtFirstError ) return pListError;
      // field 'username'
      if ( ! Validator.checkElement("username", getUsername(), resource, pListError, bStopAtFirstError ) )
         if ( bStopAtFirstError ) return pListError;
      // field 'serviceId'
      if ( ! Validator.checkElement("service_id", getServiceId(), resource, pListError, bStopAtFirstError ) )
         if ( bStopAtFirstError ) return pListError;


      // Reached when no early return fired, so all seven fields were checked; an empty list means
      // no errors were reported.
      return pListError;
   }


}
