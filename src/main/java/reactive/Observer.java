package reactive;

import io.reactivex.SingleObserver;

/**
 * RxJava's SingleObserver under the name the rx sources use: it gets a Disposable, then one value
 * or an error.
 */
public interface Observer extends SingleObserver<Object> {
}
