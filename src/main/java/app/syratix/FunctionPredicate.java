/*
 * Adapts a function object to java.util.function.Predicate, with kind choosing how the target is
 * cast before it is invoked.
 */
package app.syratix;

import java.util.function.Predicate;

import runtime.FunctionBase;

public final /* synthetic */ class FunctionPredicate implements Predicate {
    public final /* synthetic */ int kind;
    public final FunctionBase target;

    public /* synthetic */ FunctionPredicate(FunctionBase target, int x) {
        this.kind = x;
        this.target = target;
    }

    @Override
    public final /* synthetic */ boolean test(Object value) {
        // Kinds 0 and 2 cast to realtime.UnaryFunction, and 1 or any other value to
        // common.LambdaFunction; the result is unboxed, so a null return throws.
        switch (this.kind) {
            case 0: return (Boolean) ((realtime.UnaryFunction) target).invoke(value);
            case 1: return (Boolean) ((common.LambdaFunction) target).invoke(value);
            case 2: return (Boolean) ((realtime.UnaryFunction) target).invoke(value);
            default: return (Boolean) ((common.LambdaFunction) target).invoke(value);
        }
    }
}
