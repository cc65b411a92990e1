package uk.co.talsatra.cpaserver.generated;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands out the JDBC connections of the generated managers and holds the
 * JDBC helpers that they share.
 * <p>
 * The JDBC settings are read from cpa_central_server.properties. While a
 * transaction is open, every call made by the thread that opened it uses
 * the same connection.
 * </p>
 */
public final class Manager
{
	private static Logger log = LoggerFactory.getLogger(Manager.class);

	/**
	 * Built when the class loads. A missing bundle or key throws from the constructor, so class
	 * initialisation fails and every later use of Manager fails too.
	 */
	private static Manager singleton = new Manager();

	private final String jdbcUrl;
	private final String jdbcUsername;
	private final String jdbcPassword;

	/**
	 * The connection of the transaction opened by the current thread, if any
	 */
	private final ThreadLocal<Connection> transactionConnection = new ThreadLocal<Connection>();

	private Manager()
	{
		ResourceBundle settings = ResourceBundle.getBundle("cpa_central_server");
		jdbcUrl = settings.getString("jdbc.url");
		jdbcUsername = settings.getString("jdbc.username");
		jdbcPassword = settings.getString("jdbc.password");
	}

	public static Manager getInstance()
	{
		return singleton;
	}

	// -------------------------------------------------------------------------
	// Connections and transactions
	// -------------------------------------------------------------------------

	public Connection getConnection() throws SQLException
	{
		// Inside a transaction every caller on this thread shares one connection. Outside a
		// transaction each call opens a new connection, which the caller must pass to
		// releaseConnection.
		Connection c = transactionConnection.get();
		if (c != null) {
			return c;
		}
		return DriverManager.getConnection(jdbcUrl, jdbcUsername, jdbcPassword);
	}

	/**
	 * Closes a connection, unless it belongs to the open transaction of this thread.
	 */
	public void releaseConnection(Connection c)
	{
		// The transaction's connection stays open here; only endTransaction closes it. Passing
		// null does nothing.
		if (c == null || c == transactionConnection.get()) {
			return;
		}
		try {
			c.close();
		} catch (SQLException e) {
			log.warn("Could not close connection: " + e);
		}
	}

	public void beginTransaction() throws SQLException
	{
		// A second begin is refused, so the open connection is never replaced and its uncommitted
		// work is never cut off.
		if (transactionConnection.get() != null) {
			throw new SQLException("A transaction is already open in this thread");
		}
		Connection c = DriverManager.getConnection(jdbcUrl, jdbcUsername, jdbcPassword);
		c.setAutoCommit(false);
		transactionConnection.set(c);
	}

	public void endTransaction(boolean commit) throws SQLException
	{
		Connection c = transactionConnection.get();
		if (c == null) {
			throw new SQLException("No transaction is open in this thread");
		}
		// Removed before the commit or rollback, so the thread is out of the transaction even when
		// they throw. The finally block still closes the connection.
		transactionConnection.remove();
		try {
			if (commit) {
				c.commit();
			} else {
				c.rollback();
			}
		} finally {
			c.close();
		}
	}

	public void log(String message)
	{
		log.info(message);
	}

	// -------------------------------------------------------------------------
	// Queries
	// -------------------------------------------------------------------------

	/**
	 * Runs a query with the given parameters bound in order. The returned profile
	 * must be closed with close(ConnectionProfile).
	 */
	public ConnectionProfile executeQueryByPreparedStatement(String sql, Object[] params) throws SQLException
	{
		// Inside a transaction this is the shared connection, so the error path's
		// releaseConnection leaves it open.
		Connection c = getConnection();
		PreparedStatement ps = null;
		try {
			ps = c.prepareStatement(sql);
			if (params != null) {
				for (int i = 0; i < params.length; i++) {
					ps.setObject(i + 1, params[i]);
				}
			}
			// On success the statement, the result set and the connection are all owned by the
			// returned profile.
			return new ConnectionProfile(c, ps, ps.executeQuery());
		} catch (SQLException e) {
			close(ps);
			releaseConnection(c);
			throw e;
		}
	}

