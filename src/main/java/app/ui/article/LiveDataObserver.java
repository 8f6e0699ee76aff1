/*
 * Adapts a Kotlin Function1 lambda to a LiveData Observer, passing each onChanged value to the
 * wrapped function. Both kinds take the same path in every method. Equality and hash code come
 * from the wrapped function, so two observers around the same lambda count as equal.
 */
package app.ui.article;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class LiveDataObserver implements Observer, FunctionAdapter {

    public final int kind;
    public final Lambda function;

    /**
     * The block must be a Lambda subclass, or the cast throws a ClassCastException.
     */
    public LiveDataObserver(int kind, Function1 block) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.function = (Lambda) block;
                return;
            default:
                this.function = (Lambda) block;
                return;
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (Function1) this.function;
            default:
                return (Function1) this.function;
        }
    }

    @Override
    public final void onChanged(Object obj) {

        switch (this.kind) {
            case 0:
                ((Function1) this.function).invoke(obj);
                return;
            default:
                ((Function1) this.function).invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Any other Observer that is also a FunctionAdapter equals this one when its
                // delegate equals the wrapped function; anything else, null included, is unequal.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    Function delegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    return this.function.equals(delegate);
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    Function delegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    return this.function.equals(delegate);
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Uses the wrapped function's hash, so observers that are equal also share a hash
                // code.
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }
}
