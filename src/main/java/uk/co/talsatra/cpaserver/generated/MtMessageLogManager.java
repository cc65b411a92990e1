package uk.co.talsatra.cpaserver.generated;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import uk.co.talsatra.cpaserver.generated.exception.DAOException;
import uk.co.talsatra.cpaserver.generated.exception.DataAccessException;
import uk.co.talsatra.cpaserver.generated.exception.ObjectRetrievalException;
import uk.co.talsatra.cpaserver.generated.listener.MtMessageLogListener;

/**
 * Handles all database operations on table mt_message_log.
 */
public class MtMessageLogManager extends BaseGeneratedManager {
	
	// -------------------------------------------------------------------------
	// Constants
	// -------------------------------------------------------------------------
	
	/**
	 * Logger used to trace the executed SQL
	 */
	private static Logger log = LoggerFactory.getLogger(MtMessageLogManager.class);
	
	/**
	 * These search types apply to fillWhere and fillPreparedStatement. Only mt_message_response
	 * honours the LIKE variants; the other columns are always matched exactly.
	 */
	public static final int SEARCH_EXACT = 0;
	public static final int SEARCH_LIKE = 1;
	public static final int SEARCH_STARTING_LIKE = 2;
	public static final int SEARCH_ENDING_LIKE = 3;
	
	// Use these constants in order to fetch a part of the database rather than
	// the whole dataset
	public static final int ID_LOG_TIMESTAMP = 0;
	public static final int ID_MT_MESSAGE_RESPONSE = 1;
	public static final int ID_MESSAGE_ID = 2;
	public static final int ID_MT_MESSAGE_LOG_ID = 3;
	public static final String FULL_FIELD_LOG_TIMESTAMP = "mt_message_log.log_timestamp";
	public static final String FULL_FIELD_MT_MESSAGE_RESPONSE = "mt_message_log.mt_message_response";
	public static final String FULL_FIELD_MESSAGE_ID = "mt_message_log.message_id";
	public static final String FULL_FIELD_MT_MESSAGE_LOG_ID = "mt_message_log.mt_message_log_id";
	public static final String FIELD_LOG_TIMESTAMP = "log_timestamp";
	public static final String FIELD_MT_MESSAGE_RESPONSE = "mt_message_response";
	public static final String FIELD_MESSAGE_ID = "message_id";
	public static final String FIELD_MT_MESSAGE_LOG_ID = "mt_message_log_id";
	
	/**
	 * The order here must match the ID_ constants, ALL_FIELDS and the positional reads in
	 * decodeRow(ResultSet, Integer).
	 */
	private static final String[] FULL_FIELD_NAMES = {
		FULL_FIELD_LOG_TIMESTAMP,
		FULL_FIELD_MT_MESSAGE_RESPONSE,
		FULL_FIELD_MESSAGE_ID,
		FULL_FIELD_MT_MESSAGE_LOG_ID,
	};
	
	// Just the field names without the full path
	public static final String[] FIELD_NAMES = {
		FIELD_LOG_TIMESTAMP,
		FIELD_MT_MESSAGE_RESPONSE,
		FIELD_MESSAGE_ID,
		FIELD_MT_MESSAGE_LOG_ID,
	};
	
	/**
	 * This holds the value 4 and must stay equal to FULL_FIELD_NAMES.length.
	 */
	public static final int NUMBER_OF_FIELDS = FIELD_NAMES.length;
	
	public static final String ALL_FULL_FIELDS = FULL_FIELD_LOG_TIMESTAMP + "," + FULL_FIELD_MT_MESSAGE_RESPONSE + "," + FULL_FIELD_MESSAGE_ID + "," + FULL_FIELD_MT_MESSAGE_LOG_ID;
	public static final String ALL_FIELDS = FIELD_LOG_TIMESTAMP + "," + FIELD_MT_MESSAGE_RESPONSE + "," + FIELD_MESSAGE_ID + "," + FIELD_MT_MESSAGE_LOG_ID;
	
	
	// -------------------------------------------------------------------------
	// Singleton controls
	// -------------------------------------------------------------------------
	
		/**
		 * Refers to the singleton Manager for this generic class.
		 */
		private static MtMessageLogManager singleton = new MtMessageLogManager();

		/**
		 * No public constructor
		 */
		protected MtMessageLogManager() {
		}

		/**
		 * Used to obtain a singleton reference to the class.
		 * @return the singleton that will provide access to all persistence
		 * 	operations for MtMessageLogs.
		 */
		public static MtMessageLogManager getInstance() {
			return singleton;
		}

		/**
		 * If there is a more specific subclass that would like to be used by
		 * implementors throughout the framework, then it can do so by
		 * switching the singleton at runtime.
		 * @param instance the subclass of Manager that should be used for
		 * 	access to persistence operations pertaining to MtMessageLogs.
		 */
		protected static void setInstance(MtMessageLogManager instance) {
			// Later getInstance calls return the new instance. References already obtained keep
			// pointing at the old one.
			singleton = instance;
		}

		public MtMessageLogBean createMtMessageLogBean()
		{
			return new MtMessageLogBean();
		}

		public MtMessageLogBean loadByPrimaryKey(Long mtMessageLogId)
			throws DAOException
		{
			Connection c = null;
			PreparedStatement ps = null;

			try {
				c = this.getConnection();
				
				log.trace("Executing SQL --> SELECT {} FROM mt_message_log WHERE mt_message_log_id=?", ALL_FIELDS);

				StringBuilder sql = new StringBuilder("SELECT ");
				sql.append(ALL_FIELDS);
				sql.append(" FROM mt_message_log WHERE mt_message_log_id=?");

				ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				// A null id binds SQL NULL, and "= NULL" matches no row, so the result is null.
				if (mtMessageLogId == null) {
					ps.setNull(1, java.sql.Types.INTEGER);
				} else {
					Manager.setLong(ps, 1, mtMessageLogId);
				}
				
				log.trace("Params: {}", mtMessageLogId);

				// Rows are decoded from the prepared statement. An absent id gives null, and if
				// several rows match, the first one is returned.
				List<MtMessageLogBean> pReturn = this.loadByPreparedStatementAsList(ps);
				if (pReturn.size() == 0) {
					return null;
				}
				return pReturn.get(0);
			} catch (SQLException e) {
				throw new ObjectRetrievalException(e);
			} finally {
				this.getManager().close(ps);
				this.freeConnection(c);
			}
		}

