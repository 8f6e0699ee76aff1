package runtime;

import kotlin.jvm.internal.Lambda;

/**
 * The base of the app's Kotlin lambda classes: Kotlin's Lambda, under the name the decompiled
 * classes use. arity is the number of arguments the lambda takes.
 */
public abstract class FunctionBase<R> extends Lambda<R> {
    protected FunctionBase(int arity) {
        super(arity);
    }
}
