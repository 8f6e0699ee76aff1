package functions;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument function type under the name the merged lambda classes implement. */
public interface ItemPredicate extends Function1<Object, Object> {
}
