package easing;

/**
 * An interpolator of the given type that maps an input fraction, for an output of the given width,
 * to an output fraction.
 */
public abstract class BaseInterpolator {
    public final int type;

    public BaseInterpolator(int type) {
        this.type = type;
    }

    public abstract float interpolate(float inputFraction, float outputWidth);
}
