/*
 * Turns incoming events into displayed messages. The constructor stores its collaborators, adds a
 * success listener to the installation id task, then merges foreground, analytics and programmatic
 * event streams, maps each event, moves work to the io scheduler, flat-maps through MessageMapper,
 * moves delivery to the main scheduler and subscribes a kind-0 CallbackDispatcher. That dispatcher
 * reads the dependencies and displayer fields as each campaign arrives, and shows a campaign only
 * while displayer is non-null. Any throwable raised during setup is rethrown unchanged and
 * unchecked.
 */
package app.inappmessaging;

import java.util.concurrent.Executor;

import analytics.IndexedFunction;
import checks.Preconditions;
import flowables.ArrayFlowable;
import flowables.EmptyFlowable;
import flowables.FlatMapFlowable;
import flowables.MapFlowable;
import flowables.ObserveOnFlowable;
import flowables.ScalarMapFlowable;
import flowables.SourceFlowable;
import functions.Mapper;
import fusion.ScalarSource;
import installations.InstallationsApi;
import installations.InstallationsClient;
import messaging.DisplayDependencies;
import messaging.ListenerRegistry;
import messaging.MessageMapper;
import messaging.MessageStreams;
import messaging.SchedulerPair;
import presentation.MessageDisplay;
import reactive.BaseFlowable;
import reactive.TaskScheduler;
import streams.Source;
import subscribers.ConsumerSubscriber;

public final class InAppMessageHandler {
    public final DisplayDependencies dependencies;
    public final Executor executor;
    public final ListenerRegistry listener;
    /**
     * Not set by the constructor; while it is null, delivered campaigns are dropped by the
     * dispatcher instead of shown.
     */
    public MessageDisplay displayer;

    public InAppMessageHandler(MessageStreams streams, InstallationsApi installations, DisplayDependencies dependencies,
                               ListenerRegistry listener, Executor executor) {
        try {
            // Assigned before the pipeline is subscribed, because the kind-0 dispatcher reads
            // dependencies for every campaign it receives.
            this.dependencies = dependencies;
            this.listener = listener;
            this.executor = executor;
            ((InstallationsClient) installations).getId().addOnSuccessListener(executor, new IndexedCallback(0));
            // Merge the three event sources, map them to messages and deliver them on the main scheduler.
            SourceFlowable analyticsEvents = streams.analyticsSource.events;
            SourceFlowable foregroundEvents = streams.foregroundEvents;
            // Null checks run in the order foreground, analytics, programmatic, so the message
            // names the first null source by that position.
            Preconditions.requireNonNull(foregroundEvents, "source1 is null");
            Preconditions.requireNonNull(analyticsEvents, "source2 is null");
            SourceFlowable programmaticEvents = streams.programmaticEvents;
            Preconditions.requireNonNull(programmaticEvents, "source3 is null");
            Source[] sources = {foregroundEvents, analyticsEvents, programmaticEvents};
            ArrayFlowable merged = new ArrayFlowable(sources, 1);
            Mapper identity = Preconditions.IDENTITY;
            Preconditions.verifyPositive(3, "maxConcurrency");
            int bufferSize = BaseFlowable.BUFFER_SIZE;
            Preconditions.verifyPositive(bufferSize, "bufferSize");
            BaseFlowable flattened;
            // For a single-value source the value is read at once: null gives an empty flowable,
            // otherwise a one-value flowable mapped by the identity mapper; any other source goes
            // through FlatMapFlowable.
            if ((Object) merged instanceof ScalarSource) {
                Object value = ((ScalarSource) (Object) merged).call();
                flattened = value == null ? EmptyFlowable.INSTANCE : new ScalarMapFlowable(value, identity);
            } else {
                flattened = new FlatMapFlowable(merged, bufferSize);
            }
            // Each event is mapped by IndexedFunction with index 23 before the hop to the io
            // scheduler.
            IndexedFunction eventMapper = new IndexedFunction(23);
            MapFlowable mapped = new MapFlowable(flattened, eventMapper);
            SchedulerPair schedulers = streams.schedulers;
            TaskScheduler ioScheduler = schedulers.ioScheduler;
            Preconditions.requireNonNull(ioScheduler, "scheduler is null");
            Preconditions.verifyPositive(bufferSize, "bufferSize");
            // Mapped events are handed to the io scheduler, so the MessageMapper step below runs
            // on that scheduler.
            ObserveOnFlowable observed = new ObserveOnFlowable(mapped, ioScheduler, bufferSize);
            MessageMapper messageMapper = new MessageMapper(streams, 1);
            Preconditions.verifyPositive(2, "prefetch");
            BaseFlowable concatenated;
            // Same single-value shortcut as above, but a present value is mapped by MessageMapper
            // instead of the identity mapper.
            if ((Object) observed instanceof ScalarSource) {
                Object value = ((ScalarSource) (Object) observed).call();
                concatenated = value == null ? EmptyFlowable.INSTANCE : new ScalarMapFlowable(value, messageMapper);
            } else {
                concatenated = new FlatMapFlowable(observed, messageMapper);
            }
            TaskScheduler mainScheduler = schedulers.mainScheduler;
            Preconditions.requireNonNull(mainScheduler, "scheduler is null");
            Preconditions.verifyPositive(bufferSize, "bufferSize");
            // Final hop to the main scheduler, so the dispatcher's displayMessage call runs there.
            BaseFlowable delivered = new ObserveOnFlowable(concatenated, mainScheduler, bufferSize);
            CallbackDispatcher dispatcher = new CallbackDispatcher(this, 0);
            delivered.subscribe(new ConsumerSubscriber(dispatcher));
        } catch (Throwable thrown) {
            // Rethrows the original throwable, so checked exceptions leave the constructor without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so no ClassCastException is raised and
        // the throwable propagates as it is.
        throw (T) thrown;
    }
}
