/*
 * Holds four shared instances, one per executor qualifier. Each call to create looks up the
 * Executor bound under that qualifier in the container and wraps it in a new ExecutorDispatcher.
 */
package app.dispatch2;

import app.news.item.NewsWorldBinding;

import components.ComponentFactory;
import components.TypeKey;

import coroutines.ExecutorDispatcher;

import executors.BackgroundExecutor;
import executors.BlockingExecutor;
import executors.LightweightExecutor;
import executors.UiExecutor;

import java.util.concurrent.Executor;

/**
 * Builds a coroutine dispatcher backed by the executor registered under the qualifier picked by {@link #id}.
 */
public final class DispatcherProvider implements ComponentFactory {
    public static final DispatcherProvider LIGHTWEIGHT = new DispatcherProvider(0);
    public static final DispatcherProvider BLOCKING = new DispatcherProvider(1);
    public static final DispatcherProvider BACKGROUND = new DispatcherProvider(2);
    public static final DispatcherProvider UI = new DispatcherProvider(3);
    /**
     * 0 picks lightweight, 1 blocking and 2 background; every other value, 3 included, picks the
     * UI executor.
     */
    public final int id;

    public DispatcherProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object create(NewsWorldBinding container) {
        switch (this.id) {
            case 0: {
                // The key pairs a qualifier class with Executor, so each branch fetches a
                // different binding of the same type.
                Executor executor = (Executor) container.get(new TypeKey(LightweightExecutor.class, Executor.class));
                return new ExecutorDispatcher(executor);
            }
            case 1: {
                Executor executor = (Executor) container.get(new TypeKey(BlockingExecutor.class, Executor.class));
                return new ExecutorDispatcher(executor);
            }
            case 2: {
                Executor executor = (Executor) container.get(new TypeKey(BackgroundExecutor.class, Executor.class));
                return new ExecutorDispatcher(executor);
            }
            // Reached for 3 and for any id outside 0 to 2.
            default: {
                Executor executor = (Executor) container.get(new TypeKey(UiExecutor.class, Executor.class));
                return new ExecutorDispatcher(executor);
            }
        }
    }
}
