/*
 * Starts playback once the shared player has finished preparing. It clears the waiting toast,
 * shows the pause icon and fills the total and elapsed labels as zero-padded minutes and seconds.
 * It then sets playState to Play and schedules the fragment's callback on the main thread 100 ms
 * later.
 */
package app.playaudio;

import util.AnalyticsUtil;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import binding.AudioViews;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import m.cna.com.tw.App.R;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final PlayAudioFragment fragment;

    public PreparedListener(PlayAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Object[] elapsedArgs = new Object[2];
        Object[] totalArgs = new Object[2];
        PlayAudioFragment playAudioFragment = fragment;

        playAudioFragment.toast.cancel();
        ((ImageButton) playAudioFragment.viewHolder.playButton).setImageResource(R.drawable.pause);
        // getDuration returns milliseconds, so totalSeconds holds milliseconds despite its name,
        // and each conversion below starts from TimeUnit.MILLISECONDS.
        double duration = playAudioFragment.totalSeconds = AnalyticsUtil.mediaPlayer.getDuration();

        // Total length as mm:ss
        AudioViews viewHolder = playAudioFragment.viewHolder;
        Locale locale = Locale.TAIWAN;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        totalArgs[0] = timeUnit.toMinutes((long) duration);
        long totalSecondsValue = timeUnit.toSeconds((long) playAudioFragment.totalSeconds);
        TimeUnit minutesUnit = TimeUnit.MINUTES;
        // The seconds part is the total seconds minus the whole minutes in seconds; for 185000 ms
        // that is 185 minus 180, so the label reads 03:05.
        totalArgs[1] = totalSecondsValue - minutesUnit.toSeconds(timeUnit.toMinutes((long) playAudioFragment.totalSeconds));
        String totalLabel = String.format(locale, "%02d:%02d", Arrays.copyOf(totalArgs, 2));
        ((TextView) viewHolder.totalText).setText(totalLabel);

        // Elapsed time as mm:ss
        AudioViews elapsedHolder = playAudioFragment.viewHolder;
        // elapsedSeconds is also read as milliseconds; at zero the label reads 00:00.
        elapsedArgs[0] = timeUnit.toMinutes((long) playAudioFragment.elapsedSeconds);
        elapsedArgs[1] = timeUnit.toSeconds((long) playAudioFragment.elapsedSeconds)
                - minutesUnit.toSeconds(timeUnit.toMinutes((long) playAudioFragment.elapsedSeconds));
        String elapsedLabel = String.format(locale, "%02d:%02d", Arrays.copyOf(elapsedArgs, 2));
        ((TextView) elapsedHolder.elapsedText).setText(elapsedLabel);

        AnalyticsUtil.mediaPlayer.start();
        // Set after start, so the toggle button sees a playing player in the Play state and takes
        // its pause branch.
        AnalyticsUtil.playState = "Play";
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(playAudioFragment.fragmentCallback, 100L);
    }
}
