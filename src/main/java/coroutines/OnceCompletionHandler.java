/*
 * Completion handler that passes a completion cause to a Function1 at most once, however many
 * times or from however many threads it is called.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnceCompletionHandler extends CompletionHandlerBase {
    public final static AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCompletionHandler.class, "_invoked");
    private volatile int _invoked = 0;

    public final Function1 handler;

    public OnceCompletionHandler(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object cause) {
        complete((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public final void complete(Throwable cause) {
        // compareAndSet from 0 to 1 succeeds for exactly one caller, so every later call, even a
        // concurrent one, skips the handler.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause);
        }
    }
}
