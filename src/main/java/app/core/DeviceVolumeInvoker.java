package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Holder of static helpers that the compiled classes share; the transitions' base classes extend it.
 */
public class DeviceVolumeInvoker {

    /**
     * The context holding the elements of both, those of other replacing any with the same key.
     */
    public static CoroutineContext mergeContexts(CoroutineContext context, CoroutineContext other) {
        return CoroutineContext.DefaultImpls.plus(context, other);
    }
}
