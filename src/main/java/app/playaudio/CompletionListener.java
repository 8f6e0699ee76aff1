/*
 * Advances the shared audio queue when the current item finishes: the shared player is reset, then
 * either the item at the fragment's nextIndexUnclamped is shown and passed to playAudio, or the
 * controls switch to their finished look. The listener reads and writes only the fragment's fields
 * and the static player and play state in AnalyticsUtil, the same state the playback buttons and
 * the prepare listener use.
 */
package app.playaudio;

import util.AnalyticsUtil;

import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.widget.ImageButton;
import android.widget.TextView;

import binding.AudioViews;

import m.cna.com.tw.App.DataModel.AudioDataModel.AudioItems;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ReferClass.ScrollTextView;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final PlayAudioFragment fragment;

    public CompletionListener(PlayAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Reset puts the player back in its idle state, which MediaPlayer requires before a new
        // data source can be set.
        AnalyticsUtil.mediaPlayer.reset();
        PlayAudioFragment playAudioFragment = fragment;
        if (playAudioFragment.audioItems.size() > 0) {
            playAudioFragment.audioItems.size();
            int size = playAudioFragment.audioItems.size();
            // Index 0 counts as finished, as does any index at or past the end; with three items,
            // index 2 plays the third item and index 3 shows the finished text.
            int index = playAudioFragment.nextIndexUnclamped;
            // Play the next item while one is left, otherwise show the list as finished
            if (1 <= index && index < size) {
                AudioViews viewHolder = playAudioFragment.viewHolder;
                String headline = ((AudioItems) playAudioFragment.audioItems.get(index)).getHeadline();
                ((ScrollTextView) viewHolder.headline).setText(headline);
                ((TextView) playAudioFragment.viewHolder.elapsedText).setText("00:00/");
                ((TextView) playAudioFragment.viewHolder.totalText).setText("00:00/");
                playAudioFragment.playAudio(((AudioItems) playAudioFragment.audioItems.get(playAudioFragment.nextIndexUnclamped)).getAudio());
                new ToneGenerator(3, 100).startTone(24, 600);
            } else {
                ((ImageButton) playAudioFragment.viewHolder.nextButton).setClickable(false);
                ((ImageButton) playAudioFragment.viewHolder.playButton).setImageResource(R.drawable.play_1);
                ((ScrollTextView) playAudioFragment.viewHolder.headline).setText("新聞語音清單播放完畢");
                ((TextView) playAudioFragment.viewHolder.elapsedText).setText("");
                ((TextView) playAudioFragment.viewHolder.totalText).setText("");
            }
        } else {
            ((ImageButton) playAudioFragment.viewHolder.playButton).setImageResource(R.drawable.play_1);
            // With an empty list the state becomes rePlay, which is not Play, so the play button's
            // toggle takes its reload-from-AudioUrl branch.
            AnalyticsUtil.playState = "rePlay";
            ((ImageButton) playAudioFragment.viewHolder.nextButton).setClickable(false);
        }
    }
}
