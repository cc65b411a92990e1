package uk.co.talsatra.cpaserver.generated;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import uk.co.talsatra.cpaserver.generated.exception.DAOException;

/**
 * This class is an abstract representation of a join between 3 tables.<br/>
 * 
 *
 * <b>No join are automatically performed.</b> They have to be explicitely called via the <code>join()</code>
 * or <code>leftOuterJoin()</code> method.
 * <p/>
 * Each result row can be seen as one line of a matrix with one column per table
 * <pre>
 * T             V              Z
 * t0            v0             z0
 * ...           ...            ...
 * tn            vn             zn
 * </pre>
 * 
 * @param <T>
 * @param <V>
 * @param <Z>
 */
public class ThreeTableJoin<T extends BaseGeneratedBean, V extends BaseGeneratedBean, Z extends BaseGeneratedBean> {
	
	/**
	 * The three beans act both as templates that supply table names and decoders, and as the row
	 * values held by each result.
	 */
	private T bean1;
	private V bean2;
	private Z bean3;
	
	public ThreeTableJoin (T bean1, V bean2, Z bean3) {
		this.bean1 = bean1;
		this.bean2 = bean2;
		this.bean3 = bean3;
	}
	
	/**
	 * Joins the previously defined 3 tables.<br/>
	 * @param where the where clauses based on the primary types T, V and Z.<BR>
	 * For example:
	 * WHERE T.INSTITUTION_ID = V.INSTITUTION_ID AND Z.INSTITUTION_ID = T.INSTITUTION_ID
	 * @param parameters
	 * @return A new List of 3 table joined ThreeTableJoin
	 */
	public List<ThreeTableJoin<T, V, Z>> join (String where, Object[] parameters) throws SQLException {
		StringBuffer sql = new StringBuffer();
		// The three field lists must stay in T, V, Z order, because executeQuery decodes each
		// row's columns in that same order.
		sql.append("SELECT ").append(bean1.getBaseManager().getAllFields()).append(",").append(bean2.getBaseManager().getAllFields()).append(",").append(bean3.getBaseManager().getAllFields());
		// where is appended as given and must bring its own WHERE keyword. With only commas in
		// FROM, a missing condition returns every combination of rows.
		sql.append(" FROM ").append(bean1.getTableName()).append(", ").append(bean2.getTableName()).append(", ").append(bean3.getTableName()).append(" ").append(where);
		
		return executeQuery(parameters, sql);
		
	}
	
	/**
	 * Performs a LEFT OUTER JOIN on this 3 tables and retrieves the bean information.
	 * @param on1  the columns on which to ultimately join bean1 and bean2
	 * @param on2 the columns on which to ultimately join bean3
	 * @param where the "where" clause of the SQL
	 * @param parameters parameters to bound to the prepared statement
	 * @return A list of beans in a ThreeTableJoin to describe the join.
	 */
	public List<ThreeTableJoin<T, V, Z>> leftOuterJoin(String on1, String on2, String where, Object[] parameters) throws SQLException {
		// The on and where clauses are appended to the SQL as given
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ").append(bean1.getBaseManager().getAllFields()).append(",").append(bean2.getBaseManager().getAllFields()).append(",").append(bean3.getBaseManager().getAllFields());
		sql.append(" FROM ").append(bean1.getTableName());
		// on1 joins bean2 to bean1, and on2 joins bean3 to the tables before it. Rows of bean1
		// with no match still appear.
		sql.append(" LEFT OUTER JOIN ").append(bean2.getTableName()).append(" ON ").append(on1);
		sql.append(" LEFT OUTER JOIN ").append(bean3.getTableName()).append(" ON ").append(on2).append(" ").append(where); 

		return executeQuery(parameters, sql);
	}







	/**
	 * Executes this new SQL and returns back a List of ThreeTableJoin holding T, V and Z
	 * @param parameters
	 * @param sql
	 * @return List of ThreeTableJoin holding T, V and Z
	 * @throws DAOException
	 * @throws SQLException
	 */
	private List<ThreeTableJoin<T, V, Z>> executeQuery(Object[] parameters, StringBuffer sql) throws DAOException, SQLException {
		
		ConnectionProfile cp = null;
		
		// No rows gives an empty list, never null.
		List<ThreeTableJoin<T, V, Z>> retVal = new ArrayList<ThreeTableJoin<T, V, Z>>();
		
		try {
			// Execute the query
			cp = Manager.getInstance().executeQueryByPreparedStatement(sql.toString(), parameters);
			
			// Extract columns from the resultset in perfect order SELECT followed by FROM (clauses)
			while(cp.getResultSet().next()) {
				// Decoders run on the same cursor position in T, V, Z order, matching the SELECT
				// list. Reordering them would read the wrong columns.
				@SuppressWarnings("unchecked")
				T b1 = (T) bean1.getBaseManager().decodeRowAndReturnBaseBean(cp.getResultSet());
				@SuppressWarnings("unchecked")
				V b2 = (V) bean2.getBaseManager().decodeRowAndReturnBaseBean(cp.getResultSet());
				@SuppressWarnings("unchecked")
				Z b3 = (Z) bean3.getBaseManager().decodeRowAndReturnBaseBean(cp.getResultSet());
				// Each row gets its own join object holding freshly decoded beans. The template
				// beans are not returned.
				ThreeTableJoin<T, V, Z> tj = new ThreeTableJoin<T, V, Z>(b1, b2, b3);
				retVal.add(tj);
			}
			
			return retVal;
			
		} finally {
			// This also runs when decoding throws. cp is still null here if the query call itself
			// threw.
			Manager.getInstance().close(cp);
		}

	}



	public T getBean1() {
		return bean1;
	}




	public V getBean2() {
		return bean2;
	}




	public Z getBean3() {
		return bean3;
	}




	public void setBean1(T bean1) {
		this.bean1 = bean1;
	}




	public void setBean2(V bean2) {
		this.bean2 = bean2;
	}




	public void setBean3(Z bean3) {
		this.bean3 = bean3;
	}
}
