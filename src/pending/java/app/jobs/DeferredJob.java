/*
 * Ties a coroutine job to a channel core, so that the job's outcome closes the core and the
 * channel operations go to it. Normal completion closes the core with no cause, failure closes it
 * with the cause, and cancellation closes it as cancelled before cancelling the coroutine.
 * getResult, awaitSelect, resumeValue and resumeNormal forward to the core's poll, receive, send
 * and offer. registerHandler puts a single close handler into the core's atomic slot.
 */
package app.jobs;

import coroutines.CancelledException;
import coroutines.CompletionListener;
import coroutines.CoroutineLauncher;
import coroutines.FailedState;
import coroutines.FinishingState;

import app.dispatch.ValueCallback;

import gf.VoidResult;

import hg.SelectTarget;

import ig.Marker;

import kf.ExecutionContext;
import kf.ResumeHandle;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DeferredJob extends CompletionListener implements Deferred, DuplexChannel {
    /**
     * Channel this job drives; registerHandler also reads and writes its close-handler slot.
     */
    public final ButtonClickListener core;

    public DeferredJob(ExecutionContext parent, ButtonClickListener core) {
        super(parent, true);
        this.core = core;
    }

    // Closes the core with the cause; if the core did not take it and it was not handled, it is reported
    @Override
    public final void handleFailure(boolean finished_normally, Throwable cause) {
        if (core.closeOrCancel(false, cause)) return;
        if (!finished_normally)
            CoroutineLauncher.handleException(context, cause);
    }

    /**
     * The value is cast to VoidResult, so a non-null value of another type throws
     * ClassCastException; otherwise the core is closed with a null cause.
     */
    @Override
    public final void onResultReady(Object value) {
        VoidResult unit = (VoidResult) value;
        core.closeOrCancel(false, null);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Nothing to do when already failed or already being cancelled
        Object state = getState();
        if (state instanceof FailedState) return;
        if (state instanceof FinishingState) {
            if (((FinishingState) state).isCancelling())
                return;
        }
        // Without a cause, cancel with a default exception
        if (cause == null)
            cause = new CancelledException(cancellationMessage(), null, this);
        cancelInternal(cause);
    }

    @Override
    public final Object getResult() {
        return core.pollValue();
    }

    // Stores the handler, or runs it at once if the core has already been closed
    public final void registerHandler(ValueCallback handler) {
        ButtonClickListener core = this.core;
        AtomicReferenceFieldUpdater updater;
        // First tries to claim an empty slot; the loop repeats only while the slot is still null
        // and ends once some other value is there.
        do {
            updater = ButtonClickListener.closeHandlerUpdater;
            if (updater.compareAndSet(core, null, handler)) {
                return;
            }
        } while (updater.get(core) == null);
        Object state;
        // HANDLER_CLOSED means the core closed before any handler arrived; the caller that swaps
        // it to HANDLER_INVOKED runs its handler once with getCloseCause(), e.g. slot CLOSED
        // becomes INVOKED and the handler receives the close cause.
        while (true) {
            state = updater.get(core);
            Marker closed = ChannelSymbols.HANDLER_CLOSED;
            if (state != closed) {
                break;
            }
            Marker invoked = ChannelSymbols.HANDLER_INVOKED;
            do {
                if (updater.compareAndSet(core, closed, invoked)) {
                    handler.invoke(core.getCloseCause());
                    return;
                }
            } while (updater.get(core) == closed);
        }
        // Any other slot value is an error: HANDLER_INVOKED means an earlier handler already ran,
        // and anything else is a handler already stored.
        if (state == ChannelSymbols.HANDLER_INVOKED) {
            throw new IllegalStateException("Another handler was already registered and successfully invoked");
        }
        throw new IllegalStateException(("Another handler is already registered: " + state).toString());
    }

    @Override
    public final Object awaitSelect(SelectTarget select) {
        return ButtonClickListener.receiveResult(core, select);
    }

    @Override
    public final Object resumeValue(Object value, ResumeHandle onCancellation) {
        return core.sendValue(value, onCancellation);
    }

    @Override
    public final Object resumeNormal(Object value) {
        return core.offerValue(value);
    }

    /**
     * Closes the core with the cancel flag set, then cancels the coroutine; cancel reaches this
     * only after its early returns.
     */
    @Override
    public final void cancelInternal(CancellationException cause) {
        core.closeOrCancel(true, cause);
        cancelCoroutine(cause);
    }
}
