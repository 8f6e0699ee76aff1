package motion;

/**
 * Linear interpolation between two values.
 */
public abstract class InterpolationUtils {
    /**
     * The value at fraction between start (0) and end (1).
     */
    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
