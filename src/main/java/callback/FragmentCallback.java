package callback;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.playaudio.PlayAudioFragment;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import util.AnalyticsUtil;

/**
 * Kind 16: the audio player's progress. While the shared player plays for the fragment, it shows
 * the time played ("mm:ss/") and runs again a tenth of a second later.
 */
public final class FragmentCallback implements Runnable {
    public final PlayAudioFragment fragment;
    public final int kind;

    public FragmentCallback(PlayAudioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MediaPlayer player = AnalyticsUtil.mediaPlayer;
        try {
            if (player == null || !fragment.isAdded() || !player.isPlaying()) {
                return;
            }
            fragment.elapsedSeconds = player.getCurrentPosition();
        } catch (IllegalStateException released) {
            return;
        }
        long elapsed = (long) fragment.elapsedSeconds;
        ((TextView) fragment.viewHolder.elapsedText).setText(String.format(Locale.TAIWAN, "%02d:%02d/",
                TimeUnit.MILLISECONDS.toMinutes(elapsed), TimeUnit.MILLISECONDS.toSeconds(elapsed) % 60));
        new Handler(Looper.getMainLooper()).postDelayed(this, 100L);
    }
}
