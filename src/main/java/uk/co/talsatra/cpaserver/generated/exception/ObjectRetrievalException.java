package uk.co.talsatra.cpaserver.generated.exception;

/** 
 * Exception raised while retrieving an object.
 */
public class ObjectRetrievalException extends DataRetrievalException {
	/**
	 * Constructs a new <code>ObjectRetrievalException</code>.
	 */
	public ObjectRetrievalException() {
		// Each constructor only delegates to DataRetrievalException, so a handler for that type
		// also catches this one.
		super();
	}

	/**
	 * Constructs a new <code>ObjectRetrievalException</code> using the specified
	 * error message.
	 *
	 * @param message The error message for this exception.
	 */
	public ObjectRetrievalException( String message ) {
		super( message );
	}

	/** 
	 * Constructs a new <code>ObjectRetrievalException</code> wrapping the
	 * <code>Throwable</code> that caused this exception to be thrown.
	 *
	 * @param cause The <code>Throwable</code> that caused this exception to be
	 *				thrown.
	 */
	public ObjectRetrievalException(Throwable cause) {
		super( cause );
	}

	/**
	 * Constructs a new <code>ObjectRetrievalException</code> using the specified
	 * error message and wrapping the <code>Throwable</code> that caused this
	 * exception to be thrown.
	 *
	 * @param message	The error message for this exception.
	 * @param cause		The <code>Throwable</code> that caused this exception to be
	 *					thrown.
	 */
	public ObjectRetrievalException( String message, Throwable cause ) {
		// Keeping the cause lets the stack trace of the underlying failure travel with this
		// exception.
		super( message, cause );
	}

	/**
	 * Serialization version constant.
	 */
	private static final long serialVersionUID = -3197505872331833160L;
}
