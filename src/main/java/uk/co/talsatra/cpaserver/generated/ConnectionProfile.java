package uk.co.talsatra.cpaserver.generated;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Holds the connection, the statement and the result set of one query, so that
 * they can be read together and then closed together with Manager.close(ConnectionProfile).
 */
public class ConnectionProfile
{
	private Connection connection;
	private Statement statement;
	private ResultSet resultSet;

	/**
	 * No argument is checked. A null part is skipped by the null checks in Manager's close and
	 * releaseConnection methods.
	 */
	public ConnectionProfile(Connection connection, Statement statement, ResultSet resultSet)
	{
		this.connection = connection;
		this.statement = statement;
		this.resultSet = resultSet;
	}

	public Connection getConnection()
	{
		return connection;
	}

	public Statement getStatement()
	{
		return statement;
	}

	public ResultSet getResultSet()
	{
		return resultSet;
	}
}
