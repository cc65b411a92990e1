package uk.co.talsatra.cpaserver.generated.exception;

/**
 * Base exception of the data access layer. It is an SQLException so that callers declaring only SQLException (such as the table joins) can let it through.
 */
public class DAOException extends java.sql.SQLException {
	/**
	 * Constructs a new <code>DAOException</code>.
	 */
	public DAOException() {
		// No constructor here sets an SQLState or vendor code, so they stay null and 0 and callers
		// can only tell these exceptions apart by class.
		super();
	}

	/**
	 * Constructs a new <code>DAOException</code> using the specified error message.
	 *
	 * @param message The error message for this exception.
	 */
	public DAOException(String message) {
		super(message);
	}

	/**
	 * Constructs a new <code>DAOException</code> wrapping the <code>Throwable</code>
	 * that caused this exception to be thrown.
	 *
	 * @param cause The <code>Throwable</code> that caused this exception to be thrown.
	 */
	public DAOException(Throwable cause) {
		// With only a cause, the message becomes the cause's toString(), or null when the cause is
		// null.
		super(cause);
	}

	/**
	 * Constructs a new <code>DAOException</code> using the specified error message and
	 * wrapping the <code>Throwable</code> that caused this exception to be thrown.
	 *
	 * @param message The error message for this exception.
	 * @param cause   The <code>Throwable</code> that caused this exception to be thrown.
	 */
	public DAOException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Serialization version constant.
	 */
	private static final long serialVersionUID = 4536987234561239871L;
}
