/*
 * Adapts a Kotlin lambda into a LiveData Observer. onChanged forwards each emitted value to the
 * lambda, and equals and hashCode are both taken from the lambda, so two adapters built around the
 * same lambda count as one observer. LiveData looks observers up by equals when they are added or
 * removed, so a fresh adapter wrapping an already registered lambda is treated as the registered
 * one. The kind only decides which type the lambda is cast to; the call made is the same in every
 * branch.
 */
package app.dalrovex.handlers;

import androidx.lifecycle.Observer;

import app.ui.syratix.ListTopicEventHandler;
import app.followup.BackPressHandler;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class ObserverAdapter implements Observer, FunctionAdapter {

    /**
     * Chooses the cast applied to delegate in every method; kinds 2, 5, 6, 7 and any other value
     * treat it as a plain Function1.
     */
    public final int kind;
    /**
     * The wrapped lambda, whose runtime type must match kind or every method throws a
     * ClassCastException.
     */
    public final Lambda delegate;

    public ObserverAdapter(Lambda delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * LiveData calls this on the main thread for each new value while the observer is active.
     */
    @Override
    public final void onChanged(Object value) {
        // The value is passed through unchanged, including null.
        switch (kind) {
            case 0:
                ((WebViewActionLambda) delegate).invoke(value);
                break;
            case 1:
                ((SearchEventHandler) delegate).invoke(value);
                break;
            case 2:
                ((Function1) delegate).invoke(value);
                break;
            case 3:
                ((ListTopicEventHandler) delegate).invoke(value);
                break;
            case 4:
                ((BackPressHandler) delegate).invoke(value);
                break;
            case 5:
                ((Function1) delegate).invoke(value);
                break;
            case 6:
                ((Function1) delegate).invoke(value);
                break;
            case 7:
                ((Function1) delegate).invoke(value);
                break;
            // Any kind above 7, or below 0, ends here and behaves as Function1.
            default:
                ((Function1) delegate).invoke(value);
                break;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        // Exposes the lambda so another FunctionAdapter's equals can compare against it.
        switch (kind) {
            case 0:
                return (WebViewActionLambda) delegate;
            case 1:
                return (SearchEventHandler) delegate;
            case 2:
                return (Function1) delegate;
            case 3:
                return (ListTopicEventHandler) delegate;
            case 4:
                return (BackPressHandler) delegate;
            case 5:
                return (Function1) delegate;
            case 6:
                return (Function1) delegate;
            case 7:
                return (Function1) delegate;
            default:
                return (Function1) delegate;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs obj to be both an Observer and a FunctionAdapter; anything else,
        // including null, is unequal. Then this lambda's equals decides against the other's
        // delegate: two adapters built from the same lambda L compare L with L and are equal.
        switch (kind) {
            case 0:
                // Because only the delegate is compared, any other Observer that exposes the same
                // lambda through getFunctionDelegate also counts as equal.
                boolean isInstance2 = obj instanceof Observer;
                boolean result2 = false;
                if (isInstance2 && (obj instanceof FunctionAdapter)) {
                    Function otherA2 = ((FunctionAdapter) obj).getFunctionDelegate();
                    result2 = ((WebViewActionLambda) delegate).equals(otherA2);
                }
                return result2;

            case 1:
                boolean isInstance1 = obj instanceof Observer;
                boolean result1 = false;
                if (isInstance1 && (obj instanceof FunctionAdapter)) {
                    Function otherA1 = ((FunctionAdapter) obj).getFunctionDelegate();
                    result1 = ((SearchEventHandler) delegate).equals(otherA1);
                }
                return result1;

            case 2:
                boolean isInstance3 = obj instanceof Observer;
                boolean result3 = false;
                if (isInstance3 && (obj instanceof FunctionAdapter)) {
                    Function otherA3 = ((FunctionAdapter) obj).getFunctionDelegate();
                    result3 = ((Function1) delegate).equals(otherA3);
                }
                return result3;

            case 3:
                boolean isInstance0 = obj instanceof Observer;
                boolean result0 = false;
                if (isInstance0 && (obj instanceof FunctionAdapter)) {
                    Function otherA0 = ((FunctionAdapter) obj).getFunctionDelegate();
                    result0 = ((ListTopicEventHandler) delegate).equals(otherA0);
                }
                return result0;

            case 4:
                boolean isInstance6 = obj instanceof Observer;
                boolean result6 = false;
                if (isInstance6 && (obj instanceof FunctionAdapter)) {
                    Function otherA6 = ((FunctionAdapter) obj).getFunctionDelegate();
                    result6 = ((BackPressHandler) delegate).equals(otherA6);
                }
                return result6;

            case 5:
                boolean isInstance5 = obj instanceof Observer;
                boolean result5 = false;
                if (isInstance5 && (obj instanceof FunctionAdapter)) {
                    Function otherA5 = ((FunctionAdapter) obj).getFunctionDelegate();
                    result5 = ((Function1) delegate).equals(otherA5);
                }
                return result5;

            case 6:
                boolean isInstance4 = obj instanceof Observer;
                boolean result4 = false;
                if (isInstance4 && (obj instanceof FunctionAdapter)) {
                    Function otherA4 = ((FunctionAdapter) obj).getFunctionDelegate();
                    result4 = ((Function1) delegate).equals(otherA4);
                }
                return result4;

            case 7:
                boolean isInstance7 = obj instanceof Observer;
                boolean result7 = false;
                if (isInstance7 && (obj instanceof FunctionAdapter)) {
                    Function otherA7 = ((FunctionAdapter) obj).getFunctionDelegate();
                    result7 = ((Function1) delegate).equals(otherA7);
                }
                return result7;

            default:
                boolean isInstance8 = obj instanceof Observer;
                boolean result8 = false;
                if (isInstance8 && (obj instanceof FunctionAdapter)) {
                    Function otherA8 = ((FunctionAdapter) obj).getFunctionDelegate();
                    result8 = ((Function1) delegate).equals(otherA8);
                }
                return result8;
        }
    }

    @Override
    public final int hashCode() {
        // Returns the lambda's own hash, in line with equals: adapters equal by delegate also
        // share a hash code.
        switch (kind) {
            case 0:
                return ((WebViewActionLambda) delegate).hashCode();
            case 1:
                return ((SearchEventHandler) delegate).hashCode();
            case 2:
                return ((Function1) delegate).hashCode();
            case 3:
                return ((ListTopicEventHandler) delegate).hashCode();
            case 4:
                return ((BackPressHandler) delegate).hashCode();
            case 5:
                return ((Function1) delegate).hashCode();
            case 6:
                return ((Function1) delegate).hashCode();
            case 7:
                return ((Function1) delegate).hashCode();
            default:
                return ((Function1) delegate).hashCode();
        }
    }
}
