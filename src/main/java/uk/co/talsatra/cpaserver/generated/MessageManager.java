package uk.co.talsatra.cpaserver.generated;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.cpaserver.generated.exception.DAOException;
import uk.co.talsatra.cpaserver.generated.exception.DataAccessException;
import uk.co.talsatra.cpaserver.generated.exception.ObjectRetrievalException;
import uk.co.talsatra.cpaserver.generated.listener.MessageListener;

/**
 *
 * This object is intended for handling the Message table
 *
 *
 */
public class MessageManager extends BaseGeneratedManager
{

    private static Logger log = LoggerFactory.getLogger(MessageManager.class);
    
    // Search Types
    
    public static final int SEARCH_EXACT = 0;
    
    /**
     * The search types change only the string columns: fillWhere uses " like " for them and
     * fillPreparedStatement adds the "%" wildcards to the value.
     */
    public static final int SEARCH_LIKE = 1;
    
    public static final int SEARCH_STARTING_LIKE = 2;
    
    public static final int SEARCH_ENDING_LIKE = 3;
    
    // ID (int) for each field    

    public static final int ID_MT_DELIVERY_CONFIRMATION = 0;

    public static final int ID_MT_CALLBACK_PORT = 1;

    public static final int ID_MT_CALLBACK_IP = 2;

    public static final int ID_MT_LAST_ATTEMPT_TIMESTAMP = 3;

    public static final int ID_IS_MT_CHARGING = 4;

    public static final int ID_MT_CALLBACK_PARAMETERS = 5;

    public static final int ID_MT_TIMESTAMP = 6;

    public static final int ID_MO_TIMESTAMP = 7;

    public static final int ID_MT_RESPONSE_CODE = 8;

    public static final int ID_MT_STATUS = 9;

    public static final int ID_MO_STATUS = 10;

    public static final int ID_TYPE = 11;

    public static final int ID_DIRECTION = 12;

    public static final int ID_MT_SHORTCODE = 13;

    public static final int ID_MO_SHORTCODE = 14;

    public static final int ID_MSISDN = 15;

    public static final int ID_MT_MESSAGE = 16;

    public static final int ID_MO_MESSAGE = 17;

    public static final int ID_PARENT_CORRELATION_ID = 18;

    public static final int ID_CORRELATION_ID = 19;

    public static final int ID_SERVICE_ID = 20;

    public static final int ID_MESSAGE_ID = 21;
    
    
    // Table fully qualified field names
    
    public static final String FULL_FIELD_MT_DELIVERY_CONFIRMATION = "message.mt_delivery_confirmation";

    public static final String FULL_FIELD_MT_CALLBACK_PORT = "message.mt_callback_port";

    public static final String FULL_FIELD_MT_CALLBACK_IP = "message.mt_callback_ip";

    public static final String FULL_FIELD_MT_LAST_ATTEMPT_TIMESTAMP = "message.mt_last_attempt_timestamp";

    public static final String FULL_FIELD_IS_MT_CHARGING = "message.is_mt_charging";

    public static final String FULL_FIELD_MT_CALLBACK_PARAMETERS = "message.mt_callback_parameters";

    public static final String FULL_FIELD_MT_TIMESTAMP = "message.mt_timestamp";

    public static final String FULL_FIELD_MO_TIMESTAMP = "message.mo_timestamp";

    public static final String FULL_FIELD_MT_RESPONSE_CODE = "message.mt_response_code";

    public static final String FULL_FIELD_MT_STATUS = "message.mt_status";

    public static final String FULL_FIELD_MO_STATUS = "message.mo_status";

    public static final String FULL_FIELD_TYPE = "message.type";

    public static final String FULL_FIELD_DIRECTION = "message.direction";

    public static final String FULL_FIELD_MT_SHORTCODE = "message.mt_shortcode";

    public static final String FULL_FIELD_MO_SHORTCODE = "message.mo_shortcode";

    public static final String FULL_FIELD_MSISDN = "message.msisdn";

    public static final String FULL_FIELD_MT_MESSAGE = "message.mt_message";

    public static final String FULL_FIELD_MO_MESSAGE = "message.mo_message";

    public static final String FULL_FIELD_PARENT_CORRELATION_ID = "message.parent_correlation_id";

    public static final String FULL_FIELD_CORRELATION_ID = "message.correlation_id";

    public static final String FULL_FIELD_SERVICE_ID = "message.service_id";

    public static final String FULL_FIELD_MESSAGE_ID = "message.message_id";
    
    // Table field names
    
    public static final String FIELD_MT_DELIVERY_CONFIRMATION = "mt_delivery_confirmation";

    public static final String FIELD_MT_CALLBACK_PORT = "mt_callback_port";

    public static final String FIELD_MT_CALLBACK_IP = "mt_callback_ip";

    public static final String FIELD_MT_LAST_ATTEMPT_TIMESTAMP = "mt_last_attempt_timestamp";

    public static final String FIELD_IS_MT_CHARGING = "is_mt_charging";

    public static final String FIELD_MT_CALLBACK_PARAMETERS = "mt_callback_parameters";

    public static final String FIELD_MT_TIMESTAMP = "mt_timestamp";

    public static final String FIELD_MO_TIMESTAMP = "mo_timestamp";

    public static final String FIELD_MT_RESPONSE_CODE = "mt_response_code";

    public static final String FIELD_MT_STATUS = "mt_status";

    public static final String FIELD_MO_STATUS = "mo_status";

    public static final String FIELD_TYPE = "type";

    public static final String FIELD_DIRECTION = "direction";

    public static final String FIELD_MT_SHORTCODE = "mt_shortcode";

    public static final String FIELD_MO_SHORTCODE = "mo_shortcode";

    public static final String FIELD_MSISDN = "msisdn";

    public static final String FIELD_MT_MESSAGE = "mt_message";

    public static final String FIELD_MO_MESSAGE = "mo_message";

    public static final String FIELD_PARENT_CORRELATION_ID = "parent_correlation_id";

    public static final String FIELD_CORRELATION_ID = "correlation_id";

    public static final String FIELD_SERVICE_ID = "service_id";

    public static final String FIELD_MESSAGE_ID = "message_id";
    
    
    /**
     * Entry order must equal the ID_ values. loadByWhere and
     * loadConnectionProfileByPreparedStatement index this array with them, so
     * FULL_FIELD_NAMES[ID_MSISDN] must be "message.msisdn" at index 15.
     */
    private static final String[] FULL_FIELD_NAMES = {
                FULL_FIELD_MT_DELIVERY_CONFIRMATION,
                FULL_FIELD_MT_CALLBACK_PORT,
                FULL_FIELD_MT_CALLBACK_IP,
                FULL_FIELD_MT_LAST_ATTEMPT_TIMESTAMP,
                FULL_FIELD_IS_MT_CHARGING,
                FULL_FIELD_MT_CALLBACK_PARAMETERS,
                FULL_FIELD_MT_TIMESTAMP,
                FULL_FIELD_MO_TIMESTAMP,
                FULL_FIELD_MT_RESPONSE_CODE,
                FULL_FIELD_MT_STATUS,
                FULL_FIELD_MO_STATUS,
                FULL_FIELD_TYPE,
                FULL_FIELD_DIRECTION,
                FULL_FIELD_MT_SHORTCODE,
                FULL_FIELD_MO_SHORTCODE,
                FULL_FIELD_MSISDN,
                FULL_FIELD_MT_MESSAGE,
                FULL_FIELD_MO_MESSAGE,
                FULL_FIELD_PARENT_CORRELATION_ID,
                FULL_FIELD_CORRELATION_ID,
                FULL_FIELD_SERVICE_ID,
                FULL_FIELD_MESSAGE_ID
    };

    /**
     * Same order as FULL_FIELD_NAMES and the ID_ constants. Every ID_ value is a position in this
     * array.
     */
    public static final String[] FIELD_NAMES = {
                FIELD_MT_DELIVERY_CONFIRMATION,
                FIELD_MT_CALLBACK_PORT,
                FIELD_MT_CALLBACK_IP,
                FIELD_MT_LAST_ATTEMPT_TIMESTAMP,
                FIELD_IS_MT_CHARGING,
                FIELD_MT_CALLBACK_PARAMETERS,
                FIELD_MT_TIMESTAMP,
                FIELD_MO_TIMESTAMP,
                FIELD_MT_RESPONSE_CODE,
                FIELD_MT_STATUS,
                FIELD_MO_STATUS,
                FIELD_TYPE,
                FIELD_DIRECTION,
                FIELD_MT_SHORTCODE,
                FIELD_MO_SHORTCODE,
                FIELD_MSISDN,
                FIELD_MT_MESSAGE,
                FIELD_MO_MESSAGE,
                FIELD_PARENT_CORRELATION_ID,
                FIELD_CORRELATION_ID,
                FIELD_SERVICE_ID,
                FIELD_MESSAGE_ID
    };
    
    /**
     * 22 columns, the count decodeRow(rs, start) reads by position.
     */
    public static final int NUMBER_OF_FIELDS = FIELD_NAMES.length;
    
    /**
     * The same 22 columns in the same order as FULL_FIELD_NAMES, because rows selected with this
     * list are decoded by position.
     */
    public static final String ALL_FULL_FIELDS = "message.mt_delivery_confirmation,message.mt_callback_port,message.mt_callback_ip,message.mt_last_attempt_timestamp,message.is_mt_charging,message.mt_callback_parameters,message.mt_timestamp,message.mo_timestamp,message.mt_response_code,message.mt_status,message.mo_status,message.type,message.direction,message.mt_shortcode,message.mo_shortcode,message.msisdn,message.mt_message,message.mo_message,message.parent_correlation_id,message.correlation_id,message.service_id,message.message_id";
    
    /**
     * The unqualified form of ALL_FULL_FIELDS in the same order. Template loads select these and
     * decode them by position.
     */
    public static final String ALL_FIELDS = "mt_delivery_confirmation,mt_callback_port,mt_callback_ip,mt_last_attempt_timestamp,is_mt_charging,mt_callback_parameters,mt_timestamp,mo_timestamp,mt_response_code,mt_status,mo_status,type,direction,mt_shortcode,mo_shortcode,msisdn,mt_message,mo_message,parent_correlation_id,correlation_id,service_id,message_id";
    
    
    /**
     * The instance is built when the class loads. setInstance replaces it for every later
     * getInstance call, including calls made from other managers.
     */
    private static MessageManager singleton = new MessageManager();

    /**
     * A protected constructor so that if anyone wants to they can subclass this object and use it.
     */
    protected MessageManager() {}

    public static MessageManager getInstance()
    {
        return singleton;
    }

    /**
     * Set singleton instance, in case user wants to create their own MessageManager bean.
     *
     * @param instance 
     * 
     */ 
    protected static void setInstance( MessageManager instance )
    {
        singleton = instance;
    }

    /**
     * Use this method to create a new instance of the MessageBean
     *
     * @return 
     * 	A new instance of MessageBean
     */
    public MessageBean createMessageBean()
    {
        return new MessageBean();
    }

    /**
     * Use this method to load a MessageBean using a unique key.  
     *
     * @param messageId 
     *  Column name(s): message_id.
     * @return 
     *  Will return null if it does not find a row. Otherwise will return an instance of MessageBean.
     * @exception DAOException
     * @exception ObjectRetrievalException
     */
    public MessageBean loadByPrimaryKey( Long messageId )
        throws DAOException 
    {
        Connection c = null;
        PreparedStatement ps = null;
        try {
            c = getConnection();
            log.trace("Executing SQL --> SELECT {} FROM message WHERE message_id=?", ALL_FIELDS);            
            StringBuilder sql = new StringBuilder("SELECT " + ALL_FIELDS + " FROM message WHERE message_id=?");            
            ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            // A null key binds SQL NULL. "message_id = NULL" is never true, so a null key finds no
            // row and the method returns null.
            if ( messageId == null ) {
                ps.setNull(1, java.sql.Types.INTEGER);
            } else {
                Manager.setLong(ps, 1, messageId);
            }
            log.trace("Params: {}", messageId);

            List<MessageBean> pReturn = loadByPreparedStatementAsList(ps);
            // If more than one row matched, only the first is returned.
            if ( pReturn.size() == 0 ) {
                return null;
            }
            return pReturn.get(0);
        } catch (SQLException e) {
            throw new ObjectRetrievalException(e);
        } finally {
            getManager().close(ps);
            freeConnection(c);
        }
    }

