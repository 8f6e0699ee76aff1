/*
 * Coordinates TaskQueues that share one backend executor. A queue whose head task is pending sits
 * in readyQueues. takeNextTask picks the first due head and moves its queue to busyQueues; if no
 * head is due, one caller waits on the runner's monitor until the earliest due time. runTask runs
 * a task on the current thread and passes the delay it returns to finishRun, which frees the queue
 * and may reschedule the task or readmit the queue. scheduleQueue and takeNextTask call wait or
 * notify, so callers must hold the runner's lock; runTask takes that lock itself around finishRun.
 */
package task.runner;

import g9.t0_2;

import app.ui.k0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import mc.e_2;

public final class TaskRunner {

    public static final TaskRunner INSTANCE;
    public static final Logger logger;
    public static final e_2 backendFactory;

    public final k0_2 backend;
    public int nextQueueName;
    public boolean coordinatorWaiting;
    public long coordinatorWakeUpAt;
    public final ArrayList busyQueues;
    public final ArrayList readyQueues;
    public final t0_2 runnable;

    static {
        backendFactory = new e_2(14);
        String threadName = y1.a_2.n(new StringBuilder(), sh.a_2.g, " TaskRunner");
        INSTANCE = new TaskRunner(new k0_2(new a3.b_2(threadName, true)));
        logger = Logger.getLogger(TaskRunner.class.getName());
    }

    public TaskRunner(k0_2 backend) {
        this.backend = backend;
        // Numbers start at 10000 and rise by one per newQueue call under the lock, so concurrent
        // callers never share a number.
        this.nextQueueName = 10000;
        this.busyQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        this.runnable = new t0_2(this, 23);
    }

    public final TaskQueue newQueue() {
        int n;
        synchronized (this) {
            n = this.nextQueueName;
            this.nextQueueName = n + 1;
        }
        return new TaskQueue(this, com.google.android.gms.internal.ads.a_2.h(n, "Q"));
    }

    /**
     * The thread is named after the task for the run and renamed on both paths; if runOnce throws,
     * finishRun gets -1L so the task is not rescheduled, and the throwable is then rethrown.
     */
    public static final void runTask(TaskRunner label, Task2 task) {
        byte[] bytes = sh.a_2.a;
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(task.name);
        long delayNanos;
        try {
            delayNanos = task.runOnce();
        } catch (Throwable th) {
            synchronized (label) {
                label.finishRun(task, -1L);
            }
            thread.setName(oldName);
            throw th;
        }
        synchronized (label) {
            label.finishRun(task, delayNanos);
        }
        thread.setName(oldName);
    }

    public final void scheduleQueue(TaskQueue queue) {
        byte[] bytes = sh.a_2.a;
        // A queue with an active task is not touched here, since finishRun readmits it; otherwise
        // it is listed only while it has pending tasks, and contains() keeps it from being added
        // twice.
        if (queue.activeTask == null) {
            if (!queue.pendingTasks.isEmpty()) {
                ArrayList ready = this.readyQueues;
                if (!ready.contains(queue)) {
                    ready.add(queue);
                }
            } else {
                this.readyQueues.remove(queue);
            }
        }
        // A thread already waiting in takeNextTask is woken to recompute its deadline; otherwise
        // the runnable is handed to the backend's executor.
        if (this.coordinatorWaiting) {
            notify();
        } else {
            ((ThreadPoolExecutor) this.backend.c).execute(this.runnable);
        }
    }

