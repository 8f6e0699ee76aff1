/*
 * Context element that reports whether it is active and can be cancelled with a cause.
 */
package coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public interface CancellableJob extends CoroutineContext.Element {
    boolean isActive();

    void cancel(CancellationException cause);
}
