/*
 * Continuation record for ViewScanner.scanViewability. When resumed, it stores the result in L$0,
 * marks label, and calls scanViewability again with itself, so the suspended scan can continue.
 */
package impression;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewabilityContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final ViewScanner owner;
    public ViewScanner p$;
    public FlowCollector collector;

    public ViewabilityContinuation(ViewScanner viewTrackScanner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewTrackScanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        int i2 = Integer.MIN_VALUE;
        this.L$0 = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the lower bits of label for
        // scanViewability to read on re-entry.
        this.label = i | i2;
        return this.owner.scanViewability(this);
    }
}
