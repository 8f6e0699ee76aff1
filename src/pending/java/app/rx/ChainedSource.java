/*
 * Subscribes the upstream source with a wrapping observer chosen by kind, and that wrapper passes
 * results to the downstream observer. Kinds 0 and 1 build holder objects with code 24, this source
 * and the observer. Every other kind applies extra as a map function.
 */
package app.rx;

import functions.MapFunction;

import holders.TypedHolder1;
import app.core.TypedHolder2;

import operators.MapOperator;

import reactive.Observable;
import reactive.Observer;

import sources.ObservableSource;

public final class ChainedSource extends Observable {
    // Selects which observer wraps the downstream one.
    public final int kind;
    public final Observable source;
    /**
     * Read only by the default branch, where it must be a MapFunction or the cast throws.
     */
    public final Object extra;

    public ChainedSource(Observable source, Object extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.kind) {
            case 0: {
                TypedHolder1 checkVersionSingleObserver = new TypedHolder1(24, this, observer, false);
                ((ObservableSource) this.source).subscribe(checkVersionSingleObserver);
                return;
            }
            case 1: {
                TypedHolder2 longBusiness = new TypedHolder2(24, this, observer, false);
                this.source.subscribe(longBusiness);
                return;
            }
            default: {
                // Any kind other than 0 or 1 lands here.
                MapOperator mapFuctionObserver = new MapOperator(3, observer, (MapFunction) this.extra);
                this.source.subscribe(mapFuctionObserver);
                return;
            }
        }
    }
}
