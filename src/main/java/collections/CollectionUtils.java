package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's take under the name the list code calls: the first n elements. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> take(Iterable<? extends T> elements, int n) {
        return CollectionsKt.take(elements, n);
    }
}
