/*
 * Connects RxJava's Single subscription to subscribeActual(Observer): an Observer subscriber goes
 * straight through, and any other SingleObserver is wrapped in an Observer that forwards each of
 * its three calls unchanged.
 */
package reactive;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * RxJava's Single under the name the rx sources use; they implement subscribeActual(Observer).
 */
public abstract class Observable extends Single<Object> {

    public abstract void subscribeActual(Observer observer);

    @Override
    protected final void subscribeActual(final SingleObserver<? super Object> observer) {
        if (observer instanceof Observer) {
            subscribeActual((Observer) observer);
            return;
        }
        // Subclasses only ever see an Observer, while plain SingleObservers, such as RxJava's
        // lambda subscribers, still get every call.
        subscribeActual(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onSuccess(Object value) {
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