	public void close(Statement s)
	{
		try {
			if (s != null) {
				s.close();
			}
		} catch (SQLException e) {
			log.warn("Could not close statement: " + e);
		}
	}

	public void close(ResultSet rs)
	{
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException e) {
			log.warn("Could not close result set: " + e);
		}
	}

	public void close(Statement s, ResultSet rs)
	{
		// The result set is closed before the statement that produced it.
		close(rs);
		close(s);
	}

	public void close(ConnectionProfile cp)
	{
		if (cp != null) {
			close(cp.getStatement(), cp.getResultSet());
			releaseConnection(cp.getConnection());
		}
	}

	// -------------------------------------------------------------------------
	// Column helpers: SQL NULL is read as, and written from, Java null
	// -------------------------------------------------------------------------

	public static Integer getInteger(ResultSet rs, int pos) throws SQLException
	{
		// getInt gives 0 for SQL NULL, and wasNull is what tells that apart from a stored 0.
		int value = rs.getInt(pos);
		return rs.wasNull() ? null : Integer.valueOf(value);
	}

	public static Integer getInteger(ResultSet rs, String column) throws SQLException
	{
		int value = rs.getInt(column);
		return rs.wasNull() ? null : Integer.valueOf(value);
	}

	public static Long getLong(ResultSet rs, int pos) throws SQLException
	{
		long value = rs.getLong(pos);
		return rs.wasNull() ? null : Long.valueOf(value);
	}

	public static Long getLong(ResultSet rs, String column) throws SQLException
	{
		long value = rs.getLong(column);
		return rs.wasNull() ? null : Long.valueOf(value);
	}

	public static Boolean getBoolean(ResultSet rs, int pos) throws SQLException
	{
		boolean value = rs.getBoolean(pos);
		return rs.wasNull() ? null : Boolean.valueOf(value);
	}

	public static Boolean getBoolean(ResultSet rs, String column) throws SQLException
	{
		boolean value = rs.getBoolean(column);
		return rs.wasNull() ? null : Boolean.valueOf(value);
	}

	public static void setInteger(PreparedStatement ps, int pos, Integer value) throws SQLException
	{
		if (value == null) {
			ps.setNull(pos, Types.INTEGER);
		} else {
			ps.setInt(pos, value.intValue());
		}
	}

	public static void setLong(PreparedStatement ps, int pos, Long value) throws SQLException
	{
		if (value == null) {
			ps.setNull(pos, Types.BIGINT);
		} else {
			ps.setLong(pos, value.longValue());
		}
	}

	public static void setBoolean(PreparedStatement ps, int pos, Boolean value) throws SQLException
	{
		if (value == null) {
			ps.setNull(pos, Types.BOOLEAN);
		} else {
			ps.setBoolean(pos, value.booleanValue());
		}
	}

	/**
	 * Reads a date written as yyyy-mm-dd, yyyy-mm-dd hh:mm:ss[.f...], or as
	 * Date.toString() writes it (the factories' dump(bean) does); null or an
	 * empty string gives null.
	 */
	public static java.util.Date getDateFromString(String date)
	{
		// Null, empty or blank input gives null instead of an exception.
		if (date == null || date.trim().length() == 0) {
			return null;
		}
		date = date.trim();
		try {
			// Ten characters or fewer are read as yyyy-mm-dd; anything longer is read as a
			// timestamp.
			if (date.length() <= 10) {
				return new java.util.Date(java.sql.Date.valueOf(date).getTime());
			}
			return new java.util.Date(Timestamp.valueOf(date).getTime());
		} catch (IllegalArgumentException e) {
			try {
				// The US locale makes English day and month names parse whatever the default
				// locale is. Input that none of the three forms can read gives
				// IllegalArgumentException.
				return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(date);
			} catch (ParseException pe) {
				throw new IllegalArgumentException("Not a date: " + date);
			}
		}
	}
}
