package uk.co.talsatra.cpaserver.generated.exception;

/**
 * Exception raised while reading or writing the database.
 */
public class DataAccessException extends DAOException {
	/**
	 * Constructs a new <code>DataAccessException</code>.
	 */
	public DataAccessException() {
		// Every constructor goes through DAOException, so a catch of DAOException or SQLException
		// also catches this one.
		super();
	}

	/**
	 * Constructs a new <code>DataAccessException</code> using the specified error message.
	 *
	 * @param message The error message for this exception.
	 */
	public DataAccessException(String message) {
		super(message);
	}

	/**
	 * Constructs a new <code>DataAccessException</code> wrapping the <code>Throwable</code>
	 * that caused this exception to be thrown.
	 *
	 * @param cause The <code>Throwable</code> that caused this exception to be thrown.
	 */
	public DataAccessException(Throwable cause) {
		super(cause);
	}

	/**
	 * Constructs a new <code>DataAccessException</code> using the specified error message and
	 * wrapping the <code>Throwable</code> that caused this exception to be thrown.
	 *
	 * @param message The error message for this exception.
	 * @param cause   The <code>Throwable</code> that caused this exception to be thrown.
	 */
	public DataAccessException(String message, Throwable cause) {
		// The message is kept as given, and the cause can be read back through getCause().
		super(message, cause);
	}

	/**
	 * Serialization version constant.
	 */
	private static final long serialVersionUID = -2394857619283745612L;
}
