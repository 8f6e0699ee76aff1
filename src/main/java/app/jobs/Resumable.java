/*
 * Resumes with a value, either with a cancellation handle or normally.
 */
package app.jobs;

import kf.ResumeHandle;

public interface Resumable {
    Object resumeValue(Object value, ResumeHandle cause);

    Object resumeNormal(Object value);
}
