package componentconfig;

import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

import classifier.TextClassifierHelper;
import keys.ItemKey;

/** ExoPlayer's TrackSelectionOverride: the chosen tracks of one track group (key). */
public final class Binding {
    public final ItemKey key;
    final TrackSelectionOverride override;

    public Binding(ItemKey key, TextClassifierHelper tracks) {
        this.key = key;
        override = new TrackSelectionOverride(key.group, tracks.indices);
    }
}