    /**
     * Use this method to delete a MessageBean using a unique key.  
     *
     * @param messageId 
     *  Column name(s): message_id.
     * @returns int
	 *	Number of items deleted (0 or 1)
     * @exception DAOException
     */
    public int deleteByPrimaryKey( Long messageId )
        throws DAOException 
    {
        Connection c = null;
        PreparedStatement ps = null;
        try {
            c = getConnection();            

            log.trace("Executing SQL --> DELETE FROM message WHERE message_id=?");            
            StringBuilder sql = new StringBuilder("DELETE FROM message WHERE message_id=?");

            ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // As in loadByPrimaryKey, a null key matches no row and nothing is deleted.
            if ( messageId == null ) {
                ps.setNull(1, java.sql.Types.INTEGER);
            } else {
                Manager.setLong(ps, 1, messageId);
            }
            log.trace("Params: {}", messageId);
            // The affected row count is 0 when no row had this key.
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(ps);
            freeConnection(c);
        }
    }

    /** 
     * Retrieves MtMessageLogBeans associated with this MessageBean.
     *
     * @param bean 
     *  The MessageBean to use as the template
     * @return 
     *  Returns an array of MtMessageLogBean that has a foreign key relationship with this object. 
     *  The array is empty if nothing is found.
     * @throws DAOException
     */
    public MtMessageLogBean[] getMtMessageLogBeans( MessageBean bean )
    throws DAOException
    {
        MtMessageLogBean other = MtMessageLogManager.getInstance().createMtMessageLogBean();
	// Only message_id is set on the template, so every log row carrying this message's id matches.
	other.setMessageId(bean.getMessageId());
        return MtMessageLogManager.getInstance().loadUsingTemplate(other);
    }       

    /** 
     * Retrieves MtMessageLogBeans associated with this MessageBean.
     *
     * @param bean 
     *  The MessageBean to use as the template
     * @return 
     *  Returns a list of MtMessageLogBean that has a foreign key relationship with this object. 
     *  The list is empty if nothing is found.
     * @throws DAOException
     */
    public List<MtMessageLogBean> getMtMessageLogBeansAsList( MessageBean bean )
    throws DAOException
    {
        MtMessageLogBean other = MtMessageLogManager.getInstance().createMtMessageLogBean();
	other.setMessageId(bean.getMessageId());
        return MtMessageLogManager.getInstance().loadUsingTemplateAsList(other);
    }       

    /**
     * Setting the MtMessageLogBean associated with this object.
     *
     * @param bean 
     *  The MessageBean to set
     * @param beanToSet 
     *  The MtMessageLogBean to set
     * @returns MessageBean
     * 	The object with the ID of the MTMessageLogBean
     */
    public MessageBean setMtMessageLogBean( MessageBean bean, MtMessageLogBean beanToSet )
    {
	// This overwrites the message bean's own message id with the log bean's, and nothing is saved.
	bean.setMessageId(beanToSet.getMessageId());
        return bean;
    }

    /** 
     * Retrieves the ServiceBean associated with this MessageBean.  This may be called either before or after the
     * ServiceBean is set.
     *     
     * @param bean 
     *  The MessageBean to use as the template
     * @return 
     *  Returns the ServiceBean that has a foreign key relationship with this object. (It will return null if it can't find anything.)
     * @throws DAOException
     */
    public ServiceBean getServiceBean( MessageBean bean )
        throws DAOException
    {
        ServiceBean other = ServiceManager.getInstance().createServiceBean();
		other.setServiceId(bean.getServiceId());
        // The loaded ServiceBean is stored on the message bean as well as returned, replacing any
        // earlier one. It is null when no service row matches.
        bean.setServiceBean(ServiceManager.getInstance().loadUniqueUsingTemplate(other));
        return bean.getServiceBean();
    }       

    /**
     * Copies the service id of the MessageBean into the ServiceBean and saves the ServiceBean.
     *
     * @param beanToSet 
     *  The ServiceBean to set
     * @param bean 
     *  The MessageBean that this object will point to
     * @returns ServiceBean
     * 	The saved ServiceBean
     */
    public ServiceBean addServiceBean( ServiceBean beanToSet, MessageBean bean )
        throws Exception
    {
        // The id is copied from the message onto the service, and only the service is saved; the
        // message bean is not written.
        beanToSet.setServiceId(bean.getServiceId());
        return ServiceManager.getInstance().save( beanToSet );
    }

    /**
     * Setting the ServiceBean associated with this object.
     *
     * @param bean 
     *  The MessageBean to set
     * @param beanToSet 
     *  The ServiceBean to set
     * @returns ServiceBean
     * 	The saved ServiceBean
     */
    public ServiceBean setServiceBean( MessageBean bean, ServiceBean beanToSet )
        throws Exception
    {
	// Here the copy runs the other way: the message takes the service's id, but only the service
	// is saved. The message needs its own save to store the new service_id.
	bean.setServiceId(beanToSet.getServiceId());
        return ServiceManager.getInstance().save( beanToSet );
    }

    /**
     * Loads all rows of the table.
     *
     * @return MessageBean[]
     * 	An array of MessageBeans with all rows of the table.
     * @exception DAOException
     */
    public MessageBean[] loadAll()
        throws DAOException
    {
        // A null template adds no WHERE clause, so every row is loaded.
        return loadUsingTemplate(null);
    }

    /**
     * Loads all rows of the table.
     *
     * @return MessageBeans[]
     * 	A list of MessageBeans with all rows of the table.
     * @exception DAOException
     */
    public List<MessageBean> loadAllAsList()
        throws DAOException
    {
        return loadUsingTemplateAsList(null);
    }

    /**
    * Use this method to load all values from table where we want to skip rows from the beginning and limit the number 
    * of rows retrieved.
    *
    * @param startRow 
    * 	The row # to start on (1 is the first row).
    * @param numRows 
    *  The maximum number of rows to return.
    * @return MessageBeans[]
    * 	An array of MessageBeans that match the criteria.
    * 	If numRows is a negative number all elements from the startRow on will be returned.
    * @exception DAOException
    */
    public MessageBean[] loadAll(int startRow, int numRows)
        throws DAOException
    {
        return loadUsingTemplate(null, startRow, numRows);
    }

    /**
    * Use this method to load all values from table where we want to skip rows from the beginning and limit the 
    * number of rows retrieved.
    *
    * @param startRow 
    *  The row # to start on (1 is the first row).
    * @param numRows 
    *  The maximum number of rows to return.
    * @return MessageBeans[]
    * 	A list of MessageBeans that match the criteria.
    * 	If numRows is a negative number all elements from the startRow on will be returned.
    * @exception DAOException
    */
    public List<MessageBean> loadAllAsList(int startRow, int numRows)
        throws DAOException
    {
        return loadUsingTemplateAsList(null, startRow, numRows);
    }

    /**
     * Use this method to load a group of MessageBean objects using a where clause. This method
     * will result in loading all data from the row into the MessageBean.
     *
     * @param where 
     *  The sql where clause parameters.
     * @return MessageBean[]
     * 	An array of MessageBeans or an empty array if no match found.
     * @exception DAOException
     */
    public MessageBean[] loadByWhere(String where)
        throws DAOException
    {
        return loadByWhere(where, null);
    }

    /**
     * Use this method to load a group of MessageBean objects using a where clause. This method
     * will result in loading all data from the row into the MessageBean.
     *
     * @param where 
     *  The sql where clause parameters.
     * @return MessageBean[]
     * 	A list of MessageBeans or empty list if no match found.
     * @exception DAOException
     */
    public List<MessageBean> loadByWhereAsList(String where)
        throws DAOException
    {
        return loadByWhereAsList(where, null);
    }

    /**
     * Use this method to load a unique MessageBean objects using a where clause. This method
     * will result in loading all data from the row into the MessageBean.
     *
     * @param where 
     *  The sql where clause parameters.
     * @return MessageBean
     * 	The first matching object or null if no match found
     * @exception DAOException
     */
    public MessageBean loadSingleEntryByWhere(String where)
        throws DAOException
    {
        // All matching rows are loaded and decoded before the first is taken.
        List<MessageBean> retVal = loadByWhereAsList(where, null);
        if ( retVal.size() > 0 ) {
            return retVal.get(0);
        }
        return null;
    }

    /**
    * Use this method to load a group of MessageBean objects using a where clause. This method
    * will result in loading all data from the row into the MessageBean.
    *
    * @param where 
    *  The sql where clause parameters.
    * @param fieldList 
    *  IDs of the fields to load (ID_ fields).
    * @return MessageBean[]
    * 	An array of MessageBeans or an empty array if no match found.
    * @exception DAOException
    */
    public MessageBean[] loadByWhere(String where, int[] fieldList)
        throws DAOException
    {
        // 1 and -1 mean start at the first row with no limit.
        return loadByWhere(where, fieldList, 1, -1);
    }


    /**
    * Use this method to load a group of MessageBean objects using a where clause. This method
    * will result in loading all data from the row into the MessageBean.
    *
    * @param where 
    *  The sql where clause parameters.
    * @param fieldList 
    *  IDs of the fields to load (ID_ fields).
    * @return MessageBean[]
    * 	A list of MessageBeans or empty list if nothing found.
    * @exception DAOException
    */
    public List<MessageBean> loadByWhereAsList(String where, int[] fieldList)
        throws DAOException
    {
        return loadByWhereAsList(where, fieldList, 1, -1);
    }

    /**
    * Use this method to load a group of MessageBean objects using a where clause and fieldList. This method
    * will skip rows from the beginning.
    *
    * @param where 
    *  The sql where clause parameters.
    * @param fieldList 
    *  IDs of the fields to load (ID_ fields).
    * @param startRow 
    *  The row # to start on (1 is the first row).
    * @param numRows 
    *  The maximum number of rows to return.
    * @return MessageBean[]
    * 	An array of MessageBeans or an empty array if no match found.
    * @exception DAOException
    */
    public MessageBean[] loadByWhere(String where, int[] fieldList, int startRow, int numRows)
        throws DAOException
    {
        // An empty result becomes a zero-length array, never null.
        return loadByWhereAsList(where, fieldList, startRow, numRows).toArray( new MessageBean[0] );
    }

