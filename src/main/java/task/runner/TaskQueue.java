package task.runner;

/**
 * The queue a Task2 belongs to once it is scheduled; Task2 reads no member of it.
 */
public class TaskQueue {
}
