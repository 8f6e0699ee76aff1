package internal;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda under the name the merged lambda classes extend; arity is its parameter count. */
public abstract class FunctionBase<R> extends Lambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
