package functions;

import kotlin.jvm.functions.Function2;

/** Kotlin's two-argument function type under the name the merged lambda classes implement. */
public interface ThunkBiFunction extends Function2<Object, Object, Object> {
}
