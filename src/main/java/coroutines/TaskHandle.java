package coroutines;

import internal.DispatchedTask;

/**
 * Takes a dispatched task together with its execution mode.
 */
public interface TaskHandle {

    void dispatchTask(DispatchedTask task, int executionMode);
}
