/*
 * Unchecked Error for failures in the coroutine machinery, with or without a cause.
 */
package coroutines;

public final class CoroutineInternalError extends Error {

    public CoroutineInternalError(String message, Throwable cause) {
        super(message, cause);
    }

    public CoroutineInternalError(String message) {
        super(message);
    }
}
