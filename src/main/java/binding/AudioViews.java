package binding;

import android.view.View;

/**
 * The views of fragment_play_audio that the audio player sets and reads, filled in by
 * PlayAudioFragment.onCreateView.
 */
public final class AudioViews {
    public View buttonClose;
    public View prevButton;
    public View playButton;
    public View nextButton;
    public View headline;
    public View elapsedText;
    public View totalText;
}
