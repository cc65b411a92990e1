/*
 * Maps rows of the sip_request table to SipRequestBean objects and back, through one shared
 * manager instance that borrows JDBC connections from Manager and releases each of them in a
 * finally block. Reads build a SELECT over the fourteen columns in one fixed order, bind any
 * parameters, and pass the result set to decodeResultSetAsList, which turns each row into a bean
 * through decodeRow. Writes are driven by each bean's per-field modified flags: save routes the
 * bean to insert or update, which name only the modified columns and bind their values through
 * fillPreparedStatement in that same column order. An optional listener is called before and after
 * each insert and update. The public read methods wrap their own SQLException in
 * ObjectRetrievalException, while writes, binding and row decoding use DataAccessException.
 */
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
import uk.co.talsatra.cpaserver.generated.listener.SipRequestListener;

/**
 * Handles all database operations on table sip_request.
 */
public class SipRequestManager extends BaseGeneratedManager {
	
	// -------------------------------------------------------------------------
	// Constants
	// -------------------------------------------------------------------------
	
	/**
	 * Logger used to trace the executed SQL
	 */
	private static Logger log = LoggerFactory.getLogger(SipRequestManager.class);
	
	// Use these constants in order to fetch a part of the database rather than
	// the whole dataset
	public static final int ID_LAST_ATTEMPT_TIMESTAMP = 0;
	public static final int ID_SIP_RESPONSE_CODE = 1;
	public static final int ID_REQUEST_TIMESTAMP = 2;
	public static final int ID_STATUS = 3;
	public static final int ID_RESPONSE_CODE = 4;
	public static final int ID_TRANSACTION_ID = 5;
	public static final int ID_EXPIRY_DATE = 6;
	public static final int ID_ACTION = 7;
	public static final int ID_MSISDN = 8;
	public static final int ID_SERVICE_ID = 9;
	public static final int ID_CONTENT_PROVIDER_ID = 10;
	public static final int ID_PASSWORD = 11;
	public static final int ID_USERNAME = 12;
	public static final int ID_SIP_REQUEST_ID = 13;
	/**
	 * Column names qualified with the table. They are joined into ALL_FULL_FIELDS and used by
	 * metaDataDecodeRow to look columns up by name. Each ID_ constant above is the zero-based
	 * position of the same column in FIELD_NAMES; for example ID_STATUS is 3 and FIELD_NAMES[3] is
	 * "status".
	 */
	public static final String FULL_FIELD_LAST_ATTEMPT_TIMESTAMP = "sip_request.last_attempt_timestamp";
	public static final String FULL_FIELD_SIP_RESPONSE_CODE = "sip_request.sip_response_code";
	public static final String FULL_FIELD_REQUEST_TIMESTAMP = "sip_request.request_timestamp";
	public static final String FULL_FIELD_STATUS = "sip_request.status";
	public static final String FULL_FIELD_RESPONSE_CODE = "sip_request.response_code";
	public static final String FULL_FIELD_TRANSACTION_ID = "sip_request.transaction_id";
	public static final String FULL_FIELD_EXPIRY_DATE = "sip_request.expiry_date";
	public static final String FULL_FIELD_ACTION = "sip_request.action";
	public static final String FULL_FIELD_MSISDN = "sip_request.msisdn";
	public static final String FULL_FIELD_SERVICE_ID = "sip_request.service_id";
	public static final String FULL_FIELD_CONTENT_PROVIDER_ID = "sip_request.content_provider_id";
	public static final String FULL_FIELD_PASSWORD = "sip_request.password";
	public static final String FULL_FIELD_USERNAME = "sip_request.username";
	public static final String FULL_FIELD_SIP_REQUEST_ID = "sip_request.sip_request_id";
	/**
	 * Bare column names. Their order is repeated in FIELD_NAMES, ALL_FIELDS, ALL_FULL_FIELDS and
	 * every per-field block below, and decodeRow reads columns by position in that order. A column
	 * that is added or moved must therefore change in all of these places together.
	 */
	public static final String FIELD_LAST_ATTEMPT_TIMESTAMP = "last_attempt_timestamp";
	public static final String FIELD_SIP_RESPONSE_CODE = "sip_response_code";
	public static final String FIELD_REQUEST_TIMESTAMP = "request_timestamp";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_RESPONSE_CODE = "response_code";
	public static final String FIELD_TRANSACTION_ID = "transaction_id";
	public static final String FIELD_EXPIRY_DATE = "expiry_date";
	public static final String FIELD_ACTION = "action";
	public static final String FIELD_MSISDN = "msisdn";
	public static final String FIELD_SERVICE_ID = "service_id";
	public static final String FIELD_CONTENT_PROVIDER_ID = "content_provider_id";
	public static final String FIELD_PASSWORD = "password";
	public static final String FIELD_USERNAME = "username";
	public static final String FIELD_SIP_REQUEST_ID = "sip_request_id";
	
