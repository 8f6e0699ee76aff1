/*
 * Callback that runs a DispatchedTask along with an int value.
 */
package coroutines;

import internal.DispatchedTask;

public interface TaskRunner {

    void runTask(DispatchedTask task, int i);
}
