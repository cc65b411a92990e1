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
import uk.co.talsatra.cpaserver.generated.listener.SipRequestLogListener;

/**
 * Class to interact with the underlying database table Sip_request_log.
 * In addition to the methods of this class there exists the SipRequestLogBean 
 * which represents one row of data in addition to some meta data. 
 * 
 * To process an array of rows, use the method load(Using|ByWhere) and then 
 * iterate through the array and set/read/compute/etc values on each bean. 
 * To persist the changed beans, call the save(SipRequestLogBean[] bean)
 * 
 */
public class SipRequestLogManager extends BaseGeneratedManager {

    private final static Logger log = LoggerFactory.getLogger(SipRequestLogManager.class);

    /*
     *---------------------------------------------------------------
     * Constants for the sql retrieval methods
     *---------------------------------------------------------------
     */
    /**
     * Search for exact values on columns
     */
    public final static int SEARCH_EXACT = 0;

    /**
     * Search for substring on columns
     */
    public final static int SEARCH_LIKE = 1;

    /**
     * Search using a leading wildcard (%value)
     */
    public final static int SEARCH_STARTING_LIKE = 2;

    /**
     * Search using a trailing wildcard (value%)
     */
    public final static int SEARCH_ENDING_LIKE = 3;

    /*
     *---------------------------------------------------------------
     * IDs of the fields 
     *---------------------------------------------------------------
     */
    /**
     * Id of the LogTimestamp column
     */
    public final static int ID_LOG_TIMESTAMP = 0;

    /**
     * Id of the SipResponseCode column
     */
    public final static int ID_SIP_RESPONSE_CODE = 1;

    /**
     * Id of the SipRequestId column
     */
    public final static int ID_SIP_REQUEST_ID = 2;

    /**
     * Id of the SipRequestLogId column
     */
    public final static int ID_SIP_REQUEST_LOG_ID = 3;

    /*
     *---------------------------------------------------------------
     * Fully qualified field names  (table and column name)
     *---------------------------------------------------------------
     */
    /**
     * Name of the LogTimestamp column including the name of the table
     */
    public final static String FULL_FIELD_LOG_TIMESTAMP = "sip_request_log.log_timestamp";

    /**
     * Name of the SipResponseCode column including the name of the table
     */
    public final static String FULL_FIELD_SIP_RESPONSE_CODE = "sip_request_log.sip_response_code";

    /**
     * Name of the SipRequestId column including the name of the table
     */
    public final static String FULL_FIELD_SIP_REQUEST_ID = "sip_request_log.sip_request_id";

    /**
     * Name of the SipRequestLogId column including the name of the table
     */
    public final static String FULL_FIELD_SIP_REQUEST_LOG_ID = "sip_request_log.sip_request_log_id";

    /*
     *---------------------------------------------------------------
     * Column names
     *---------------------------------------------------------------
     */
    /**
     * Name of the LogTimestamp column 
     */
    public final static String FIELD_LOG_TIMESTAMP = "log_timestamp";

    /**
     * Name of the SipResponseCode column 
     */
    public final static String FIELD_SIP_RESPONSE_CODE = "sip_response_code";

    /**
     * Name of the SipRequestId column 
     */
    public final static String FIELD_SIP_REQUEST_ID = "sip_request_id";

    /**
     * Name of the SipRequestLogId column 
     */
    public final static String FIELD_SIP_REQUEST_LOG_ID = "sip_request_log_id";

    /*
     *---------------------------------------------------------------
     * Arrays of the fields 
     *---------------------------------------------------------------
     */
    /**
     * Array of the fully qualified table and column names 
     */
    private final static String[] FULL_FIELD_NAMES = {
            FULL_FIELD_LOG_TIMESTAMP, 
            FULL_FIELD_SIP_RESPONSE_CODE, 
            FULL_FIELD_SIP_REQUEST_ID, 
            FULL_FIELD_SIP_REQUEST_LOG_ID 
    };

    /**
     * Array of the column names 
     */
    public final static String[] FIELD_NAMES = {
            FIELD_LOG_TIMESTAMP, 
            FIELD_SIP_RESPONSE_CODE, 
            FIELD_SIP_REQUEST_ID, 
            FIELD_SIP_REQUEST_LOG_ID 
    };

    /**
     * Length of the FIELD_NAMES Array, that is, the number of columns the row has 
     */
    public final static int NUMBER_OF_FIELDS = FIELD_NAMES.length;

    /**
     * A string containing all fully qualified column names delimited by comma
     */
    public final static String ALL_FULL_FIELDS = FULL_FIELD_LOG_TIMESTAMP + ","
            + FULL_FIELD_SIP_RESPONSE_CODE + ","
            + FULL_FIELD_SIP_REQUEST_ID + ","
            + FULL_FIELD_SIP_REQUEST_LOG_ID;

    /**
     * A string containing all column names delimited by comma
     */
    public final static String ALL_FIELDS = FIELD_LOG_TIMESTAMP + ","
            + FIELD_SIP_RESPONSE_CODE + ","
            + FIELD_SIP_REQUEST_ID + ","
            + FIELD_SIP_REQUEST_LOG_ID;

    /*
     *---------------------------------------------------------------
     * Singleton Pattern 
     *---------------------------------------------------------------
     */
    private static SipRequestLogManager singleton = new SipRequestLogManager();

    /*
     *---------------------------------------------------------------
     * Methods of the class 
     *---------------------------------------------------------------
     */

    /**
     * protected because other classes should only get this class by 
     * using getInstance().
     */
    protected SipRequestLogManager() {
    }

    /**
     * Returns the instance of this class (Singleton Pattern)
     * 
     * @return
     */
    public static SipRequestLogManager getInstance() {
        return singleton;
    }

    /**
     * Changes the singleton Instance. Be cautious in usage.
     */
    protected static void setInstance(SipRequestLogManager instance) {
        // Replaces the instance returned to every later getInstance() caller.
        singleton = instance;
    }

    /**
     * Creates a new, empty bean
     * 
     * @return a new SipRequestLogBean
     */
    public SipRequestLogBean createSipRequestLogBean() {

        return new SipRequestLogBean();
    }

    /**
     * returns the bean contained in the row with the (single) primary key
     * 
     * @pk SipRequestLogId
     * @return SipRequestLogBean
     * @throws DAOException
     */
    public SipRequestLogBean loadByPrimaryKey(Integer sipRequestLogId) throws DAOException {
        Connection connection = null;
        PreparedStatement ps = null;
        try {

            connection = getConnection();

            log.trace("Executing SQL --> SELECT {} FROM sip_request_log WHERE sip_request_log_id=?", ALL_FIELDS);

            StringBuilder sql = new StringBuilder("SELECT ");
            sql.append(ALL_FIELDS);
            sql.append(" FROM sip_request_log WHERE ");
            sql.append("sip_request_log_id=?");

            ps = connection.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // A null id is bound as SQL NULL, and "= NULL" matches no row, so the result is null.
            // If several rows match, only the first decoded one is returned.
            if (sipRequestLogId == null) {
                ps.setNull(1, java.sql.Types.INTEGER);
            } else {
                Manager.setInteger(ps, 1, sipRequestLogId);
            }
            log.trace("Params: {}", sipRequestLogId);

            List<SipRequestLogBean> pReturn = loadByPreparedStatementAsList(ps);
            if (pReturn.size() == 0)
                return null;
            return pReturn.get(0);

        }  catch (SQLException e) {
            throw new ObjectRetrievalException(e);
        } finally {
            // The statement is closed before its connection is released.
            getManager().close(ps);
            freeConnection(connection);
        }

    }

