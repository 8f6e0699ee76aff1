/*
 * Tracks the visibility of one view. Each draw of the view's tree, and each trackVisibility or
 * resume call, launches a ScanCoroutine on a main-thread scope owned by this tracker.
 * startTracking must run first. It cancels the scope held in any earlier state's g field and
 * registers the draw listener again. It then builds a fresh ViewScanner and t0_2 state from the
 * view, the ImpressionConfig, the listener and rootView. pause detaches the draw listener and
 * cancels running scans; resume reattaches it and triggers a scan.
 */
package impression;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.t0_2;

import tracking.ImpressionConfig;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * 單一 View 曝光追蹤
 */
public final class ImpressionTracker implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public ViewGroup rootView;

    public ViewScanner viewScanner;
    public ImpressionConfig visibilityTracker;
    public t0_2 state;
    public ImpressionListener listener;
    public final CoroutineScope scope;

    public ImpressionTracker(View view) {
        this.view = view;
        visibilityTracker = new ImpressionConfig();
        // The scope has its own Job, so cancelChildren in pause stops running scans but leaves the
        // scope usable for later launches.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(JobKt.Job(null)));
    }

    public final void startTracking() {
        if (state != null) {
            CoroutineScopeKt.cancel(state.g, null);
        }

        // Removing before adding keeps the tracker registered once, even when startTracking or
        // resume is called repeatedly.
        view.getViewTreeObserver().removeOnDrawListener(this);
        view.getViewTreeObserver().addOnDrawListener(this);
        viewScanner = new ViewScanner(view);
        // listener and rootView are read here, so set them before calling. A non-null rootView
        // must implement RatioListener, or the cast throws ClassCastException.
        state = new t0_2(view, visibilityTracker, listener, (RatioListener) rootView);

        if (viewScanner != null) {
            viewScanner.forceAppend = -1;
        }

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanCoroutine(this, null));
    }

    @Override
    public final void onDraw() {
        // Every draw launches its own scan; nothing here merges scans that overlap.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanCoroutine(
                this, null));
    }

    /**
     * Scans the view once now, as a draw does.
     */
    public final void trackVisibility() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanCoroutine(this, null));
    }

    /**
     * Tracks again after pause(): the next scan reports the visible share whatever it is.
     */
    public final void resume() {
        view.getViewTreeObserver().removeOnDrawListener(this);
        view.getViewTreeObserver().addOnDrawListener(this);
        if (state != null) {
            state.lastPercent = -1;
        }
        trackVisibility();
    }

    /**
     * Stops scanning until resume(); a wait for the impression that is under way starts over.
     */
    public final void pause() {
        view.getViewTreeObserver().removeOnDrawListener(this);
        // Cancels only the child jobs, so the scope can still launch scans after resume.
        JobKt.cancelChildren(scope.getCoroutineContext(), (CancellationException) null);
        if (state != null) {
            JobKt.cancelChildren(state.g.getCoroutineContext(), (CancellationException) null);
            state.dwell = null;
        }
    }
}
