/*
 * Applies each animated Float to a view relative to a fixed origin. Kind 0 hands the value and
 * origin to a FractionReceiver; any other kind moves an IndicatorSeekBar's v away from origin,
 * refreshes it and redraws. The view is cast on every frame, so it must match its kind.
 */
package app.animation.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.warkiz.widget.IndicatorSeekBar;

import seekbar.ProgressCallback;

/**
 * Animator update listener that applies the animated value to a view,
 * relative to {@code origin}, for the view kind selected by {@code kind}.
 */
public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;
    public final float origin;

    public ViewAnimatorUpdateListener(View view, float origin, int kind) {
        this.kind = kind;
        this.view = view;
        this.origin = origin;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0: {
                float movedRadio = ((Float) animator.getAnimatedValue()).floatValue();
                ((FractionReceiver) view).applyAnimatedValue(movedRadio, origin);
                break;
            }
            default: {
                IndicatorSeekBar seekBar = (IndicatorSeekBar) view;

                // The current v is copied into h before v is overwritten.
                seekBar.h = seekBar.v;
                float currPosition = seekBar.C[IndicatorSeekBar.a(seekBar)];
                // If origin lies past the entry of C chosen by IndicatorSeekBar.a, the value is
                // subtracted, otherwise added: with origin 50 and value 5, an entry of 40 gives 45
                // and an entry of 60 gives 55.
                if (origin - currPosition > 0) {
                    seekBar.v = origin - (Float) animator.getAnimatedValue();
                } else {
                    seekBar.v = (Float) animator.getAnimatedValue() + origin;
                }
                seekBar.v(seekBar.v);

                IndicatorSeekBar.b(seekBar);
                ProgressCallback pc = seekBar.R;
                // The callback refresh and w() run only when a callback is set and U is true.
                if (pc != null) {
                    if (seekBar.U) {
                        pc.refresh();
                        seekBar.w();
                    }
                }
                // Redraw happens on every frame, whether or not a callback is set.
                seekBar.invalidate();
            }

        }

    }

}