		public int deleteByPrimaryKey(Long mtMessageLogId)
			throws DAOException
		{
			Connection c = null;
			PreparedStatement ps = null;

			try {
				c = this.getConnection();
				
				log.trace("Executing SQL --> " +
					"DELETE FROM mt_message_log WHERE mt_message_log_id=?");

				StringBuilder sql = new StringBuilder("DELETE FROM mt_message_log WHERE " +
					"mt_message_log_id=?");

				ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				// A null id binds SQL NULL, which matches no row, so nothing is deleted and 0 is
				// returned.
				if (mtMessageLogId == null) {
					ps.setNull(1, java.sql.Types.INTEGER);
				} else {
					Manager.setLong(ps, 1, mtMessageLogId);
				}
				
				log.trace("Params: {}", mtMessageLogId);

				return ps.executeUpdate();
			} catch (SQLException e) {
				throw new DataAccessException(e);
			} finally {
				this.getManager().close(ps);
				this.freeConnection(c);
			}
		}

		public MessageBean getMessageBean(MtMessageLogBean bean)
			throws DAOException
		{
			MessageBean other = MessageManager.getInstance().createMessageBean();
			other.setMessageId(bean.getMessageId());
			// The loaded message is stored on the log bean as well as returned, so later
			// getMessageBean calls on the bean see it.
			bean.setMessageBean(MessageManager.getInstance().loadUniqueUsingTemplate(other));
			return bean.getMessageBean();
		}

		public MessageBean addMessageBean(MessageBean beanToSet, MtMessageLogBean bean)
			throws Exception
		{
			// The log's message id is copied onto the message before the message is saved. The log
			// bean itself is not written.
			beanToSet.setMessageId(bean.getMessageId());
			return MessageManager.getInstance().save(beanToSet);
		}

		public MessageBean setMessageBean(MtMessageLogBean bean, MessageBean beanToSet)
			throws Exception
		{
			// Only the message is saved. The log bean's new message id stays in memory until the
			// log bean is saved itself.
			bean.setMessageId(beanToSet.getMessageId());
			return MessageManager.getInstance().save(beanToSet);
		}

		public MtMessageLogBean[] loadAll()
			throws DAOException
		{
			return loadUsingTemplate(null);
		}

		public List<MtMessageLogBean> loadAllAsList()
			throws DAOException
		{
			return loadUsingTemplateAsList(null);
		}

		public MtMessageLogBean[] loadAll(int startRow, int numRows)
			throws DAOException
		{
			return loadUsingTemplate(null, startRow, numRows);
		}

		public List<MtMessageLogBean> loadAllAsList(int startRow, int numRows)
			throws DAOException
		{
			return loadUsingTemplateAsList(null, startRow, numRows);
		}

		/**
		 * @param where A valid WHERE clause. If you want the records to be
		 * 	returned in a particular order then you can add an ORDER BY
		 * 	statement to your where clause.
		 */
		public MtMessageLogBean[] loadByWhere(String where)
			throws DAOException 
		{
			return loadByWhere(where, null);
		}

		/**
		 * @param where A valid WHERE clause. If you want the records to be
		 * 	returned in a particular order then you can add an ORDER BY
		 * 	statement to your where clause.
		 */
		public List<MtMessageLogBean> loadByWhereAsList(String where)
			throws DAOException 
		{
			return loadByWhereAsList(where, null);
		}
		
		/**
		 * @param where A valid WHERE clause. If you want the records to be
		 * 	returned in a particular order then you can add an ORDER BY
		 * 	statement to your where clause.
		 */
		public MtMessageLogBean loadSingleEntryByWhere(String where)
			throws DAOException 
		{
			final List<MtMessageLogBean> retVal = loadByWhereAsList(where, null);
			if (retVal.size() > 0)
			{
				return retVal.get(0);
			}
			return null;
		}
		
		/**
		 * @param where A valid WHERE clause. If you want the records to be
		 * 	returned in a particular order then you can add an ORDER BY
		 * 	statement to your where clause.
		 */
		public MtMessageLogBean[] loadByWhere(String where, int[] fieldList)
			throws DAOException
		{
			return loadByWhere(where, fieldList, 1, -1);
		}

		/**
		 * @param where A valid WHERE clause. If you want the records to be
		 * 	returned in a particular order then you can add an ORDER BY
		 * 	statement to your where clause.
		 */
		public List<MtMessageLogBean> loadByWhereAsList(String where, int[] fieldList)
			throws DAOException
		{
			return loadByWhereAsList(where, fieldList, 1, -1);
		}
		
		/**
		 * @param where A valid WHERE clause. If you want the records to be
		 * 	returned in a particular order then you can add an ORDER BY
		 * 	statement to your where clause.
		 */
		public MtMessageLogBean[] loadByWhere(String where, int[] fieldList, int startRow, int numRows)	 
			throws DAOException
		{
			return loadByWhereAsList(where,fieldList,startRow,numRows).toArray(new MtMessageLogBean[0]);
		}
		
