/*
 * Two distinct context keys that match only by identity, since they hold no state.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class SentinelKey implements CoroutineContext.Key {

    public static final SentinelKey UNDISPATCHED = new SentinelKey();

    public static final SentinelKey UNCONFINED = new SentinelKey();
}
