/*
 * Immutable wrapper around one TaskRunner node, printed as WaiterEB followed by the node.
 */
package app.jobs;

import coroutines.TaskRunner;

public final class WaiterHolder {
    public final TaskRunner node;

    public WaiterHolder(TaskRunner node) {
        this.node = node;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + node + ")";
    }
}
