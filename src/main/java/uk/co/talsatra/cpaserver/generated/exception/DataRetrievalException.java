package uk.co.talsatra.cpaserver.generated.exception;

/**
 * Exception raised while retrieving data.
 */
public class DataRetrievalException extends DAOException {
	/**
	 * Constructs a new <code>DataRetrievalException</code>.
	 */
	public DataRetrievalException() {
		// This sits beside DataAccessException under DAOException, and neither extends the other,
		// so catching one does not catch the other.
		super();
	}

	/**
	 * Constructs a new <code>DataRetrievalException</code> using the specified error message.
	 *
	 * @param message The error message for this exception.
	 */
	public DataRetrievalException(String message) {
		super(message);
	}

	/**
	 * Constructs a new <code>DataRetrievalException</code> wrapping the <code>Throwable</code>
	 * that caused this exception to be thrown.
	 *
	 * @param cause The <code>Throwable</code> that caused this exception to be thrown.
	 */
	public DataRetrievalException(Throwable cause) {
		// With only a cause, the message becomes the cause's toString(), or null when the cause is
		// null.
		super(cause);
	}

	/**
	 * Constructs a new <code>DataRetrievalException</code> using the specified error message and
	 * wrapping the <code>Throwable</code> that caused this exception to be thrown.
	 *
	 * @param message The error message for this exception.
	 * @param cause   The <code>Throwable</code> that caused this exception to be thrown.
	 */
	public DataRetrievalException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Serialization version constant.
	 */
	private static final long serialVersionUID = 7812634987123409871L;
}
