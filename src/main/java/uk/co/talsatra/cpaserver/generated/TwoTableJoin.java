package uk.co.talsatra.cpaserver.generated;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import uk.co.talsatra.cpaserver.generated.exception.DAOException;

/**
 * This class is an abstract representation of a join between 2 tables.<br/>
 * 
 *
 * <b>No join are automatically performed.</b> They have to be explicitely called via the <code>join()</code>
 * or <code>leftOuterJoin()</code> method.
 * See {@link ThreeTableJoin} for a matrix view of a table join.
 * 
 * @param <T>
 * @param <V>
 */
public class TwoTableJoin<T extends BaseGeneratedBean, V extends BaseGeneratedBean> {
	
	private T bean1;
	private V bean2;
	
	public TwoTableJoin (T bean1, V bean2) {
		this.bean1 = bean1;
		this.bean2 = bean2;
	}
	
	/**
	 * Joins the previously defined 2 tables.<br/>
	 * @param where the where clauses based on the primary types T and V.<BR>
	 * For example:
	 * WHERE T.INSTITUTION_ID = V.INSTITUTION_ID 
	 * @param parameters
	 * @return A new List of 2 table joined TwoTableJoin
	 */
	public List<TwoTableJoin<T, V>> join (String where, Object[] parameters) throws SQLException {
		StringBuffer sql = new StringBuffer();
		// The field lists must stay in T, V order to match the decode order in executeQuery.
		sql.append("SELECT ").append(bean1.getBaseManager().getAllFields()).append(",").append(bean2.getBaseManager().getAllFields());
		// where is appended as given and must contain its own WHERE keyword. Without a condition,
		// the comma join returns every pair of rows.
		sql.append(" FROM ").append(bean1.getTableName()).append(", ").append(bean2.getTableName()).append(" ").append(where);
		
		return executeQuery(parameters, sql);
		
	}
	
	/**
	 * Performs a LEFT OUTER JOIN on this 2 tables and retrieves the bean information.
	 * @param on  the columns on which to ultimately join bean1 and bean2
	 * @param where the "where" clause of the SQL
	 * @param parameters parameters to bound to the prepared statement
	 * @return A list of beans in a TwoTableJoin to describe the join.
	 */
	public List<TwoTableJoin<T, V>> leftOuterJoin(String on, String where, Object[] parameters) throws SQLException{
		// The on and where clauses are appended to the SQL as given
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ").append(bean1.getBaseManager().getAllFields()).append(",").append(bean2.getBaseManager().getAllFields());
		sql.append(" FROM ").append(bean1.getTableName());
		// Rows of bean1 with no match in bean2 still appear.
		sql.append(" LEFT OUTER JOIN ").append(bean2.getTableName()).append(" ON ").append(on).append(" ").append(where);

		return executeQuery(parameters, sql);
	}







	/**
	 * Executes this new SQL and returns back a List of TwoTableJoin holding T and V
	 * @param parameters
	 * @param sql
	 * @return List of TwoTableJoin holding T and V
	 * @throws DAOException
	 * @throws SQLException
	 */
	private List<TwoTableJoin<T, V>> executeQuery(Object[] parameters, StringBuffer sql) throws DAOException, SQLException {
		
		ConnectionProfile cp = null;
		
		// No rows gives an empty list, never null.
		List<TwoTableJoin<T, V>> retVal = new ArrayList<TwoTableJoin<T, V>>();
		
		try {
			// Execute the query
			cp = Manager.getInstance().executeQueryByPreparedStatement(sql.toString(), parameters);
			
			// Extract columns from the resultset in perfect order SELECT followed by FROM (clauses)
			while(cp.getResultSet().next()) {
				// Both decoders read the same row in SELECT order, T first and then V. Swapping
				// them would misread columns.
				@SuppressWarnings("unchecked")
				T b1 = (T) bean1.getBaseManager().decodeRowAndReturnBaseBean(cp.getResultSet());
				@SuppressWarnings("unchecked")
				V b2 = (V) bean2.getBaseManager().decodeRowAndReturnBaseBean(cp.getResultSet());
				TwoTableJoin<T, V> tj = new TwoTableJoin<T, V>(b1, b2);
				retVal.add(tj);
			}
			
			return retVal;
			
		} finally {
			// Runs even when decoding throws. cp is null here if the query call itself threw.
			Manager.getInstance().close(cp);
		}

	}



	public T getBean1() {
		return bean1;
	}




	public V getBean2() {
		return bean2;
	}



	public void setBean1(T bean1) {
		this.bean1 = bean1;
	}




	public void setBean2(V bean2) {
		this.bean2 = bean2;
	}

}
