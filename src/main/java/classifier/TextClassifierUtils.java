/*
 * Builds the one-index track list that a Binding needs.
 */
package classifier;

import com.google.common.collect.ImmutableList;

/** ImmutableList.of(trackIndex). */
public final class TextClassifierUtils {
    private TextClassifierUtils() {
    }

    /**
     * The returned list holds a single index, so the override picks one track of its group.
     */
    public static TextClassifierHelper from(int trackIndex) {
        return new TextClassifierHelper(ImmutableList.of(trackIndex));
    }
}
