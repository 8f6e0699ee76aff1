package hf;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection functions under the short names the list code calls: T joins the elements
 * with a separator (the nulls and 62 are the defaults' slots), W takes the first n elements.
 */
public final class j_2 {
    private j_2() {
    }

    public static String T(Iterable<?> elements, CharSequence separator, Object prefix, Object postfix, Object transform, int defaults) {
        return CollectionsKt.joinToString(elements, separator, "", "", -1, "...", null);
    }

    public static <T> List<T> W(Iterable<? extends T> elements, int n) {
        return CollectionsKt.take(elements, n);
    }
}
