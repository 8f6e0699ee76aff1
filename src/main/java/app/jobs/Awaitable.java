/*
 * Job contract: cancel with a cause, read its result, or await it through a select.
 */
package app.jobs;

import hg.SelectTarget;

import java.util.concurrent.CancellationException;

public interface Awaitable {
    void cancel(CancellationException cause);

    Object getResult();

    Object awaitSelect(SelectTarget select);
}
