package androidx.lifecycle;

import android.view.View;

import impression.ImpressionListener;
import impression.RatioListener;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import tracking.ImpressionConfig;

/**
 * One tracking run of impression.ImpressionTracker: the view, when it counts as seen, who hears of
 * it, and the run's own scope, which the impression ends.
 */
public final class t0_2 {
    public final View c;
    public final ImpressionConfig d;
    public final ImpressionListener e;
    public final RatioListener f;
    public final CoroutineScope g;
    /**
     * The visible share last reported to f, in percent; -1 reports the next one whatever it is.
     */
    public int lastPercent = -1;
    /**
     * The wait under way for the view to stay seen long enough, or null.
     */
    public Job dwell;

    public t0_2(View view, ImpressionConfig config, ImpressionListener listener, RatioListener ratioListener) {
        c = view;
        d = config;
        e = listener;
        f = ratioListener;
        g = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(JobKt.Job(null)));
    }
}
