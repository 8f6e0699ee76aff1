package functions;

import kotlin.jvm.functions.Function0;

/** Kotlin's no-argument function type, under the name the decompiled classes use. */
public interface ThunkFunction<R> extends Function0<R> {
}
