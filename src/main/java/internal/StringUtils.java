package internal;

import java.util.Objects;

/** Kotlin's Intrinsics.areEqual under the name the code calls: null-safe equality. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
