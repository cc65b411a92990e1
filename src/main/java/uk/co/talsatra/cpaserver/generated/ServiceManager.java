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
import uk.co.talsatra.cpaserver.generated.listener.ServiceListener;

/**
 * Handles all database operations on table service.
 */
public class ServiceManager extends BaseGeneratedManager {
	
	// -------------------------------------------------------------------------
	// Constants
	// -------------------------------------------------------------------------
	
	/**
	 * Logger used to trace the executed SQL
	 */
	private static Logger log = LoggerFactory.getLogger(ServiceManager.class);
	
	// Use these constants in order to fetch a part of the database rather than
	// the whole dataset
	public static final int ID_CLIENT_IP = 0;
	/**
	 * Each ID_ value, ID_CLIENT_IP included, is the position of that column in FIELD_NAMES and
	 * ALL_FIELDS.
	 */
	public static final int ID_CLIENT_PORT = 1;
	public static final int ID_POLL_INTERVAL = 2;
	public static final int ID_SERVICE_TYPE = 3;
	public static final int ID_PASSWORD = 4;
	public static final int ID_USERNAME = 5;
	public static final int ID_SERVICE_ID = 6;
	public static final String FULL_FIELD_CLIENT_IP = "service.client_ip";
	public static final String FULL_FIELD_CLIENT_PORT = "service.client_port";
	public static final String FULL_FIELD_POLL_INTERVAL = "service.poll_interval";
	public static final String FULL_FIELD_SERVICE_TYPE = "service.service_type";
	public static final String FULL_FIELD_PASSWORD = "service.password";
	public static final String FULL_FIELD_USERNAME = "service.username";
	public static final String FULL_FIELD_SERVICE_ID = "service.service_id";
	public static final String FIELD_CLIENT_IP = "client_ip";
	public static final String FIELD_CLIENT_PORT = "client_port";
	public static final String FIELD_POLL_INTERVAL = "poll_interval";
	public static final String FIELD_SERVICE_TYPE = "service_type";
	public static final String FIELD_PASSWORD = "password";
	public static final String FIELD_USERNAME = "username";
	public static final String FIELD_SERVICE_ID = "service_id";
	
	// Just the field names without the full path
	public static final String[] FIELD_NAMES = {
		FIELD_CLIENT_IP,
		FIELD_CLIENT_PORT,
		FIELD_POLL_INTERVAL,
		FIELD_SERVICE_TYPE,
		FIELD_PASSWORD,
		FIELD_USERNAME,
		FIELD_SERVICE_ID,
	};
	
	/**
	 * decodeRow reads the columns by position in this order. insert, update, fillWhere and
	 * fillPreparedStatement also list or bind them in this order. Reordering one means reordering
	 * all of them.
	 */
	public static final String ALL_FULL_FIELDS = FULL_FIELD_CLIENT_IP + "," + FULL_FIELD_CLIENT_PORT + "," + FULL_FIELD_POLL_INTERVAL + "," + FULL_FIELD_SERVICE_TYPE + "," + FULL_FIELD_PASSWORD + "," + FULL_FIELD_USERNAME + "," + FULL_FIELD_SERVICE_ID;
	/**
	 * Bare column names, for queries on the service table alone.
	 */
	public static final String ALL_FIELDS = FIELD_CLIENT_IP + "," + FIELD_CLIENT_PORT + "," + FIELD_POLL_INTERVAL + "," + FIELD_SERVICE_TYPE + "," + FIELD_PASSWORD + "," + FIELD_USERNAME + "," + FIELD_SERVICE_ID;
	
	
	// -------------------------------------------------------------------------
	// Singleton controls
	// -------------------------------------------------------------------------
	
		/**
		 * Refers to the singleton Manager for this generic class.
		 */
		private static ServiceManager singleton = new ServiceManager();

		/**
		 * No public constructor
		 */
		protected ServiceManager() {
		}

		/**
		 * Used to obtain a singleton reference to the class.
		 * @return the singleton that will provide access to all persistence
		 * 	operations for Services.
		 */
		public static ServiceManager getInstance() {
			return singleton;
		}

