/*
 * Joins ContextHolder and Resumable into one type without adding any methods.
 */
package app.jobs;

import coroutines.ContextHolder;

public interface Deferred extends ContextHolder, Resumable {
}
