/*
 * Shows the user a short toast saying the current news audio cannot be played when the shared
 * player reports an error.
 */
package app.playaudio;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Toast;

public final class ErrorListener implements MediaPlayer.OnErrorListener {

    public final PlayAudioFragment fragment;

    public ErrorListener(PlayAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        PlayAudioFragment playAudioFragment = fragment;
        Context context = playAudioFragment.requireContext();
        Toast.makeText(context, (CharSequence) ("無法播放目前新聞語音."), Toast.LENGTH_SHORT).show();
        // Returning false makes MediaPlayer go on to call its completion listener.
        return false;
    }
}
