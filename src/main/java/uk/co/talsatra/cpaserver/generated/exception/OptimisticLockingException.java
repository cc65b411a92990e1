package uk.co.talsatra.cpaserver.generated.exception;

/**
 * Raised as a DataAccessException, so handlers for that type catch it. It adds no state beyond the
 * message and cause.
 */
public class OptimisticLockingException extends DataAccessException {
    /**
     * Constructs a new <code>OptimisticLockingException</code>.
     */
    public OptimisticLockingException() {
        super();
    }

    /**
     * Constructs a new <code>OptimisticLockingException</code> using the
     * specified error message.
     *
     * @param message The error message for this exception.
     */
    public OptimisticLockingException(String message) {
        super(message);
    }

    /**
     * Constructs a new <code>OptimisticLockingException</code> wrapping the
     * <code>Throwable</code> that caused this exception to be thrown.
     *
     * @param cause The <code>Throwable</code> that caused this exception to
     *              be thrown.
     */
    public OptimisticLockingException(Throwable cause) {
        // With only a cause, the message is whatever DataAccessException derives from it.
        super(cause);
    }

    /**
     * Constructs a new <code>OptimisticLockingException</code> using the
     * specified error message and wrapping the <code>Throwable</code> that
     * caused this exception to be thrown.
     *
     * @param message The error message for this exception.
     * @param cause   The <code>Throwable</code> that caused this exception to
     *                be thrown.
     */
    public OptimisticLockingException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Serialization version constant.
     */
    private static final long serialVersionUID = -1348627690415864134L;
}
