package task.runner;

public abstract class Task2 {

    /**
     * This task's name, used as the thread name while it runs.
     */
    public final String name;

    public final boolean cancelable;

    /**
     * Nanotime of next execution, or -1L when it is not scheduled.
     */
    public long nextExecuteNanos;

    /**
     * The queue this task belongs to.
     */
    public TaskQueue queue;

    public Task2(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
        // A new task starts unscheduled, marked by -1L, until a queue schedules it.
        this.nextExecuteNanos = -1L;
    }

    /**
     * Runs this task once and returns the delay in nanoseconds until it should run again,
     * or -1L if it should not run again.
     */
    public abstract long runOnce();

    /**
     * Returns only the name, the same string runTask gives the thread while the task runs.
     */
    @Override
    public final String toString() {
        return name;
    }
}
