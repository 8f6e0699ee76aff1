/*
 * Base for coroutine dispatchers: a context element stored under ContinuationInterceptor.Key whose
 * subclasses decide, through dispatch, how a block is run. It overrides get and minusKey so the
 * element is found or removed by the interceptor key. It treats every subclass except
 * UnconfinedDispatcher as needing a dispatch.
 */
package coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class CoroutineDispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {
    public CoroutineDispatcher() {
        super(ContinuationInterceptor.Key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // Removing by ContinuationInterceptor.Key yields the empty context; any other plain key,
        // or a polymorphic key that is not this element's key, leaves this dispatcher in place.
        CoroutineContext result = this;
        if (key instanceof AbstractCoroutineContextKey) {
            AbstractCoroutineContextKey abstractCoroutineContextKey = (AbstractCoroutineContextKey) key;
            boolean isSameKey = true;
            if (getKey() != abstractCoroutineContextKey) {
                isSameKey = false;
            }
            if (isSameKey) {
                // A matching polymorphic key is not supported and fails with a NullPointerException
                throw null;
            }
        } else if (ContinuationInterceptor.Key == key) {
            result = EmptyCoroutineContext.INSTANCE;
        }
        return result;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        CoroutineContext.Element result = null;
        if (key instanceof AbstractCoroutineContextKey) {
            AbstractCoroutineContextKey abstractCoroutineContextKey = (AbstractCoroutineContextKey) key;
            boolean isSameKey = true;
            if (getKey() != abstractCoroutineContextKey) {
                isSameKey = false;
            }
            if (isSameKey) {
                // A matching polymorphic key is not supported and fails with a NullPointerException
                throw null;
            }
        } else {
            // Only the interceptor key finds this dispatcher; every other key returns null.
            if (ContinuationInterceptor.Key == key) {
                result = this;
            }
        }
        return result;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    /**
     * By default this is a plain dispatch, and subclasses may override it.
     */
    public void dispatchSafely(CoroutineContext context, Runnable block) {
        dispatch(context, block);
    }

    public boolean isDispatchNeeded() {
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override
    public String toString() {
        // Builds the class's simple name, an @ sign and the object's hex address from
        // CoroutineLauncher.
        return getClass().getSimpleName() + '@' + CoroutineLauncher.getHexAddress(this);
    }
}
