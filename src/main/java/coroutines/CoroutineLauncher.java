package coroutines;

/**
 * Helpers the coroutine classes share.
 */
public abstract class CoroutineLauncher {

    /**
     * The object's identity hash in hex, as toString prints it after '@'.
     */
    public static String getHexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