	// Just the field names without the full path
	public static final String[] FIELD_NAMES = {
		FIELD_LAST_ATTEMPT_TIMESTAMP,
		FIELD_SIP_RESPONSE_CODE,
		FIELD_REQUEST_TIMESTAMP,
		FIELD_STATUS,
		FIELD_RESPONSE_CODE,
		FIELD_TRANSACTION_ID,
		FIELD_EXPIRY_DATE,
		FIELD_ACTION,
		FIELD_MSISDN,
		FIELD_SERVICE_ID,
		FIELD_CONTENT_PROVIDER_ID,
		FIELD_PASSWORD,
		FIELD_USERNAME,
		FIELD_SIP_REQUEST_ID,
	};
	
	/**
	 * Used by loadByWhereAsList and returned by getAllFields. It lists the same columns in the
	 * same order as ALL_FIELDS, so decodeRow can read a result built from either list by position.
	 */
	public static final String ALL_FULL_FIELDS = FULL_FIELD_LAST_ATTEMPT_TIMESTAMP + "," + FULL_FIELD_SIP_RESPONSE_CODE + "," + FULL_FIELD_REQUEST_TIMESTAMP + "," + FULL_FIELD_STATUS + "," + FULL_FIELD_RESPONSE_CODE + "," + FULL_FIELD_TRANSACTION_ID + "," + FULL_FIELD_EXPIRY_DATE + "," + FULL_FIELD_ACTION + "," + FULL_FIELD_MSISDN + "," + FULL_FIELD_SERVICE_ID + "," + FULL_FIELD_CONTENT_PROVIDER_ID + "," + FULL_FIELD_PASSWORD + "," + FULL_FIELD_USERNAME + "," + FULL_FIELD_SIP_REQUEST_ID;
	/**
	 * Used by loadByPrimaryKey and loadUsingTemplateAsList to build their SELECT lists.
	 */
	public static final String ALL_FIELDS = FIELD_LAST_ATTEMPT_TIMESTAMP + "," + FIELD_SIP_RESPONSE_CODE + "," + FIELD_REQUEST_TIMESTAMP + "," + FIELD_STATUS + "," + FIELD_RESPONSE_CODE + "," + FIELD_TRANSACTION_ID + "," + FIELD_EXPIRY_DATE + "," + FIELD_ACTION + "," + FIELD_MSISDN + "," + FIELD_SERVICE_ID + "," + FIELD_CONTENT_PROVIDER_ID + "," + FIELD_PASSWORD + "," + FIELD_USERNAME + "," + FIELD_SIP_REQUEST_ID;
	
	
	// -------------------------------------------------------------------------
	// Singleton controls
	// -------------------------------------------------------------------------
	
		/**
		 * Refers to the singleton Manager for this generic class.
		 */
		private static SipRequestManager singleton = new SipRequestManager();

		/**
		 * No public constructor
		 */
		protected SipRequestManager() {
		}

		/**
		 * Used to obtain a singleton reference to the class.
		 * @return the singleton that will provide access to all persistence
		 * 	operations for SipRequests.
		 */
		public static SipRequestManager getInstance() {
			// Returns whichever instance setInstance last installed, or otherwise the one created
			// when the class was loaded. A caller that caches this reference keeps using the old
			// instance after a swap.
			return singleton;
		}

		/**
		 * If there is a more specific subclass that would like to be used by
		 * implementors throughout the framework, then it can do so by
		 * switching the singleton at runtime.
		 * @param instance the subclass of Manager that should be used for
		 * 	access to persistence operations pertaining to SipRequests.
		 */
		protected static void setInstance(SipRequestManager instance) {
			// The listener field belongs to each instance, so a listener registered on the
			// previous singleton is not carried over to the new one.
			singleton = instance;
		}

		/**
		 * Both decodeRow and metaDataDecodeRow create their beans through this method, so a
		 * subclass that overrides it controls the bean type returned by every load method.
		 */
		public SipRequestBean createSipRequestBean()
		{
			return new SipRequestBean();
		}

