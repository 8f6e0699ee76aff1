package uf;

import java.util.Objects;

/** Kotlin's Intrinsics.areEqual under the short name the list code calls: null-safe equality. */
public final class i {
    private i() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
