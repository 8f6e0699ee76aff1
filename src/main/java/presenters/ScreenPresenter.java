package presenters;

import android.widget.PopupWindow;

/**
 * ExoPlayer's StyledPlayerControlView track-selection adapter (mode 0 for audio) as the track
 * click uses it: the control view's settings row texts, and the settings window it closes.
 */
public final class ScreenPresenter {
    public int mode;
    public ControlView activity;
    public ControlView dialogHost;

    public static final class ControlView {
        public SettingsRows state;
        public PopupWindow dialog;
    }

    public static final class SettingsRows {
        public String[] values;
    }
}