		/**
		 * Returns the row whose sip_request_id equals the key, or null when no row matches. A null
		 * key is bound as SQL NULL, and "sip_request_id = NULL" is never true in SQL, so that case
		 * also returns null.
		 */
		public SipRequestBean loadByPrimaryKey(Integer sipRequestId)
			throws DAOException
		{
			Connection c = null;
			PreparedStatement ps = null;

			try {
				c = this.getConnection();
				
				log.trace("Executing SQL --> SELECT {} FROM sip_request WHERE sip_request_id=?", ALL_FIELDS);

				StringBuilder sql = new StringBuilder("SELECT ");
				sql.append(ALL_FIELDS);
				sql.append(" FROM sip_request WHERE sip_request_id=?");

				// A scrollable result type is needed because decodeResultSetAsList positions the
				// cursor with ResultSet.absolute, which JDBC rejects on a forward-only result set.
				ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				if (sipRequestId == null) {
					ps.setNull(1, java.sql.Types.INTEGER);
				} else {
					Manager.setInteger(ps, 1, sipRequestId);
				}
				
				log.trace("Params: {}", sipRequestId);

				// Start row 1 with a row count of -1 decodes every matching row, and only the
				// first of them is returned.
				List<SipRequestBean> pReturn = this.loadByPreparedStatementAsList(ps, 1, -1);
				if (pReturn.size() == 0) {
					return null;
				}
				return pReturn.get(0);
			} catch (SQLException e) {
				throw new ObjectRetrievalException(e);
			} finally {
				// Runs after a normal return, the early null return or an exception alike, so the
				// statement is always closed and the connection always handed back to Manager.
				this.getManager().close(ps);
				this.freeConnection(c);
			}
		}

