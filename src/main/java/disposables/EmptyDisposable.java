package disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * The Disposable a source hands out when there is nothing to dispose of.
 */
public abstract class EmptyDisposable {
    public static final Disposable INSTANCE = Disposables.disposed();
}
