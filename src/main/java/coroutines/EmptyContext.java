/*
 * Single context element that is its own key; UndispatchedCoroutine adds it to a context as a
 * marker. Lookups and removal match only this instance. plus merges through
 * DeviceVolumeInvoker.mergeContexts, and fold applies the operation once, to this element.
 */
package coroutines;

import app.core.DeviceVolumeInvoker;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements CoroutineContext.Element, CoroutineContext.Key {

    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // Removing itself leaves the empty context; any other key leaves this element in place.
        return Intrinsics.areEqual(this, key) ? EmptyCoroutineContext.INSTANCE : (CoroutineContext) this;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return !Intrinsics.areEqual(this, key) ? null : this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return DeviceVolumeInvoker.mergeContexts(this, context);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }
}
