package util;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality test (==, null-safe), under the name the decompiled classes use. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
