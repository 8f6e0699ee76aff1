/*
 * Implemented by types that expose a coroutine context through getContext.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

public interface ContextHolder {
    CoroutineContext getContext();
}
