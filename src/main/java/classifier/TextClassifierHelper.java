/*
 * Holds the track indices that Binding hands to a TrackSelectionOverride.
 */
package classifier;

import com.google.common.collect.ImmutableList;

/** Guava's ImmutableList of track indices. */
public final class TextClassifierHelper {
    public final ImmutableList<Integer> indices;

    /**
     * Package-private; built through TextClassifierUtils.from.
     */
    TextClassifierHelper(ImmutableList<Integer> indices) {
        this.indices = indices;
    }
}
