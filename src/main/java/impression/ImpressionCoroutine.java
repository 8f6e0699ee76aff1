/*
 * Runs one impression report as a coroutine body. It first checks that the scope it was launched
 * in is still active. It then passes the view from the shared t0_2 state to the listener held in
 * that state. Finally it cancels the CoroutineScope kept in the state's g field.
 */
package impression;

import android.view.View;

import androidx.lifecycle.t0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

public final class ImpressionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope receiver passed to create; invokeSuspend casts it back to read the
     * scope's context.
     */
    public Object L$0;
    public final t0_2 state;

    public ImpressionCoroutine(t0_2 viewTrackingState, Continuation continuation) {
        super(2, continuation);
        this.state = viewTrackingState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance sharing the same state, so separate runs never share a
        // receiver.
        ImpressionCoroutine viewTrackerCoroutine = new ImpressionCoroutine(this.state, continuation);
        viewTrackerCoroutine.L$0 = obj;
        return viewTrackerCoroutine;
    }

    @Override
    public final Object invoke(Object viewTrackScanner, Object continuation) {
        ImpressionCoroutine coroutine = (ImpressionCoroutine) create((CoroutineScope) viewTrackScanner,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on the caller's thread and returns Unit, whatever the body
        // returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        // If the receiving scope was cancelled before this point, ensureActive throws
        // CancellationException and no impression is reported.
        JobKt.ensureActive(((CoroutineScope) this.L$0).getCoroutineContext());
        t0_2 state = this.state;
        ImpressionListener listener = (ImpressionListener) state.e;
        // With no listener the report is skipped, but the cancel below still runs.
        if (listener != null) {
            listener.onImpression((View) state.c);
        }
        CoroutineScopeKt.cancel((CoroutineScope) state.g, null);
        return Unit.INSTANCE;
    }
}