    /**
    * Use this method to load a group of MessageBean objects using a where clause and fieldList. This method
    * will skip rows from the beginning.
    *
    * @param where 
    *  The sql where clause parameters.
    * @param fieldList 
    *  IDs of the fields to load (ID_ fields).
    * @param startRow 
    *  The row # to start on (1 is the first row).
    * @param numRows 
    *  The maximum number of rows to return.
    * @return MessageBean[]
    * 	A list of MessageBeans or empty list if no match found.
    * @exception DAOException
    */
    public List<MessageBean> loadByWhereAsList(String where, int[] fieldList, int startRow, int numRows)
        throws DAOException
    {
        StringBuffer sql = new StringBuffer(128);

        if ( fieldList == null ) {
            // where is appended verbatim after the table name, so it must carry its own WHERE
            // keyword and may add ORDER BY or LIMIT. An empty string selects the whole table.
            sql.append("SELECT ").append(ALL_FULL_FIELDS).append(" FROM message ").append(where);
        } else {
            sql.append("SELECT ");
            for (int i = 0; i < fieldList.length; i++) {
                if ( i != 0 ) {
                    sql.append(",");
                }
                // Each entry of fieldList is an ID_ constant used directly as an index into
                // FULL_FIELD_NAMES, so every ID_ value must equal its array position. An ID
                // outside 0 to 21 throws ArrayIndexOutOfBoundsException before any SQL runs.
                // Columns come back in fieldList order, which is the order decodeRow(rs,
                // fieldList) consumes them. An empty fieldList produces a SELECT with no columns,
                // which the database rejects.
                sql.append(FULL_FIELD_NAMES[fieldList[i]]);
            }
            sql.append(" FROM message ");
            sql.append(where);
        }

        Connection c = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            c = getConnection();
            log.trace("Executing SQL --> {}", sql.toString());
            // A scrollable result set is required because decodeResultSetAsList jumps to startRow
            // with absolute(), which JDBC does not allow on a forward-only result set.
            st = c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            rs = st.executeQuery(sql.toString());
            return decodeResultSetAsList(rs, fieldList, startRow, numRows);
        } catch (SQLException e) {
            throw new ObjectRetrievalException(e);
        } finally {
            sql = null;
            getManager().close(st, rs); 
            freeConnection(c);
        }
    }
    
    public List<MessageBean> loadByPreparedStatementAsList(String where, Object[] parameters, int[] fieldList)
        throws DAOException
    {
        ConnectionProfile cp = null;
        try {
            cp = loadConnectionProfileByPreparedStatement(where, parameters, fieldList);
            // The profile is closed in finally, so every row is decoded into beans before the
            // result set is released. Start row 1 with -1 reads all rows.
            return decodeResultSetAsList(cp.getResultSet(), fieldList, 1, -1);
        } finally {
            getManager().close(cp);
        }        
    }
    
    /**
     * where is appended verbatim, and its "?" placeholders are filled from parameters in order.
     * COUNT(*) always yields one row, so the 0 fallback only covers an empty result.
     */
    public Integer countByPreparedStatement(String where, Object[] parameters)
        throws DAOException
    {
        StringBuffer sql = new StringBuffer(128);
        sql.append("SELECT COUNT(*) FROM message ").append(where);
        ConnectionProfile cp = null;
        try {
            log.trace("Executing SQL --> {} [{}]", sql.toString(), parameters);
            cp = getManager().executeQueryByPreparedStatement(sql.toString(), parameters);
            if ( cp.getResultSet().next() ) {
                return cp.getResultSet().getInt(1);
            }
            return 0;
        } catch (SQLException e) {
            throw new ObjectRetrievalException(e);
        } finally {
            getManager().close(cp);
        }        
    }
    
    /**
     * The returned profile holds an open result set that the caller owns and must release with
     * getManager().close(cp). getNextBatch reads from it in batches, and fieldList must be passed
     * to it unchanged.
     */
    public ConnectionProfile loadConnectionProfileByPreparedStatement(String where, Object[] parameters, int[] fieldList)
        throws DAOException
    {
        StringBuffer sql = new StringBuffer(128);

        if ( fieldList == null ) {
            sql.append("SELECT ").append(ALL_FULL_FIELDS).append(" FROM message ").append(where);
        } else {
            sql.append("SELECT ");
            for (int i = 0; i < fieldList.length; i++) {
                if ( i != 0 ) {
                    sql.append(",");
                }
                sql.append(FULL_FIELD_NAMES[fieldList[i]]);
            }
            sql.append(" FROM message ");
            sql.append(where);
        }
        
        try {
            log.trace("Executing SQL --> {} [{}]", sql.toString(), parameters);
            return getManager().executeQueryByPreparedStatement(sql.toString(), parameters);            
        } catch (SQLException e) {
            throw new ObjectRetrievalException(e);
        } finally {
            sql = null;
        }                
    }
    
    public List<MessageBean> getNextBatch(ConnectionProfile cp, int batchSize, int[] fieldList)
        throws DAOException, SQLException
    {
        // null, not an empty list, signals "nothing more": a null profile or result set, a
        // batchSize of zero or less, and an exhausted cursor all return null, so callers loop
        // until null. With 250 rows and batchSize 100, successive calls return 100, 100 and 50
        // beans, then null.
        if ( cp == null ) return null;
        if ( cp.getResultSet() == null) return null;
        if ( batchSize <= 0 ) return null;
        List<MessageBean> retVal = new ArrayList<>();
                
        int fetchedCount = 0;
        
        // Each call continues from wherever the previous call left the cursor. fieldList must be
        // the one the query was built with, because decodeRow reads columns in that order.
        while ( fetchedCount < batchSize && cp.getResultSet().next()) {
            retVal.add(decodeRow(cp.getResultSet(), fieldList));
            fetchedCount++;
        }
        if ( retVal.size() > 0 ) return retVal;                
        return null;
    }
    
    public MessageBean loadSingleEntryByPreparedStatement(String where, Object[] parameters, int[] fieldList)
        throws DAOException
    {
        List<MessageBean> list = loadByPreparedStatementAsList(where, parameters, fieldList);
        if ( list.size() > 0 )
            return list.get(0);
        return null;
    }
    
    /**
     * This method will delete all rows from Message
     *
     * @exception DAOException
     */
    public int deleteAll()
        throws DAOException
    {
        // The empty clause removes every row in a single statement, without beforeDelete or
        // afterDelete.
        return deleteByWhere("");
    }

    /**
     * This method will delete rows from Message using a where clause
     *
     * @param where 
     *  The sql where clause parameters.
     * @exception DAOException
     */
    public int deleteByWhere(String where)
        throws DAOException
    {
        Connection c = null;
        PreparedStatement ps = null;
        try {
            c = getConnection();            

            log.trace("Executing SQL --> DELETE FROM message {}", where);

            // where follows "DELETE FROM message " verbatim, so it must start with WHERE. An empty
            // string deletes every row. No listener hooks are called on this path.
            StringBuilder sql = new StringBuilder("DELETE FROM message "+where);

            ps = c.prepareStatement(sql.toString());

            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(ps);
            freeConnection(c);
        }
    }

    /**
    * This method will save the object in the parameter into the database. It will start off by determining if the
    * bean is NEW (using the internal isNew flag). If it is new it will call insert() and return, otherwise it
    * will continue with an update(). If the object has not been modified (using the internal isModified flag)
    * then it will not do anything.
    *
    * @param bean 
    *  The object to save
    * @returns MessageBean
    * 	The same object passed in, but updated if an insert
    * @exception DAOException
    */
    public MessageBean save(MessageBean bean)
        throws DAOException
    {
        if (bean.isNew()) {
            return insert(bean);
        } else {
            return update(bean);
        }
    }

    /**
     * Insert method will create a new row in Message using the MessageBean. No logic here to determine if the
     * insert is valid or not all that we're going to do here is insert the row. SQLExceptions are wrapped in
     * DAOExceptions. After inserting the object, the internal flags are
     * reset and the internal "new" flag is set to false
     *
     * @param bean 
     *  The bean to insert
     * @returns MessageBean
     * 	The same object passed in, but updated
     * @exception DAOException
     * 	Will be thrown if there is a SQL exception (can get the original exception by calling getCause())
     */
    public MessageBean insert(MessageBean bean)
            throws DAOException {
        // An unmodified bean is returned without touching the database, even when it is new, so no
        // listener hook fires for it.
        if (!bean.isModified()) {
            return bean;            
        }
        // A bean that already exists is handed to update. Insert and update can therefore be
        // called with any bean and the isNew flag picks the statement, which keeps the two methods
        // from calling each other more than once.
        if (!bean.isNew()) {
            return update(bean);
        }
        Connection c = null;
        PreparedStatement ps = null;
        StringBuilder sql = null;
        try {
            c = getConnection();
            // The listener runs before the SQL text is built, so a field it sets or changes is
            // included in the column list and bound below.
            beforeInsert(bean);
            int _dirtyCount = 0;
            sql = new StringBuilder("INSERT into message (");
            if (bean.isMtDeliveryConfirmationModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MT_DELIVERY_CONFIRMATION);
                _dirtyCount++;
            }
            if (bean.isMtCallbackPortModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MT_CALLBACK_PORT);
                _dirtyCount++;
            }
            if (bean.isMtCallbackIpModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MT_CALLBACK_IP);
                _dirtyCount++;
            }
            if (bean.isMtLastAttemptTimestampModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MT_LAST_ATTEMPT_TIMESTAMP);
                _dirtyCount++;
            }
            if (bean.isIsMtChargingModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_IS_MT_CHARGING);
                _dirtyCount++;
            }
            if (bean.isMtCallbackParametersModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MT_CALLBACK_PARAMETERS);
                _dirtyCount++;
            }
            if (bean.isMtTimestampModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MT_TIMESTAMP);
                _dirtyCount++;
            }
            if (bean.isMoTimestampModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MO_TIMESTAMP);
                _dirtyCount++;
            }
            if (bean.isMtResponseCodeModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MT_RESPONSE_CODE);
                _dirtyCount++;
            }
            if (bean.isMtStatusModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MT_STATUS);
                _dirtyCount++;
            }
            if (bean.isMoStatusModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MO_STATUS);
                _dirtyCount++;
            }
            if (bean.isTypeModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_TYPE);
                _dirtyCount++;
            }
            if (bean.isDirectionModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_DIRECTION);
                _dirtyCount++;
            }
            if (bean.isMtShortcodeModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MT_SHORTCODE);
                _dirtyCount++;
            }
            if (bean.isMoShortcodeModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MO_SHORTCODE);
                _dirtyCount++;
            }
            if (bean.isMsisdnModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MSISDN);
                _dirtyCount++;
            }
            if (bean.isMtMessageModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MT_MESSAGE);
                _dirtyCount++;
            }
            if (bean.isMoMessageModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MO_MESSAGE);
                _dirtyCount++;
            }
            if (bean.isParentCorrelationIdModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_PARENT_CORRELATION_ID);
                _dirtyCount++;
            }
            if (bean.isCorrelationIdModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_CORRELATION_ID);
                _dirtyCount++;
            }
            if (bean.isServiceIdModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_SERVICE_ID);
                _dirtyCount++;
            }
            if (bean.isMessageIdModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_MESSAGE_ID);
                _dirtyCount++;
            }
            sql.append(") values (");
            // One placeholder per listed column. Three modified fields give "values (?,?,?)": the
            // first "?" is written here and the loop adds ",?" twice.
            if (_dirtyCount > 0) {
                sql.append("?");
                // With _dirtyCount 3, the "?" above and two passes of this loop give "?,?,?".
                for (int i = 1; i < _dirtyCount; i++) {
                    sql.append(",?");
                }
            }
            sql.append(")");
            log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);
            ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // Binding walks the fields in the same order as the column list built above, so
            // parameter n always lands on the nth listed column. With only msisdn and service_id
            // modified, the SQL is "INSERT into message (msisdn,service_id) values (?,?)", msisdn
            // binds at 1 and service_id at 2. Reordering either block without the other puts
            // values in the wrong columns.
            fillPreparedStatement(ps, bean, SEARCH_EXACT);
            ps.executeUpdate();
            // The generated key is read back only when the caller did not supply message_id.
            // MySQL's last_insert_id() is kept per connection, so this query must run on the same
            // connection c as the INSERT, before that connection is released in finally.
            if (!bean.isMessageIdModified()) {
                PreparedStatement ps2 = null;
                ResultSet rs = null;
                try {
                    ps2 = c.prepareStatement("SELECT last_insert_id()");
                    rs = ps2.executeQuery();
                    if (rs.next()) {
                        bean.setMessageId(Manager.getLong(rs, 1));
                    } else {
                        // When no row comes back, the failure is only logged. The bean keeps a
                        // null message id and is still marked as not new below, so a later save
                        // goes to update.
                        getManager().log("ATTENTION: Could not retrieve generated key!");
                    }
                } finally {
                    getManager().close(ps2, rs);
                }
            }
            // The flags are cleared only after a successful insert. If executeUpdate throws, the
            // bean stays new and modified, so the next save tries an insert again.
            bean.isNew(false);
            bean.resetIsModified(false);
            afterInsert(bean);
            return bean;
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            sql = null;
            getManager().close(ps);
            freeConnection(c);
        }
    }

    /**
     * Update method will save the modified fields of the object into the database. All the set methods will flag the
     * bean for modification. For example isMtDeliveryConfirmationModified will be set to true. This information will be used to only update the
     * fields that have been changed. After updating the object, the internal flags are reset so that isModified()
     * will return false.
     *
     * @param bean 
     *  The bean to update
     * @returns MessageBean
     * 	The same object passed in
     * @exception DAOException
     * 	Will be thrown if there is a SQL exception (can get the original exception by calling getCause())
     */
    public MessageBean update(MessageBean bean)
        throws DAOException
    {
        if (!bean.isModified()) {
            return bean;            
        }
        // A new bean is handed to insert. This and the matching check in insert together route
        // every bean by its isNew flag.
        if (bean.isNew()) {
            return insert(bean);
        }

        Connection c = null;
        PreparedStatement ps = null;
        StringBuilder sql = null;
        try {
            c = getConnection();

            // As with inserts, the listener runs before the SET list is built, so its changes are
            // written in this same statement.
            beforeUpdate(bean);

            sql = new StringBuilder("UPDATE message SET ");
            boolean useComma = false;
            if (bean.isMtDeliveryConfirmationModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MT_DELIVERY_CONFIRMATION).append("=?");
            }
            if (bean.isMtCallbackPortModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MT_CALLBACK_PORT).append("=?");
            }
            if (bean.isMtCallbackIpModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MT_CALLBACK_IP).append("=?");
            }
            if (bean.isMtLastAttemptTimestampModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MT_LAST_ATTEMPT_TIMESTAMP).append("=?");
            }
            if (bean.isIsMtChargingModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_IS_MT_CHARGING).append("=?");
            }
            if (bean.isMtCallbackParametersModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MT_CALLBACK_PARAMETERS).append("=?");
            }
            if (bean.isMtTimestampModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MT_TIMESTAMP).append("=?");
            }
            if (bean.isMoTimestampModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MO_TIMESTAMP).append("=?");
            }
            if (bean.isMtResponseCodeModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MT_RESPONSE_CODE).append("=?");
            }
            if (bean.isMtStatusModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MT_STATUS).append("=?");
            }
            if (bean.isMoStatusModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MO_STATUS).append("=?");
            }
            if (bean.isTypeModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_TYPE).append("=?");
            }
            if (bean.isDirectionModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_DIRECTION).append("=?");
            }
            if (bean.isMtShortcodeModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MT_SHORTCODE).append("=?");
            }
            if (bean.isMoShortcodeModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MO_SHORTCODE).append("=?");
            }
            if (bean.isMsisdnModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MSISDN).append("=?");
            }
            if (bean.isMtMessageModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MT_MESSAGE).append("=?");
            }
            if (bean.isMoMessageModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MO_MESSAGE).append("=?");
            }
            if (bean.isParentCorrelationIdModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_PARENT_CORRELATION_ID).append("=?");
            }
            if (bean.isCorrelationIdModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_CORRELATION_ID).append("=?");
            }
            if (bean.isServiceIdModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_SERVICE_ID).append("=?");
            }
            if (bean.isMessageIdModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_MESSAGE_ID).append("=?");
            }
            sql.append(" WHERE ");
            sql.append(FIELD_MESSAGE_ID).append("=?");

            log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

            ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            // SEARCH_EXACT is needed here because the same binding pass fills the SET list. Any
            // other search type would write pattern strings such as "%abc%" into the string
            // columns. The count this returns equals the number of "=?" placeholders built above,
            // because both passes walk the fields in the same order and test the same modified
            // flags.
            int _dirtyCount = fillPreparedStatement(ps, bean, SEARCH_EXACT);
            // When no parameter was bound, the statement is never executed, and the bean keeps its
            // modified flags and gets no afterUpdate call.
            if (_dirtyCount == 0) {
                return bean;
            }
            // The key parameter comes after the SET parameters, so its index is one past the count
            // that fillPreparedStatement returned. With two modified fields, the SET values bind
            // at 1 and 2 and the key binds at 3. The original message id is used, not the current
            // one, so a bean whose message_id was itself changed still updates the row it was
            // loaded from, and that row takes the new id.
            if (bean.getOriginalMessageId() == null) {
                _dirtyCount++;
                ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
            } else {
                _dirtyCount++;
                Manager.setLong(ps, _dirtyCount, bean.getOriginalMessageId());
            }
            ps.executeUpdate();
            bean.resetIsModified(false);
            afterUpdate(bean);
            return bean;
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            sql = null;
            getManager().close(ps);
            freeConnection(c);
        }
    }

    public MessageBean[] save(MessageBean[] beans)
        throws DAOException 
    {
        // Beans are saved one at a time, each with its own connection and no shared transaction.
        // An exception part way through leaves the earlier beans saved. The same array is
        // returned, with generated ids filled in on inserted beans.
        for ( MessageBean bean : beans ) {
            save(bean);
        }
        return beans;
    }

    public List<MessageBean> save(List<MessageBean> beans)
        throws DAOException 
    {
        for ( MessageBean bean : beans ) {
            save(bean);
        }
        return beans;
    }

    public MessageBean[] insert(MessageBean[] beans)
        throws DAOException 
    {
        // The collection forms of insert and update both go through save, so each bean's isNew
        // flag picks its statement.
        return save(beans);
    }

    public List<MessageBean> insert(List<MessageBean> beans)
        throws DAOException 
    {
        return save(beans);
    }

    public MessageBean[] update(MessageBean[] beans)
        throws DAOException
    {
        return save(beans);
    }

    public List<MessageBean> update(List<MessageBean> beans)
        throws DAOException
    {
        return save(beans);
    }

    /**
     * This method allows you to retrieve only one bean from the database using a partially populated template.
     * If the template matches more than one row, the first one is returned.
     *
     * @param bean 
     *  The template for us to look up
     * @returns MessageBean
     * 	The first bean that matches the template, or null if none matches
     * @exception DAOException
     * @see loadUsingTemplate()
     *
     */
    public MessageBean loadUniqueUsingTemplate(MessageBean bean)
        throws DAOException
    {
        // Every matching row is loaded before the first is taken.
        MessageBean[] beans = loadUsingTemplate(bean);
        if (beans.length == 0) {
            return null;
        }
        return beans[0];
    }

    /**
    * Use this method if you would like to get beans based on partial matching.
    * Take the bean and create a template where all primitive fields where a call to isModified() is false
    * are not used in the creation of the query.
    * To use this method all you have to do is set the value on the fields as if you were doing an insert. Set values will be used in the query.
    *
    * @param bean 
    *  The object that you are using the template
    * @return MessageBean[]
    * 	An array of MessageBeans that match this template.
    * @exception DAOException
    */
    public MessageBean[] loadUsingTemplate(MessageBean bean)
        throws DAOException
    {
        return loadUsingTemplate(bean, 1, -1);
    }

    /**
    * Use this method if you would like to get a list of beans based on partial matching.
    * Take the bean and create a template where all primitive fields where a call to isModified() is false
    * are not used in the creation of the query.
    * To use this method all you have to do is set the value on the fields as if you were doing an insert. Set values will be used in the query.
    *
    * @param bean 
    *  The object that you are using the template
    * @return MessageBeans[]
    * 	A list of MessageBeans that match this template.
    * @exception DAOException
    */
    public List<MessageBean> loadUsingTemplateAsList(MessageBean bean)
        throws DAOException
    {
        return loadUsingTemplateAsList(bean, 1, -1);
    }

    /**
     * Use this method if you would like to get beans based on partial matching.
     * Take the bean and create a template where all primitive fields where a call to isModified() is false
     * are not used in the creation of the query.
     * To use this method all you have to do is set the value on the fields as if you were doing an insert. Set values will be used in the query.
     * This method will skip rows from the beginning and limit the number of rows that will be retrieved.
     *
     * @param bean 
     *  The object that you are using the template
     * @param startRow 
     * 	The row # to start on (1 is the first row).
     * @param numRows 
     * 	The maximum number of rows to return.
     * @return MessageBeans[]
     * 	An array of MessageBeans that match this template.
     * @exception DAOException
     */
    public MessageBean[] loadUsingTemplate(MessageBean bean, int startRow, int numRows)
        throws DAOException
    {
        return loadUsingTemplate(bean, startRow, numRows, SEARCH_EXACT);
    }

    /**
     * Use this method if you would like to get beans based on partial matching.
     * Take the bean and create a template where all primitive fields where a call to isModified() is false
     * are not used in the creation of the query.
     * To use this method all you have to do is set the value on the fields as if you were doing an insert. Set values will be used in the query.
     * This method will skip rows from the beginning and limit the number of rows that will be retrieved.
     *
     * @param bean 
     *  The object that you are using the template
     * @param startRow 
     * 	The row # to start on (1 is the first row).
     * @param numRows 
     * 	The maximum number of rows to return.
     * @return MessageBeans[]
     * 	A list of MessageBeans that match this template.
     * @exception DAOException
     */
    public List<MessageBean> loadUsingTemplateAsList(MessageBean bean, int startRow, int numRows)
        throws DAOException
    {
        return loadUsingTemplateAsList(bean, startRow, numRows, SEARCH_EXACT);
    }

    /**
     * Use this method if you would like to get beans based on partial matching.
     * Take the bean and create a template where all primitive fields where a call to isModified() is false
     * are not used in the creation of the query.
     * To use this method all you have to do is set the value on the fields as if you were doing an insert. Set values will be used in the query.
     * This method will skip rows from the beginning and limit the number of rows that will be retrieved.
     *
     * @param bean 
     *  The object that you are using the template
     * @param startRow 
     * 	The row # to start on (1 is the first row).
     * @param numRows 
     * 	The maximum number of rows to return.
     * @return MessageBeans[]
     * 	An array of MessageBeans that match this template.
     * @exception DAOException
     */
    public MessageBean[] loadUsingTemplate(MessageBean bean, int startRow, int numRows, int searchType)
        throws DAOException 
    {
        return loadUsingTemplateAsList(bean, startRow, numRows, searchType).toArray( new MessageBean[0] );
    }

    /**
     * Use this method if you would like to get beans based on partial matching.
     * Take the bean and create a template where all primitive fields where a call to isModified() is false
     * are not used in the creation of the query.
     * To use this method all you have to do is set the value on the fields as if you were doing an insert. Set values will be used in the query.
     * This method will skip rows from the beginning and limit the number of rows that will be retrieved.
     *
     * @param bean 
     *  The object that you are using the template
     * @param startRow 
     * 	The row # to start on (1 is the first row).
     * @param numRows 
     * 	The maximum number of rows to return.
     * @return MessageBeans[]
     * 	An list of MessageBeans that match this template.
     * @exception DAOException
     */
    public List<MessageBean> loadUsingTemplateAsList(MessageBean bean, int startRow, int numRows, int searchType)
        throws DAOException 
    {
        Connection c = null;
        PreparedStatement ps = null;
        StringBuffer sql = new StringBuffer(128);
        // The select lists the unqualified ALL_FIELDS in table order, because decodeRow(rs) reads
        // the 22 columns by position starting at column 1.
        sql.append("SELECT ").append(ALL_FIELDS).append(" FROM message ");
        StringBuilder sqlWhere = new StringBuilder("");
        try {
            // fillWhere and fillPreparedStatement must add a condition and a parameter for the
            // same fields in the same order. A null template adds neither, so every row is
            // selected.
            if (fillWhere(sqlWhere, bean, searchType) > 0) {
                sql.append(" WHERE ").append(sqlWhere);
            }
            log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);
            c = getConnection();
            int scrollType = ResultSet.TYPE_SCROLL_INSENSITIVE;
            if ( startRow != 1 ) {
                scrollType = ResultSet.TYPE_SCROLL_SENSITIVE;
            }
            // Both scroll types allow the absolute() jump that the paging decode uses to skip to
            // startRow.
            ps = c.prepareStatement(sql.toString(), scrollType, ResultSet.CONCUR_READ_ONLY);
            fillPreparedStatement(ps, bean, searchType);
            ps.executeQuery();
            // A null fieldList means each row is decoded with the full positional layout that
            // matches ALL_FIELDS.
            return loadByPreparedStatementAsList(ps, null, startRow, numRows);
        } catch (SQLException e) {
            throw new ObjectRetrievalException(e);
        } finally {
            getManager().close(ps);            
            freeConnection(c);
            sql = null;            
            sqlWhere = null;
        }                
    }    

    /**
     * Use this method to delete one or many Beans using a partially template.
     *
     * @param bean 
     * 	The template object
     * @return int
     *  The number of rows that were deleted
     * @exception DAOException
     */
    public int deleteUsingTemplate(MessageBean bean)
        throws DAOException {

        // try for unique...
        if (bean.isMessageIdInitialized()) {
            // A template with an initialized message id is deleted by that key alone. Any other
            // fields set on the template are ignored, and beforeDelete and afterDelete are not
            // called on this path.
            return deleteByPrimaryKey(bean.getMessageId());
        }
        Connection c = null;
        PreparedStatement ps = null;
        StringBuilder sql = new StringBuilder("DELETE FROM message ");
        StringBuilder sqlWhere = new StringBuilder("");
        try {
            // The listener is called before the connection is taken, so an exception from it stops
            // the delete without using a connection.
            beforeDelete(bean);
            // When the template has no modified field, no WHERE clause is added and every row of
            // message is deleted.
            if (fillWhere(sqlWhere, bean, SEARCH_EXACT) > 0) {
                sql.append(" WHERE ").append(sqlWhere);
            }
            log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);
            c = getConnection();
            ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            fillPreparedStatement(ps, bean, SEARCH_EXACT);
            int _rows = ps.executeUpdate();
            afterDelete(bean);
            return _rows;
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(ps);
            freeConnection(c);
            sql = null;
            sqlWhere = null;
        }
    }

    /**
    * Retrieves an array of MessageBean objects by the fk_message_service relationship 
    *
    * @param serviceId 
    *  This value will be used as the foreign key to retrieve 
    * @return MessageBean[]
    *  Returns an array of MessageBeans based on the foreign key.
    * @throws DAOException
    */
    public MessageBean[] loadByfk_message_service(Integer serviceId)
        throws DAOException {
        return loadByfk_message_serviceAsList(serviceId).toArray(new MessageBean[0]);
    }

    /**
    * Retrieves a list of MessageBean objects by the fk_message_service relationship 
    *
    * @param serviceId 
    *  This value will be used as the foreign key to retrieve 
    * @return
    *  Returns a list of MessageBeans based on the foreign key.
    * @throws DAOException
    */
    public List<MessageBean> loadByfk_message_serviceAsList(Integer serviceId)
        throws DAOException {
        MessageBean bean = createMessageBean();
        bean.setServiceId(serviceId);
        return loadUsingTemplateAsList(bean);
    }

    /**
    * Deletes MessageBean objects by the fk_message_service relationship 
    *
    * @param serviceId 
    *  This value will be used as the foreign key to delete 
    * @return
    *  The number of rows that were deleted
    * @throws DAOException
    */
    public int deleteByfk_message_service(Integer serviceId)
        throws DAOException {
        MessageBean bean = createMessageBean();
        bean.setServiceId(serviceId);
        return deleteUsingTemplate(bean);
    }

    /**
    * Retrieves an array of MessageBean objects by the correlation_id_index index 
    *
    * @param correlationId 
    *  This value will be used as the key to retrieve 
    * @return MessageBean[]
    *  Returns an array of MessageBeans based on the key.
    * @throws DAOException
    */
    public MessageBean[] loadBycorrelation_id_index(Integer correlationId)
        throws DAOException {
        return loadBycorrelation_id_indexAsList(correlationId).toArray(new MessageBean[0]);
    }

    /**
    * Retrieves a list of MessageBean objects by the correlation_id_index index 
    *
    * @param correlationId 
    *  This value will be used as the key to retrieve 
    * @return
    *  Returns a list of MessageBeans based on the key.
    * @throws DAOException
    */
    public List<MessageBean> loadBycorrelation_id_indexAsList(Integer correlationId)
        throws DAOException {
        MessageBean bean = createMessageBean();
        bean.setCorrelationId(correlationId);
        return loadUsingTemplateAsList(bean);
    }

    /**
    * Deletes MessageBean objects by the correlation_id_index index 
    *
    * @param correlationId 
    *  This value will be used as the key to delete 
    * @return
    *  The number of rows that were deleted
    * @throws DAOException
    */
    public int deleteBycorrelation_id_index(Integer correlationId)
        throws DAOException {
        MessageBean bean = createMessageBean();
        bean.setCorrelationId(correlationId);
        return deleteUsingTemplate(bean);
    }

    /**
    * Retrieves an array of MessageBean objects by the mt_status index 
    *
    * @param mtStatus 
    *  This value will be used as the key to retrieve 
    * @return MessageBean[]
    *  Returns an array of MessageBeans based on the key.
    * @throws DAOException
    */
    public MessageBean[] loadBymt_status(Integer mtStatus)
        throws DAOException {
        return loadBymt_statusAsList(mtStatus).toArray(new MessageBean[0]);
    }

    /**
    * Retrieves a list of MessageBean objects by the mt_status index 
    *
    * @param mtStatus 
    *  This value will be used as the key to retrieve 
    * @return
    *  Returns a list of MessageBeans based on the key.
    * @throws DAOException
    */
    public List<MessageBean> loadBymt_statusAsList(Integer mtStatus)
        throws DAOException {
        MessageBean bean = createMessageBean();
        bean.setMtStatus(mtStatus);
        return loadUsingTemplateAsList(bean);
    }

    /**
    * Deletes MessageBean objects by the mt_status index 
    *
    * @param mtStatus 
    *  This value will be used as the key to delete 
    * @return
    *  The number of rows that were deleted
    * @throws DAOException
    */
    public int deleteBymt_status(Integer mtStatus)
        throws DAOException {
        MessageBean bean = createMessageBean();
        bean.setMtStatus(mtStatus);
        return deleteUsingTemplate(bean);
    }

    /**
    * Retrieves an array of MessageBean objects by the mo_status index 
    *
    * @param moStatus 
    *  This value will be used as the key to retrieve 
    * @return MessageBean[]
    *  Returns an array of MessageBeans based on the key.
    * @throws DAOException
    */
    public MessageBean[] loadBymo_status(Integer moStatus)
        throws DAOException {
        return loadBymo_statusAsList(moStatus).toArray(new MessageBean[0]);
    }

    /**
    * Retrieves a list of MessageBean objects by the mo_status index 
    *
    * @param moStatus 
    *  This value will be used as the key to retrieve 
    * @return
    *  Returns a list of MessageBeans based on the key.
    * @throws DAOException
    */
    public List<MessageBean> loadBymo_statusAsList(Integer moStatus)
        throws DAOException {
        MessageBean bean = createMessageBean();
        bean.setMoStatus(moStatus);
        return loadUsingTemplateAsList(bean);
    }

    /**
    * Deletes MessageBean objects by the mo_status index 
    *
    * @param moStatus 
    *  This value will be used as the key to delete 
    * @return
    *  The number of rows that were deleted
    * @throws DAOException
    */
    public int deleteBymo_status(Integer moStatus)
        throws DAOException {
        MessageBean bean = createMessageBean();
        bean.setMoStatus(moStatus);
        return deleteUsingTemplate(bean);
    }

    /**
    * Will return the number of rows in the message table
    *
    * @return int
    * 	The number of rows in the table
    * @exception DAOException
    */
    public int countAll()
        throws DAOException {
        return countWhere("");
    }

    /**
    * Will return the number of rows in the message table using a where clause
    *
    * @param where 
    *   The where clause to use in the count query
    *
    * @return int
    * 	The number of rows in the table that match the where clause
    * @exception DAOException
    */
    public int countWhere(String where)
        throws DAOException {
        // where is appended verbatim and must carry its own WHERE keyword. countAll passes an
        // empty string to count the whole table.
        String sql = "SELECT COUNT(*) AS MCOUNT FROM message " + where;

        log.trace("Executing SQL --> {}", sql);

        Connection c = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            // -1 marks "no row read". A real count is never negative, so this tells a genuine 0
            // apart from a missing row, which falls through to the exception after finally.
            int iReturn = -1;
            c = getConnection();
            st = c.createStatement();
            rs = st.executeQuery(sql);
            if (rs.next()) {
                iReturn = rs.getInt("MCOUNT");                
            }
            if (iReturn != -1) {
                return iReturn;
            }
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(st, rs);
            freeConnection(c);
            sql = null;
        }
        throw new DataAccessException("Error in countWhere where=[" + where + "]");
    }

    private int countByPreparedStatement(PreparedStatement ps)
        throws DAOException 
    {            
        ResultSet rs = null;
        try {
            // The count is read by the label MCOUNT, so ps must select "COUNT(*) AS MCOUNT", as
            // countUsingTemplate does. Only the result set is closed here; ps stays with the
            // caller.
            int iReturn = -1;
            rs = ps.executeQuery();
            if (rs.next()) {
                iReturn = rs.getInt("MCOUNT");
            }
            if (iReturn != -1) {
                return iReturn;
            }
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(rs);
        }
        throw new DataAccessException("Error in countByPreparedStatement");
    }

    /**
     * Use this method to return the number of rows based on a partially populated template.
     *
     * @param bean 
     * 	The object to query against
     * @return int
     * 	The number of rows that match the template
     * @exception DAOException
     */
    public int countUsingTemplate(MessageBean bean)
        throws DAOException {
        // startRow and numRows play no part in counting, so -1 is passed for both.
        return countUsingTemplate(bean, -1, -1);
    }

    /**
     * Use this method to return the number of rows based on a partially populated template.
     *
     * @param bean 
     * 	The object to query against
     * @param startRow 
     * 	Not used.
     * @param numRows 
     * 	Not used.
     * @return int
     * 	The number of rows that match the template
     * @exception DAOException
     */
    public int countUsingTemplate(MessageBean bean, int startRow, int numRows)
        throws DAOException {
        return countUsingTemplate(bean, startRow, numRows, SEARCH_EXACT);
    }

    /**
     * Use this method to return the number of rows based on a partially populated template.
     *
     * @param bean 
     * 	The object to query against
     * @param startRow 
     * 	Not used.
     * @param numRows 
     * 	Not used.
     * @return int
     * 	The number of rows that match the template
     * @exception DAOException
     */
    public int countUsingTemplate(MessageBean bean, int startRow, int numRows, int searchType)
        throws DAOException
    {
        Connection c = null;
        PreparedStatement ps = null;
        // No trailing space is needed because " WHERE " supplies its own leading space.
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) AS MCOUNT FROM message");
        StringBuilder sqlWhere = new StringBuilder("");
        try {
            if (fillWhere(sqlWhere, bean, searchType) > 0) {
                sql.append(" WHERE ").append(sqlWhere);
            }
            log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);
            c = getConnection();
            ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            fillPreparedStatement(ps, bean, searchType);            
            return countByPreparedStatement(ps);
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(ps);
            freeConnection(c);
            sql = null;
            sqlWhere = null;
        }
    }

    /**
     * This method is responsible for creating the "where" clause from the modified fields of the bean.
     *
     * @param sqlWhere
     * 	The buffer the conditions are appended to
     * @param bean 
     * 	The bean to build the conditions from
     * @return
     * 	The number of conditions added
     */
    protected int fillWhere(StringBuilder sqlWhere, MessageBean bean, int searchType) {

        // A null template adds no condition and returns 0, which callers take as "omit WHERE" and
        // so act on the whole table.
        if (bean == null) {
            return 0;
        }
        
        // The result is the number of "?" placeholders appended, exactly one per modified field.
        // Callers only test whether it is above zero before adding " WHERE ".
        int _dirtyCount = 0;
        
        String sqlEqualsOperation = "=";
        // Only the string columns switch to " like " for a non-exact search: mt_callback_ip,
        // mt_callback_parameters, mt_shortcode, mo_shortcode, msisdn, mt_message and mo_message.
        // Numeric, flag and timestamp columns always compare with "=". The wildcard characters are
        // added to the bound value in fillPreparedStatement, not here.
        if ( searchType != SEARCH_EXACT ) {
            sqlEqualsOperation = " like ";
        }
        
        try {
            if (bean.isMtDeliveryConfirmationModified()) {
                _dirtyCount++;
                if (bean.getMtDeliveryConfirmation() == null) {
                    // "<=>" is MySQL's null-safe equality. "col = NULL" is never true, so a
                    // template field set to null must use "<=>" to match rows where the column is
                    // NULL. A non-null value gives the same result with either operator.
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_DELIVERY_CONFIRMATION).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_DELIVERY_CONFIRMATION).append(" = ?");
                }

            }
            if (bean.isMtCallbackPortModified()) {
                _dirtyCount++;
                if (bean.getMtCallbackPort() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_CALLBACK_PORT).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_CALLBACK_PORT).append(" = ?");
                }

            }
            if (bean.isMtCallbackIpModified()) {
                _dirtyCount++;
                if (bean.getMtCallbackIp() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_CALLBACK_IP).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_CALLBACK_IP).append(" ").append(sqlEqualsOperation).append("?");
                }
            }
            if (bean.isMtLastAttemptTimestampModified()) {
                _dirtyCount++;
                if (bean.getMtLastAttemptTimestamp() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_LAST_ATTEMPT_TIMESTAMP).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_LAST_ATTEMPT_TIMESTAMP).append(" = ?");
                }

            }
            if (bean.isIsMtChargingModified()) {
                _dirtyCount++;
                if (bean.getIsMtCharging() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_IS_MT_CHARGING).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_IS_MT_CHARGING).append(" = ?");
                }

            }
            if (bean.isMtCallbackParametersModified()) {
                _dirtyCount++;
                if (bean.getMtCallbackParameters() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_CALLBACK_PARAMETERS).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_CALLBACK_PARAMETERS).append(" ").append(sqlEqualsOperation).append("?");
                }
            }
            if (bean.isMtTimestampModified()) {
                _dirtyCount++;
                if (bean.getMtTimestamp() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_TIMESTAMP).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_TIMESTAMP).append(" = ?");
                }

            }
            if (bean.isMoTimestampModified()) {
                _dirtyCount++;
                if (bean.getMoTimestamp() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MO_TIMESTAMP).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MO_TIMESTAMP).append(" = ?");
                }

            }
            if (bean.isMtResponseCodeModified()) {
                _dirtyCount++;
                if (bean.getMtResponseCode() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_RESPONSE_CODE).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_RESPONSE_CODE).append(" = ?");
                }

            }
            if (bean.isMtStatusModified()) {
                _dirtyCount++;
                if (bean.getMtStatus() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_STATUS).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_STATUS).append(" = ?");
                }

            }
            if (bean.isMoStatusModified()) {
                _dirtyCount++;
                if (bean.getMoStatus() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MO_STATUS).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MO_STATUS).append(" = ?");
                }

            }
            if (bean.isTypeModified()) {
                _dirtyCount++;
                if (bean.getType() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_TYPE).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_TYPE).append(" = ?");
                }

            }
            if (bean.isDirectionModified()) {
                _dirtyCount++;
                if (bean.getDirection() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_DIRECTION).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_DIRECTION).append(" = ?");
                }

            }
            if (bean.isMtShortcodeModified()) {
                _dirtyCount++;
                if (bean.getMtShortcode() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_SHORTCODE).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_SHORTCODE).append(" ").append(sqlEqualsOperation).append("?");
                }

            }
            if (bean.isMoShortcodeModified()) {
                _dirtyCount++;
                if (bean.getMoShortcode() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MO_SHORTCODE).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MO_SHORTCODE).append(" ").append(sqlEqualsOperation).append("?");
                }

            }
            if (bean.isMsisdnModified()) {
                _dirtyCount++;
                if (bean.getMsisdn() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MSISDN).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MSISDN).append(" ").append(sqlEqualsOperation).append("?");
                }

            }
            if (bean.isMtMessageModified()) {
                _dirtyCount++;
                if (bean.getMtMessage() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_MESSAGE).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MT_MESSAGE).append(" ").append(sqlEqualsOperation).append("?");
                }

            }
            if (bean.isMoMessageModified()) {
                _dirtyCount++;
                if (bean.getMoMessage() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MO_MESSAGE).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MO_MESSAGE).append(" ").append(sqlEqualsOperation).append("?");
                }

            }
            if (bean.isParentCorrelationIdModified()) {
                _dirtyCount++;
                if (bean.getParentCorrelationId() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_PARENT_CORRELATION_ID).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_PARENT_CORRELATION_ID).append(" = ?");
                }

            }
            if (bean.isCorrelationIdModified()) {
                _dirtyCount++;
                if (bean.getCorrelationId() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_CORRELATION_ID).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_CORRELATION_ID).append(" = ?");
                }

            }
            if (bean.isServiceIdModified()) {
                _dirtyCount++;
                if (bean.getServiceId() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_SERVICE_ID).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_SERVICE_ID).append(" = ?");
                }

            }
            if (bean.isMessageIdModified()) {
                _dirtyCount++;
                if (bean.getMessageId() == null) {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MESSAGE_ID).append(" <=> ?");
                } else {
                    sqlWhere.append( sqlWhere.length() == 0 ? " " : " AND " ).append(MessageManager.FIELD_MESSAGE_ID).append(" = ?");
                }

            }
        } finally {
            sqlEqualsOperation = null;              
        }
        
        return _dirtyCount;
    }

    /**
     * This method is responsible for switching the index values and setting the appropriate fields into the PreparedStatement
     *
     * @param ps
     * @param bean 
     *  The bean to fill the prepared statement with
     * @return int
     * 	The number of parameters that were set
     */
    protected int fillPreparedStatement(PreparedStatement ps, MessageBean bean, int searchType)
        throws DAOException {

        // A null bean binds nothing, matching the empty clause fillWhere produces for it.
        if (bean == null) {
            return 0;
        }
        // Every modified field advances the parameter index exactly once, whatever branch it
        // takes. Position n here therefore always matches the nth placeholder from fillWhere or
        // from the insert and update builders. A branch that skipped or doubled the increment
        // would shift every later value.
        int _dirtyCount = 0;
        try {
            if (bean.isMtDeliveryConfirmationModified()) {
                if (bean.getMtDeliveryConfirmation() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.TINYINT);
                } else {
                    _dirtyCount++;
                    Manager.setInteger(ps, _dirtyCount, bean.getMtDeliveryConfirmation());
                }
            }
            if (bean.isMtCallbackPortModified()) {
                if (bean.getMtCallbackPort() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
                } else {
                    _dirtyCount++;
                    Manager.setInteger(ps, _dirtyCount, bean.getMtCallbackPort());
                }
            }
            if (bean.isMtCallbackIpModified()) {
                // The search type matters only for string fields. SEARCH_LIKE wraps the value on
                // both sides, so "123" binds as "%123%". An unknown type throws DAOException, but
                // only when at least one string field is modified, because the other fields never
                // look at it.
                switch (searchType) {
                    case SEARCH_EXACT:
                        if (bean.getMtCallbackIp() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMtCallbackIp());
                        }
                        break;
                    case SEARCH_LIKE:
                        _dirtyCount++;
                        // A null value binds a null string. fillWhere used "<=>" for that field,
                        // so this matches rows where the column is NULL rather than acting as a
                        // pattern.
                        ps.setString(_dirtyCount, bean.getMtCallbackIp() == null ? null : "%" + bean.getMtCallbackIp() + "%");
                        break;
                    case SEARCH_STARTING_LIKE:
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getMtCallbackIp() == null ? null : "%" + bean.getMtCallbackIp());
                        break;
                    case SEARCH_ENDING_LIKE:
                        if (bean.getMtCallbackIp() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMtCallbackIp() + "%");
                        }
                        break;
                    default:
                        throw new DAOException("Unknown search type " + searchType);
                }
            }
            if (bean.isMtLastAttemptTimestampModified()) {
                if (bean.getMtLastAttemptTimestamp() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.TIMESTAMP);
                } else {
                    _dirtyCount++;
                    // The bean's date is turned into a java.sql.Timestamp through its epoch
                    // milliseconds, so the value sent keeps millisecond precision from the bean.
                    ps.setTimestamp(_dirtyCount, new java.sql.Timestamp(bean.getMtLastAttemptTimestamp().getTime()));
                }
            }
            if (bean.isIsMtChargingModified()) {
                if (bean.getIsMtCharging() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.BIT);
                } else {
                    _dirtyCount++;
                    Manager.setBoolean(ps, _dirtyCount, bean.getIsMtCharging());
                }
            }
            if (bean.isMtCallbackParametersModified()) {
                switch (searchType) {
                    case SEARCH_EXACT:
                        if (bean.getMtCallbackParameters() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMtCallbackParameters());
                        }
                        break;
                    case SEARCH_LIKE:
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getMtCallbackParameters() == null ? null : "%" + bean.getMtCallbackParameters() + "%");
                        break;
                    case SEARCH_STARTING_LIKE:
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getMtCallbackParameters() == null ? null : "%" + bean.getMtCallbackParameters());
                        break;
                    case SEARCH_ENDING_LIKE:
                        if (bean.getMtCallbackParameters() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMtCallbackParameters() + "%");
                        }
                        break;
                    default:
                        throw new DAOException("Unknown search type " + searchType);
                }
            }
            if (bean.isMtTimestampModified()) {
                if (bean.getMtTimestamp() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.TIMESTAMP);
                } else {
                    _dirtyCount++;
                    ps.setTimestamp(_dirtyCount, new java.sql.Timestamp(bean.getMtTimestamp().getTime()));
                }
            }
            if (bean.isMoTimestampModified()) {
                if (bean.getMoTimestamp() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.TIMESTAMP);
                } else {
                    _dirtyCount++;
                    ps.setTimestamp(_dirtyCount, new java.sql.Timestamp(bean.getMoTimestamp().getTime()));
                }
            }
            if (bean.isMtResponseCodeModified()) {
                if (bean.getMtResponseCode() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
                } else {
                    _dirtyCount++;
                    Manager.setInteger(ps, _dirtyCount, bean.getMtResponseCode());
                }
            }
            if (bean.isMtStatusModified()) {
                if (bean.getMtStatus() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.TINYINT);
                } else {
                    _dirtyCount++;
                    Manager.setInteger(ps, _dirtyCount, bean.getMtStatus());
                }
            }
            if (bean.isMoStatusModified()) {
                if (bean.getMoStatus() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.TINYINT);
                } else {
                    _dirtyCount++;
                    Manager.setInteger(ps, _dirtyCount, bean.getMoStatus());
                }
            }
            if (bean.isTypeModified()) {
                if (bean.getType() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.TINYINT);
                } else {
                    _dirtyCount++;
                    Manager.setInteger(ps, _dirtyCount, bean.getType());
                }
            }
            if (bean.isDirectionModified()) {
                if (bean.getDirection() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.TINYINT);
                } else {
                    _dirtyCount++;
                    Manager.setInteger(ps, _dirtyCount, bean.getDirection());
                }
            }
            if (bean.isMtShortcodeModified()) {
                switch (searchType) {
                    case SEARCH_EXACT:
                        if (bean.getMtShortcode() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMtShortcode());
                        }
                        break;
                    case SEARCH_LIKE:
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getMtShortcode() == null ? null : "%" + bean.getMtShortcode() + "%");
                        break;
                    case SEARCH_STARTING_LIKE:
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getMtShortcode() == null ? null : "%" + bean.getMtShortcode());
                        break;
                    case SEARCH_ENDING_LIKE:
                        if (bean.getMtShortcode() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMtShortcode() + "%");
                        }
                        break;
                    default:
                        throw new DAOException("Unknown search type " + searchType);
                }
            }
            if (bean.isMoShortcodeModified()) {
                switch (searchType) {
                    case SEARCH_EXACT:
                        if (bean.getMoShortcode() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMoShortcode());
                        }
                        break;
                    case SEARCH_LIKE:
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getMoShortcode() == null ? null : "%" + bean.getMoShortcode() + "%");
                        break;
                    case SEARCH_STARTING_LIKE:
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getMoShortcode() == null ? null : "%" + bean.getMoShortcode());
                        break;
                    case SEARCH_ENDING_LIKE:
                        if (bean.getMoShortcode() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMoShortcode() + "%");
                        }
                        break;
                    default:
                        throw new DAOException("Unknown search type " + searchType);
                }
            }
            if (bean.isMsisdnModified()) {
                switch (searchType) {
                    case SEARCH_EXACT:
                        if (bean.getMsisdn() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMsisdn());
                        }
                        break;
                    case SEARCH_LIKE:
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getMsisdn() == null ? null : "%" + bean.getMsisdn() + "%");
                        break;
                    case SEARCH_STARTING_LIKE:
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getMsisdn() == null ? null : "%" + bean.getMsisdn());
                        break;
                    case SEARCH_ENDING_LIKE:
                        if (bean.getMsisdn() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMsisdn() + "%");
                        }
                        break;
                    default:
                        throw new DAOException("Unknown search type " + searchType);
                }
            }
            if (bean.isMtMessageModified()) {
                switch (searchType) {
                    case SEARCH_EXACT:
                        if (bean.getMtMessage() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMtMessage());
                        }
                        break;
                    case SEARCH_LIKE:
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getMtMessage() == null ? null : "%" + bean.getMtMessage() + "%");
                        break;
                    case SEARCH_STARTING_LIKE:
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getMtMessage() == null ? null : "%" + bean.getMtMessage());
                        break;
                    case SEARCH_ENDING_LIKE:
                        if (bean.getMtMessage() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMtMessage() + "%");
                        }
                        break;
                    default:
                        throw new DAOException("Unknown search type " + searchType);
                }
            }
            if (bean.isMoMessageModified()) {
                switch (searchType) {
                    case SEARCH_EXACT:
                        if (bean.getMoMessage() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMoMessage());
                        }
                        break;
                    case SEARCH_LIKE:
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getMoMessage() == null ? null : "%" + bean.getMoMessage() + "%");
                        break;
                    case SEARCH_STARTING_LIKE:
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getMoMessage() == null ? null : "%" + bean.getMoMessage());
                        break;
                    case SEARCH_ENDING_LIKE:
                        if (bean.getMoMessage() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getMoMessage() + "%");
                        }
                        break;
                    default:
                        throw new DAOException("Unknown search type " + searchType);
                }
            }
            if (bean.isParentCorrelationIdModified()) {
                if (bean.getParentCorrelationId() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
                } else {
                    _dirtyCount++;
                    Manager.setInteger(ps, _dirtyCount, bean.getParentCorrelationId());
                }
            }
            if (bean.isCorrelationIdModified()) {
                if (bean.getCorrelationId() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
                } else {
                    _dirtyCount++;
                    Manager.setInteger(ps, _dirtyCount, bean.getCorrelationId());
                }
            }
            if (bean.isServiceIdModified()) {
                if (bean.getServiceId() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
                } else {
                    _dirtyCount++;
                    Manager.setInteger(ps, _dirtyCount, bean.getServiceId());
                }
            }
            if (bean.isMessageIdModified()) {
                if (bean.getMessageId() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
                } else {
                    _dirtyCount++;
                    Manager.setLong(ps, _dirtyCount, bean.getMessageId());
                }
            }
        } catch (SQLException e) {
            throw new DataAccessException(e);
        }
        return _dirtyCount;
    }

    /**
     * Use this method to fill the array with MessageBean[] beans
     *
     * @param rs 
     * 	The result set that we are decoding
     * @param fieldList 
     *  IDs of the fields to load (ID_ fields).
     * @param startRow 
     * 	The row # to start on (1 is the first row).
     * @param numRows 
     *  The maximum number of rows to return.
     * @return MessageBeans[]
     * 	An array of MessageBeans or an empty array if no match found
     * @exception DAOException
     */
    public MessageBean[] decodeResultSet(ResultSet rs, int[] fieldList, int startRow, int numRows)
        throws DAOException 
    {
        return decodeResultSetAsList(rs, fieldList, startRow, numRows).toArray( new MessageBean[0] );
    }

    /**
    * Use this method to fill the array with a list of MessageBeans
    *
    * @param rs 
    * 	The result set that we are decoding
    * @param fieldList 
    *   IDs of the fields to load (ID_ fields).
    * @param startRow 
    * 	The row # to start on (1 is the first row).
    * @param numRows 
    * 	The maximum number of rows to return.
    * @return MessageBean[]
    * 	A list of MessageBeans or empty list if no match found
    * @exception DAOException
    */
    public List<MessageBean> decodeResultSetAsList(ResultSet rs, int[] fieldList, int startRow, int numRows)
        throws DAOException 
    {        
        List<MessageBean> v = new ArrayList<>();
        try {
            // rs.absolute moves to the 1-based startRow and returns false when that row does not
            // exist, which yields an empty list. JDBC counts a negative startRow back from the
            // last row. numRows of 0 also yields an empty list, and a negative numRows reads to
            // the end. For example, startRow 3 with numRows 2 returns rows 3 and 4.
            if (rs.absolute(startRow) && numRows != 0) {
                int count = 0;
                if ( fieldList == null ) {
                    // The body runs before the test because absolute has already placed the cursor
                    // on the first wanted row. count is incremented before the comparison, so
                    // reading stops after exactly numRows rows, or at the last row, whichever
                    // comes first.
                    do {
                        v.add(decodeRow(rs));
                    } while ((++count < numRows || numRows < 0) && rs.next());
                }
                else {
                    do {
                        v.add(decodeRow(rs, fieldList));
                    } while ((++count < numRows || numRows < 0) && rs.next());
                }
            }
            return v;
        } catch (SQLException e) {
            throw new DataAccessException(e);
        }
    }

    /**
     * Use this method to decode the current row of the ResultSet
     *
     * @param rs 
     * 	The result set that we are decoding
     * @return MessageBean
     * 	The currently selected row will be turned into a MessageBean  and returned.
     * @exception DAOException
     */
    public MessageBean decodeRow(ResultSet rs) 
        throws DAOException
    {
        // A start of 1 means the 22 columns begin at the first column of the result set.
        return decodeRow( rs, 1 );
    }

    /**
     * Use this method to decode the current row of the ResultSet
     *
     * @param rs 
     * 	The result set that we are decoding
     * @param fieldList 
     *  IDs of the fields to load (ID_ fields).
     * @return MessageBean
     * 	The currently selected row will be turned into a MessageBean  and returned.
     * @exception DAOException
     */
    public MessageBean decodeRow(ResultSet rs, int[] fieldList) 
        throws DAOException
    {
        // A position of 1 means the listed fields begin at the first column.
        return decodeRow( rs, fieldList, 1 );
    }

    /**
     * Use this method to decode the current row of the ResultSet
     *
     * @param rs 
     *  The result set that we are decoding
     * @return MessageBean
     * 	The currently selected row will be turned into a MessageBean  and returned.
     * @exception DAOException
     */
    public MessageBean decodeRow(ResultSet rs, Integer start)
            throws DAOException {
        MessageBean bean = createMessageBean();
        try {
            java.util.Date date = null;
            // Columns are read by position in ALL_FIELDS order: 22 consecutive columns beginning
            // at start, so start 1 uses columns 1 to 22. The query must list exactly these columns
            // in this order, as ALL_FIELDS and ALL_FULL_FIELDS do. Adding or moving a column means
            // changing both the constants and this sequence.
            bean.setMtDeliveryConfirmation( Manager.getInteger( rs, start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setMtCallbackPort( Manager.getInteger( rs, start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setMtCallbackIp( rs.getString( start.intValue() ) );
            start = ( start.intValue() + 1);


            // A NULL timestamp column leaves the bean field at its default instead of calling the
            // setter. The resetIsModified call at the end leaves the bean unmodified either way.
            if ( (date = rs.getTimestamp( start.intValue() )) != null ) {
                bean.setMtLastAttemptTimestamp( date.getTime() );
            }
            start = ( start.intValue() + 1);

            bean.setIsMtCharging( Manager.getBoolean( rs, start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setMtCallbackParameters( rs.getString( start.intValue() ) );
            start = ( start.intValue() + 1);


            if ( (date = rs.getTimestamp( start.intValue() )) != null ) {
                bean.setMtTimestamp( date.getTime() );
            }
            start = ( start.intValue() + 1);


            if ( (date = rs.getTimestamp( start.intValue() )) != null ) {
                bean.setMoTimestamp( date.getTime() );
            }
            start = ( start.intValue() + 1);

            bean.setMtResponseCode( Manager.getInteger( rs, start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setMtStatus( Manager.getInteger( rs, start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setMoStatus( Manager.getInteger( rs, start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setType( Manager.getInteger( rs, start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setDirection( Manager.getInteger( rs, start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setMtShortcode( rs.getString( start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setMoShortcode( rs.getString( start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setMsisdn( rs.getString( start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setMtMessage( rs.getString( start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setMoMessage( rs.getString( start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setParentCorrelationId( Manager.getInteger( rs, start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setCorrelationId( Manager.getInteger( rs, start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setServiceId( Manager.getInteger( rs, start.intValue() ) );
            start = ( start.intValue() + 1);

            bean.setMessageId(Manager.getLong(rs, start.intValue()));
            start = (start.intValue() + 1);
        } catch (SQLException e) {
            throw new DataAccessException(e);
        }
        // A decoded row is marked as existing and unmodified. Saving it unchanged does nothing,
        // and a later change produces an UPDATE keyed on the message id read here.
        bean.isNew(false);
        bean.resetIsModified(false);
        return bean;
    }

    /**
     * Use this method to decode the current row of the ResultSet
     * 
     * @param rs 
     * 	The result set that we are decoding
     * @param fieldList
     * @return 
     * 	The currently selected row will be turned into a MessageBean  and returned.
     * @exception DAOException
     */
    public MessageBean decodeRow(ResultSet rs, int[] fieldList, Integer pos)
        throws DAOException 
    {
        MessageBean bean = createMessageBean();
        try {
            java.util.Date date = null;
            // One column is consumed per fieldList entry, in list order, starting at pos. The list
            // must be the same one used to build the SELECT. Fields not listed keep their
            // defaults, a repeated ID reads a second column into the same field, and an ID without
            // a case throws DAOException.
            for (int i = 0; i < fieldList.length; i++) {
                switch (fieldList[i]) {
                    case ID_MT_DELIVERY_CONFIRMATION:
                        bean.setMtDeliveryConfirmation(Manager.getInteger(rs, pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MT_CALLBACK_PORT:
                        bean.setMtCallbackPort(Manager.getInteger(rs, pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MT_CALLBACK_IP:
                        bean.setMtCallbackIp(rs.getString( pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MT_LAST_ATTEMPT_TIMESTAMP:
                        if ((date = rs.getTimestamp( pos.intValue())) != null) {
                            bean.setMtLastAttemptTimestamp(date.getTime());
                        }
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_IS_MT_CHARGING:
                        bean.setIsMtCharging(Manager.getBoolean(rs, pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MT_CALLBACK_PARAMETERS:
                        bean.setMtCallbackParameters(rs.getString( pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MT_TIMESTAMP:
                        if ((date = rs.getTimestamp( pos.intValue())) != null) {
                            bean.setMtTimestamp(date.getTime());
                        }
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MO_TIMESTAMP:
                        if ((date = rs.getTimestamp( pos.intValue())) != null) {
                            bean.setMoTimestamp(date.getTime());
                        }
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MT_RESPONSE_CODE:
                        bean.setMtResponseCode(Manager.getInteger(rs, pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MT_STATUS:
                        bean.setMtStatus(Manager.getInteger(rs, pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MO_STATUS:
                        bean.setMoStatus(Manager.getInteger(rs, pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_TYPE:
                        bean.setType(Manager.getInteger(rs, pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_DIRECTION:
                        bean.setDirection(Manager.getInteger(rs, pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MT_SHORTCODE:
                        bean.setMtShortcode(rs.getString( pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MO_SHORTCODE:
                        bean.setMoShortcode(rs.getString( pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MSISDN:
                        bean.setMsisdn(rs.getString( pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MT_MESSAGE:
                        bean.setMtMessage(rs.getString( pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MO_MESSAGE:
                        bean.setMoMessage(rs.getString( pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_PARENT_CORRELATION_ID:
                        bean.setParentCorrelationId(Manager.getInteger(rs, pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_CORRELATION_ID:
                        bean.setCorrelationId(Manager.getInteger(rs, pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_SERVICE_ID:
                        bean.setServiceId(Manager.getInteger(rs, pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    case ID_MESSAGE_ID:
                        bean.setMessageId(Manager.getLong(rs, pos.intValue()));
                        pos = ( pos.intValue() + 1);
                        break;
                    default:
                        throw new DAOException("Unknown field id " + fieldList[i]);
                }
            }
        } catch (SQLException e) {
            throw new DataAccessException(e);
        }
        bean.isNew(false);
        bean.resetIsModified(false);
        return bean;
    }

    /**
     * This method reads each field by its fully qualified column name and sets the
     * fields of the bean from the resultset.
     *
     * @param rs 
     * 	The result set that we are decoding
     * @return MessageBean
     * 	The currently selected row will be turned into a MessageBean  and returned.
     * @exception DAOException
     */
    public MessageBean metaDataDecodeRow(ResultSet rs) 
        throws DAOException 
    {
        java.util.Date date = null;
        MessageBean bean = createMessageBean();
        try {
            // Columns are looked up by the qualified labels such as "message.msisdn", so the
            // result set must expose its columns under those names. Column position does not
            // matter on this path.
            bean.setMtDeliveryConfirmation(Manager.getInteger(rs, FULL_FIELD_MT_DELIVERY_CONFIRMATION));
            bean.setMtCallbackPort(Manager.getInteger(rs, FULL_FIELD_MT_CALLBACK_PORT));
            bean.setMtCallbackIp(rs.getString(FULL_FIELD_MT_CALLBACK_IP));
            if ((date = rs.getTimestamp(FULL_FIELD_MT_LAST_ATTEMPT_TIMESTAMP)) != null) {
                bean.setMtLastAttemptTimestamp(date.getTime());
            }
            bean.setIsMtCharging(Manager.getBoolean(rs, FULL_FIELD_IS_MT_CHARGING));
            bean.setMtCallbackParameters(rs.getString(FULL_FIELD_MT_CALLBACK_PARAMETERS));
            if ((date = rs.getTimestamp(FULL_FIELD_MT_TIMESTAMP)) != null) {
                bean.setMtTimestamp(date.getTime());
            }
            if ((date = rs.getTimestamp(FULL_FIELD_MO_TIMESTAMP)) != null) {
                bean.setMoTimestamp(date.getTime());
            }
            bean.setMtResponseCode(Manager.getInteger(rs, FULL_FIELD_MT_RESPONSE_CODE));
            bean.setMtStatus(Manager.getInteger(rs, FULL_FIELD_MT_STATUS));
            bean.setMoStatus(Manager.getInteger(rs, FULL_FIELD_MO_STATUS));
            bean.setType(Manager.getInteger(rs, FULL_FIELD_TYPE));
            bean.setDirection(Manager.getInteger(rs, FULL_FIELD_DIRECTION));
            bean.setMtShortcode(rs.getString(FULL_FIELD_MT_SHORTCODE));
            bean.setMoShortcode(rs.getString(FULL_FIELD_MO_SHORTCODE));
            bean.setMsisdn(rs.getString(FULL_FIELD_MSISDN));
            bean.setMtMessage(rs.getString(FULL_FIELD_MT_MESSAGE));
            bean.setMoMessage(rs.getString(FULL_FIELD_MO_MESSAGE));
            bean.setParentCorrelationId(Manager.getInteger(rs, FULL_FIELD_PARENT_CORRELATION_ID));
            bean.setCorrelationId(Manager.getInteger(rs, FULL_FIELD_CORRELATION_ID));
            bean.setServiceId(Manager.getInteger(rs, FULL_FIELD_SERVICE_ID));
            bean.setMessageId(Manager.getLong(rs, FULL_FIELD_MESSAGE_ID));
        } catch (SQLException e) {
            throw new DataAccessException(e);
        }
        bean.isNew(false);
        bean.resetIsModified(false);
        return bean;
    }

    /**
     * A null fieldList decodes every row with the full ALL_FIELDS layout.
     */
    public MessageBean[] loadByPreparedStatement( PreparedStatement ps )
            throws DAOException 
    {
        return loadByPreparedStatement(ps, null);
    }

    public List<MessageBean> loadByPreparedStatementAsList( PreparedStatement ps )
        throws DAOException
    {
        return loadByPreparedStatementAsList(ps, null);
    }

    /**
    * This method takes a PreparedStatement and returns an array of MessageBeans. Use this method as an alternative
    * to the loadByWhere method.
    *
    * @param ps 
    *  PreparedStatement that will be executed and assumed to have all the know SQL elements
    * @param fieldList 
    *  IDs of the fields to load (ID_ fields).
    * @return MessageBeans[]
    *  An array of MessageBeans or an empty array if no match found
    * @exception DAOException
    */
    public MessageBean[] loadByPreparedStatement(PreparedStatement ps, int[] fieldList)
        throws DAOException {
        return loadByPreparedStatementAsList(ps, fieldList).toArray( new MessageBean[0] );
    }

    /**
    * This method takes a PreparedStatement and returns a list of MessageBeans. Use this method as an alternative
    * to the loadByWhere method.
    *
    * @param ps 
    *  PreparedStatement that will be executed and assumed to have all the know SQL elements
    * @param fieldList 
    *  IDs of the fields to load (ID_ fields).
    * @return MessageBeans[]
    *  A list of MessageBeans or empty list if no match found
    * @exception DAOException
    */
    public List<MessageBean> loadByPreparedStatementAsList(PreparedStatement ps, int[] fieldList)
        throws DAOException 
    {
        ResultSet rs = null;
        List<MessageBean> v = null;
        try {
            // ps is executed here but stays with the caller; only the result set is closed.
            rs = ps.executeQuery();
            v = new ArrayList<>();
            if ( fieldList == null ) {
                while (rs.next()) {
                    v.add(decodeRow(rs));
                }
            } else {
                while (rs.next()) {
                    v.add(decodeRow(rs, fieldList));
                }
            }
            return v;
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(rs);
        }
    }

    /**
    * This method takes a PreparedStatement and returns an array of MessageBeans. Use this method as an alternative
    * to the loadByWhere method.
    *
    * @param ps 
    * 	PreparedStatement that will be executed and assumed to have all the know SQL elements
    * @param fieldList 
    *  IDs of the fields to load (ID_ fields).
    * @param startRow 
    * 	The row number that we want to start at
    * @param numRows 
    * 	The number of rows we want to retrieve
    * @return MessageBeans[] 
    *	An array of MessageBeans or an empty array if no match found
    * @exception DAOException
    */
    public MessageBean[] loadByPreparedStatement( PreparedStatement ps, int[] fieldList, int startRow, int numRows )
            throws DAOException
    {
        ResultSet rs = null;
        try {
            rs = ps.executeQuery();

            return decodeResultSet(rs, fieldList, startRow, numRows);
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(rs);
        }
    }

    /**
    * This method takes a PreparedStatement and returns a list of MessageBeans. Use this method as an alternative
    * to the loadByWhere method.
    *
    * @param ps 
    *  PreparedStatement that will be executed and assumed to have all the know SQL elements
    * @param fieldList 
    *  IDs of the fields to load (ID_ fields).
    * @param startRow 
    * 	The row number that we want to start at
    * @param numRows 
    * 	The number of rows we want to retrieve
    * @return MessageBeans[] 
    *	A list of MessageBeans or empty list if no match found
    * @exception DAOException
    */
    public List<MessageBean> loadByPreparedStatementAsList(PreparedStatement ps, int[] fieldList, int startRow, int numRows)
        throws DAOException
    {
        ResultSet rs = null;
        try {
            // ps must have been prepared with a scrollable type, because decodeResultSetAsList
            // positions it with absolute().
            rs = ps.executeQuery();
            return decodeResultSetAsList(rs, fieldList, startRow, numRows);
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(rs);
        }
    }

    private MessageListener listener = null;

    /**
    * @param listener
    */
    public void registerListener( MessageListener listener ) {
        // Only one listener is kept. Registering another replaces it, and registering null turns
        // all hooks off.
        this.listener = listener;
    }
    private void beforeInsert( MessageBean bean )
        throws DAOException
    {
        // The hooks do nothing when no listener is registered. A DAOException thrown by the
        // listener propagates and aborts the operation: from beforeInsert it stops the INSERT
        // before any SQL runs, and from afterInsert it reaches the caller after the row was
        // already written.
        if (listener != null) {
            listener.beforeInsert(bean);
        }
    }
    private void afterInsert( MessageBean bean )
        throws DAOException
    {
        if (listener != null) {
            listener.afterInsert(bean);
        }
    }

    private void beforeUpdate( MessageBean bean )
        throws DAOException
    {
        if (listener != null) {
            listener.beforeUpdate(bean);
        }
    }
    private void afterUpdate( MessageBean bean )
        throws DAOException
    {
        if (listener != null) {
            listener.afterUpdate(bean);
        }
    }
    private void beforeDelete( MessageBean bean )
        throws DAOException
    {
        if (listener != null) {
            listener.beforeDelete(bean);
        }
    }
    private void afterDelete( MessageBean bean )
        throws DAOException
    {
        if (listener != null) {
            listener.afterDelete(bean);
        }
    }

    private Manager getManager()
    {
        return Manager.getInstance();
    }

    /* Freeing connections */
    private void freeConnection(Connection c)
    {
        // Every database method pairs getConnection with this call in finally, so the connection
        // goes back to the manager on success and on failure alike.
        getManager().releaseConnection(c);
    }

    /**
     * Use this method to return a connection using the manager 
     *
     * @return Connection
     * 	A valid connection to the database
     * @exception DataAccessException
     */
    private Connection getConnection()
        throws DAOException
    {
        try {
            // A SQLException from the manager is wrapped as DataAccessException so callers handle
            // only DAOException.
            return getManager().getConnection();
        } catch (SQLException e) {
            throw new DataAccessException( e );
        }
    }    

    @Override
    public int getFieldsLength() {
        return FIELD_NAMES.length;
    }

    @Override
    public String getAllFields() 
    {
        // These are the qualified names, the same labels metaDataDecodeRow reads.
        return ALL_FULL_FIELDS;
    }

    @Override
    public BaseGeneratedBean decodeRowAndReturnBaseBean(ResultSet rs) 
        throws DAOException 
    {
        // Decoding by column name rather than position lets shared code use any column order, as
        // long as the labels match.
        return metaDataDecodeRow(rs);
    }

}
