/*
 * Adapts a TaskHandle to the TaskRunner interface by passing each runTask call, with its task and
 * execution mode unchanged, to the handle's dispatchTask.
 */
package app.jobs;

import coroutines.TaskHandle;
import coroutines.TaskRunner;

import internal.DispatchedTask;

public final class ChildHandleAdapter implements TaskRunner {
    public final TaskHandle handle;

    public ChildHandleAdapter(TaskHandle handle) {
        this.handle = handle;
    }

    @Override
    public final void runTask(DispatchedTask task, int executionMode) {
        handle.dispatchTask(task, executionMode);
    }
}
