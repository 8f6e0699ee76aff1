package app.animation.listeners;

import easing.BaseInterpolator;
import motion.InterpolationUtils;

/** Maps an input fraction onto a reduced output range (0.4 to 1.0). */
public final class ProgressInterpolator extends BaseInterpolator {
    @Override
    public final float interpolate(float inputFraction, float outputWidth) {
        // outputWidth is ignored. Input 0 gives 0.4, 0.5 gives 0.7 and 1 gives 1.0.
        return InterpolationUtils.lerp(0.4f, 1.0f, inputFraction);
    }

    public ProgressInterpolator(int type) {
        super(type);
    }
}
