/*
 * Packs a tag, a target and an argument into one Runnable, so many unrelated deferred actions can
 * share a single class. run() casts target and argument to the types that the tagged branch
 * expects, then acts on them: completing or cancelling futures, notifying listener lists, swapping
 * player surfaces, applying player position updates, sending analytics events and registering
 * experiments. Opcodes 20 to 22 delegate to private helpers. Any opcode outside 0 to 24 falls to
 * the default branch. Pairing an opcode with the wrong object types fails with ClassCastException
 * only when run() executes.
 */
package app.media.support;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;

import player.Period;
import player.Timeline;
import player.MediaPeriodInfo;
import player.PlayerMessage;
import player.PlaylistTimeline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import source.MediaSourceState;

// Runs one of several small tasks; the opcode selects which one.
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run(). The values 0 to 24 each have their own case, and every other
     * value, negatives included, reaches the default computation branch.
     */
    public final int opcode;
    /**
     * Its type depends entirely on opcode; each branch casts it before use, so the constructor
     * cannot reject a mismatched pairing.
     */
    public final Object target;
    /**
     * The second operand, also typed by opcode; for example a listener, a future, a Runnable, a
     * SurfaceTexture or a position update.
     */
    public final Object argument;

    /**
     * Stores the three values without any checks; nothing is validated until run() casts them.
     */
    public DispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Decides while holding the monitor of worker.g. If worker.h is true, worker.i is set to a
     * WorkStoppedException; otherwise worker.i takes its outcome from the completer. Both paths
     * run under the same lock, so the test of h and the write to i happen as one step for other
     * code that also locks worker.g.
     */
    private void completeWorkerFuture() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        futures.Completer completer = (futures.Completer) argument;
        synchronized (worker.g) {
            if (worker.h) {
                async.CompleterFuture future = worker.i;
                String reason = constraints.TrackingConstants.NAME;
                future.set(new app.dispatch.WorkStoppedException());
            } else {
                worker.i.setFuture(completer);
            }
        }
    }

    /**
     * A value can be accepted only once. Any delegate other than EMPTY makes the call throw.
     * Otherwise the pending callback is taken out and the value put in under the holder's lock.
     */
    private void provideValue() {
        components.Holder holder = (components.Holder) target;
        inject.Value value = (inject.Value) argument;
        if (holder.delegate != components.Holder.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        inject.Callback callback;
        synchronized (holder) {
            callback = holder.pendingCallback;
            holder.pendingCallback = null;
            holder.delegate = value;
        }
        // The callback runs after the lock is released, so the handler is invoked without holder
        // being locked.
        callback.handle(value);
    }

    private void addResult() {
        components.Buffer holder = (components.Buffer) target;
        inject.Value value = (inject.Value) argument;
        synchronized (holder) {
            // Until values exists, raw values wait in pending. After that, each value is unwrapped
            // with get() and stored in values directly.
            if (holder.values == null) {
                holder.pending.add(value);
            } else {
                holder.values.add(value.get());
            }
        }
    }

    @Override
    public void run() {
        // These locals are declared once and shared across branches: isUnknown by case 18, flag by
        // cases 13 and 19, and positionUs by case 13.
        boolean isUnknown;
        boolean flag;
        long positionUs;
        switch (opcode) {
            // Reads the counter's current value and hands it to the sink.
            case 0: {
                int value = ((Counter) target).getValue();
                ((observer.Sink) argument).accept(value);
                return;
            }
            case 1:
                androidx.activity.p_2._access$addObserverForBackInvoker(
                        (androidx.fragment.app.j0_2) target,
                        (androidx.activity.d0_2) argument);
                return;
            // Each listener gets the entry with false. set.lock is held for the whole loop, so
            // code that locks the same object cannot change the list mid-iteration.
            case 2: {
                processing.ListenerSet set = (processing.ListenerSet) target;
                app.core.Entry entry = (app.core.Entry) argument;
                synchronized (set.lock) {
                    Iterator it = ((ArrayList) set.listeners).iterator();
                    while (it.hasNext()) {
                        ((processing.Listener) it.next()).onExecuted(entry, false);
                    }
                }
                return;
            }
            case 3: {
                processing.Job job = (processing.Job) target;
                async.Future future = (async.CompleterFuture) argument;
                // Propagates cancellation only. When the job's own future holds a Cancellation,
                // the argument future is cancelled with interruption; any other state leaves it
                // untouched.
                if (job.future.value instanceof async.Cancellation) {
                    future.cancel(true);
                    return;
                }
                return;
            }
            case 4: {
                app.core.Controller controller = (app.core.Controller) target;
                // getClass() throws NullPointerException for a null controller before any player
                // state is touched.
                controller.getClass();
                int i = Constants.API_LEVEL;
                player.PlayerImpl playerImpl = ((player.ExoHolder) controller.listener).player;
                tracks.Track track = (tracks.Track) argument;
                // The track is stored on the player before event 25 is sent, so listeners that
                // read the player during the event see the new track.
                playerImpl.track = track;
                player.TrackEvent trackEvent = new player.TrackEvent(track);
                playerImpl.listeners.sendEvent(25, trackEvent);
                return;
            }
            case 5: {
                app.core.Controller controller = (app.core.Controller) target;
                counters.Lock lock = (counters.Lock) argument;
                controller.getClass();
                // The empty block waits until no other thread holds lock. Once it is entered,
                // writes that earlier holders made under that lock are visible before the event is
                // built.
                synchronized (lock) {
                }
                player.ExoHolder exoHolder = (player.ExoHolder) controller.listener;
                int sdkInt = Constants.API_LEVEL;
                analytics.EventDispatcher eventDispatcher = exoHolder.player.analyticsCollector;
                // The event time is taken for the period queue's reading period, read at the
                // moment this runs.
                analytics.EventTime eventTime = eventDispatcher.createEventTime(
                        (source.MediaSourceRef) eventDispatcher.periodQueue.readingPeriod);
                eventDispatcher.sendEvent(eventTime, 1020, new app.inappmessaging.CallbackDispatcher(eventTime, lock, 21));
                return;
            }
            case 6: {
                scheduling.Holder holder = (scheduling.Holder) target;
                processing.Request request = (processing.Request) argument;
                ((app.core.TaggedHolder) holder.delegate).handle(request, 3);
                return;
            }
            case 7: {
                display.VideoSurface videoSurface = (display.VideoSurface) target;
                // The old texture and surface are captured before the fields are overwritten,
                // because they must still be released at the end.
                SurfaceTexture surfaceTexture = videoSurface.texture;
                Surface surface = videoSurface.surface;
                Surface newSurface = new Surface((SurfaceTexture) argument);
                videoSurface.texture = (SurfaceTexture) argument;
                videoSurface.surface = newSurface;
                // Every registered player is switched to the new surface first.
                // CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed
                // meanwhile do not disturb the loop.
                for (player.ExoHolder exoHolder : (CopyOnWriteArrayList<player.ExoHolder>) videoSurface.listeners) {
                    exoHolder.player.setSurface(newSurface);
                }
                // Both are null on the first swap, when no earlier texture exists. Releasing only
                // after the loop means no player is left pointing at a released surface.
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                return;
            }
            case 8: {
                ((ProfileInstallerInitializer) target).getClass();
                Handler handler = profile.Handlers.create(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999. The post is therefore
                // delayed 5000 to 5999 ms, for example 5000 + 437 = 5437 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new profile.ContextRunnable((Context) argument, 0), nextInt + 5000);
                return;
            }
            case 9: {
                int serviceFlag = JobInfoSchedulerService.a;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            }
            case 10: {
                Runnable runnable = (Runnable) argument;
                app.ui.Guard guard = (app.ui.Guard) target;
                guard.getClass();
                // guard.a() is in finally, so it runs whether runnable returns or throws; any
                // exception still propagates after it.
                try {
                    runnable.run();
                    return;
                } finally {
                    guard.a();
                }
            }
            case 11: {
                fonts.FontCallback fontCallback = (fonts.FontCallback) target;
                fontCallback.deliver((Typeface) argument);
                return;
            }
            case 12: {
                List list = (List) target;
                tracker.ListenerRegistry registry = (tracker.ListenerRegistry) argument;
                Iterator it = list.iterator();
                // Every listener in the target list receives the registry's current state. The
                // list is iterated without any lock.
                while (it.hasNext()) {
                    ((constraint.RegistryListener) it.next()).onChanged(registry.state);
                }
                return;
            }
            case 13: {
                player.PlayerImpl exoPlayer = (player.PlayerImpl) target;
                updates.PositionUpdate positionUpdate = (updates.PositionUpdate) argument;
                // Each update acknowledges some outstanding operations. For example, 3 pending
                // minus 2 acked leaves 1, so only the discontinuity and the change reason are
                // recorded and the method returns without applying the info.
                int pendingAcks = exoPlayer.pendingAcks;
                int acked = positionUpdate.acks;
                int remainingAcks = pendingAcks - acked;
                exoPlayer.pendingAcks = remainingAcks;
                // The discontinuity and change reason are kept on the player, so that partial
                // updates still count once the last acknowledgement arrives.
                if (positionUpdate.hasDiscontinuity) {
                    exoPlayer.discontinuityReason = positionUpdate.discontinuityReason;
                    exoPlayer.hasDiscontinuity = true;
                }
                if (positionUpdate.hasChangeReason) {
                    exoPlayer.changeReason = positionUpdate.changeReason;
                }
                // The info is applied only when every pending acknowledgement has been counted.
                if (remainingAcks == 0) {
                    MediaPeriodInfo mediaPeriodInfo = (MediaPeriodInfo) positionUpdate.info;
                    Timeline timeline = mediaPeriodInfo.timeline;
                    // When the timeline goes from non-empty to empty, the masking index is reset
                    // to -1 and the masking position to 0.
                    if (!exoPlayer.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        exoPlayer.maskingIndex = -1;
                        exoPlayer.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // The child timelines are copied in order into the matching period
                        // holders; check receives whether the two counts agree.
                        List asList = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        CompletionListener.check(asList.size() == exoPlayer.holders.size());
                        for (int index = 0; index < asList.size(); index++) {
                            ((player.PeriodHolder) exoPlayer.holders.get(index)).timeline = (Timeline) asList.get(index);
                        }
                    }
                    if (exoPlayer.hasDiscontinuity) {
                        MediaPeriodInfo updatedInfo = (MediaPeriodInfo) positionUpdate.info;
                        // A discontinuity is reported only when the period id or the position
                        // differs from the current playback info. If both match, flag stays false
                        // and positionUs takes the sentinel -9223372036854775807.
                        if (updatedInfo.periodId.equals(exoPlayer.playbackInfo.periodId)
                                && updatedInfo.positionUs == exoPlayer.playbackInfo.currentPositionUs) {
                            flag = false;
                        } else {
                            flag = true;
                        }
                        if (flag) {
                            // For a non-ad period, the period offset is added. For example, a
                            // positionUs of 2,000,000 with an offsetUs of 500,000 gives 2,500,000.
                            // offsetUs is read from the period object that was passed to getPeriod
                            // just before.
                            if (!timeline.isEmpty() && !((MediaPeriodInfo) positionUpdate.info).periodId.isAd()) {
                                MediaPeriodInfo periodInfo = (MediaPeriodInfo) positionUpdate.info;
                                source.MediaPeriodId mediaPeriodId = periodInfo.periodId;
                                long requestedPositionUs = periodInfo.positionUs;
                                Object uid = mediaPeriodId.uid;
                                Period period = exoPlayer.period;
                                timeline.getPeriod(uid, period);
                                positionUs = requestedPositionUs + period.offsetUs;
                            } else {
                                // Ad periods, or an empty timeline, use the reported position
                                // unchanged.
                                positionUs = ((MediaPeriodInfo) positionUpdate.info).positionUs;
                            }
                        } else {
                            positionUs = -9223372036854775807L;
                        }
                    } else {
                        positionUs = -9223372036854775807L;
                        flag = false;
                    }
                    // The flag is cleared before updatePlaybackInfo, so the next batch of
                    // acknowledgements starts without a stale discontinuity.
                    exoPlayer.hasDiscontinuity = false;
                    exoPlayer.updatePlaybackInfo(
                            (MediaPeriodInfo) positionUpdate.info,
                            1,
                            exoPlayer.changeReason,
                            false,
                            flag,
                            exoPlayer.discontinuityReason,
                            positionUs,
                            -1);
                    return;
                }
                return;
            }
            case 14: {
                player.PlayerHandler playerHandler = (player.PlayerHandler) target;
                PlayerMessage playerMessage = (PlayerMessage) argument;
                playerHandler.getClass();
                try {
                    // The empty block waits for any thread holding playerMessage's monitor to
                    // leave it, and makes its writes visible before the handler runs.
                    synchronized (playerMessage) {
                    }
                    try {
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
                        return;
                    } finally {
                        // markDelivered(true) runs whether handleMessage returns or throws, and it
                        // runs before the outer catch sees a PlaybackException.
                        playerMessage.markDelivered(true);
                    }
                } catch (player.PlaybackException e) {
                    CompletionListener.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // The checked PlaybackException is logged, then rethrown wrapped in a
                    // RuntimeException, because run() cannot declare it.
                    throw new RuntimeException(e);
                }
            }
            case 15: {
                foreground.ForegroundTask foregroundTask = (foreground.ForegroundTask) target;
                async.CompleterFuture future = (async.CompleterFuture) argument;
                // If the task's own future is not cancelled, the argument future follows
                // getForegroundInfoAsync. Otherwise the argument future is cancelled with
                // interruption.
                if (!(foregroundTask.future.value instanceof async.Cancellation)) {
                    future.setFuture(foregroundTask.worker.getForegroundInfoAsync());
                    return;
                } else {
                    future.cancel(true);
                    return;
                }
            }
            case 16: {
                app.inappmessaging.Experiment experiment = (app.inappmessaging.Experiment) argument;
                fiam.ExperimentHandler experimentHandler = (fiam.ExperimentHandler) target;
                experimentHandler.getClass();
                try {
                    logging.DrawableLoader.log("Updating active experiment: ".concat(experiment.toString()));
                    abt.AbtClient abtClient = experimentHandler.abtClient;
                    // The start time in milliseconds becomes a Date; the other fields are passed
                    // through in this order.
                    abt.ExperimentInfo experimentInfo = new abt.ExperimentInfo(
                            experiment.getId(),
                            experiment.getVariant(),
                            experiment.getTrigger(),
                            new Date(experiment.getStartTimeMillis()),
                            experiment.getTriggerTimeout(),
                            experiment.getTimeToLive());
                    abtClient.ensureAvailable();
                    // Validation sees the full map. The entry actually added is rebuilt from a
                    // second map with its triggerEvent key removed.
                    abt.ExperimentInfo.validate(experimentInfo.toMap());
                    ArrayList arrayList = new ArrayList();
                    HashMap hashMap = experimentInfo.toMap();
                    hashMap.remove("triggerEvent");
                    arrayList.add(abt.ExperimentInfo.fromMap(hashMap));
                    abtClient.addAll(arrayList);
                    return;
                } catch (abt.AbtException e) {
                    Log.e(
                            "FIAM.Headless",
                            "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                    return;
                }
            }
            case 17: {
                app.core.CallbackHolder callbackHolder = (app.core.CallbackHolder) target;
                counters.Lock lock = (counters.Lock) argument;
                callbackHolder.getClass();
                // As in case 5, this waits for other holders of lock to release it, but here the
                // lock is not passed into the event.
                synchronized (lock) {
                }
                player.ExoHolder exoHolder = (player.ExoHolder) callbackHolder.listener;
                int sdkInt = Constants.API_LEVEL;
                analytics.EventDispatcher eventDispatcher = exoHolder.player.analyticsCollector;
                analytics.EventTime eventTime = eventDispatcher.createEventTime(
                        (source.MediaSourceRef) eventDispatcher.periodQueue.readingPeriod);
                // Event 1013 is sent with a fixed EventRunnable built from 19.
                eventDispatcher.sendEvent(eventTime, 1013, new analytics.EventRunnable(19));
                return;
            }
            case 18: {
                MediaSourceState mediaSourceState = (MediaSourceState) target;
                clock.Timer timer = mediaSourceState.timer;
                seeking.Timing timing = (seeking.Timing) argument;
                // Here isUnknown first just records whether a timer exists. When one does, the
                // stored timing becomes an UnsetTiming, yet durationUs below is still read from
                // the argument timing.
                if (timer == null) {
                    isUnknown = false;
                } else {
                    isUnknown = true;
                }
                mediaSourceState.timing = isUnknown ? new seeking.UnsetTiming(-9223372036854775807L) : timing;
                mediaSourceState.durationUs = timing.getDurationUs();
                // The length is unknown only when lengthKnown is false and the duration equals the
                // sentinel. That case sets dataType 7; every other case sets 1.
                if (!mediaSourceState.lengthKnown && timing.getDurationUs() == -9223372036854775807L) {
                    isUnknown = true;
                } else {
                    isUnknown = false;
                }
                mediaSourceState.unknownLength = isUnknown;
                mediaSourceState.dataType = isUnknown ? 7 : 1;
                long durationUs = mediaSourceState.durationUs;
                boolean seekable = timing.isSeekable();
                boolean lengthUnknown = mediaSourceState.unknownLength;
                mediaSourceState.listener.onInfoRefreshed(durationUs, seekable, lengthUnknown);
                // Loading restarts only while the state has not been released; a released state
                // still gets its info refreshed.
                if (!mediaSourceState.released) {
                    mediaSourceState.startLoading();
                    return;
                }
                return;
            }
            case 19: {
                chunk.Selector selector = (chunk.Selector) target;
                chunk.Selection selection = (chunk.Selection) argument;
                // A cancelled selector ignores the selection completely.
                if (!selector.cancelled) {
                    chunk.Renderer renderer = selector.renderer;
                    chunk.Selection previous = renderer.selection;
                    if (previous == null) {
                        // On the first selection, slots gets one entry per selection.count, and
                        // every entry shares the same zero-length Slot array.
                        Arrays.fill(renderer.slots = new chunk.Slot[selection.count][], new chunk.Slot[0]);
                    } else {
                        if (selection.count == previous.count) {
                            flag = true;
                        } else {
                            flag = false;
                        }
                        // A later selection should keep the same count as the previous one; check
                        // receives whether the counts match.
                        CompletionListener.check(flag);
                    }
                    renderer.selection = selection;
                    // refresh runs before update, and both run after the new selection is stored.
                    renderer.refresh();
                    renderer.update();
                    return;
                }
                return;
            }
            case 20:
                completeWorkerFuture();
                return;
            case 21:
                provideValue();
                return;
            case 22:
                addResult();
                return;
            case 23: {
                executors.PriorityTask priorityTask = (executors.PriorityTask) target;
                int priority = priorityTask.priority;
                // The priority and the optional StrictMode policy apply to whichever thread runs
                // this. Neither is restored afterwards, so both stay in effect on that thread.
                android.os.Process.setThreadPriority(priority);
                StrictMode.ThreadPolicy threadPolicy = priorityTask.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                Runnable runnable = (Runnable) argument;
                runnable.run();
                return;
            }
            case 24: {
                Callable callable = (Callable) target;
                tasks.TaskCompletion completion = (executors.TaskCompletionImpl) ((callables.Holder) argument).completion;
                // The callable's result or any Exception completes the task. An Error is not
                // caught and propagates out of run().
                try {
                    completion.complete(callable.call());
                    return;
                } catch (Exception e) {
                    completion.fail(e);
                    return;
                }
            }
            default: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                compute.Computation computation = (compute.Computation) target;
                try {
                    // The same pattern as case 24, applied to a TaskCompletionSource and a
                    // computation.
                    taskCompletionSource.setResult(computation.compute());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            }
        }
    }
}