    /**
     * deletes the bean contained in the row (identified by single primary key)
     * 
     * @pk SipRequestLogId
     * @param sipRequestLogId the pk of the bean to be deleted
     * @return the number of rows affected, 1 if successful
     * @throws DAOException
     */
    public int deleteByPrimaryKey(Integer sipRequestLogId) throws DAOException {
        Connection connection = null;
        PreparedStatement ps = null;
        try {

            connection = getConnection();

            log.trace("Executing SQL --> DELETE FROM sip_request_log WHERE sip_request_log_id=?");

            StringBuilder sql = new StringBuilder("DELETE FROM sip_request_log WHERE ");
            sql.append("sip_request_log_id=?");

            ps = connection.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            // A null id matches no row here, so nothing is deleted and 0 is returned. This path
            // does not notify the listener.
            if (sipRequestLogId == null) {
                ps.setNull(1, java.sql.Types.INTEGER);
            } else {
                Manager.setInteger(ps, 1, sipRequestLogId);
            }
            log.trace("Params: {}", sipRequestLogId);

            return ps.executeUpdate();

        }  catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(ps);
            freeConnection(connection);
        }

    }

    /**
     * Returns the bean contained in the master table (foreign key sip_request_id)
     * 
     * 
     * @return SipRequestBean
     * @param bean the bean whose sip_request_id identifies the row in the master table
     * @throws DAOException
     */
    public SipRequestBean getSipRequestBean(SipRequestLogBean bean) throws DAOException {
        SipRequestBean other = SipRequestManager.getInstance().createSipRequestBean();
        other.setSipRequestId(bean.getSipRequestId());
        // The loaded master bean is also stored on the log bean as a side effect. It is null when
        // no sip_request row has this id.
        bean.setSipRequestBean(SipRequestManager.getInstance().loadUniqueUsingTemplate(other));
        return bean.getSipRequestBean();
    }

    /**
     * Adds the bean given as parameter to the master table (foreign key sip_request_id)
     * 
     * 
     * @param beanToSet: the bean to save
     * @return the BaseBean saved (with possibly auto generated pk)
     * @throws Exception 
     */
    public SipRequestBean addSipRequestBean(SipRequestBean beanToSet, SipRequestLogBean bean) throws Exception {
        // The foreign key flows from the log bean into the master bean before saving. The log bean
        // itself is not saved here.
        beanToSet.setSipRequestId(bean.getSipRequestId());
        return SipRequestManager.getInstance().save(beanToSet);
    }

    /**
    * <p>Set the bean given as parameter to the master table (foreign key sip_request_id)</p>
    * <p>This method is in contrast to the "addSipRequestBean(SipRequestBean beanToSet, SipRequestLogBean bean)"
    * to be used in the context of one to one relationships. </p>
    * 
    * @param beanToSet: the bean to save
    * @return the BaseBean saved (with possibly auto generated pk)
    * @throws Exception 
    */
    public SipRequestBean setSipRequestBean(SipRequestLogBean bean, SipRequestBean beanToSet) throws Exception {
        // The foreign key flows from the master bean into the log bean, using the id beanToSet
        // holds at this moment. The log bean is changed in memory only, so the caller must save it
        // to persist the link.
        bean.setSipRequestId(beanToSet.getSipRequestId());
        return SipRequestManager.getInstance().save(beanToSet);
    }

    /**
     * reads all rows of the contained table and returns them as an array
     * 
     * @return SipRequestLogBean[]
     * @throws DAOException
     */
    public SipRequestLogBean[] loadAll() throws DAOException {
        return loadUsingTemplate(null);
    }

    /**
     * reads all rows of the contained table and returns them as an list
     * 
     * @return List<SipRequestLogBean>
     * @throws DAOException
     */
    public List<SipRequestLogBean> loadAllAsList() throws DAOException {
        return loadUsingTemplateAsList(null);
    }

    /**
     * reads all rows of the contained table and returns them as an array
     * a maximum amount of rows specified by the corresponding parameter is fetched
     * 
     * @return SipRequestLogBean[]
     * @throws DAOException
     */
    public SipRequestLogBean[] loadAll(int startRow, int numRows) throws DAOException {
        // startRow is 1-based, and numRows -1 fetches all remaining rows.
        return loadUsingTemplate(null, startRow, numRows);
    }

    /**
     * reads all rows of the contained table and returns them as an list
     * a maximum amount of rows specified by the corresponding parameter is fetched
     * 
     * @return List<SipRequestLogBean>
     * @throws DAOException
     */
    public List<SipRequestLogBean> loadAllAsList(int startRow, int numRows) throws DAOException {
        return loadUsingTemplateAsList(null, startRow, numRows);
    }

    /**
     * reads all rows of the contained table matching the SQL where clause and returns them as an array
     * 
     * @param where where part of the SQL to be executed
     * @return SipRequestLogBean[]
     * @throws DAOException
     */
    public SipRequestLogBean[] loadByWhere(String where) throws DAOException {
        return loadByWhere(where, null);
    }

    /**
     * reads all rows of the contained table matching the SQL (where clause) and returns them as an list
     * 
     * @param where where part of the SQL to be executed
     * @return List<SipRequestLogBean>
     * @throws DAOException
     */
    public List<SipRequestLogBean> loadByWhereAsList(String where) throws DAOException {
        return loadByWhereAsList(where, null);
    }

    /**
     * reads the rows of the contained table matching the SQL where clause and returns the first one
     * 
     * @param where where part of the SQL to be executed
     * @return the first matching SipRequestLogBean or null if none matches
     * @throws DAOException
     */
    public SipRequestLogBean loadSingleEntryByWhere(String where) throws DAOException {
        List<SipRequestLogBean> retVal = loadByWhereAsList(where, null);

        if (retVal.size() > 0) {
            return retVal.get(0);
        }

        return null;
    }

    /**
     * reads all rows of the contained table matching the SQL where clause and returns them as an array
     * 
     * @param where where part of the SQL to be executed
     * @param fieldList int[] containing the IDs of the fields to fetch
     * @return SipRequestLogBean[]
     * @throws DAOException
     */
    public SipRequestLogBean[] loadByWhere(String where, int[] fieldList) throws DAOException {
        // Starts at row 1 with numRows -1, which means all matching rows.
        return loadByWhere(where, fieldList, 1, -1);
    }

    /**
     * reads all rows of the contained table matching the SQL where clause and returns them as an list
     * 
     * @param where where part of the SQL to be executed
     * @param fieldList int[] containing the IDs of the fields to fetch
     * @return List<SipRequestLogBean>
     * @throws DAOException
     */
    public List<SipRequestLogBean> loadByWhereAsList(String where, int[] fieldList) throws DAOException {
        return loadByWhereAsList(where, fieldList, 1, -1);
    }

    /**
     * reads all rows of the contained table matching the SQL where clause and returns them as an array
     * 
     * @param where where part of the SQL to be executed
     * @param fieldList int[] containing the IDs of the fields to fetch
     * @param startRow 1-based start row number
     * @param numRows number of rows to fetch  
     * @return SipRequestLogBean[]
     * @throws DAOException
     */
    public SipRequestLogBean[] loadByWhere(String where, int[] fieldList, int startRow, int numRows) throws DAOException {
        return loadByWhereAsList(where, fieldList, startRow, numRows).toArray(new SipRequestLogBean[0]);
    }

    /**
     * reads all rows of the contained table matching the SQL where clause and returns them as an list
     * 
     * @param where where part of the SQL to be executed
     * @param fieldList int[] containing the IDs of the fields to fetch
     * @param startRow 1-based start row number
     * @param numRows number of rows to fetch or -1 for all rows
     * 
     * @return List<SipRequestLogBean>
     * @throws DAOException
     */
    public List<SipRequestLogBean> loadByWhereAsList(String where, int[] fieldList, int startRow, int numRows) throws DAOException {
        StringBuffer sql = new StringBuffer(128);
        if (fieldList == null) {
            sql.append("SELECT ");
            sql.append(ALL_FULL_FIELDS).append(" FROM sip_request_log ");
            // The where text is appended verbatim after the table name. Callers must include the
            // "WHERE" keyword themselves, and an empty string selects every row.
            sql.append(where);
        } else {
            sql.append("SELECT ");
            for (int i = 0; i < fieldList.length; i++) {
                if (i != 0)
                    sql.append(",");
                // Each fieldList entry is used as an index into FULL_FIELD_NAMES. Values outside
                // 0..3 throw ArrayIndexOutOfBoundsException. The column order produced here is the
                // order decodeRow(rs, fieldList) reads back.
                sql.append(FULL_FIELD_NAMES[fieldList[i]]);
            }
            sql.append(" FROM sip_request_log ");
            sql.append(where);
        }

        Connection connection = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            connection = getConnection();

            log.trace("Executing SQL --> {}", sql.toString());

            // A scrollable result set is required because decodeResultSetAsList positions it with
            // absolute().
            st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            rs = st.executeQuery(sql.toString());
            return decodeResultSetAsList(rs, fieldList, startRow, numRows);

        } catch (SQLException e) {
            throw new ObjectRetrievalException(e);
        } finally {

            sql = null;
            getManager().close(st, rs);
            freeConnection(connection);

        }

    }

    /**
     * reads/loads all rows matching the where clause using a prepared Statement and returns them as an list
     * 
     * @param where where part of the SQL to be executed
     * @param parameters matching the parameters of the prepared Statement
     * @param fieldList int[] containing the IDs of the fields to fetch
     * @return List<SipRequestLogBean>
     * @throws DAOException
     */
    public List<SipRequestLogBean> loadByPreparedStatementAsList(String where, Object[] parameters, int[] fieldList) throws DAOException {
        ConnectionProfile cp = null;

        try {
            cp = loadConnectionProfileByPreparedStatement(where, parameters, fieldList);
            // Decodes every row from the first one, and the finally block closes the profile.
            // Callers that need batching use loadConnectionProfileByPreparedStatement with
            // getNextBatch instead.
            return decodeResultSetAsList(cp.getResultSet(), fieldList, 1, -1);

        } finally {
            getManager().close(cp);
        }

    }


    /**
     * counts all rows of the contained table matching the SQL (where clause) using a
     * prepared statement
     * 
     * @param where where part of the SQL to be executed
     * @param parameters Object[] matching the parameters of the prepared Statement
     * @return int the number of rows matching the query
     * @throws DAOException
     */
    public Integer countByPreparedStatement(String where, Object[] parameters) throws DAOException {
        StringBuffer sql = new StringBuffer(128);
        sql.append("SELECT COUNT(*) FROM sip_request_log ");
        sql.append(where);
        ConnectionProfile cp = null;
        try {
            log.trace("Executing SQL --> {} [{}]", sql.toString(), parameters);

            cp = getManager().executeQueryByPreparedStatement(sql.toString(), parameters);
            // Returns 0 when the query yields no row, whereas countWhere throws in that case. The
            // where text must start with "WHERE" or be empty.
            if (cp.getResultSet().next())
                return cp.getResultSet().getInt(1);

            return 0;

        } catch (SQLException e) {
            throw new ObjectRetrievalException(e);
        } finally {
            getManager().close(cp);
        }
    }

    /**
     * loads all rows of the contained table matching the SQL (where clause) using a
     * prepared statement and returns them as a result set (inside the connection
     * profile.
     * 
     * @param where where part of the SQL to be executed
     * @param parameters matching the parameters of the prepared Statement
     * @param fieldList int[] containing the IDs of the fields to fetch
     * @return the connectionProfile object containing the result set
     * @throws DAOException
     */
    public ConnectionProfile loadConnectionProfileByPreparedStatement(String where, Object[] parameters, int[] fieldList) throws DAOException {
        StringBuffer sql = new StringBuffer(128);
        if (fieldList == null) {
            sql.append("SELECT ");
            sql.append(ALL_FULL_FIELDS).append(" FROM sip_request_log ");
            sql.append(where);
        } else {
            sql.append("SELECT ");
            for (int i = 0; i < fieldList.length; i++) {
                if (i != 0)
                    sql.append(",");
                sql.append(FULL_FIELD_NAMES[fieldList[i]]);
            }
            sql.append(" FROM sip_request_log ");
            sql.append(where);
        }
        try {
            log.trace("Executing SQL --> {} [{}]", sql.toString(), parameters);

            // The returned profile is still open, and the caller owns it and must close it through
            // the Manager. getNextBatch and loadByPreparedStatementAsList read from such a
            // profile.
            return getManager().executeQueryByPreparedStatement(sql.toString(), parameters);

        } catch (SQLException e) {
            throw new ObjectRetrievalException(e);
        } finally {

            sql = null;

        }

    }

    /**
     * Reads up to batchSize rows from where the profile's cursor stands and leaves the profile
     * open. It returns null instead of an empty list when nothing remains, when the profile or its
     * result set is null, or when batchSize is not positive. With 250 rows and batchSize 100,
     * calls return 100, 100, 50 and then null.
     */
    public List<SipRequestLogBean> getNextBatch(ConnectionProfile cp, int batchSize, int[] fieldList) throws DAOException, SQLException {

        if (cp == null)
            return null;

        if (cp.getResultSet() == null)
            return null;

        if (batchSize <= 0)
            return null;

        List<SipRequestLogBean> retVal = new ArrayList<SipRequestLogBean>();

        int fetchedCount = 0;

        while (fetchedCount < batchSize) {
            if (cp.getResultSet().next()) {
                retVal.add(decodeRow(cp.getResultSet(), fieldList));

                fetchedCount++;
            } else {
                break;
            }
        }

        if (retVal.size() > 0) {
            return retVal;
        }

        return null;
    }

    public SipRequestLogBean loadSingleEntryByPreparedStatement(String where, Object[] parameters, int[] fieldList) throws DAOException {
        List<SipRequestLogBean> list = loadByPreparedStatementAsList(where, parameters, fieldList);
        if (list.size() > 0)
            return list.get(0);
        return null;
    }

    /**
     * Deletes all rows from the contained table.
     * <b>Be carefull!</b>
     * <p>
     * NOTE: consider using deleteByWhere with an appropriate where part
     * 
     * 
     * @return int the number of rows deleted  
     * @throws DAOException   
     */
    public int deleteAll() throws DAOException {
        // An empty where clause removes every row, and no listener events are fired.
        return deleteByWhere("");
    }

    /**
     * Deletes all rows matching the SQL (where clause).
     * 
     * @param where string containing the where part of the SQL to be executed
     * @return int the number of rows deleted
     * @throws DAOException
     */
    public int deleteByWhere(String where) throws DAOException {
        Connection connection = null;
        PreparedStatement ps = null;
        try {

            connection = getConnection();

            log.trace("Executing SQL --> DELETE FROM sip_request_log {}", where);

            StringBuilder sql = new StringBuilder("DELETE FROM sip_request_log ");
            // The where text is appended verbatim and must carry its own "WHERE" keyword. No
            // parameters are bound, and no listener events are fired.
            sql.append(where);

            ps = connection.prepareStatement(sql.toString());
            return ps.executeUpdate();

        }  catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(ps);
            freeConnection(connection);
        }

    }

    /**
     * saves a single bean. The bean is either updated (an existing bean) or inserted (a new bean).
     * The bean gets a pk set if it is inserted and has no pk set. In addition the 
     * dirty flag of this bean is reset.
     * 
     * @param bean
     * @return the bean a saved
     * @throws DAOException
     */
    public SipRequestLogBean save(SipRequestLogBean bean) throws DAOException {

        // isNew() alone decides between INSERT and UPDATE. Beans from the decode methods are never
        // new.
        if (bean.isNew())
            return insert(bean);
        else
            return update(bean);
    }

    /**
     * inserts a single bean.
     * The bean gets a pk set if it is inserted and has no pk set. In addition the 
     * dirty flag of this bean is reset.
     * 
     * @param bean
     * @return the bean a saved
     * @throws DAOException
     */
    public SipRequestLogBean insert(SipRequestLogBean bean) throws DAOException {

        // An unmodified bean is returned without touching the database. A bean that is not new is
        // routed to update() instead.
        if (!bean.isModified())
            return bean;
        if (!bean.isNew())
            return update(bean);

        Connection connection = null;
        PreparedStatement ps = null;
        StringBuilder sql = null;
        try {
            connection = getConnection();

            // The listener runs before the column list is built. Any fields it sets on the bean
            // are therefore included in the INSERT.
            beforeInsert(bean);

            int _dirtyCount = 0;

            sql = new StringBuilder("INSERT into sip_request_log (");

            // Columns are listed in the same order fillPreparedStatement binds them, and only
            // modified columns appear. Unmodified columns are left to the table's defaults.
            if (bean.isLogTimestampModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_LOG_TIMESTAMP);
                _dirtyCount++;
            }

            if (bean.isSipResponseCodeModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_SIP_RESPONSE_CODE);
                _dirtyCount++;
            }

            if (bean.isSipRequestIdModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_SIP_REQUEST_ID);
                _dirtyCount++;
            }

            if (bean.isSipRequestLogIdModified()) {
                if (_dirtyCount > 0) {
                    sql.append(",");
                }
                sql.append(FIELD_SIP_REQUEST_LOG_ID);
                _dirtyCount++;
            }

            sql.append(") values (");

            // One placeholder is written per listed column. Three modified columns produce "values
            // (?,?,?)".
            if (_dirtyCount > 0) {
                sql.append("?");
                for (int i = 1; i < _dirtyCount; i++) {
                    sql.append(",?");
                }
            }
            sql.append(")");

            log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

            ps = connection.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            fillPreparedStatement(ps, bean, SEARCH_EXACT);

            ps.executeUpdate();

            // If generated key, retrieve it

            if (!bean.isSipRequestLogIdModified()) {
                PreparedStatement ps2 = null;
                ResultSet rs = null;

                try {
                    ps2 = connection.prepareStatement("SELECT last_insert_id()");
                    rs = ps2.executeQuery();
                    if (rs.next()) {
                        bean.setSipRequestLogId(Manager.getInteger(rs, 1));
                    } else {
                        getManager().log("ATTENTION: Could not retrieve generated key!");
                    }
                } finally {
                    getManager().close(ps2, rs);
                }
            }

            // The bean is marked as stored and clean after the key is read. The next save() then
            // goes to update(), and afterInsert sees the generated id.
            bean.isNew(false);
            bean.resetIsModified(false);

            afterInsert(bean);

            return bean;

        }  catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {

            sql = null;
            getManager().close(ps);
            freeConnection(connection);

        }

    }

    /**
     * updates a single bean.
     * The dirty flag of this bean is reset.
     * 
     * @param bean
     * @return the bean a saved
     * @throws DAOException
     */
    public SipRequestLogBean update(SipRequestLogBean bean) throws DAOException {

        // insert() and update() redirect to each other by isNew(). A bean always reaches the
        // statement that matches its state.
        if (!bean.isModified())
            return bean;
        if (bean.isNew())
            return insert(bean);

        Connection connection = null;
        PreparedStatement ps = null;
        StringBuilder sql = null;
        try {
            connection = getConnection();

            // The listener runs before the SET list is built, so changes it makes to the bean are
            // written as well.
            beforeUpdate(bean);

            sql = new StringBuilder("UPDATE sip_request_log SET ");

            boolean useComma = false;

            if (bean.isLogTimestampModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_LOG_TIMESTAMP).append("=?");
            }

            if (bean.isSipResponseCodeModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_SIP_RESPONSE_CODE).append("=?");
            }

            if (bean.isSipRequestIdModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_SIP_REQUEST_ID).append("=?");
            }

            if (bean.isSipRequestLogIdModified()) {
                if (useComma) {
                    sql.append(", ");
                } else {
                    useComma = true;
                }
                sql.append(FIELD_SIP_REQUEST_LOG_ID).append("=?");
            }
            sql.append(" WHERE ");
            sql.append("sip_request_log_id=?");

            log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

            ps = connection.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            // Set values are bound first, in the fixed column order used by fillPreparedStatement
            // (timestamp, response code, request id, log id). The WHERE parameter then takes the
            // next index. If only the response code was modified, the SQL is "UPDATE
            // sip_request_log SET sip_response_code=? WHERE sip_request_log_id=?". Index 1 gets
            // the code and index 2 gets the original id.
            int _dirtyCount = fillPreparedStatement(ps, bean, SEARCH_EXACT);

            // The bean reports isModified() but no column flag produced a parameter. Nothing is
            // executed, and the modified state is left as it was.
            if (_dirtyCount == 0)
                return bean;

            // The row is found by the original primary key, not the current one. This lets an
            // update that changes sip_request_log_id in its SET list still reach the row stored
            // under the old id.
            if (bean.getOriginalSipRequestLogId() == null) {
                _dirtyCount++;
                ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
            } else {
                _dirtyCount++;
                Manager.setInteger(ps, _dirtyCount, bean.getOriginalSipRequestLogId());
            }

            ps.executeUpdate();
            bean.resetIsModified(false);

            afterUpdate(bean);

            return bean;

        }  catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {

            sql = null;
            getManager().close(ps);
            freeConnection(connection);

        }

    }

    /**
     * saves a bunch of beans
     * 
     * @param array of beans
     * @return the array of beans saved
     * @throws DAOException
     */
    public SipRequestLogBean[] save(SipRequestLogBean[] beans) throws DAOException {

        // Beans are saved one at a time, each with its own statement and connection. An exception
        // stops the loop, so later beans in the array are not saved.
        for (SipRequestLogBean bean : beans) {
            save(bean);
        }

        return beans;
    }

    /**
     * saves a bunch of beans a list
     * 
     * @param List of beans
     * @return the List of beans saved
     * @throws DAOException
     */
    public List<SipRequestLogBean> save(List<SipRequestLogBean> beans) throws DAOException {

        // Same per-bean behaviour as the array version. The list itself is returned, and its beans
        // may have been modified with generated keys.
        for (SipRequestLogBean bean : beans) {
            save(bean);
        }

        return beans;
    }

    /**
     * inserts a bunch of beans
     * 
     * @param array of beans
     * @return the array of beans saved
     * @throws DAOException
     */
    public SipRequestLogBean[] insert(SipRequestLogBean[] beans) throws DAOException {
        // Each bean is routed by its own isNew() flag. An existing bean passed here is updated,
        // not inserted.
        return save(beans);
    }

    /**
     * inserts a bunch of beans a list
     * 
     * @param List of beans
     * @return the List of beans saved
     * @throws DAOException
     */
    public List<SipRequestLogBean> insert(List<SipRequestLogBean> beans) throws DAOException {
        return save(beans);
    }

    /**
     * updates a bunch of beans.
     * 
     * @param array of beans
     * @return the array of beans saved
     * @throws DAOException
     */
    public SipRequestLogBean[] update(SipRequestLogBean[] beans) throws DAOException {

        // Each bean is routed by its own isNew() flag. A new bean passed here is inserted.
        return save(beans);
    }

    /**
     * updates a bunch of beans a list
     * 
     * @param List of beans
     * @return the List of beans saved
     * @throws DAOException
     */
    public List<SipRequestLogBean> update(List<SipRequestLogBean> beans) throws DAOException {
        return save(beans);
    }

    /**
     * loads a bean using the modified field values set in bean as template.
     * This method assumes that a templated search only retrieves one result. 
     * If more than one row matches, only the first is returned. If no rows match, 
     * null is returned.  
     * String values are never evaluated using a like clause   
     * 
     * 
     * @param bean contains the values to search for
     * @return the bean fetched (or null if no entry was found)
     * @throws DAOException
     */
    public SipRequestLogBean loadUniqueUsingTemplate(SipRequestLogBean bean) throws DAOException {
        // A null template matches every row, and only the first row is returned.
        SipRequestLogBean[] beans = loadUsingTemplate(bean);

        if (beans.length == 0)
            return null;
        return beans[0];
    }

    /**
     * loads a bunch of beans using the modified field values set in bean as template.
     * String values are evaluated using an exact comparison (=).   
     * 
     * @param bean private BaseBean to search for
     * @return SipRequestLogBean[]
     * @throws DAOException
     */
    public SipRequestLogBean[] loadUsingTemplate(SipRequestLogBean bean) throws DAOException {
        // Starts at the first row with no row limit.
        return loadUsingTemplate(bean, 1, -1);
    }

    /**
     * loads a bunch of beans using the modified field values set in bean as template.
     * String values are evaluated using an exact comparison (=).   
     * 
     * @param bean private BaseBean to search for
     * @return List<SipRequestLogBean>
     * @throws DAOException
     */
    public List<SipRequestLogBean> loadUsingTemplateAsList(SipRequestLogBean bean) throws DAOException {
        return loadUsingTemplateAsList(bean, 1, -1);
    }

    /**
     * loads a bunch of beans using the modified field values set in bean as template.
     * String values are evaluated using an exact comparison (=).   
     * 
     * @param bean private BaseBean to search for
     * @return SipRequestLogBean[]
     * @throws DAOException
     */
    public SipRequestLogBean[] loadUsingTemplate(SipRequestLogBean bean, int startRow, int numRows) throws DAOException {
        return loadUsingTemplate(bean, startRow, numRows, SEARCH_EXACT);
    }

    /**
     * loads a bunch of beans using the modified field values set in bean as template.
     * String values are evaluated using an exact comparison (=).   
     * 
     * @param bean private BaseBean to search for
     * @return List<SipRequestLogBean>
     * @throws DAOException
     */
    public List<SipRequestLogBean> loadUsingTemplateAsList(SipRequestLogBean bean, int startRow, int numRows) throws DAOException {
        return loadUsingTemplateAsList(bean, startRow, numRows, SEARCH_EXACT);
    }

    /**
     * loads the bean(s) using the modified field values set in bean as template.
     * <p/>
     * Depending on the search type, String fields are evaluated using an
     * exact comparison (=) or are try to be matched with a sql like expression.
     * The following search type are valid:
     * <ul>
     * <li> SEARCH_EXACT: exact match (=)</li>
     * <li> SEARCH_LIKE: sql like expression, means %bean.string%</li>
     * <li> SEARCH_STARTING_LIKE: sql like expression, means %bean.string</li>
     * <li> SEARCH_ENDING_LIKE: sql like expression, means bean.string%</li>
     * </ul>
     * 
     * @param bean
     * @param startRow
     * @param numRows
     * @param searchType
     * @return
     * @throws DAOException
     */
    public SipRequestLogBean[] loadUsingTemplate(SipRequestLogBean bean, int startRow, int numRows, int searchType) throws DAOException {
        return loadUsingTemplateAsList(bean, startRow, numRows, searchType).toArray(new SipRequestLogBean[0]);
    }

    /**
     * loads the bean(s) using the modified field values set in bean as template. 
     * <p/>
     * Depending on the search type, String fields are evaluated using an 
     * exact comparison (=) or are try to be matched with a sql like expression. 
     * The following search type are valid:
     * <ul>
     * <li> SEARCH_EXACT: exact match (=)</li>
     * <li> SEARCH_LIKE: sql like expression, means %bean.string%</li>
     * <li> SEARCH_STARTING_LIKE: sql like expression, means %bean.string</li>
     * <li> SEARCH_ENDING_LIKE: sql like expression, means bean.string%</li>
     * </ul>
     * 
     * @param bean
     * @param startRow
     * @param numRows
     * @param searchType
     * @return
     * @throws DAOException
     */
    public List<SipRequestLogBean> loadUsingTemplateAsList(SipRequestLogBean bean, int startRow, int numRows, int searchType) throws DAOException {
        Connection connection = null;
        PreparedStatement ps = null;

        StringBuffer sql = new StringBuffer(128);
        sql.append("SELECT ");
        sql.append(ALL_FIELDS);
        sql.append(" FROM sip_request_log ");

        StringBuilder sqlWhere = new StringBuilder("");

        try {
            if (fillWhere(sqlWhere, bean, searchType) > 0) {
                sql.append(" WHERE ").append(sqlWhere);
            }

            log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

            connection = getConnection();

            // Both result set types allow the absolute() positioning that decodeResultSetAsList
            // uses for startRow.
            int scrollType = ResultSet.TYPE_SCROLL_INSENSITIVE;
            if (startRow != 1)
                scrollType = ResultSet.TYPE_SCROLL_SENSITIVE;

            ps = connection.prepareStatement(sql.toString(), scrollType, ResultSet.CONCUR_READ_ONLY);

            fillPreparedStatement(ps, bean, searchType);

            ps.executeQuery();
            // The rows are returned from the statement executed inside
            // loadByPreparedStatementAsList. That method closes its result set, and the finally
            // block below closes the statement and connection.
            return loadByPreparedStatementAsList(ps, null, startRow, numRows);

        } catch (SQLException e) {
            throw new ObjectRetrievalException(e);
        } finally {
            getManager().close(ps);
            freeConnection(connection);
            sql = null;
            sqlWhere = null;
        }

    }

    /**
     * deletes the row identified by the primary key of the bean, or otherwise all rows
     * matching the modified field values set in bean.
     * String values are evaluated using an exact comparison (=).   
     * 
     * @param bean BaseBean identifying the rows to be deleted
     * @return the number of rows deleted
     * @throws DAOException
     */
    public int deleteUsingTemplate(SipRequestLogBean bean) throws DAOException {
        // A template whose primary key is initialized deletes by key alone, and all other template
        // fields are ignored. This path calls deleteByPrimaryKey, so beforeDelete and afterDelete
        // are not fired.
        if (bean.isSipRequestLogIdInitialized()) {
            return deleteByPrimaryKey(bean.getSipRequestLogId());
        }

        Connection connection = null;
        PreparedStatement ps = null;

        StringBuilder sql = new StringBuilder("DELETE FROM sip_request_log ");

        StringBuilder sqlWhere = new StringBuilder("");
        try {

            beforeDelete(bean);

            // With no modified fields the WHERE is omitted, so the statement deletes every row in
            // the table.
            if (fillWhere(sqlWhere, bean, SEARCH_EXACT) > 0) {
                sql.append(" WHERE ").append(sqlWhere);
            }

            log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

            connection = getConnection();
            ps = connection.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            fillPreparedStatement(ps, bean, SEARCH_EXACT);

            int _rows = ps.executeUpdate();

            afterDelete(bean);

            return _rows;

        }  catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(ps);
            freeConnection(connection);
            sql = null;
            sqlWhere = null;
        }

    }

    /* 
     * starting from here: generated methods according to relations/foreign keys
     */
    /**
     * loads a bunch of beans using a foreign key (sip_request_id).
     * 
     * @param sipRequestId the foreign key for this relation to the table sip_request
     * @return SipRequestLogBean[]
     * @throws DAOException
     */
    public SipRequestLogBean[] loadByfk_sip_request_log_sip_request1(Integer sipRequestId) throws DAOException {
        return loadByfk_sip_request_log_sip_request1AsList(sipRequestId).toArray(new SipRequestLogBean[0]);
    }

    /**
     * loads a bunch of beans using a foreign key (sip_request_id).
     * 
     * @param sipRequestId the foreign key for this relation to the table sip_request
     * @return List<SipRequestLogBean>
     * @throws DAOException
     */
    public List<SipRequestLogBean> loadByfk_sip_request_log_sip_request1AsList(Integer sipRequestId) throws DAOException {
        SipRequestLogBean bean = createSipRequestLogBean();
        bean.setSipRequestId(sipRequestId);
        return loadUsingTemplateAsList(bean);
    }

    /**
     * deletes a bunch of beans using a foreign key (sip_request_id).
     * 
     * @param sipRequestId the foreign key for this relation to the table sip_request
     * @return the number of deleted rows
     * @throws DAOException
     */
    public int deleteByfk_sip_request_log_sip_request1(Integer sipRequestId) throws DAOException {
        SipRequestLogBean bean = createSipRequestLogBean();
        bean.setSipRequestId(sipRequestId);
        return deleteUsingTemplate(bean);
    }

    /**
     * counts all rows of the contained table 
     * 
     * @return int number of rows
     * @throws DAOException
     */
    public int countAll() throws DAOException {
        // An empty where clause counts the whole table.
        return countWhere("");
    }

    /**
     * counts all rows of the contained table matching the SQL (where clause)
     * 
     * @param where where part of the SQL to be executed
     * @return int the number of rows matching the query
     * @throws DAOException
     */
    public int countWhere(String where) throws DAOException {
        String sql = "SELECT COUNT(*) AS MCOUNT FROM sip_request_log " + where;

        log.trace("Executing SQL --> {}", sql);

        Connection connection = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            int iReturn = -1;
            connection = getConnection();
            st = connection.createStatement();

            rs = st.executeQuery(sql);
            if (rs.next())
                iReturn = rs.getInt("MCOUNT");

            if (iReturn != -1)
                return iReturn;

        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {

            getManager().close(st, rs);
            freeConnection(connection);
            sql = null;
        }

        // Reached only when the count query returned no row. The -1 sentinel works because
        // COUNT(*) is never negative, so -1 means no row was read.
        throw new DataAccessException("Error in countWhere where=[" + where + "]");

    }

    /**
     * The column is read under the alias MCOUNT, so the statement must select "COUNT(*) AS
     * MCOUNT". Only the result set is closed here, and the caller closes ps.
     */
    private int countByPreparedStatement(PreparedStatement ps) throws DAOException {
        ResultSet rs = null;
        try {
            int iReturn = -1;
            rs = ps.executeQuery();
            if (rs.next())
                iReturn = rs.getInt("MCOUNT");

            if (iReturn != -1)
                return iReturn;

        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(rs);
        }

        throw new DataAccessException("Error in countByPreparedStatement");

    }

    /**
     * counts rows using the modified field values set in bean as template.
     * String values are evaluated using an exact comparison (=).   
     * 
     * @param bean private BaseBean containing the search criteria
     * @return the number of rows matching
     * @throws DAOException
     */
    public int countUsingTemplate(SipRequestLogBean bean) throws DAOException {
        return countUsingTemplate(bean, -1, -1);
    }

    /**
     * counts rows using the modified field values set in bean as template.
     * String values are evaluated using an exact comparison (=).   
     * 
     * @param bean private BaseBean containing the search criteria
     * @return the number of rows matching
     * @throws DAOException
     */
    public int countUsingTemplate(SipRequestLogBean bean, int startRow, int numRows) throws DAOException {
        return countUsingTemplate(bean, startRow, numRows, SEARCH_EXACT);
    }

    /**
     * counts rows using the modified field values set in bean as template.
     * <p/>
     * Depending on the search type, String fields are evaluated using an
     * exact comparison (=) or are try to be matched with a sql like expression.
     * The following search type are valid:
     * <ul>
     * <li> SEARCH_EXACT: exact match (=)</li>
     * <li> SEARCH_LIKE: sql like expression, means %bean.string%</li>
     * <li> SEARCH_STARTING_LIKE: sql like expression, means %bean.string</li>
     * <li> SEARCH_ENDING_LIKE: sql like expression, means bean.string%</li>
     * </ul>
     * 
     * @param bean BaseBean containing the search criteria
     * @return the number of rows matching
     * @throws DAOException
     */
    public int countUsingTemplate(SipRequestLogBean bean, int startRow, int numRows, int searchType) throws DAOException {

        Connection connection = null;
        PreparedStatement ps = null;

        StringBuilder sql = new StringBuilder("SELECT COUNT(*) AS MCOUNT FROM sip_request_log");

        StringBuilder sqlWhere = new StringBuilder("");
        try {

            if (fillWhere(sqlWhere, bean, searchType) > 0) {
                sql.append(" WHERE ").append(sqlWhere);
            }

            log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

            connection = getConnection();
            ps = connection.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            fillPreparedStatement(ps, bean, searchType);

            // startRow and numRows do not affect the count. The statement is a plain COUNT over
            // the template condition.
            return countByPreparedStatement(ps);

        }  catch (SQLException e) {
            throw new DataAccessException(e);

        } finally {

            getManager().close(ps);
            freeConnection(connection);
            sql = null;
            sqlWhere = null;

        }

    }
    
    /*
     *---------------------------------------------------------------
     * Protected Methods 
     *---------------------------------------------------------------
     */

    /**
     * Appends the where expression to sqlWhere according to set bean values and searchType.
     *  
     * @param sqlWhere the, till now processed part of the original sql statement, is appended to this StringBuilder object
     * @param bean with values set to create the where clause
     * @param searchType : used to decide between an exact comparison and a like expression
     * @return int that represents the number of columns in the where statement
     */
    protected int fillWhere(StringBuilder sqlWhere, SipRequestLogBean bean, int searchType) {
        // A null template adds no condition, so template loads, counts and deletes with a null
        // bean cover the whole table.
        if (bean == null)
            return 0;

        int _dirtyCount = 0;

        String sqlEqualsOperation = "=";
        if (searchType != SEARCH_EXACT)
            sqlEqualsOperation = " like ";

        try {

            // Columns are appended in the same fixed order as fillPreparedStatement binds them.
            // The placeholder count returned here must equal that method's count, or parameters
            // shift onto the wrong columns.
            if (bean.isLogTimestampModified()) {
                _dirtyCount++;
                // A null template value uses MySQL's null-safe "<=>", so NULL matches NULL. With
                // plain "=", a NULL comparison matches no row.
                if (bean.getLogTimestamp() == null) {
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append(FIELD_LOG_TIMESTAMP).append(" <=> ?");
                } else {
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append(FIELD_LOG_TIMESTAMP).append(" = ?");
                }
            }

            if (bean.isSipResponseCodeModified()) {
                _dirtyCount++;
                if (bean.getSipResponseCode() == null) {
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append(FIELD_SIP_RESPONSE_CODE).append(" <=> ?");
                } else {
                    // Only sip_response_code uses the LIKE operator for non-exact searches. The
                    // other columns always compare with "=". With SEARCH_LIKE, code "48" and
                    // request id 7, this builds " sip_response_code  like ? AND sip_request_id =
                    // ?". The bound values are "%48%" and 7.
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append(FIELD_SIP_RESPONSE_CODE).append(" ").append(sqlEqualsOperation).append("?");
                }
            }

            if (bean.isSipRequestIdModified()) {
                _dirtyCount++;
                if (bean.getSipRequestId() == null) {
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append(FIELD_SIP_REQUEST_ID).append(" <=> ?");
                } else {
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append(FIELD_SIP_REQUEST_ID).append(" = ?");
                }
            }

            if (bean.isSipRequestLogIdModified()) {
                _dirtyCount++;
                if (bean.getSipRequestLogId() == null) {
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append(FIELD_SIP_REQUEST_LOG_ID).append(" <=> ?");
                } else {
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append(FIELD_SIP_REQUEST_LOG_ID).append(" = ?");
                }
            }

        } finally {
            sqlEqualsOperation = null;
        }

        return _dirtyCount;
    }

    /**
     * Sets values, according to searchType and values set in bean, to the prepared statement which is to be used to read from the database.
     *  
     * @param ps that contains the prepared statement which is going to be executed
     * @param bean containing the values set and to be used for the prepared statement
     * @param searchType used to decide which like operator '(%)' to use
     * @return int that represents the number of affected columns
     * @throws DAOException
     */
    protected int fillPreparedStatement(PreparedStatement ps, SipRequestLogBean bean, int searchType) throws DAOException {
        if (bean == null)
            return 0;

        int _dirtyCount = 0;

        try {

            if (bean.isLogTimestampModified()) {
                if (bean.getLogTimestamp() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.TIMESTAMP);
                } else {
                    _dirtyCount++;
                    // The stored value is rebuilt as a JDBC Timestamp from its millisecond value.
                    ps.setTimestamp(_dirtyCount, new java.sql.Timestamp(bean.getLogTimestamp().getTime()));
                }
            }

            if (bean.isSipResponseCodeModified()) {
                // The wildcard placement here must match the search type used for the operator in
                // fillWhere. SEARCH_LIKE wraps the value ("%v%"), SEARCH_STARTING_LIKE prefixes it
                // ("%v") and SEARCH_ENDING_LIKE suffixes it ("v%").
                switch (searchType) {
                    case SEARCH_EXACT: {
                        if (bean.getSipResponseCode() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getSipResponseCode());
                        }
                        break;
                    }
                    case SEARCH_LIKE: {
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getSipResponseCode() == null ? null : "%" + bean.getSipResponseCode() + "%");
                        break;
                    }
                    case SEARCH_STARTING_LIKE: {
                        _dirtyCount++;
                        ps.setString(_dirtyCount, bean.getSipResponseCode() == null ? null : "%" + bean.getSipResponseCode());
                        break;
                    }
                    case SEARCH_ENDING_LIKE: {
                        if (bean.getSipResponseCode() == null) {
                            _dirtyCount++;
                            ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
                        } else {
                            _dirtyCount++;
                            ps.setString(_dirtyCount, bean.getSipResponseCode() + "%");
                        }
                        break;
                    }
                    default: {
                        // An unknown search type is rejected only when the response code is part
                        // of the template. Otherwise every other column binds the same way for any
                        // search type.
                        throw new DAOException("Unknown search type " + searchType);
                    }
                }
            }

            if (bean.isSipRequestIdModified()) {
                if (bean.getSipRequestId() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
                } else {
                    _dirtyCount++;
                    Manager.setInteger(ps, _dirtyCount, bean.getSipRequestId());
                }
            }

            if (bean.isSipRequestLogIdModified()) {
                if (bean.getSipRequestLogId() == null) {
                    _dirtyCount++;
                    ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
                } else {
                    _dirtyCount++;
                    Manager.setInteger(ps, _dirtyCount, bean.getSipRequestLogId());
                }
            }

            return _dirtyCount;
        } catch (SQLException e) {
            throw new DataAccessException(e);
        }

    }

    /*
     *---------------------------------------------------------------
     * decoding methods
     *---------------------------------------------------------------
     */

    /**
     * Returns an array of beans contained in the result set. The beans
     * are loaded by using the fields indicated in fieldList.
     *  
     * @param rs containing the beans
     * @param fieldList int[] containing the IDs of the fields to fetch
     * @param startRow 1_based start row number
     * @param numRows number of rows to fetch or -1 for all rows
     * @return the array of beans created
     * @throws DAOException
     */
    public SipRequestLogBean[] decodeResultSet(ResultSet rs, int[] fieldList, int startRow, int numRows) throws DAOException {
        return decodeResultSetAsList(rs, fieldList, startRow, numRows).toArray(new SipRequestLogBean[0]);
    }

    /**
     * Returns a List of beans contained in the result set. The beans
     * are loaded by using the fields indicated in fieldList.
     * 
     * @param rs ResultSet to extract the beans from
     * @param fieldList int[] containing the IDs of the fields to fetch
     * @param startRow 1 based row where to start the extraction
     * @param maximum number of rows to fetch
     * @return a List of the decoded beans
     * @throws DAOException
     */
    public List<SipRequestLogBean> decodeResultSetAsList(ResultSet rs, int[] fieldList, int startRow, int numRows) throws DAOException {
        List<SipRequestLogBean> v = new ArrayList<SipRequestLogBean>();
        try {
            int count;
            // absolute() is 1-based and needs a scrollable result set, which is why every caller
            // prepares one. It returns false for 0 or a row past the end, so those give an empty
            // list. numRows 0 also gives an empty list, and any negative numRows means no limit.
            if (rs.absolute(startRow) && numRows != 0) {
                count = 0;
                if (fieldList == null) {
                    do {
                        v.add(decodeRow(rs));
                    } while (((++count < numRows) || numRows < 0) && rs.next());
                } else {
                    do {
                        v.add(decodeRow(rs, fieldList));
                    } while (((++count < numRows) || numRows < 0) && rs.next());
                }
            }

        } catch (SQLException e) {
            throw new DataAccessException(e);
        }

        return v;
    }

    /**
     * Fetches one row, that is one rowset into a bean and returns the
     * fully loaded bean.
     * 
     * @param rs the row set
     * @return BaseBean, the bean fetched
     * @throws DAOException
     */
    public SipRequestLogBean decodeRow(ResultSet rs) throws DAOException {
        return decodeRow(rs, 1);
    }

    /**
     * Fills a bean with the values of all columns in rs, beginning at column start.
     *  
     * @param rs containing the row
     * @param start 1-based index of the first column to read
     * @return the bean fetched
     * @throws DAOException
     */
    public SipRequestLogBean decodeRow(ResultSet rs, Integer start) throws DAOException {

        SipRequestLogBean bean = createSipRequestLogBean();
        try {
            java.util.Date date = null;

            // Columns are read by position in ALL_FIELDS order: timestamp, response code, request
            // id, log id. Any SQL decoded here must select them in that order, starting at column
            // start. For example, start 5 reads columns 5 to 8 of a wider row.
            if ((date = rs.getTimestamp(start)) != null) {
                // A NULL timestamp leaves the bean's timestamp unset instead of setting it to
                // null.
                bean.setLogTimestamp(date.getTime());
            }

            bean.setSipResponseCode(rs.getString(++start));

            bean.setSipRequestId(Manager.getInteger(rs, ++start));

            bean.setSipRequestLogId(Manager.getInteger(rs, ++start));

        }  catch (SQLException e) {
            throw new DataAccessException(e);
        }

        // The flags are reset after the setters have run, so a freshly loaded bean is neither new
        // nor dirty. Saving it unchanged does nothing, and saving it after edits runs an UPDATE.
        bean.isNew(false);
        bean.resetIsModified(false);

        return bean;
    }

    /**
     * Fills a bean with the values set in rs according to fieldList, beginning at column 1.
     *  
     * @param rs containing the row
     * @param fieldList int[] containing the IDs of the fields to fetch
     * @return the bean fetched
     * @throws DAOException
     */
    public SipRequestLogBean decodeRow(ResultSet rs, int[] fieldList) throws DAOException {
        return decodeRow(rs, fieldList, 1);
    }

    /**
     * Fills the bean with the values set in rs according to fieldList. .
     *  
     * @param rs containing the beans
     * @param fieldList int[] containing the IDs of the fields to fetch
     * @param pos index to start filling the bean
     * @return the bean fetched
     * @throws DAOException
     */
    public SipRequestLogBean decodeRow(ResultSet rs, int[] fieldList, Integer pos) throws DAOException {
        SipRequestLogBean bean = createSipRequestLogBean();
        try {
            java.util.Date date = null;

            // pos advances once per fieldList entry, so fieldList must list ids in the same order
            // as the selected columns. An unknown id throws before the bean is returned.
            for (int i = 0; i < fieldList.length; i++) {
                switch (fieldList[i]) {

                    case ID_LOG_TIMESTAMP: {
                        if ((date = rs.getTimestamp(pos)) != null) {
                            bean.setLogTimestamp(date.getTime());
                        }
                        pos++;
                        break;
                    }

                    case ID_SIP_RESPONSE_CODE: {
                        bean.setSipResponseCode(rs.getString(pos));
                        pos++;
                        break;
                    }

                    case ID_SIP_REQUEST_ID: {
                        bean.setSipRequestId(Manager.getInteger(rs, pos));
                        pos++;
                        break;
                    }

                    case ID_SIP_REQUEST_LOG_ID: {
                        bean.setSipRequestLogId(Manager.getInteger(rs, pos));
                        pos++;
                        break;
                    }

                    default: {
                        throw new DAOException("Unknown field id " + fieldList[i]);
                    }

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
     * Decodes the columns to a bean. This method uses the table names in the fully
     * qualified field names to map the columns of the result set
     * (exmpl.: mytable.mycolumn1 ... ), this method should *not* be used if the 
     * database tables use in this statement do not use the field names in the 
     * object model.
     * 
     * @param rs columns to decode, the columns have to be qualified by the table name
     * @return the bean with decoded values
     * @throws DAOException
     */
    public SipRequestLogBean metaDataDecodeRow(ResultSet rs) throws DAOException {
        java.util.Date date = null;

        SipRequestLogBean bean = createSipRequestLogBean();
        try {

            // Columns are looked up by their table-qualified labels, such as
            // "sip_request_log.log_timestamp". The result set must expose those labels, and column
            // position does not matter.
            if ((date = rs.getTimestamp(FULL_FIELD_LOG_TIMESTAMP)) != null) {
                bean.setLogTimestamp(date.getTime());
            }

            bean.setSipResponseCode(rs.getString(FULL_FIELD_SIP_RESPONSE_CODE));

            bean.setSipRequestId(Manager.getInteger(rs, FULL_FIELD_SIP_REQUEST_ID));

            bean.setSipRequestLogId(Manager.getInteger(rs, FULL_FIELD_SIP_REQUEST_LOG_ID));

        } catch (SQLException e) {
            throw new DataAccessException(e);
        }

        bean.isNew(false);
        bean.resetIsModified(false);

        return bean;
    }

    /**
     * load beans using a dynmic where statement
     * 
     * @param ps The prepared statement to load the data
     * @return array containtaining the beans
     * @throws DAOException
     */
    public SipRequestLogBean[] loadByPreparedStatement(PreparedStatement ps) throws DAOException {
        return loadByPreparedStatement(ps, null);
    }

    /**
     * load beans using a dynmic where statement
     * 
     * @param ps The prepared statement to load the data
     * @return list containtaining the beans
     * @throws DAOException
     */
    public List<SipRequestLogBean> loadByPreparedStatementAsList(PreparedStatement ps) throws DAOException {
        return loadByPreparedStatementAsList(ps, null);
    }

    /**
     * load beans using a dynmic where statement
     * 
     * @param ps The prepared statement to load the data
     * @param fieldList The fields to use to create the bean
     * @return an array containing the beans
     * @throws DAOException
     */
    public SipRequestLogBean[] loadByPreparedStatement(PreparedStatement ps, int[] fieldList) throws DAOException {
        return loadByPreparedStatementAsList(ps, fieldList).toArray(new SipRequestLogBean[0]);
    }

    /**
     * load beans using a dynmic where statement
     * 
     * @param ps The prepared statement to load the data
     * @param fieldList The fields to use to create the bean
     * @return a list containing the beans
     * @throws DAOException
     */
    public List<SipRequestLogBean> loadByPreparedStatementAsList(PreparedStatement ps, int[] fieldList) throws DAOException {

        ResultSet rs = null;
        List<SipRequestLogBean> v = null;

        try {
            // Only the result set is closed here. The statement stays open and remains the
            // caller's to close.
            rs = ps.executeQuery();

            v = new ArrayList<SipRequestLogBean>();
            if (fieldList == null) {
                while (rs.next()) {
                    v.add(decodeRow(rs));
                }
            } else {
                while (rs.next()) {
                    v.add(decodeRow(rs, fieldList));
                }
            }

            return v;

        }  catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {

            getManager().close(rs);

        }

    }

    public SipRequestLogBean[] loadByPreparedStatement(PreparedStatement ps, int[] fieldList, int startRow, int numRows) throws DAOException {
        ResultSet rs = null;

        try {
            // The statement must be scrollable when startRow is not 1, because decoding positions
            // the cursor with absolute().
            rs = ps.executeQuery();

            return decodeResultSet(rs, fieldList, startRow, numRows);

        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {

            getManager().close(rs);

        }

    }

    public List<SipRequestLogBean> loadByPreparedStatementAsList(PreparedStatement ps, int[] fieldList, int startRow, int numRows) throws DAOException {
        ResultSet rs = null;

        try {
            rs = ps.executeQuery();

            return decodeResultSetAsList(rs, fieldList, startRow, numRows);

        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {

            getManager().close(rs);

        }

    }


    /*
     *---------------------------------------------------------------
     * Listener support for DAO events
     *---------------------------------------------------------------
     */
    private SipRequestLogListener listener = null;

    public void registerListener(SipRequestLogListener listener) {
        // Only one listener is held. Registering another replaces it, and null turns the callbacks
        // off.
        this.listener = listener;
    }

    private void beforeInsert(SipRequestLogBean bean) throws DAOException {
        if (listener != null) {
            listener.beforeInsert(bean);
        }
    }

    private void afterInsert(SipRequestLogBean bean) throws DAOException {
        if (listener != null) {
            listener.afterInsert(bean);
        }
    }

    private void beforeUpdate(SipRequestLogBean bean) throws DAOException {
        if (listener != null) {
            listener.beforeUpdate(bean);
        }
    }

    private void afterUpdate(SipRequestLogBean bean) throws DAOException {
        if (listener != null) {
            listener.afterUpdate(bean);
        }
    }

    private void beforeDelete(SipRequestLogBean bean) throws DAOException {
        if (listener != null) {
            listener.beforeDelete(bean);
        }
    }

    private void afterDelete(SipRequestLogBean bean) throws DAOException {
        if (listener != null) {
            listener.afterDelete(bean);
        }
    }

    /*
     *---------------------------------------------------------------
     * Private helper methods
     *---------------------------------------------------------------
     */

    private Manager getManager() {
        return Manager.getInstance();
    }

    private void freeConnection(Connection c) {
        // Connections are returned to the Manager rather than closed directly. Every
        // getConnection() here is paired with this call in a finally block.
        getManager().releaseConnection(c);
    }

    private Connection getConnection() throws DAOException {
        try {
            return getManager().getConnection();
        } catch (SQLException e) {
            throw new DataAccessException(e);
        }
    }

    @Override
    public int getFieldsLength() {
        return FIELD_NAMES.length;
    }

    @Override
    public String getAllFields() {
        return ALL_FULL_FIELDS;
    }

    @Override
    public BaseGeneratedBean decodeRowAndReturnBaseBean(ResultSet rs) throws DAOException {

        // Decoding through the base class uses the qualified column labels. Result sets passed
        // here therefore need the labels produced from getAllFields().
        return metaDataDecodeRow(rs);
    }

}
