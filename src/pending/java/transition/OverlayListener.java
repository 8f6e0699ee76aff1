/*
 * Transition listener that keeps a view drawn in the scene root's overlay while a transition runs.
 * addOverlayView puts the view into the overlay when it has no parent, and otherwise cancels the
 * transition. removeOverlayView takes the view out of the overlay. onTransitionEnd clears the
 * save_overlay_view tag on the original view, removes the overlay view and unregisters the
 * listener.
 */
package transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import m.cna.com.tw.App.R;

public final class OverlayListener extends TransitionListener {
    public final View originalView;
    public final View overlayView;
    public final ViewGroup sceneRoot;
    public final OverlayTransition transition;

    public OverlayListener(final OverlayTransition transition,
                           final ViewGroup sceneRoot, final View viewToRemove,
                           final View originalView) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        overlayView = viewToRemove;
        this.originalView = originalView;
    }

    @Override
    public final void removeOverlayView() {
        ViewGroupOverlay overlay = sceneRoot.getOverlay();
        overlay.remove(overlayView);
    }

    @Override
    public final void addOverlayView() {
        View overlay = overlayView;
        // An overlay view that is already attached somewhere is not moved; the whole transition is
        // cancelled instead.
        if (overlay.getParent() == null) {
            // Temporarily add the view to the overlay
            ViewGroupOverlay overlay2 = sceneRoot.getOverlay();
            overlay2.add(overlay);
        } else {
            transition.cancel();
        }
    }

    @Override
    public final void onTransitionEnd(AnimationHost transition) {
        originalView.setTag(R.id.save_overlay_view, null);
        ViewGroupOverlay overlay = sceneRoot.getOverlay();
        overlay.remove(overlayView);
        // Unregistering here stops the transition from keeping this listener, and the root and
        // views it holds, after the end.
        transition.removeListener(this);
    }
}
