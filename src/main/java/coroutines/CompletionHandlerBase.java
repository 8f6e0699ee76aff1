package coroutines;

import kotlin.jvm.functions.Function1;

/**
 * A handler run when a job completes: invoked as a function with the cause, and completed through
 * complete(cause).
 */
public abstract class CompletionHandlerBase implements Function1<Object, Object> {

    public abstract void complete(Throwable cause);
}
