/*
 * Completes each subscriber at once: hands it an empty disposable, then delivers Boolean.FALSE
 * through onSuccess.
 */
package app.rx;

import disposables.EmptyDisposable;

import reactive.Observable;
import reactive.Observer;

public final class FalseSource extends Observable {

    @Override
    public final void subscribeActual(Observer observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(Boolean.FALSE);
    }
}
