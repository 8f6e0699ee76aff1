/*
 * Pushes each frame of a ValueAnimator into one of four targets chosen by kind: a drawer's scrim
 * colour, a badge layer's fade view, a fading drawable, or a progress view. The untyped target is
 * cast on every frame, so it must match the kind; any kind other than 0 to 2 is treated as a
 * progress view. Only kind 0 reads the animated fraction; the others unbox the animated value as a
 * Float.
 */
package app.animation.listeners;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

import badges.BadgeLayer;
import colors.ColorMath;
import drawables.FadingDrawable;
import motion.InterpolationUtils;
import progress.ProgressView;

/**
 * Animator update listener that applies the animated value to one of several
 * target kinds, selected by {@code kind}.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0: {
                // The alpha is interpolated by fraction between ScrimDefaults.scrimAlpha and 0,
                // then combined with the same base colour the drawer is reset to on end.
                int color = ColorMath.withAlpha(-1728053248,
                        InterpolationUtils.lerpInt(animator.getAnimatedFraction(), ScrimDefaults.scrimAlpha, 0));
                ((DrawerLayout) target).setScrimColor(color);
                break;
            }
            case 1: {
                float value = ((Float) animator.getAnimatedValue()).floatValue();
                ((BadgeLayer) target).fadeView.setAlpha(value);
                break;
            }
            case 2: {
                FadingDrawable drawable = (FadingDrawable) target;
                float animatedFraction = ((Float) animator.getAnimatedValue()).floatValue();
                // Scales a 0 to 1 value to the 0 to 255 alpha range, for example 0.5f becomes 127
                // after truncation, while fadeFraction keeps the unscaled value.
                drawable.alphaTarget.setAlpha((int) (animatedFraction * 255.0F));
                drawable.fadeFraction = animatedFraction;
                break;
            }
            default: {
                ProgressView progressView = (ProgressView) target;
                progressView.animatedProgress = (Float) animator.getAnimatedValue();
                // Only the dirty rectangle is invalidated, not the whole view.
                progressView.invalidate(progressView.dirtyRect);
            }

        }

    }

}
