package presenters;

/** ExoPlayer's TrackInformation: the track's index and name, and its group's track type. */
public final class ViewRequest {
    public int selection;
    public String value;
    public TracksGroup source;

    public static final class TracksGroup {
        public MediaTrackGroup spec;
    }

    public static final class MediaTrackGroup {
        public int scope;
    }
}