		/**
		 * @param where A valid WHERE clause. If you want the records to be
		 * 	returned in a particular order then you can add an ORDER BY
		 * 	statement to your where clause.
		 */
		public List<SipRequestBean> loadByWhereAsList(String where)
			throws DAOException 
		{
			// The where text is appended verbatim after "FROM sip_request " and nothing is bound,
			// so it must carry its own values. An empty string loads every row. For example,
			// "WHERE status = 2 ORDER BY request_timestamp" produces "SELECT
			// sip_request.last_attempt_timestamp,...,sip_request.sip_request_id FROM sip_request
			// WHERE status = 2 ORDER BY request_timestamp".
			StringBuffer sql = new StringBuffer(128);
			sql.append("SELECT ").append(ALL_FULL_FIELDS).append(" FROM sip_request ").append(where);
			
			Connection c = null;
			Statement st = null;
			ResultSet rs = null;

			try {
				c = this.getConnection();
				log.trace("Executing SQL --> {}", sql.toString());

				// Scroll-insensitive for the same reason as in loadByPrimaryKey:
				// decodeResultSetAsList calls absolute on the result.
				st = c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE , ResultSet.CONCUR_READ_ONLY);
				rs = st.executeQuery(sql.toString());

				// Decodes from row 1 with no limit, so every returned row becomes a bean in
				// result-set order.
				return this.decodeResultSetAsList(rs, 1, -1);
			} catch (SQLException e) {
				throw new ObjectRetrievalException(e);
			} finally {
				sql = null;
				this.getManager().close(st, rs);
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
		public SipRequestBean save(SipRequestBean bean)
			throws DAOException
		{
			// decodeRow, metaDataDecodeRow and a successful insert all clear isNew, so a loaded or
			// already inserted bean is routed to update.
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
		public SipRequestBean insert(SipRequestBean bean)
			throws DAOException
		{
			// A bean with no modified field is returned as it is, without borrowing a connection
			// or calling the listener.
			if (!bean.isModified()) {
				return bean;
			}

			// insert and update each redirect to the other according to the isNew flag, so calling
			// either one directly behaves like save.
			if (!bean.isNew()) {
				return this.update(bean);
			}

			Connection c = null;
			PreparedStatement ps = null;
			StringBuilder sql = null;

			try {
				c = this.getConnection();

				this.beforeInsert(bean);

				// Counts the columns named in the column list; this count later sets how many
				// placeholders follow "values". With only status and msisdn modified, the
				// statement becomes "INSERT into sip_request (status,msisdn) values (?,?)".
				int _dirtyCount = 0;
				sql = new StringBuilder("INSERT into sip_request (");

				// Columns are appended in the same order in which fillPreparedStatement binds
				// values. Reordering one block without changing the other would put values into
				// the wrong columns.
				if (bean.isLastAttemptTimestampModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("last_attempt_timestamp");
					_dirtyCount++;
				}

				if (bean.isSipResponseCodeModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("sip_response_code");
					_dirtyCount++;
				}

				if (bean.isRequestTimestampModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("request_timestamp");
					_dirtyCount++;
				}

				if (bean.isStatusModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("status");
					_dirtyCount++;
				}

				if (bean.isResponseCodeModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("response_code");
					_dirtyCount++;
				}

				if (bean.isTransactionIdModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("transaction_id");
					_dirtyCount++;
				}

				if (bean.isExpiryDateModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("expiry_date");
					_dirtyCount++;
				}

				if (bean.isActionModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("action");
					_dirtyCount++;
				}

				if (bean.isMsisdnModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("msisdn");
					_dirtyCount++;
				}

				if (bean.isServiceIdModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("service_id");
					_dirtyCount++;
				}

				if (bean.isContentProviderIdModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("content_provider_id");
					_dirtyCount++;
				}

				if (bean.isPasswordModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("password");
					_dirtyCount++;
				}

				if (bean.isUsernameModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("username");
					_dirtyCount++;
				}

				if (bean.isSipRequestIdModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("sip_request_id");
					_dirtyCount++;
				}

				sql.append(") values (");

				// Writes one "?" per listed column. The guard keeps a leading comma out of the
				// values list when the count is zero.
				if (_dirtyCount > 0) {
					sql.append("?");
					for(int i = 1; i < _dirtyCount; i++) {
						sql.append(",?");
					}
				}
				sql.append(")");

				log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

				ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				// Binds the same modified fields in the same order, so parameter 1 holds the value
				// of the first listed column.
				this.fillPreparedStatement(ps, bean);
				ps.executeUpdate();
				// A key set to null is left to the auto increment as well
				if (!bean.isSipRequestIdModified() || bean.getSipRequestId() == null) {
					// Add auto increment value if it has been used
					PreparedStatement ps2 = null;
					ResultSet rs = null;

					try {
						// MySQL evaluates last_insert_id() per connection, so it has to run on the
						// same connection c that performed the insert, before that connection is
						// released in the finally block below.
						ps2 = c.prepareStatement("SELECT last_insert_id()");
						rs = ps2.executeQuery();
						if (rs.next()) {
							// The generated key is written back into the caller's bean, which is
							// the instance returned.
							bean.setSipRequestId(Manager.getInteger(rs, 1));
						} else {
							// When no row comes back, the bean keeps the key it had, and the
							// insert still completes and returns normally.
							this.getManager().log("ATTENTION: Could not retrieve generated key!");
						}
					} finally {
						this.getManager().close(ps2, rs);
					}
				}
				// Marking the bean as persisted and clearing every modified flag means a later
				// save issues an UPDATE containing only the fields changed after this point.
				bean.isNew(false);
				bean.resetIsModified(false);

				// The listener receives the bean with its generated key already set and its flags
				// already cleared.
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

		public SipRequestBean update(SipRequestBean bean)
			throws DAOException
		{
			// Same early exits as insert: an unchanged bean is returned without any database work,
			// and a new bean is inserted instead.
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

				this.beforeUpdate(bean);

				// Builds one "col=?" pair per modified field, in fillPreparedStatement's binding
				// order. With status and msisdn modified, the statement becomes "UPDATE
				// sip_request SET status=?, msisdn=? WHERE sip_request_id=?".
				sql = new StringBuilder("UPDATE sip_request SET ");
				// False until the first pair is written, so only the pairs after the first are
				// preceded by ", ".
				boolean useComma = false;
				if (bean.isLastAttemptTimestampModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("last_attempt_timestamp=?");
				}

				if (bean.isSipResponseCodeModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("sip_response_code=?");
				}

				if (bean.isRequestTimestampModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("request_timestamp=?");
				}

				if (bean.isStatusModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("status=?");
				}

				if (bean.isResponseCodeModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("response_code=?");
				}

				if (bean.isTransactionIdModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("transaction_id=?");
				}

				if (bean.isExpiryDateModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("expiry_date=?");
				}

				if (bean.isActionModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("action=?");
				}

				if (bean.isMsisdnModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("msisdn=?");
				}

				if (bean.isServiceIdModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("service_id=?");
				}

				if (bean.isContentProviderIdModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("content_provider_id=?");
				}

				if (bean.isPasswordModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("password=?");
				}

				if (bean.isUsernameModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("username=?");
				}

				// When the key itself is modified, the new value goes into the SET list while the
				// WHERE clause still binds the original key. The row is thus found by its old id
				// and given the new one.
				if (bean.isSipRequestIdModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("sip_request_id=?");
				}

				sql.append(" WHERE ");
				sql.append("sip_request_id=?");

				log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

				ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				// Returns the number of SET parameters bound, which is also the index just before
				// the WHERE parameter. In the example above it returns 2, and the key is bound at
				// index 3.
				int _dirtyCount = this.fillPreparedStatement(ps, bean);
				// With nothing bound there is nothing to write. beforeUpdate has already been
				// called at this point, but the flags are left as they are and afterUpdate is not
				// called.
				if(_dirtyCount == 0) {
					return bean;
				}
				// Bind the primary key of the WHERE clause
				if (bean.getOriginalSipRequestId() == null) {
					_dirtyCount++;
					ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
				} else {
					_dirtyCount++;
					Manager.setInteger(ps, _dirtyCount, bean.getOriginalSipRequestId());
				}

				ps.executeUpdate();
				// Clearing the flags makes the next save return early until another field changes.
				// isNew stays false.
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
		 * Returns the first bean among the result of loadUsingTemplateAsList() or null.
		 */
		public SipRequestBean loadUniqueUsingTemplate(SipRequestBean bean)
			throws DAOException
		{
			// All matching rows are loaded and decoded. When several rows match, the first in the
			// order the database returned them is kept and the rest are dropped.
			List<SipRequestBean> beans = this.loadUsingTemplateAsList(bean, 1, -1);
			if (beans.size() == 0) {
				return null;
			}
			return beans.get(0);
		}

		public List<SipRequestBean> loadUsingTemplateAsList(SipRequestBean bean)
			throws DAOException
		{
			// Uses the same defaults as the unique variant: start at row 1 and load all rows.
			return this.loadUsingTemplateAsList(bean, 1, -1);
		}

		/**
		 * startRow is 1-based and a negative numRows means no limit; both public callers pass 1
		 * and -1.
		 */
		private List<SipRequestBean> loadUsingTemplateAsList(SipRequestBean bean, int startRow, int numRows)
			throws DAOException
		{
			Connection c = null;
			PreparedStatement ps = null;
			StringBuffer sql = new StringBuffer(128);
			// Each modified field of the template becomes an equality condition, so a bean with
			// only msisdn modified finds every row with that msisdn. A null bean, or one with no
			// modified field, adds no WHERE clause and returns every row.
			sql.append("SELECT ").append(ALL_FIELDS).append(" FROM sip_request ");
			StringBuilder sqlWhere = new StringBuilder("");
			try {
				// fillWhere and fillPreparedStatement walk the fields in the same order, so the
				// nth "?" in the condition receives the nth bound value.
				if (this.fillWhere(sqlWhere, bean) > 0) {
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
				// The bound values are the template's own field values, including SQL NULL for a
				// modified field holding null, which fillWhere pairs with "<=>".
				this.fillPreparedStatement(ps, bean);
				ps.executeQuery();
				// Executes the statement again to obtain the result set and decodes it from
				// startRow.
				return this.loadByPreparedStatementAsList(ps, startRow, numRows);
			} catch (SQLException e) {
				throw new ObjectRetrievalException(e);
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
		 * A modified field holding null is matched with the null-safe "<=>",
		 * since fillPreparedStatement binds it as SQL NULL.
		 */
		private int fillWhere(StringBuilder sqlWhere, SipRequestBean bean)
		{
			// A null template contributes no condition, and fillPreparedStatement likewise binds
			// nothing for it.
			if (bean == null) {
				return 0;
			}
			int _dirtyCount = 0;
			
			// The separator depends only on whether sqlWhere is still empty. With
			// sip_response_code set to "200" and status set to null, both modified, the result is
			// " sip_response_code = ? AND status <=> ?".
			if (bean.isLastAttemptTimestampModified()) {
				_dirtyCount++;
				if (bean.getLastAttemptTimestamp() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("last_attempt_timestamp <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("last_attempt_timestamp = ?");
				}
			}

			if (bean.isSipResponseCodeModified()) {
				_dirtyCount++;
				if (bean.getSipResponseCode() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("sip_response_code <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("sip_response_code = ?");
				}
			}

			if (bean.isRequestTimestampModified()) {
				_dirtyCount++;
				if (bean.getRequestTimestamp() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("request_timestamp <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("request_timestamp = ?");
				}
			}

			if (bean.isStatusModified()) {
				_dirtyCount++;
				if (bean.getStatus() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("status <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("status = ?");
				}
			}

			if (bean.isResponseCodeModified()) {
				_dirtyCount++;
				if (bean.getResponseCode() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("response_code <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("response_code = ?");
				}
			}

			if (bean.isTransactionIdModified()) {
				_dirtyCount++;
				if (bean.getTransactionId() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("transaction_id <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("transaction_id = ?");
				}
			}

			if (bean.isExpiryDateModified()) {
				_dirtyCount++;
				if (bean.getExpiryDate() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("expiry_date <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("expiry_date = ?");
				}
			}

			if (bean.isActionModified()) {
				_dirtyCount++;
				if (bean.getAction() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("action <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("action = ?");
				}
			}

			if (bean.isMsisdnModified()) {
				_dirtyCount++;
				if (bean.getMsisdn() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("msisdn <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("msisdn = ?");
				}
			}

			if (bean.isServiceIdModified()) {
				_dirtyCount++;
				if (bean.getServiceId() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("service_id <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("service_id = ?");
				}
			}

			if (bean.isContentProviderIdModified()) {
				_dirtyCount++;
				if (bean.getContentProviderId() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("content_provider_id <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("content_provider_id = ?");
				}
			}

			if (bean.isPasswordModified()) {
				_dirtyCount++;
				if (bean.getPassword() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("password <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("password = ?");
				}
			}

			if (bean.isUsernameModified()) {
				_dirtyCount++;
				if (bean.getUsername() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("username <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("username = ?");
				}
			}

			if (bean.isSipRequestIdModified()) {
				_dirtyCount++;
				if (bean.getSipRequestId() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("sip_request_id <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("sip_request_id = ?");
				}
			}

			// The count equals the number of placeholders appended, which is also what
			// fillPreparedStatement returns for the same bean.
			return _dirtyCount;
		}

		/**
		 * Binds the modified fields of the bean, in column order, and returns
		 * the number of bound parameters.
		 */
		private int fillPreparedStatement(PreparedStatement ps, SipRequestBean bean)
			throws DAOException
		{
			// A null bean binds nothing and reports zero, which matches fillWhere's result for
			// null.
			if (bean == null) {
				return 0;
			}
			// Parameter indexes are dense from 1: each modified field takes the next index and
			// unmodified fields take none. A null value is bound with setNull, typed to the
			// column's SQL type.
			int _dirtyCount = 0;
			try {
				if (bean.isLastAttemptTimestampModified()) {
					if (bean.getLastAttemptTimestamp() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.TIMESTAMP);
					} else {
						_dirtyCount++;
						// The bean value is converted through its getTime() milliseconds into a
						// java.sql.Timestamp for binding.
						ps.setTimestamp(_dirtyCount, new Timestamp(bean.getLastAttemptTimestamp().getTime()));
					}
				}

				if (bean.isSipResponseCodeModified()) {
					if (bean.getSipResponseCode() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
					} else {
						_dirtyCount++;
						ps.setString(_dirtyCount, bean.getSipResponseCode());
					}
				}

				if (bean.isRequestTimestampModified()) {
					if (bean.getRequestTimestamp() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.TIMESTAMP);
					} else {
						_dirtyCount++;
						ps.setTimestamp(_dirtyCount, new Timestamp(bean.getRequestTimestamp().getTime()));
					}
				}

				if (bean.isStatusModified()) {
					if (bean.getStatus() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
					} else {
						_dirtyCount++;
						Manager.setInteger(ps, _dirtyCount, bean.getStatus());
					}
				}

				if (bean.isResponseCodeModified()) {
					if (bean.getResponseCode() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
					} else {
						_dirtyCount++;
						ps.setString(_dirtyCount, bean.getResponseCode());
					}
				}

				if (bean.isTransactionIdModified()) {
					if (bean.getTransactionId() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
					} else {
						_dirtyCount++;
						ps.setString(_dirtyCount, bean.getTransactionId());
					}
				}

				// expiry_date is bound as VARCHAR text, not as a timestamp, and decodeRow reads it
				// back with getString.
				if (bean.isExpiryDateModified()) {
					if (bean.getExpiryDate() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
					} else {
						_dirtyCount++;
						ps.setString(_dirtyCount, bean.getExpiryDate());
					}
				}

				if (bean.isActionModified()) {
					if (bean.getAction() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
					} else {
						_dirtyCount++;
						ps.setString(_dirtyCount, bean.getAction());
					}
				}

				if (bean.isMsisdnModified()) {
					if (bean.getMsisdn() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
					} else {
						_dirtyCount++;
						ps.setString(_dirtyCount, bean.getMsisdn());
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

				if (bean.isContentProviderIdModified()) {
					if (bean.getContentProviderId() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
					} else {
						_dirtyCount++;
						Manager.setInteger(ps, _dirtyCount, bean.getContentProviderId());
					}
				}

				if (bean.isPasswordModified()) {
					if (bean.getPassword() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
					} else {
						_dirtyCount++;
						ps.setString(_dirtyCount, bean.getPassword());
					}
				}

				if (bean.isUsernameModified()) {
					if (bean.getUsername() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
					} else {
						_dirtyCount++;
						ps.setString(_dirtyCount, bean.getUsername());
					}
				}

				// The key is the last bound field. In update this is the new key for the SET list;
				// update itself binds the WHERE key after it.
				if (bean.isSipRequestIdModified()) {
					if (bean.getSipRequestId() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
					} else {
						_dirtyCount++;
						Manager.setInteger(ps, _dirtyCount, bean.getSipRequestId());
					}
				}
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
			return _dirtyCount;
		}

		/**
		 * From a ResultSet recordset and a row, returns a list of beans.
		 * The columns must be those of ALL_FIELDS (or ALL_FULL_FIELDS), in
		 * that order.
		 * @param rs The result set where you want to read the records.
		 */
		private List<SipRequestBean> decodeResultSetAsList(ResultSet rs, int startRow, int numRows)
			throws DAOException
		{
			// The list stays empty when the result set has no rows, when startRow is past the end,
			// or when numRows is 0.
			List<SipRequestBean> v = new ArrayList<SipRequestBean>();
			try {
				// absolute moves to the 1-based startRow and returns false if the result set has
				// fewer rows. When numRows is 0, the guard stops reading before any row.
				if (rs.absolute(startRow) && (numRows != 0)) {
					int count = 0;
					// Trace for numRows 2: the first row is added and count becomes 1, which is
					// below 2, so next() advances. The second row is added and count becomes 2,
					// which ends the loop. A negative numRows keeps reading until next() returns
					// false.
					do {
						v.add(decodeRow(rs));
					} while ((++count < numRows || numRows < 0) && rs.next());
				}
				return v;
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
		}

		/**
		 * From a ResultSet recordset and a row, returns a bean, reading the
		 * columns of ALL_FIELDS by position, starting at the first one.
		 */
		private SipRequestBean decodeRow(ResultSet rs)
			throws DAOException
		{
			SipRequestBean bean = createSipRequestBean();

			try {
				Date date = null;

				// Columns are read by 1-based position, following the ALL_FIELDS order from
				// last_attempt_timestamp at 1 to sip_request_id at 14.
				int start = 1;
				// A NULL timestamp leaves the bean field at whatever createSipRequestBean gave it.
				// A non-null timestamp is passed on as milliseconds.
				if((date = rs.getTimestamp(start)) != null)
				{
					bean.setLastAttemptTimestamp(date.getTime());
				}
				
				start++;
				bean.setSipResponseCode(rs.getString(start));
				
				start++;
				if((date = rs.getTimestamp(start)) != null)
				{
					bean.setRequestTimestamp(date.getTime());
				}
				
				start++;
				bean.setStatus(Manager.getInteger(rs, start));
				
				start++;
				bean.setResponseCode(rs.getString(start));
				
				start++;
				bean.setTransactionId(rs.getString(start));
				
				start++;
				// expiry_date is read as a string, matching how fillPreparedStatement binds it.
				bean.setExpiryDate(rs.getString(start));
				
				start++;
				bean.setAction(rs.getString(start));
				
				start++;
				bean.setMsisdn(rs.getString(start));
				
				start++;
				bean.setServiceId(Manager.getInteger(rs, start));
				
				start++;
				bean.setContentProviderId(Manager.getInteger(rs, start));
				
				start++;
				bean.setPassword(rs.getString(start));
				
				start++;
				bean.setUsername(rs.getString(start));
				
				start++;
				bean.setSipRequestId(Manager.getInteger(rs, start));
				
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
			
			// The setters above run on a fresh bean, so the flags are cleared afterwards. A
			// freshly loaded bean then counts as stored and unchanged, and saving it right away
			// returns it untouched.
			bean.isNew(false);
			bean.resetIsModified(false);
		
			return bean;
		}

		/**
		 * From a ResultSet recordset and a row, returns a bean, reading the
		 * columns by their full names.
		 * @param rs The recordset ready to be loaded with the content. You
		 * 	are responsible of the navigation. You are also responsible of
		 *  closing this recordset.
		 * @throws DAOException
		 */
		private SipRequestBean metaDataDecodeRow(ResultSet rs)
			throws DAOException
		{
			Date date = null;

			SipRequestBean bean = createSipRequestBean();
			
			try {				
				// Looks each column up by its FULL_FIELD_ name rather than by position. Column
				// order in the result set does not matter here, but those names must resolve in
				// it.
				if((date = rs.getTimestamp(FULL_FIELD_LAST_ATTEMPT_TIMESTAMP)) != null)
				{
					bean.setLastAttemptTimestamp(date.getTime());
				}
				
				bean.setSipResponseCode(rs.getString(FULL_FIELD_SIP_RESPONSE_CODE));
				
				if((date = rs.getTimestamp(FULL_FIELD_REQUEST_TIMESTAMP)) != null)
				{
					bean.setRequestTimestamp(date.getTime());
				}
				
				bean.setStatus(Manager.getInteger(rs, FULL_FIELD_STATUS));
				
				bean.setResponseCode(rs.getString(FULL_FIELD_RESPONSE_CODE));
				
				bean.setTransactionId(rs.getString(FULL_FIELD_TRANSACTION_ID));
				
				bean.setExpiryDate(rs.getString(FULL_FIELD_EXPIRY_DATE));
				
				bean.setAction(rs.getString(FULL_FIELD_ACTION));
				
				bean.setMsisdn(rs.getString(FULL_FIELD_MSISDN));
				
				bean.setServiceId(Manager.getInteger(rs, FULL_FIELD_SERVICE_ID));
				
				bean.setContentProviderId(Manager.getInteger(rs, FULL_FIELD_CONTENT_PROVIDER_ID));
				
				bean.setPassword(rs.getString(FULL_FIELD_PASSWORD));
				
				bean.setUsername(rs.getString(FULL_FIELD_USERNAME));
				
				bean.setSipRequestId(Manager.getInteger(rs, FULL_FIELD_SIP_REQUEST_ID));
				
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
			
			// Same reset as in decodeRow, so a bean decoded by name also saves as a no-op until it
			// is changed.
			bean.isNew(false);
			bean.resetIsModified(false);
		
			return bean;
		}

		/**
		 * Load from a prepared where clause
		 */
		private List<SipRequestBean> loadByPreparedStatementAsList(PreparedStatement ps, int startRow, int numRows)
			throws DAOException
		{
			ResultSet rs = null;
			try {
				// Only the result set is closed here; the statement stays open, and the caller
				// closes it in its own finally block.
				rs = ps.executeQuery();		
				return this.decodeResultSetAsList(rs, startRow, numRows);
			} catch (SQLException e) {
				throw new DataAccessException(e);
			} finally {
				this.getManager().close(rs);
			}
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

		private SipRequestListener listener = null;

		/**
		 * Register as a listener to this manager
		 * @param listener class that implement the SipRequestListener
		 * 	interface.
		 */
		public void registerListener(SipRequestListener listener) {
			// Only one listener is kept. Registering another replaces it, and passing null turns
			// the callbacks off.
			this.listener = listener;
		}

		private void beforeInsert(SipRequestBean bean)
			throws DAOException
		{
			if (listener != null) {
				// A DAOException thrown by the listener propagates out of insert before the
				// statement is prepared. The connection is still released by insert's finally
				// block.
				listener.beforeInsert(bean);
			}
		}

		private void afterInsert(SipRequestBean bean)
			throws DAOException
		{
			if (listener != null) {
				// Runs after the INSERT has executed and the key has been read. An exception here
				// still propagates to the caller of insert.
				listener.afterInsert(bean);
			} 
		}

		private void beforeUpdate(SipRequestBean bean)
			throws DAOException
		{
			if (listener != null) {
				// Called before the SET list is built. An exception stops the update with no
				// statement prepared.
				listener.beforeUpdate(bean);
			}
		}

		private void afterUpdate(SipRequestBean bean)
			throws DAOException
		{
			if (listener != null) {
				// Runs only after executeUpdate, once the flags have been cleared.
				listener.afterUpdate(bean);
			}
		}

	// -------------------------------------------------------------------------
	// Persistence Support
	// -------------------------------------------------------------------------

		private Manager getManager()
		{
			// Fetches the current Manager on every call; nothing is cached in this class.
			return Manager.getInstance();
		}

		private void freeConnection(Connection c) {
			// Each method that calls getConnection calls this from its finally block, so
			// connections are borrowed and returned in pairs.
			this.getManager().releaseConnection(c);
		}

		private Connection getConnection()
			throws DAOException
		{
			try {
				// An SQLException raised while obtaining a connection is rethrown as
				// DataAccessException, and callers let it propagate.
				return this.getManager().getConnection();
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
		}
		
		@Override
		public int getFieldsLength()
		{
			// Returns 14, one for each column in FIELD_NAMES.
			return FIELD_NAMES.length;
		}

		@Override
		public String getAllFields()
		{
			// Returns the table-qualified column list rather than ALL_FIELDS.
			return ALL_FULL_FIELDS;
		}

		/*
		 * (non-Javadoc)
		 * @see uk.co.talsatra.cpaserver.generated.BaseGeneratedManager#decodeRowAndReturnBaseBean(java.sql.ResultSet)
		 */
		@Override
		public BaseGeneratedBean decodeRowAndReturnBaseBean(ResultSet rs) throws DAOException
		{
			// Decodes by column name, so a caller working through BaseGeneratedManager can supply
			// a result set with the columns in any order.
			return metaDataDecodeRow(rs);
		}

}
