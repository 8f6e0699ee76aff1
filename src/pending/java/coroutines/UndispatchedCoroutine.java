/*
 * Scope coroutine that resumes its caller's continuation while keeping thread context elements
 * correct around it. The constructor adds the EmptyContext marker if it is missing. When the
 * caller has no CoroutineDispatcher, the constructor also records the context and its prior thread
 * value in a thread-local. afterResume restores that saved state, then resumes uCont under uCont's
 * own context and restores that context afterwards.
 */
package coroutines;

import internal.ScopeCoroutine;
import internal.ThreadContextUtils;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class UndispatchedCoroutine extends ScopeCoroutine {
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal threadLocal = new ThreadLocal();

    public UndispatchedCoroutine(Continuation uCont, CoroutineContext context) {
        // The marker is added only when absent, so a context that already carries EmptyContext
        // passes through unchanged.
        super(uCont, context.get(EmptyContext.INSTANCE) == null ? context.plus(EmptyContext.INSTANCE) : context);
        CoroutineContext.Element element = uCont.getContext().get(ContinuationInterceptor.Key);
        if (!(element instanceof CoroutineDispatcher)) {
            // Updating and then immediately restoring captures the value the thread held, which is
            // saved for afterResume.
            Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
            ThreadContextUtils.restoreThreadContext(context, oldValue);
            setThreadLocal(context, oldValue);
        }
    }

    public final boolean tryRemoveThreadLocal() {
        // Returns false only when a value was set and has already been taken off this thread; in
        // every case the thread-local is cleared.
        boolean wasNull = threadLocalIsSet && threadLocal.get() == null;
        threadLocal.remove();
        return !wasNull;
    }

    public final void setThreadLocal(CoroutineContext context, Object oldValue) {
        threadLocalIsSet = true;
        threadLocal.set(new Pair(context, oldValue));
    }

    @Override
    public final void afterResume(Object result) {
        if (threadLocalIsSet) {
            // restore the thread context saved by setThreadLocal
            Pair state = (Pair) threadLocal.get();
            if (state != null) {
                ThreadContextUtils.restoreThreadContext((CoroutineContext) state.getFirst(), state.getSecond());
            }
            threadLocal.remove();
        }
        Object recovered = CoroutineLauncher.recoverResult(result);
        Continuation cont = uCont;
        CoroutineContext context = cont.getContext();
        UndispatchedCoroutine undispatched = null;
        Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
        if (oldValue != ThreadContextUtils.NO_THREAD_CONTEXT) {
            undispatched = CoroutineLauncher.updateUndispatchedCompletion(cont, context, oldValue);
        }
        try {
            uCont.resumeWith(recovered);
        } finally {
            // The context is restored unless an undispatched coroutine was found whose saved state
            // was already cleared.
            if (undispatched == null || undispatched.tryRemoveThreadLocal()) {
                ThreadContextUtils.restoreThreadContext(context, oldValue);
            }
        }
    }
}