		/**
		 * If there is a more specific subclass that would like to be used by
		 * implementors throughout the framework, then it can do so by
		 * switching the singleton at runtime.
		 * @param instance the subclass of Manager that should be used for
		 * 	access to persistence operations pertaining to Services.
		 */
		protected static void setInstance(ServiceManager instance) {
			// Code that has already fetched the old instance keeps using it. Only later calls to
			// getInstance see the new one.
			singleton = instance;
		}

		public ServiceBean createServiceBean()
		{
			return new ServiceBean();
		}

		/**
		 * Returns null when no row matches. A null key is bound as SQL NULL, and service_id=NULL
		 * matches no row, so a null key always returns null.
		 */
		public ServiceBean loadByPrimaryKey(Integer serviceId)
			throws DAOException
		{
			Connection c = null;
			PreparedStatement ps = null;

			try {
				c = this.getConnection();
				
				log.trace("Executing SQL --> SELECT {} FROM service WHERE service_id=?", ALL_FIELDS);

				StringBuilder sql = new StringBuilder("SELECT ");
				sql.append(ALL_FIELDS);
				sql.append(" FROM service WHERE service_id=?");

				// The cursor must be scrollable, because decodeResultSetAsList positions it with
				// rs.absolute.
				ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				if (serviceId == null) {
					ps.setNull(1, java.sql.Types.INTEGER);
				} else {
					Manager.setInteger(ps, 1, serviceId);
				}
				
				log.trace("Params: {}", serviceId);

				// Starts at row 1 with no row limit. Only the first row is returned.
				List<ServiceBean> pReturn = this.loadByPreparedStatementAsList(ps, 1, -1);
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

		/**
		 * @param where A valid WHERE clause. If you want the records to be
		 * 	returned in a particular order then you can add an ORDER BY
		 * 	statement to your where clause.
		 */
		public List<ServiceBean> loadByWhereAsList(String where)
			throws DAOException 
		{
			StringBuffer sql = new StringBuffer(128);
			// The where text becomes part of the SQL exactly as given, so it must begin with
			// WHERE, ORDER BY or a similar clause. An empty string loads every row.
			sql.append("SELECT ").append(ALL_FULL_FIELDS).append(" FROM service ").append(where);
			
			Connection c = null;
			Statement st = null;
			ResultSet rs = null;

			try {
				c = this.getConnection();
				log.trace("Executing SQL --> {}", sql.toString());

				st = c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE , ResultSet.CONCUR_READ_ONLY);
				rs = st.executeQuery(sql.toString());

				// Although the query names full fields, they come back in ALL_FIELDS order, which
				// is what decodeRow expects.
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
		public ServiceBean save(ServiceBean bean)
			throws DAOException
		{
			// isNew picks the path. A bean with nothing modified is returned unchanged by either
			// path.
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
		public ServiceBean insert(ServiceBean bean)
			throws DAOException
		{
			// An unmodified bean is returned without any SQL and without calling the listener.
			if (!bean.isModified()) {
				return bean;
			}

			// insert hands over to update only when the bean is not new, and update hands over to
			// insert only when it is new, so the two never call each other in a loop.
			if (!bean.isNew()) {
				return this.update(bean);
			}

			Connection c = null;
			PreparedStatement ps = null;
			StringBuilder sql = null;

			try {
				c = this.getConnection();

				this.beforeInsert(bean);

				// Only modified columns are listed. fillPreparedStatement binds them in this same
				// order.
				int _dirtyCount = 0;
				sql = new StringBuilder("INSERT into service (");

				if (bean.isClientIpModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("client_ip");
					_dirtyCount++;
				}

				if (bean.isClientPortModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("client_port");
					_dirtyCount++;
				}

				if (bean.isPollIntervalModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("poll_interval");
					_dirtyCount++;
				}

				if (bean.isServiceTypeModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("service_type");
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

				if (bean.isServiceIdModified()) {
					if (_dirtyCount > 0) {
						sql.append(",");
					}
					
					sql.append("service_id");
					_dirtyCount++;
				}

				sql.append(") values (");

				// One placeholder per listed column; for example, three modified columns give
				// "?,?,?".
				if (_dirtyCount > 0) {
					sql.append("?");
					for(int i = 1; i < _dirtyCount; i++) {
						sql.append(",?");
					}
				}
				sql.append(")");

				log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

				ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				// The number of parameters bound here matches _dirtyCount, because both follow the
				// same modified flags.
				this.fillPreparedStatement(ps, bean);
				ps.executeUpdate();
				// A key set to null is left to the auto increment as well
				if (!bean.isServiceIdModified() || bean.getServiceId() == null) {
					// Add auto increment value if it has been used
					PreparedStatement ps2 = null;
					ResultSet rs = null;

					try {
						// last_insert_id() is tracked per connection, so it must run on c, the
						// connection that did the insert.
						ps2 = c.prepareStatement("SELECT last_insert_id()");
						rs = ps2.executeQuery();
						// With no row back, the key stays unset and the only record of it is a log
						// line.
						if (rs.next()) {
							bean.setServiceId(Manager.getInteger(rs, 1));
						} else {
							this.getManager().log("ATTENTION: Could not retrieve generated key!");
						}
					} finally {
						this.getManager().close(ps2, rs);
					}
				}
				// The bean is marked as stored and clean, so a later save goes to update and
				// writes only the fields changed after this point.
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

		public ServiceBean update(ServiceBean bean)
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

				this.beforeUpdate(bean);

				sql = new StringBuilder("UPDATE service SET ");
				boolean useComma = false;
				if (bean.isClientIpModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("client_ip=?");
				}

				if (bean.isClientPortModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("client_port=?");
				}

				if (bean.isPollIntervalModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("poll_interval=?");
				}

				if (bean.isServiceTypeModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("service_type=?");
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

				if (bean.isServiceIdModified()) {
					if (useComma) {
						sql.append(", ");
					} else {
						useComma = true;
					}
					sql.append("service_id=?");
				}

				// The row is found by getOriginalServiceId(). A modified service_id is written as
				// a new value in SET.
				sql.append(" WHERE ");
				sql.append("service_id=?");

				log.trace("Executing SQL --> {} [{}]", sql.toString(), bean);

				ps = c.prepareStatement(sql.toString(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				// The SET values take positions 1 to _dirtyCount and the key takes the next one.
				// For example, client_port and username modified gives 2, with the key bound at 3.
				int _dirtyCount = this.fillPreparedStatement(ps, bean);
				// With nothing bound there is no SET list, so the bean is returned without
				// executing the statement.
				if(_dirtyCount == 0) {
					return bean;
				}
				// Bind the primary key of the WHERE clause
				if (bean.getOriginalServiceId() == null) {
					_dirtyCount++;
					ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
				} else {
					_dirtyCount++;
					Manager.setInteger(ps, _dirtyCount, bean.getOriginalServiceId());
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
		 * Returns the first bean among the result of loadUsingTemplateAsList() or null.
		 */
		public ServiceBean loadUniqueUsingTemplate(ServiceBean bean)
			throws DAOException
		{
			// Only the first row is kept and the query has no ORDER BY, so when several rows
			// match, the database decides which one comes back.
			List<ServiceBean> beans = this.loadUsingTemplateAsList(bean, 1, -1);
			if (beans.size() == 0) {
				return null;
			}
			return beans.get(0);
		}

		private List<ServiceBean> loadUsingTemplateAsList(ServiceBean bean, int startRow, int numRows)
			throws DAOException
		{
			Connection c = null;
			PreparedStatement ps = null;
			StringBuffer sql = new StringBuffer(128);
			sql.append("SELECT ").append(ALL_FIELDS).append(" FROM service ");
			StringBuilder sqlWhere = new StringBuilder("");
			try {
				// Only the template's modified fields become conditions. A null template, or one
				// with nothing modified, selects every row.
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
				// Binds in the same field order that fillWhere used, so each value meets its
				// placeholder.
				this.fillPreparedStatement(ps, bean);
				ps.executeQuery();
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
		private int fillWhere(StringBuilder sqlWhere, ServiceBean bean)
		{
			// A null bean adds no condition and reports 0, so the caller adds no WHERE.
			if (bean == null) {
				return 0;
			}
			int _dirtyCount = 0;
			
			// The first condition gets a leading space and each later one gets " AND ".
			if (bean.isClientIpModified()) {
				_dirtyCount++;
				if (bean.getClientIp() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("client_ip <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("client_ip = ?");
				}
			}

			if (bean.isClientPortModified()) {
				_dirtyCount++;
				if (bean.getClientPort() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("client_port <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("client_port = ?");
				}
			}

			if (bean.isPollIntervalModified()) {
				_dirtyCount++;
				if (bean.getPollInterval() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("poll_interval <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("poll_interval = ?");
				}
			}

			if (bean.isServiceTypeModified()) {
				_dirtyCount++;
				if (bean.getServiceType() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("service_type <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("service_type = ?");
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

			if (bean.isServiceIdModified()) {
				_dirtyCount++;
				if (bean.getServiceId() == null) {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("service_id <=> ?");
				} else {
					sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("service_id = ?");
				}
			}

			return _dirtyCount;
		}

		/**
		 * Binds the modified fields of the bean, in column order, and returns
		 * the number of bound parameters.
		 */
		private int fillPreparedStatement(PreparedStatement ps, ServiceBean bean)
			throws DAOException
		{
			// A null bean binds nothing and reports 0.
			if (bean == null) {
				return 0;
			}
			int _dirtyCount = 0;
			try {
				// Each modified field takes the next parameter position, whether it is bound as a
				// value or as typed SQL NULL.
				if (bean.isClientIpModified()) {
					if (bean.getClientIp() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.VARCHAR);
					} else {
						_dirtyCount++;
						ps.setString(_dirtyCount, bean.getClientIp());
					}
				}

				if (bean.isClientPortModified()) {
					if (bean.getClientPort() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
					} else {
						_dirtyCount++;
						Manager.setInteger(ps, _dirtyCount, bean.getClientPort());
					}
				}

				if (bean.isPollIntervalModified()) {
					if (bean.getPollInterval() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
					} else {
						_dirtyCount++;
						Manager.setInteger(ps, _dirtyCount, bean.getPollInterval());
					}
				}

				if (bean.isServiceTypeModified()) {
					if (bean.getServiceType() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
					} else {
						_dirtyCount++;
						Manager.setInteger(ps, _dirtyCount, bean.getServiceType());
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

				if (bean.isServiceIdModified()) {
					if (bean.getServiceId() == null) {
						_dirtyCount++;
						ps.setNull(_dirtyCount, java.sql.Types.INTEGER);
					} else {
						_dirtyCount++;
						Manager.setInteger(ps, _dirtyCount, bean.getServiceId());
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
		private List<ServiceBean> decodeResultSetAsList(ResultSet rs, int startRow, int numRows)
			throws DAOException
		{
			List<ServiceBean> v = new ArrayList<ServiceBean>();
			try {
				// absolute is 1-based and returns false when the set has fewer rows than startRow,
				// which gives an empty list. numRows 0 returns nothing and a negative numRows
				// means no limit. For example, startRow 3 with numRows 2 reads rows 3 and 4.
				if (rs.absolute(startRow) && (numRows != 0)) {
					int count = 0;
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
		private ServiceBean decodeRow(ResultSet rs)
			throws DAOException
		{
			ServiceBean bean = createServiceBean();

			try {
				// Positions 1 to 7 must hold the ALL_FIELDS columns in order; any further columns
				// are ignored.
				int start = 1;
				bean.setClientIp(rs.getString(start));
				
				start++;
				bean.setClientPort(Manager.getInteger(rs, start));
				
				start++;
				bean.setPollInterval(Manager.getInteger(rs, start));
				
				start++;
				bean.setServiceType(Manager.getInteger(rs, start));
				
				start++;
				bean.setPassword(rs.getString(start));
				
				start++;
				bean.setUsername(rs.getString(start));
				
				start++;
				bean.setServiceId(Manager.getInteger(rs, start));
				
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
			
			// Fresh from the database, so the bean is not new and not modified, and saving it
			// unchanged does nothing.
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
		private ServiceBean metaDataDecodeRow(ResultSet rs)
			throws DAOException
		{
			ServiceBean bean = createServiceBean();
			
			try {				
				// Columns are read by their full names, so their order in the result set does not
				// matter.
				bean.setClientIp(rs.getString(FULL_FIELD_CLIENT_IP));
				
				bean.setClientPort(Manager.getInteger(rs, FULL_FIELD_CLIENT_PORT));
				
				bean.setPollInterval(Manager.getInteger(rs, FULL_FIELD_POLL_INTERVAL));
				
				bean.setServiceType(Manager.getInteger(rs, FULL_FIELD_SERVICE_TYPE));
				
				bean.setPassword(rs.getString(FULL_FIELD_PASSWORD));
				
				bean.setUsername(rs.getString(FULL_FIELD_USERNAME));
				
				bean.setServiceId(Manager.getInteger(rs, FULL_FIELD_SERVICE_ID));
				
			} catch (SQLException e) {
				throw new DataAccessException(e);
			}
			
			bean.isNew(false);
			bean.resetIsModified(false);
		
			return bean;
		}

		/**
		 * Load from a prepared where clause
		 */
		private List<ServiceBean> loadByPreparedStatementAsList(PreparedStatement ps, int startRow, int numRows)
			throws DAOException
		{
			ResultSet rs = null;
			try {
				// The statement runs again on every call. This method closes its result set, and
				// the caller closes the statement.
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

		private ServiceListener listener = null;

		/**
		 * Register as a listener to this manager
		 * @param listener class that implement the ServiceListener
		 * 	interface.
		 */
		public void registerListener(ServiceListener listener) {
			// Only one listener is held. Registering replaces the previous one, and registering
			// null stops the events.
			this.listener = listener;
		}

		private void beforeInsert(ServiceBean bean)
			throws DAOException
		{
			if (listener != null) {
				// A DAOException thrown here stops the insert before any SQL runs; the connection
				// is still freed in insert's finally.
				listener.beforeInsert(bean);
			}
		}

		private void afterInsert(ServiceBean bean)
			throws DAOException
		{
			if (listener != null) {
				// Called after the row is written and the bean reset. An exception here reaches
				// the caller, but the written row stays unless an open transaction is rolled back.
				listener.afterInsert(bean);
			} 
		}

		private void beforeUpdate(ServiceBean bean)
			throws DAOException
		{
			if (listener != null) {
				// A DAOException thrown here stops the update before any SQL runs.
				listener.beforeUpdate(bean);
			}
		}

		private void afterUpdate(ServiceBean bean)
			throws DAOException
		{
			if (listener != null) {
				// Called after the row is written and the bean reset. An exception here reaches
				// the caller, but the written row stays unless an open transaction is rolled back.
				listener.afterUpdate(bean);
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
			this.getManager().releaseConnection(c);
		}

		private Connection getConnection()
			throws DAOException
		{
			try {
				// Inside a Manager transaction this returns the thread's shared connection, and
				// freeConnection then leaves it open.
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
			// Gives the table-qualified names, which are the names metaDataDecodeRow reads.
			return ALL_FULL_FIELDS;
		}

		/*
		 * (non-Javadoc)
		 * @see uk.co.talsatra.cpaserver.generated.BaseGeneratedManager#decodeRowAndReturnBaseBean(java.sql.ResultSet)
		 */
		@Override
		public BaseGeneratedBean decodeRowAndReturnBaseBean(ResultSet rs) throws DAOException
		{
			// The row is read by column name, not position, so the caller's SELECT may list the
			// columns in any order.
			return metaDataDecodeRow(rs);
		}

}