		/**
		 * @param where A valid WHERE clause. If you want the records to be
		 * 	returned in a particular order then you can add an ORDER BY
		 * 	statement to your where clause.
		 */
		public List<MtMessageLogBean> loadByWhereAsList(String where, int[] fieldList, int startRow, int numRows)	 
			throws DAOException
		{
			StringBuffer sql = new StringBuffer(128);
			if(fieldList == null)
			{
				// where is appended verbatim after the table name, so it must start with WHERE (or
				// ORDER BY) or be empty. A null fieldList selects every column in the order
				// decodeRow(ResultSet) expects.
				sql.append("SELECT ").append(ALL_FULL_FIELDS).append(" FROM mt_message_log ").append(where);
			}
			else
			{
				sql.append("SELECT ");
				for(int i = 0; i < fieldList.length; i++)
				{
					if(i != 0)
					{
						sql.append(",");
					}
					sql.append(FULL_FIELD_NAMES[fieldList[i]]);
				}
				sql.append(" FROM mt_message_log ");				
				sql.append(where);
			}
			
			Connection c = null;
			Statement st = null;
			ResultSet rs = null;

			try {
				c = this.getConnection();
				log.trace("Executing SQL --> {}", sql.toString());

				st = c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE , ResultSet.CONCUR_READ_ONLY);
				rs = st.executeQuery(sql.toString());

				return this.decodeResultSetAsList(rs, fieldList, startRow, numRows);
			} catch (SQLException e) {
				throw new ObjectRetrievalException(e);
			} finally {
				sql = null;
				this.getManager().close(st, rs);
				this.freeConnection(c);
			}			
		}

		/**
		 * @param preparedStatementWhere All the object in the where clause of
		 * 	your prepared query. It must include ?s which will be filled by
		 * 	values.
		 * @param values An array of objects representing all the values of the ?s
		 * 	of preparedStatementWhere in the same exact order they appear in
		 * 	preparedStatementWhere.
		 * @param fieldList An array of constants representing all the fields you
		 * 	want in your result set in the order you want to read them. null if
		 * 	you want all of them.
		 */
		public List<MtMessageLogBean> loadByPreparedStatementAsList(String preparedStatementWhere, Object[] values, int[] fieldList)
			throws DAOException
		{
			ConnectionProfile cp = null;
			
			try
			{
				// All rows are decoded before the profile is closed in finally, so the returned
				// list stays usable afterwards.
				cp = this.loadConnectionProfileByPreparedStatement(preparedStatementWhere, values, fieldList);
	
				return this.decodeResultSetAsList(cp.getResultSet(), fieldList, 1, -1);
			}
			finally
			{
				this.getManager().close(cp);
			}
		}

		public Integer countByPreparedStatement(String preparedStatementWhere, Object[] values)
			throws DAOException
		{
			StringBuffer sql = new StringBuffer(128);
			
			sql.append("SELECT COUNT(*) FROM mt_message_log ").append(preparedStatementWhere);
			
			ConnectionProfile cp = null;
			
			try
			{
				log.trace("Executing SQL --> {} [{}]", sql.toString(), values);
	
				cp = this.getManager().executeQueryByPreparedStatement(sql.toString(), values);
				
				// This returns 0 when the query yields no row, whereas countWhere throws in that
				// case.
				if(cp.getResultSet().next())
				{
					return cp.getResultSet().getInt(1);
				}
				return 0;			
			}
			catch(SQLException e) {
				throw new ObjectRetrievalException(e);
			}
			finally
			{
				this.getManager().close(cp);
			}
		}
		
		/**
		 * @param preparedStatementWhere All the object in the where clause of
		 * 	your prepared query. It must include ?s which will be filled by
		 * 	values.
		 * @param values An array of objects representing all the values of the ?s
		 * 	of preparedStatementWhere in the same exact order they appear in
		 * 	preparedStatementWhere.
		 * @param fieldList An array of constants representing all the fields you
		 * 	want in your result set in the order you want to read them. null if
		 * 	you want all of them.
		 * @remarks It is very important to remember to close the connection using
		 * 	this.getManager().close(cp) as soon as you have finished using it.
		 */
		public ConnectionProfile loadConnectionProfileByPreparedStatement(String preparedStatementWhere, Object[] values, int[] fieldList)
			throws DAOException
		{
			StringBuffer sql = new StringBuffer(128);
			
			if(fieldList == null)
			{
				sql.append("SELECT ").append(ALL_FULL_FIELDS).append(" FROM mt_message_log ").append(preparedStatementWhere);
			}
			else
			{
				sql.append("SELECT ");
				for(int i = 0; i < fieldList.length; i++)
				{
					if(i != 0)
					{
						sql.append(",");
					}
					sql.append(FULL_FIELD_NAMES[fieldList[i]]);
				}
				sql.append(" FROM mt_message_log ");				
				sql.append(preparedStatementWhere);
			}
			
			try
			{
				log.trace("Executing SQL --> {} [{}]", sql.toString(), values);
	
				return this.getManager().executeQueryByPreparedStatement(sql.toString(),values);			
			}
			catch(SQLException e) {
				throw new ObjectRetrievalException(e);
			}
			finally
			{
				sql = null;
			}
		}
			
		/**
		 * A null profile, a null result set or a non-positive batchSize all return null, the same
		 * value that signals the end of the rows.
		 */
		public List<MtMessageLogBean> getNextBatch(ConnectionProfile cp, int batchSize, int[] fieldList)
			throws DAOException, SQLException
		{
			if(cp == null)
			{
				return null;
			}
			
			if(cp.getResultSet() == null)
			{
				return null;
			}
			
			if(batchSize <= 0)
			{
				return null;
			}
			
			final List<MtMessageLogBean> retVal = new ArrayList<MtMessageLogBean>();
			
			// Reading continues from the cursor position left by the previous call. Nothing is
			// rewound between batches.
			for(int fetchedCount = 0;(fetchedCount < batchSize) && cp.getResultSet().next(); fetchedCount++)
			{
				retVal.add(decodeRow(cp.getResultSet(), fieldList));
			}
			
			// An exhausted cursor yields null, never an empty list. With 250 rows and a batchSize
			// of 100, calls return 100, 100 and 50 rows, and then null.
			if(retVal.size() <= 0)
			{
				return null;
			}
			
			return retVal;
		}

		public MtMessageLogBean loadSingleEntryByPreparedStatement(String preparedStatementWhere, Object[] values, int[] fieldList)
			throws DAOException
		{
			final List<MtMessageLogBean> list = loadByPreparedStatementAsList(preparedStatementWhere, values, fieldList);
			
			if(list.size() > 0)
			{
				return list.get(0);
			}
			return null;
		}

		public int deleteAll()
			throws DAOException
		{
			return deleteByWhere("");
		}

		/**
		 * @param where A valid WHERE clause.
		 */
		public int deleteByWhere(String where)
			throws DAOException
		{
			Connection c = null;
			PreparedStatement ps = null;

			try {
				c = this.getConnection();

				log.trace("Executing SQL --> DELETE FROM mt_message_log {}", where);

				// where is appended unchanged after the table name. An empty string deletes every
				// row, which is what deleteAll passes.
				StringBuilder sql = new StringBuilder("DELETE FROM mt_message_log " + where);

				ps = c.prepareStatement(sql.toString());
				return ps.executeUpdate();
			} catch (SQLException e) {
				throw new DataAccessException(e);
			} finally {
				this.getManager().close(ps);
				this.freeConnection(c);
			}
		}

		/**
		 * Saves a bean to the database. This method make a decision on
		 * whether to execute an insert or an update based on the
		 * bean's insert status.
		 * @param bean the bean that was used to load the data that has been
		 * 	updated and/or needs to be persisted.
		 * @return bean the bean that was updated.  It might be a different
		 * 	instance than the one passed in as an argument.
		 * @throws DAOException
		 */
		public MtMessageLogBean save(MtMessageLogBean bean)
			throws DAOException
		{
			// isNew chooses the path. insert and update each switch to the other when the flag
			// disagrees, and both return the bean unchanged, with no listener calls, when nothing
			// is modified.
			if (bean.isNew()) {
				return this.insert(bean);
			} else {
				return this.update(bean);
			}
		}

		/**
		 * @return bean the bean that was updated.  It might be a different
		 * 	instance than the one passed in as an argument.
		 */
		public MtMessageLogBean insert(MtMessageLogBean bean)
			throws DAOException
		{
			// An unmodified bean is neither written nor given a generated key.
			if (!bean.isModified()) {
				return bean;
			}

			if (!bean.isNew()) {
				return this.update(bean);
			}

			Connection c = null;
			PreparedStatement ps = null;
			StringBuilder sql = null;

			try {
				c = this.getConnection();

				// The listener runs before the column list is built, so any field it sets on the
				// bean is included in the INSERT.
				this.beforeInsert(bean);

				int _dirtyCount = 0;
				// Only modified columns are listed, in the same order fillPreparedStatement binds
				// them. A bean with only message_id and log_timestamp modified produces "INSERT
				// into mt_message_log (log_timestamp,message_id) values (?,?)".
				sql = new StringBuilder("INSERT into mt_message_log (");

				if (bean.isLogTimestampModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("log_timestamp");
					_dirtyCount++;
				}

				if (bean.isMtMessageResponseModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("mt_message_response");
					_dirtyCount++;
				}

				if (bean.isMessageIdModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("message_id");
					_dirtyCount++;
				}

				if (bean.isMtMessageLogIdModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("mt_message_log_id");
					_dirtyCount++;
				}

				sql.append(") values (");

				if (_dirtyCount > 0) {
					sql.append("?");
					for(int i = 1; i < _dirtyCount; i++) {
						sql.append(",?");
					}
				}
				sql.append(")");

				log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

				ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				this.fillPreparedStatement(ps, bean, SEARCH_EXACT);
				ps.executeUpdate();
				// The generated key is fetched only when the caller supplied no id.
				// last_insert_id() is read per connection in MySQL, so it must run on the same
				// connection c before that connection is released.
				if (!bean.isMtMessageLogIdModified()) {
					// Add auto increment value if it has been used
					PreparedStatement ps2 = null;
					ResultSet rs = null;

					try {
						ps2 = c.prepareStatement("SELECT last_insert_id()");
						rs = ps2.executeQuery();
						if (rs.next()) {
							bean.setMtMessageLogId(Manager.getLong(rs, 1));
						} else {
							this.getManager().log("ATTENTION: Could not retrieve generated key!");
						}
					} finally {
						this.getManager().close(ps2, rs);
					}
				}
				// The bean is marked as stored and clean, so a later save() on it runs an update
				// instead of a second insert.
				bean.isNew(false);
				bean.resetIsModified(false);

				this.afterInsert(bean);

				return bean;
			} catch (SQLException e) {
				throw new DataAccessException(e);
			} finally {
				sql = null;
				this.getManager().close(ps);
				this.freeConnection(c);
			}
		}

		public MtMessageLogBean update(MtMessageLogBean bean)
			throws DAOException
		{
			if (!bean.isModified()) {
				return bean;
			}

			if (bean.isNew()) {
				return this.insert(bean);
			}

			Connection c = null;
			PreparedStatement ps = null;
			StringBuilder sql = null;

			try {
				c = this.getConnection();

				// As in insert, the listener runs before the SET list is built, so fields it
				// changes are written too.
				this.beforeUpdate(bean);

				sql = new StringBuilder("UPDATE mt_message_log SET ");
				boolean useComma = false;
				if (bean.isLogTimestampModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("log_timestamp=?");
				}

				if (bean.isMtMessageResponseModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("mt_message_response=?");
				}

				if (bean.isMessageIdModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("message_id=?");
				}

				if (bean.isMtMessageLogIdModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("mt_message_log_id=?");
				}

				sql.append(" WHERE ");
				sql.append("mt_message_log_id=?");

				log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

				ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				int _dirtyCount = this.fillPreparedStatement(ps, bean, SEARCH_EXACT);
				// No column was bound, so the SET list is empty and no statement is run. The bean
				// is returned with its flags untouched.
				if(_dirtyCount == 0) {
					return bean;
				}
				// Bind the primary key of the WHERE clause
				if (bean.getOriginalMtMessageLogId() == null) {
					_dirtyCount++;
					ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
				} else {
					_dirtyCount++;
					Manager.setLong(ps, _dirtyCount, bean.getOriginalMtMessageLogId());
				}

				ps.executeUpdate();
				bean.resetIsModified(false);

				this.afterUpdate(bean);

				return bean;
			} catch (SQLException e) {
				throw new DataAccessException(e);
			} finally {
				sql = null;
				this.getManager().close(ps);
				this.freeConnection(c);
			}
		}

		/**
		 * Saves multiple beans to the database.  This method will make a decision
		 * on whether to execute an insert or an update based on each bean's insert
		 * status.
		 * @param beans the beans that should be saved.
		 * @return the beans that were saved.
		 */
		public MtMessageLogBean[] save(MtMessageLogBean[] beans)
			throws DAOException
		{
			// Beans are saved one at a time, each on its own connection. If one fails, the earlier
			// ones stay written and the later ones are never tried.
			for(MtMessageLogBean bean : beans)
			{
				this.save(bean);
			}
			return beans;
		}
		
		/**
		 * Saves multiple beans to the database.  This method will make a decision
		 * on whether to execute an insert or an update based on each bean's insert
		 * status.
		 * @param beans the beans that should be saved.
		 * @return the beans that were saved.
		 */
		public List<MtMessageLogBean> save(List<MtMessageLogBean> beans)
			throws DAOException
		{
			for(MtMessageLogBean bean : beans)
			{
				this.save(bean);
			}
			return beans;
		}

		/**
		 * Just a more readable alias of save(MtMessageLogBean[])
		 * @see #save(MtMessageLogBean[])
		 */
		public MtMessageLogBean[] insert(MtMessageLogBean[] beans)
			throws DAOException
		{
			return this.save(beans);
		}
		
		/**
		 * Just a more readable alias of save(List)
		 * @see #save(List)
		 */
		public List<MtMessageLogBean> insert(List<MtMessageLogBean> beans)
			throws DAOException
		{
			return this.save(beans);
		}

		/**
		 * Just a more readable alias of save(MtMessageLogBean[])
		 * @see #save(MtMessageLogBean[])
		 */
		public MtMessageLogBean[] update(MtMessageLogBean[] beans)
			throws DAOException
		{
			return this.save(beans);
		}

		/**
		 * Just a more readable alias of save(List)
		 * @see #save(List)
		 */
		public List<MtMessageLogBean> update(List<MtMessageLogBean> beans)
			throws DAOException
		{
			return this.save(beans);
		}

		/**
		 * Returns the first bean among the result of loadUsingTemplate() or null.
		 */
		public MtMessageLogBean loadUniqueUsingTemplate(MtMessageLogBean bean)
			throws DAOException
		{
			MtMessageLogBean[] beans = this.loadUsingTemplate(bean);
			if (beans.length == 0) {
				return null;
			}
			return beans[0];
		}

		public MtMessageLogBean[] loadUsingTemplate(MtMessageLogBean bean)
			throws DAOException
		{
			return this.loadUsingTemplate(bean, 1, -1);
		}

		public List<MtMessageLogBean> loadUsingTemplateAsList(MtMessageLogBean bean)
			throws DAOException
		{
			return this.loadUsingTemplateAsList(bean, 1, -1);
		}

		public MtMessageLogBean[] loadUsingTemplate(MtMessageLogBean bean, int startRow, int numRows)
			throws DAOException
		{
			return this.loadUsingTemplate(bean, startRow, numRows, SEARCH_EXACT);
		}

		public List<MtMessageLogBean> loadUsingTemplateAsList(MtMessageLogBean bean, int startRow, int numRows)
			throws DAOException
		{
			return this.loadUsingTemplateAsList(bean, startRow, numRows, SEARCH_EXACT);
		}

		public MtMessageLogBean[] loadUsingTemplate(MtMessageLogBean bean, int startRow, int numRows, int searchType)
			throws DAOException
		{
			return loadUsingTemplateAsList(bean,startRow,numRows,searchType).toArray(new MtMessageLogBean[0]);
		}

		public List<MtMessageLogBean> loadUsingTemplateAsList(MtMessageLogBean bean, int startRow, int numRows, int searchType)
			throws DAOException
		{
			Connection c = null;
			PreparedStatement ps = null;
			StringBuffer sql = new StringBuffer(128);
			sql.append("SELECT ").append(ALL_FIELDS).append(" FROM mt_message_log ");
			StringBuilder sqlWhere = new StringBuilder("");
			try {
				// A null template or one with no modified fields adds no WHERE clause and loads
				// every row. loadAll relies on this.
				if (this.fillWhere(sqlWhere, bean, searchType) > 0) {
					sql.append(" WHERE ").append(sqlWhere);
				}

				log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

				c = this.getConnection();
				int scrollType = ResultSet.TYPE_SCROLL_INSENSITIVE;
				// Use a sensitive scrollable cursor when not starting at the first row
				if (startRow != 1) {
					scrollType = ResultSet.TYPE_SCROLL_SENSITIVE;
				}
				ps = c.prepareStatement(sql.toString(), scrollType, ResultSet.CONCUR_READ_ONLY);
				this.fillPreparedStatement(ps, bean, searchType);
				ps.executeQuery();
				return this.loadByPreparedStatementAsList(ps, null, startRow, numRows);
			} catch (SQLException e) {
				throw new ObjectRetrievalException(e);
			} finally {
				this.getManager().close(ps);
				this.freeConnection(c);
				sql = null;
				sqlWhere = null;
			}
		}

		public int deleteUsingTemplate(MtMessageLogBean bean)
			throws DAOException
		{
			// With the key initialized, the delete goes through deleteByPrimaryKey. On that path
			// beforeDelete and afterDelete are not called and the other template fields are
			// ignored.
			if (bean.isMtMessageLogIdInitialized()) {
				return this.deleteByPrimaryKey(bean.getMtMessageLogId());
			}
			Connection c = null;
			PreparedStatement ps = null;
			StringBuilder sql = new StringBuilder("DELETE FROM mt_message_log ");
			StringBuilder sqlWhere = new StringBuilder("");

			try {
				this.beforeDelete(bean);

				// A template with no modified fields adds no WHERE clause, so every row in the
				// table is deleted.
				if (this.fillWhere(sqlWhere, bean, SEARCH_EXACT) > 0) {
					sql.append(" WHERE ").append(sqlWhere);
				}

				log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

				c = this.getConnection();
				ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				this.fillPreparedStatement(ps, bean, SEARCH_EXACT);

				int _rows = ps.executeUpdate();

				this.afterDelete(bean);

				return _rows;
			} catch (SQLException e) {
				throw new DataAccessException(e);
			} finally {
				this.getManager().close(ps);
				this.freeConnection(c);
				sql = null;
				sqlWhere = null;
			}
		}

		public int countAll()
			throws DAOException
		{
			return countWhere("");
		}

		/**
		 * @param where A valid WHERE clause.
		 */
		public int countWhere(String where)
			throws DAOException
		{
			// COUNT(*) returns one row even on an empty table. The -1 check is reached only when
			// the result set has no row at all.
			String sql = "SELECT COUNT(*) AS MCOUNT FROM mt_message_log " + where;

			log.trace("Executing SQL --> {}", sql);

			Connection c = null;
			Statement st = null;
			ResultSet rs = null;
			
			try {
				int iReturn = -1;
				c = this.getConnection();
				st = c.createStatement();
				rs = st.executeQuery(sql);

				if (rs.next()) {
					iReturn = rs.getInt("MCOUNT");
				}

				if (iReturn == -1) {
					throw new DataAccessException("Error in countWhere where=[" + where + "]");
				}
				return iReturn;	
			} catch (SQLException e) {
				throw new DataAccessException(e);
			} finally {
				this.getManager().close(st, rs);
				this.freeConnection(c);
				sql = null;
			}
		}

		private int countByPreparedStatement(PreparedStatement ps)
			throws DAOException
		{
			ResultSet rs = null;
			try {
				int iReturn = -1;
				rs = ps.executeQuery();

				if (rs.next()) {
					iReturn = rs.getInt("MCOUNT");
				}

				if (iReturn == -1) {
					throw new DataAccessException("Error in countByPreparedStatement");
				}

				return iReturn;	
			} catch (SQLException e) {
				throw new DataAccessException(e);
			} finally {
				this.getManager().close(rs);
			}		
		}

		public int countUsingTemplate(MtMessageLogBean bean)
			throws DAOException
		{
			// The two -1 values are passed through to the full overload. The count always covers
			// every matching row.
			return this.countUsingTemplate(bean, -1, -1);
		}
	
		public int countUsingTemplate(MtMessageLogBean bean, int startRow, int numRows)
			throws DAOException
		{
			return this.countUsingTemplate(bean, startRow, numRows, SEARCH_EXACT);
		}

		public int countUsingTemplate(MtMessageLogBean bean, int startRow, int numRows, int searchType)
			throws DAOException
		{
			Connection c = null;
			PreparedStatement ps = null;
			StringBuilder sql = new StringBuilder("SELECT COUNT(*) AS MCOUNT FROM mt_message_log");
			StringBuilder sqlWhere = new StringBuilder("");

			try {
				if (this.fillWhere(sqlWhere, bean, searchType) > 0) {
					sql.append(" WHERE ").append(sqlWhere);
				}

				log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

				c = this.getConnection();
				ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				this.fillPreparedStatement(ps, bean, searchType);

				return this.countByPreparedStatement(ps);
			} catch (SQLException e) {
				throw new DataAccessException(e);
			} finally {
				this.getManager().close(ps);
				this.freeConnection(c);
				sql = null;
				sqlWhere = null;
			}
		}

		/**
		 * Returns an integer different from 0 if any changes have been done
		 * to sqlWhere. You do not need to append the WHERE keyword since it
		 * has been already done.
		 * @param searchType Can be SEARCH_EXACT, SEARCH_LIKE,
		 * 	SEARCH_STARTING_LIKE or SEARCH_ENDING_LIKE.
		 */
		protected int fillWhere(StringBuilder sqlWhere, MtMessageLogBean bean, int searchType)
		{
			if (bean == null) {
				return 0;
			}
			int _dirtyCount = 0;
			
			// Only mt_message_response switches to " like "; the timestamp and the two ids always
			// use "=" whatever the search type. The order of the columns here must stay identical
			// to the binding order in fillPreparedStatement, or values land on the wrong
			// placeholders.
			String sqlEqualsOperation = "=";
			if (searchType != SEARCH_EXACT) {
				// If we are not using strict equals in the where clause between the fields,
				// we use " like " instead of "="; the % wildcards are added
				// when the prepared statement is filled
				sqlEqualsOperation = " like ";
			}
			
			try {
				if (bean.isLogTimestampModified()) {
					_dirtyCount++;
					if (bean.getLogTimestamp() == null) {
						// The <=> operator is MySQL's null-safe equality and is used only for null
						// values, because "= ?" bound to NULL never matches a row.
						sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("log_timestamp <=> ?");
					} else {
						sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("log_timestamp = ?");
					}
				}

				if (bean.isMtMessageResponseModified()) {
					_dirtyCount++;
					if (bean.getMtMessageResponse() == null) {
						sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("mt_message_response <=> ?");
					} else {
						sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("mt_message_response ").append(sqlEqualsOperation).append("?");
					}
				}

				if (bean.isMessageIdModified()) {
					_dirtyCount++;
					if (bean.getMessageId() == null) {
						sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("message_id <=> ?");
					} else {
						sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("message_id = ?");
					}
				}

				if (bean.isMtMessageLogIdModified()) {
					_dirtyCount++;
					if (bean.getMtMessageLogId() == null) {
						sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("mt_message_log_id <=> ?");
					} else {
						sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("mt_message_log_id = ?");
					}
				}
			} finally {
				sqlEqualsOperation = null;
			}

			return _dirtyCount;
		}

		/**
		 * Returns an integer representing the number of filled fields.
		 * @param searchType Can be SEARCH_EXACT, SEARCH_LIKE,
		 * 	SEARCH_STARTING_LIKE or SEARCH_ENDING_LIKE.
		 */
		protected int fillPreparedStatement(PreparedStatement ps, MtMessageLogBean bean, int searchType)
			throws DAOException
		{
			if (bean == null) {
				return 0;
			}
			// Parameters are bound in the fixed order log_timestamp, mt_message_response,
			// message_id, mt_message_log_id, counting only modified fields. That is the same order
			// used by the column lists in insert, update and fillWhere. The return value is the
			// last index bound, which update uses to place its key parameter.
			int _dirtyCount = 0;
			try {
				if (bean.isLogTimestampModified()) {
					if (bean.getLogTimestamp() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.TIMESTAMP);
					} else {
						_dirtyCount++;
						ps.setTimestamp(_dirtyCount, new Timestamp(bean.getLogTimestamp().getTime()));
					}
				}

				if (bean.isMtMessageResponseModified()) {
					// An unknown search type throws only when mt_message_response is modified.
					// Otherwise it is ignored here.
					switch (searchType) {
						case SEARCH_EXACT:
							if (bean.getMtMessageResponse() == null) {
								_dirtyCount++;
								ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
							} else {
								_dirtyCount++;
								ps.setString(_dirtyCount, bean.getMtMessageResponse());
							}
							break;
						case SEARCH_LIKE:
							_dirtyCount++;
							ps.setString(_dirtyCount, bean.getMtMessageResponse() == null ? null : "%" + bean.getMtMessageResponse() + "%");
							break;
						case SEARCH_STARTING_LIKE:
							_dirtyCount++;
							ps.setString(_dirtyCount, bean.getMtMessageResponse() == null ? null : "%" + bean.getMtMessageResponse());
							break;
						case SEARCH_ENDING_LIKE:
							if(bean.getMtMessageResponse() == null)
							{
								_dirtyCount++;
								ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
							}
							else
							{
								_dirtyCount++;
								ps.setString(_dirtyCount, bean.getMtMessageResponse() + "%");
							}
							break;
						default:
							throw new DAOException("Unknown search type " + searchType);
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

				if (bean.isMtMessageLogIdModified()) {
					if (bean.getMtMessageLogId() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
					} else {
						_dirtyCount++;
						Manager.setLong(ps, _dirtyCount, bean.getMtMessageLogId());
					}
				}
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
			return _dirtyCount;
		}

		/**
		 * From a ResultSet recordset and a row, returns an array of beans.
		 * @param rs The result set where you want to read the records.
		 * @param fieldList The list of fields you want to be decoded into
		 * 	your beans and what order they are in. The fields are taken from
		 * 	the FULL fields section.
		 */
		public MtMessageLogBean[] decodeResultSet(ResultSet rs, int[] fieldList, int startRow, int numRows)
			throws DAOException
		{
			return decodeResultSetAsList(rs,fieldList,startRow,numRows).toArray(new MtMessageLogBean[0]);	
		}	
		/**
		 * From a ResultSet recordset and a row, returns a list of beans.
		 * @param rs The result set where you want to read the records.
		 * @param fieldList The list of fields you want to be decoded into
		 * 	your beans and what order they are in. The fields are taken from
		 * 	the FULL fields section.
		 */
		public List<MtMessageLogBean> decodeResultSetAsList(ResultSet rs, int[] fieldList, int startRow, int numRows)
			throws DAOException
		{
			List<MtMessageLogBean> v = new ArrayList<MtMessageLogBean>();
			try {
				// startRow is 1-based and is passed to absolute(), so a start past the last row
				// leaves the list empty. A negative numRows reads to the end and zero returns
				// nothing. The first row is added before the count check, so startRow 3 with
				// numRows 2 yields rows 3 and 4, and numRows 1 yields exactly one row.
				if (rs.absolute(startRow) && (numRows != 0)) {
					int count = 0;
					if(fieldList == null)
					{
						do {
							v.add(decodeRow(rs));
						} while ((++count < numRows || numRows < 0) && rs.next());
					}
					else
					{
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
		 * From a ResultSet recordset and a row, returns a bean.
		 */
		public MtMessageLogBean decodeRow(ResultSet rs)
			throws DAOException
		{
			return this.decodeRow(rs,1);
		}

		/**
		 * From a ResultSet recordset and a row, returns a bean at pos without
		 * closing a row.
		 */
		public MtMessageLogBean decodeRow(ResultSet rs, Integer start)
			throws DAOException
		{
			MtMessageLogBean bean = createMtMessageLogBean();

			try {
				Date date = null;

				// A null timestamp leaves the bean's value unset instead of setting it, so the
				// field is not marked as loaded with null.
				if((date = rs.getTimestamp(start.intValue())) != null)
				{
					bean.setLogTimestamp(date.getTime());
				}
				
				// Columns are read by position in the order of ALL_FIELDS, starting at start. A
				// result set with its columns in another order decodes into the wrong fields.
				start = start.intValue() + 1;
				bean.setMtMessageResponse(rs.getString(start.intValue()));
				
				start = start.intValue() + 1;
				bean.setMessageId(Manager.getLong(rs,start.intValue()));
				
				start = start.intValue() + 1;
				bean.setMtMessageLogId(Manager.getLong(rs,start.intValue()));
				
				start = start.intValue() + 1;
				
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
			
			// Decoded beans are marked stored and clean, so saving one unchanged does nothing and
			// saving after edits runs an update.
			bean.isNew(false);
			bean.resetIsModified(false);
		
			return bean;
		}
		
		/**
		 * From a ResultSet recordset and a row, returns a bean. The ResultSet
		 * must contain only the fields you are interested in and they must be
		 * in the order you specified in fieldList.
		 * @param rs The recordset ready to be loaded with the content. You
		 * 	are responsible of the navigation. You are also responsible of
		 * 	closing this recordset.
		 * @param fieldList The list of fields you want to be decoded into
		 * 	your bean and what order they are in. The fields are taken from
		 * 	the FULL fields section.
		 * @throws DAOException
		 */
		public MtMessageLogBean decodeRow(ResultSet rs, int[] fieldList)
			throws DAOException
		{
			return this.decodeRow(rs, fieldList, 1);
		}
		
		/**
		 * From a ResultSet recordset and a row, returns a bean at pos. The
		 * ResultSet must contain only the fields you are interested in and
		 * they must be in the order you specified in fieldList.
		 * @param rs The recordset ready to be loaded with the content. You
		 * 	are responsible of the navigation. You are also responsible of
		 * 	closing this recordset.
		 * @param fieldList The list of fields you want to be decoded into
		 * 	your bean and what order they are in. The fields are taken from
		 * 	the FULL fields section.
		 * @param pos The position of where to start to decode the first
		 * 	field of the fieldList.
		 * @throws DAOException
		 */
		public MtMessageLogBean decodeRow(ResultSet rs, int[] fieldList, Integer pos)
			throws DAOException
		{
			MtMessageLogBean bean = createMtMessageLogBean();
			
			try {
				Date date = null;

				// Each entry is an ID_ constant. Columns are read consecutively from pos in the
				// order the entries appear, so the result set must select exactly these fields in
				// this order. An unknown id throws.
				for(int i = 0; i< fieldList.length; i++)
				{					
					switch(fieldList[i])
					{
						case(ID_LOG_TIMESTAMP):
							if((date = rs.getTimestamp(pos.intValue())) != null)
							{
								bean.setLogTimestamp(date.getTime());
							}
							pos = pos.intValue() + 1;
							break;
							
						case(ID_MT_MESSAGE_RESPONSE):
							bean.setMtMessageResponse(rs.getString(pos.intValue()));
							pos = pos.intValue() + 1;
							break;
							
						case(ID_MESSAGE_ID):
							bean.setMessageId(Manager.getLong(rs, pos.intValue()));
							pos = pos.intValue() + 1;
							break;
							
						case(ID_MT_MESSAGE_LOG_ID):
							bean.setMtMessageLogId(Manager.getLong(rs, pos.intValue()));
							pos = pos.intValue() + 1;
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
		 * From a ResultSet recordset and a row, returns a bean, reading the
		 * columns by their full names.
		 * This method is performances demanding, use preferably decodeRow(ResultSet rs, int[] fieldList)
		 * @param rs The recordset ready to be loaded with the content. You
		 * 	are responsible of the navigation. You are also responsible of
		 *  closing this recordset.
		 * @throws DAOException
		 */
		public MtMessageLogBean metaDataDecodeRow(ResultSet rs)
			throws DAOException
		{
			Date date = null;

			MtMessageLogBean bean = createMtMessageLogBean();
			
			try {				
				// Columns are read by name, so their order in the result set does not matter,
				// unlike the positional decodeRow variants.
				if((date = rs.getTimestamp(FULL_FIELD_LOG_TIMESTAMP)) != null)
				{
					bean.setLogTimestamp(date.getTime());
				}
				
				bean.setMtMessageResponse(rs.getString(FULL_FIELD_MT_MESSAGE_RESPONSE));
				
				bean.setMessageId(Manager.getLong(rs, FULL_FIELD_MESSAGE_ID));
				
				bean.setMtMessageLogId(Manager.getLong(rs, FULL_FIELD_MT_MESSAGE_LOG_ID));
				
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
			
			bean.isNew(false);
			bean.resetIsModified(false);
		
			return bean;
		}
			
		// -------------------------------------------------------------------------
		// Methods to decode to beans
		// -------------------------------------------------------------------------	

		/**
		 * Load from a prepared where clause
		 */
		public MtMessageLogBean[] loadByPreparedStatement(PreparedStatement ps)
			throws DAOException
		{
			return this.loadByPreparedStatement(ps, null);
		}
	
		/**
		 * Load from a prepared where clause
		 */			
		public List<MtMessageLogBean> loadByPreparedStatementAsList(PreparedStatement ps)
			throws DAOException
		{
			return this.loadByPreparedStatementAsList(ps, null);
		}
	
		/**
		 * Load from a prepared where clause
		 */			
		public MtMessageLogBean[] loadByPreparedStatement(PreparedStatement ps, int[] fieldList)
			throws DAOException
		{
			return loadByPreparedStatementAsList(ps,fieldList).toArray(new MtMessageLogBean[0]);
		}
	
		/**
		 * Load from a prepared where clause
		 */			
		public List<MtMessageLogBean> loadByPreparedStatementAsList(PreparedStatement ps, int[] fieldList)
			throws DAOException
		{
			ResultSet rs = null;
			List<MtMessageLogBean> v = null;
			try {
				rs = ps.executeQuery();
				v = new ArrayList<MtMessageLogBean>();
				
				if(fieldList == null)
				{
					while (rs.next()) {
						v.add(this.decodeRow(rs));
					}
				}
				else
				{
					while (rs.next()) {
						v.add(this.decodeRow(rs, fieldList));
					}
				}
				return v;
			} catch (SQLException e) {
				throw new DataAccessException(e);
			} finally {
				this.getManager().close(rs);
			}
		}

		/**
		 * Load from a prepared where clause
		 */			
		public MtMessageLogBean[] loadByPreparedStatement(PreparedStatement ps, int[] fieldList, int startRow, int numRows)
			throws DAOException
		{
			ResultSet rs = null;
			try {
				rs = ps.executeQuery();		
				return this.decodeResultSet(rs, fieldList, startRow, numRows);
			} catch (SQLException e) {
				throw new DataAccessException(e);
			} finally {
				this.getManager().close(rs);
			}
		}
	
		/**
		 * Load from a prepared where clause
		 */
		public List<MtMessageLogBean> loadByPreparedStatementAsList(PreparedStatement ps, int[] fieldList, int startRow, int numRows)
			throws DAOException
		{
			ResultSet rs = null;
			try {
				rs = ps.executeQuery();		
				return this.decodeResultSetAsList(rs, fieldList, startRow, numRows);
			} catch (SQLException e) {
				throw new DataAccessException(e);
			} finally {
				this.getManager().close(rs);
			}
		}

	// -------------------------------------------------------------------------
	// Constraint Navigation Methods
	// -------------------------------------------------------------------------

		/**
		 * Load several subordinate entities using foregin key mt_message_log_message1
		 * @param messageId
		 * @return decoded object
		 * @throws DAOException
		 */
		public MtMessageLogBean[] loadByfk_mt_message_log_message1(Integer messageId) throws DAOException {
			return this.loadByfk_mt_message_log_message1AsList(messageId).toArray(new MtMessageLogBean[0]);	
		}
		
		
		/**
		 * Load several subordinate entities using foregin key mt_message_log_message1
		 * @param messageId
		 * @return decoded object
		 * @throws DAOException
		 */
		public List<MtMessageLogBean> loadByfk_mt_message_log_message1AsList(Integer messageId) throws DAOException {

			MtMessageLogBean bean = this.createMtMessageLogBean();
			 	// intValue() on a null messageId throws NullPointerException before any query
			 	// runs.
			 	bean.setMessageId(messageId.intValue());
			 	 return this.loadUsingTemplateAsList(bean);

		}
		
		/**
		 * Delete several subordinate entities using foregin key mt_message_log_message1
		 * @param messageId
		 * @return number of deleted rows
		 * @throws DAOException
		 */
		public int deleteByfk_mt_message_log_message1(Integer messageId) throws DAOException {

			MtMessageLogBean bean = this.createMtMessageLogBean();
			 	// intValue() on a null messageId throws NullPointerException. The delete goes
			 	// through deleteUsingTemplate, so the delete listener hooks run.
			 	bean.setMessageId(messageId.intValue());
			 	 return this.deleteUsingTemplate(bean);


		}
		
	
	
	// -------------------------------------------------------------------------
	// Listener support
	// -------------------------------------------------------------------------

		/**
		 * The listener interface for receiving events that happen to this
		 * manager. The class that is interested in processing the event
		 * implements this interface, and the object created with that class
		 * is registered with a component using the component's
		 * listenerManager method. When the even occur, that object's
		 * appropriate method is invoked.
		 */

		private MtMessageLogListener listener = null;

		/**
		 * Register as a listener to this manager
		 * @param listener class that implement the MtMessageLogListener
		 * 	interface.
		 */
		public void registerListener(MtMessageLogListener listener) {
			// Only one listener is held. Registering another replaces it, and null removes it. The
			// listener belongs to this instance, so it does not carry over when setInstance swaps
			// the singleton.
			this.listener = listener;
		}

		private void beforeInsert(MtMessageLogBean bean)
			throws DAOException
		{
			if (listener != null) {
				listener.beforeInsert(bean);
			}
		}

		private void afterInsert(MtMessageLogBean bean)
			throws DAOException
		{
			if (listener != null) {
				listener.afterInsert(bean);
			} 
		}

		private void beforeUpdate(MtMessageLogBean bean)
			throws DAOException
		{
			if (listener != null) {
				listener.beforeUpdate(bean);
			}
		}

		private void afterUpdate(MtMessageLogBean bean)
			throws DAOException
		{
			if (listener != null) {
				listener.afterUpdate(bean);
			}
		}

		private void beforeDelete(MtMessageLogBean bean)
			throws DAOException
		{
			if (listener != null) {
				listener.beforeDelete(bean);
			}
		}

		private void afterDelete(MtMessageLogBean bean)
			throws DAOException
		{
			if (listener != null) {
				listener.afterDelete(bean);
			}
		}

	// -------------------------------------------------------------------------
	// Persistence Support
	// -------------------------------------------------------------------------

		private Manager getManager()
		{
			return Manager.getInstance();
		}

		private void freeConnection(Connection c) {
			// Every method that calls getConnection releases the connection in its finally block,
			// so none is held between calls.
			this.getManager().releaseConnection(c);
		}

		private Connection getConnection()
			throws DAOException
		{
			try {
				return this.getManager().getConnection();
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
		}
		
		@Override
		public int getFieldsLength()
		{
			return FIELD_NAMES.length;
		}

		@Override
		public String getAllFields()
		{
			return ALL_FULL_FIELDS;
		}

		/*
		 * (non-Javadoc)
		 * @see uk.co.talsatra.cpaserver.generated.BaseGeneratedManager#decodeRowAndReturnBaseBean(java.sql.ResultSet)
		 */
		@Override
		public BaseGeneratedBean decodeRowAndReturnBaseBean(ResultSet rs) throws DAOException
		{
			// This decodes by column name, so it works for any result set that contains the four
			// full field names.
			return metaDataDecodeRow(rs);
		}

}
