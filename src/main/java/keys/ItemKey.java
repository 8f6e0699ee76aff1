package keys;

import com.google.android.exoplayer2.source.TrackGroup;

/** ExoPlayer's TrackGroup, with its track type. */
public final class ItemKey {
    public final TrackGroup group;
    public final int type;

    public ItemKey(TrackGroup group) {
        this.group = group;
        type = group.type;
    }
}