    public final Task2 takeNextTask() {
        byte[] bytes = sh.a_2.a;
        while (!this.readyQueues.isEmpty()) {
            k0_2 backend = this.backend;
            long nanoTime = System.nanoTime();
            Iterator iterator = this.readyQueues.iterator();
            boolean moreReady = false;
            long minDelayNanos = 0x7fffffffffffffffL;
            Task2 task = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Task2 candidate = (Task2) ((TaskQueue) iterator.next()).pendingTasks.get(0);
                // If the head's time is 5000 ns past nanoTime, the delay clamps to 0 and the task
                // is due; if it is 2000000 ns ahead, it only lowers minDelayNanos.
                long max = Math.max(0L, candidate.nextExecuteNanos - nanoTime);
                if (max <= 0) {
                    if (task == null) {
                        task = candidate;
                    } else {
                        // A second due head means more work is ready now, so the scan stops early.
                        moreReady = true;
                        break;
                    }
                } else {
                    minDelayNanos = Math.min(max, minDelayNanos);
                }
            }
            if (task != null) {
                byte[] taskBytes = sh.a_2.a;
                // The taken task is marked unscheduled, and its queue moves from ready to busy, so
                // it is not picked again until finishRun.
                task.nextExecuteNanos = -1L;
                TaskQueue taskQueue = task.queue;
                if (taskQueue != null) {
                    taskQueue.pendingTasks.remove(task);
                    this.readyQueues.remove(taskQueue);
                    taskQueue.activeTask = task;
                    this.busyQueues.add(taskQueue);
                    // Another executor run is requested when a second due task was seen, or when
                    // nobody is waiting and queues remain ready.
                    if (moreReady || (!this.coordinatorWaiting && !this.readyQueues.isEmpty())) {
                        ((ThreadPoolExecutor) backend.c).execute(this.runnable);
                    }
                    return task;
                }
                uf.i.e();
                throw null;
            }
            if (this.coordinatorWaiting) {
                // Only one caller waits at a time; if the waiter wakes in 50 ms and a head is due
                // in 10 ms, it is notified to recompute.
                if (minDelayNanos < this.coordinatorWakeUpAt - nanoTime) {
                    notify();
                }
                return null;
            }
            // Wait until the earliest scheduled task is due.
            this.coordinatorWaiting = true;
            this.coordinatorWakeUpAt = nanoTime + minDelayNanos;
            try {
                // wait takes millis plus leftover nanos, so 2500000 ns becomes 2 ms and 500000 ns;
                // it releases the monitor while waiting.
                long waitMillis = minDelayNanos / 1000000;
                minDelayNanos -= waitMillis * 1000000;
                if (waitMillis > 0 || minDelayNanos > 0) {
                    wait(waitMillis, (int) minDelayNanos);
                }
            } catch (InterruptedException e) {
                // An interrupt cancels every busy and ready queue, walking from the end so
                // removals do not shift unvisited indices.
                for (int i = this.busyQueues.size() - 1; i >= 0; i--) {
                    ((TaskQueue) this.busyQueues.get(i)).cancelAll();
                }
                for (int i = this.readyQueues.size() - 1; i >= 0; i--) {
                    TaskQueue queue = (TaskQueue) this.readyQueues.get(i);
                    queue.cancelAll();
                    if (queue.pendingTasks.isEmpty()) {
                        this.readyQueues.remove(i);
                    }
                }
            } finally {
                // Clearing the flag on every exit lets the next caller become the waiter.
                this.coordinatorWaiting = false;
            }
        }
        return null;
    }

    public final void finishRun(Task2 task, long delayNanos) {
        byte[] bytes = sh.a_2.a;
        TaskQueue taskQueue = task.queue;
        if (taskQueue != null) {
            if (taskQueue.activeTask == task) {
                boolean cancelActive = taskQueue.cancelActive;
                taskQueue.cancelActive = false;
                taskQueue.activeTask = null;
                this.busyQueues.remove(taskQueue);
                // The task is rescheduled only if it returned a delay other than -1, was not
                // cancelled while active, and its queue is not closed.
                if (!(delayNanos == -1 || cancelActive)) {
                    if (!taskQueue.closed) {
                        taskQueue.schedule(task, delayNanos, true);
                    }
                }
                if (!taskQueue.pendingTasks.isEmpty()) {
                    this.readyQueues.add(taskQueue);
                    return;
                }
                return;
            }
            // Finishing a task that is not its queue's active task fails here.
            throw new IllegalStateException("Check failed.");
        }
        uf.i.e();
        throw null;
    }
}
