package impression;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.t0_2;

import visibility.VisibilityTracker;

import app.core.DeviceVolumeInvoker;

import coroutines.CoroutineLauncher;

import scopes.CoroutineScope;
import scopes.MainDispatchers;

/**
 * 單一 View 曝光追蹤
 */
public final class ImpressionTracker implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public ViewGroup rootView;

    public ViewScanner viewScanner;
    public VisibilityTracker visibilityTracker;
    public t0_2 state;
    public ImpressionListener listener;
    public final CoroutineScope scope;

    public ImpressionTracker(View view) {
        this.view = view;
        visibilityTracker = new VisibilityTracker();
        // Main-dispatcher scope with its own job, so cancelling it stops only this tracker's
        // coroutines.
        scope = CoroutineLauncher.createScope(DeviceVolumeInvoker.plus(MainDispatchers.dispatcher, CoroutineLauncher.createJob()));
    }

    public final void startTracking() {
        if (state != null) {
            // A restart cancels the old state's scope before new state replaces it.
            CoroutineLauncher.cancel((CoroutineScope) state.g);
        }

        // Removing before adding keeps a single registration across repeated startTracking calls.
        view.getViewTreeObserver().removeOnDrawListener(this);
        view.getViewTreeObserver().addOnDrawListener(this);
        viewScanner = new ViewScanner(view);
        // rootView must be null or implement RatioListener, or the cast throws ClassCastException.
        state = new t0_2(view, visibilityTracker, listener, (RatioListener) rootView);

        if (viewScanner != null) {
            viewScanner.forceAppend = -1;
        }

        CoroutineLauncher.launch$default(scope, null, new ScanCoroutine(this, null), 3);
    }

    @Override
    public final void onDraw() {
        // Every draw launches a fresh scan coroutine in the tracker's scope.
        CoroutineLauncher.launch$default(this.scope, null, new ScanCoroutine(
                this, null), 3);
    }
}
