package kf;

/**
 * What to do with a value sent to a resumable when its receiver has been cancelled.
 */
public interface ResumeHandle {
}
