/*
 * Routes Animator start, end and cancel events to one of five behaviours chosen by the kind fixed
 * at construction. The untyped target and secondary fields are cast again in every callback, so
 * callers must pass objects that match the kind. Kind 0 settles a drawer and its scrim, kind 1
 * eases a view group back to rest, kind 2 forwards all three events to callbacks, kind 3 completes
 * an animated view, and kind 4 keeps animators listed while they run. For start and cancel, kinds
 * without a case fall back to the adapter's empty methods.
 */
package app.animation.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import views.AnimationCallbacks;
import views.AnimatedView;
import views.ViewUtils;

/**
 * Animator listener that reacts to start, end and cancel events for one of
 * several target kinds, selected by {@code kind}.
 */
public final class AnimatorListenerDispatcher extends AnimatorListenerAdapter {
    /**
     * Chooses the branch in each callback; the two-argument constructor always sets 4.
     */
    public final int kind;
    /**
     * Cast per kind: DrawerLayout for 0, ViewGroup for 1, AnimationCallbacks for 2, AnimatedView
     * for 3, ActiveAnimators for 4 and any other value on end.
     */
    public final Object target;
    /**
     * Cast per kind: NavigationView for 0, Application for 1, View for 3, AnimationHost for 4;
     * kind 2 never reads it.
     */
    public final Object secondary;

    public AnimatorListenerDispatcher(int kind, Object target, Object secondary) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
    }

    /**
     * The arguments are swapped on purpose: active becomes target and host becomes secondary,
     * which matches the casts in the kind 4 branches.
     */
    public AnimatorListenerDispatcher(transition.AnimationHost host, collection.ActiveAnimators active) {
        this(4, active, host);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only kind 2 reacts to cancel.
        switch (kind) {
            case 2:
                ((AnimationCallbacks) target).onCancel();
                break;
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                final NavigationView navigationView = (NavigationView) secondary;
                final DrawerLayout drawerLayout = (DrawerLayout) target;
                drawerLayout.c(navigationView, false);
                // Restores the same base colour whose alpha the kind 0 update listener
                // interpolates, so the scrim returns to its starting value.
                drawerLayout.setScrimColor(-1728053248);
                break;
            }
            case 1: {
                // After the superclass call, a follow-up property animation returns translation to
                // 0 and alpha to 1 over the system long animation time. setListener(null) stops
                // any listener left on the view's property animator from receiving this
                // follow-up's events.
                super.onAnimationEnd(animation);
                ((ViewGroup) target).animate().translationX(0).translationY(0).alpha(1)
                        .setDuration(((Application) secondary).getResources().getInteger(android.R.integer.config_longAnimTime))
                        .setListener(null);
                break;
            }
            case 2:
                ((AnimationCallbacks) target).onEnd();
                break;
            // The fraction is forced to 1 before the end is dispatched to the secondary view.
            case 3: {
                ((AnimatedView) target).animation.setFraction(1f);
                ViewUtils.dispatchAnimationEnd((View) secondary);
                break;
            }
            // Animator also calls onAnimationEnd after a cancel, so cancelled animators are
            // removed from both collections as well.
            default: {
                ((collection.ActiveAnimators) target).remove(animation);
                ((transition.AnimationHost) secondary).runningAnimators.remove(animation);
            }
        }

    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 2:
                ((AnimationCallbacks) target).onStart();
                break;
            // On start only the host's list gains the animator; the collection in target is only
            // pruned on end.
            case 4: {
                ((transition.AnimationHost) secondary).runningAnimators.add(animation);
                break;
            }
            default:
                super.onAnimationStart(animation);
        }
    }

}
