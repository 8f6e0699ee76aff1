package hf;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's first under the name the list code calls: the first element, which must exist. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
