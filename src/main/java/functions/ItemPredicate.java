package functions;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument function type, under the name the decompiled classes use. */
public interface ItemPredicate<P, R> extends Function1<P, R> {
}
