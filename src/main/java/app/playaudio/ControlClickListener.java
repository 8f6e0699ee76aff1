/*
 * Handles the audio fragment's playback buttons, with the button chosen by the action code given
 * at construction. The two navigation actions stop the shared player, report a screen_view event
 * to Firebase Analytics with the item's headline, reset the time labels and pass the item's audio
 * to the fragment's playAudio. The toggle action resumes, pauses or first loads the player,
 * depending on the static playState string in AnalyticsUtil. The toast stored on the fragment here
 * is the one PreparedListener cancels once the new item is ready.
 */
package app.playaudio;

import util.AnalyticsUtil;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import callback.FragmentCallback;

import com.google.firebase.analytics.FirebaseAnalytics;

import m.cna.com.tw.App.DataModel.AudioDataModel.AudioItems;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ReferClass.ScrollTextView;

public final class ControlClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final int action;
    public final PlayAudioFragment fragment;

    public ControlClickListener(PlayAudioFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // 0 plays the item at prevIndex, 1 the item at nextIndex, anything else toggles playback
        switch (action) {
            case 0: {
                PlayAudioFragment playAudioFragment = fragment;
                Context context = playAudioFragment.requireContext();
                // Kept on the fragment so the prepared listener can cancel this waiting message as
                // soon as playback can start.
                playAudioFragment.toast = Toast.makeText(context, (CharSequence) ("新聞語音等待播放中."), Toast.LENGTH_SHORT);
                playAudioFragment.toast.show();
                // A paused player does not report as playing, so the Pause check is needed to stop
                // it too; stop followed by reset leaves the player idle before playAudio gets the
                // new item.
                if (AnalyticsUtil.mediaPlayer.isPlaying() || AnalyticsUtil.playState.equals("Pause")) {
                    AnalyticsUtil.mediaPlayer.stop();
                    AnalyticsUtil.mediaPlayer.reset();
                }
                String headline = ((AudioItems) playAudioFragment.audioItems.get(playAudioFragment.prevIndex)).getHeadline();
                FirebaseAnalytics firebase = playAudioFragment.analytics;
                Bundle bundle = new Bundle();
                // The screen name is the headline plus a fixed suffix, so each item is reported as
                // its own screen.
                bundle.putString("screen_name", headline + " | Audio | 一手新聞 APP");
                firebase.logEvent("screen_view", bundle);
                ((ScrollTextView) playAudioFragment.viewHolder.headline).setText(((AudioItems) playAudioFragment.audioItems.get(playAudioFragment.prevIndex)).getHeadline());
                ((TextView) playAudioFragment.viewHolder.elapsedText).setText("00:00/");
                ((TextView) playAudioFragment.viewHolder.totalText).setText("00:00");
                playAudioFragment.playAudio(((AudioItems) playAudioFragment.audioItems.get(playAudioFragment.prevIndex)).getAudio());
                return;
            }
            case 1: {
                PlayAudioFragment playAudioFragment = fragment;
                Context context = playAudioFragment.requireContext();
                playAudioFragment.toast = Toast.makeText(context, (CharSequence) ("新聞語音等待播放中."), Toast.LENGTH_SHORT);
                playAudioFragment.toast.show();
                // Any exception from stop or reset is swallowed here, so the move to the next item
                // still goes ahead.
                try {
                    if (AnalyticsUtil.mediaPlayer.isPlaying() || AnalyticsUtil.playState.equals("Pause")) {
                        AnalyticsUtil.mediaPlayer.stop();
                        AnalyticsUtil.mediaPlayer.reset();
                    }
                } catch (Exception ignored) {
                }

                // A nextIndex equal to the list size means the end has been reached; with five
                // items, nextIndex 5 shows the finished text and disables the next button instead
                // of reading past the end.
                if (playAudioFragment.nextIndex == playAudioFragment.audioItems.size()) {
                    ((ImageButton) playAudioFragment.viewHolder.nextButton).setClickable(false);
                    ((ImageButton) playAudioFragment.viewHolder.playButton).setImageResource(R.drawable.play_1);
                    ((ScrollTextView) playAudioFragment.viewHolder.headline).setText("新聞語音清單播放完畢");
                    ((TextView) playAudioFragment.viewHolder.elapsedText).setText("");
                    ((TextView) playAudioFragment.viewHolder.totalText).setText("");
                } else {
                    String headline = ((AudioItems) playAudioFragment.audioItems.get(playAudioFragment.nextIndex)).getHeadline();

                    FirebaseAnalytics firebase = playAudioFragment.analytics;

                    Bundle bundle = new Bundle();
                    bundle.putString("screen_name", headline + " | Audio | 一手新聞 APP");
                    firebase.logEvent("screen_view", bundle);

                    ((ScrollTextView) playAudioFragment.viewHolder.headline).setText(((AudioItems) playAudioFragment.audioItems.get(playAudioFragment.nextIndex)).getHeadline());
                    ((TextView) playAudioFragment.viewHolder.elapsedText).setText("00:00/");
                    ((TextView) playAudioFragment.viewHolder.totalText).setText("00:00");
                    playAudioFragment.playAudio(((AudioItems) playAudioFragment.audioItems.get(playAudioFragment.nextIndex)).getAudio());
                }
                return;
            }
            default: {
                boolean paused;
                // isPlaying can throw when the player is in an error state, and such a click is
                // then ignored entirely.
                try {
                    AnalyticsUtil.mediaPlayer.isPlaying();
                    paused = AnalyticsUtil.playState.equals("Pause");
                } catch (Exception e) {
                    return;
                }
                PlayAudioFragment playAudioFragment = fragment;
                FragmentCallback fragmentCallback = playAudioFragment.fragmentCallback;
                try {
                    // Pause is checked first because a paused player does not report as playing
                    // and would otherwise fall into the load branch.
                    if (paused) {
                        AnalyticsUtil.mediaPlayer.start();
                        AnalyticsUtil.playState = "Play";
                        Handler handler = new Handler(Looper.getMainLooper());
                        // The fragment's callback runs on the main thread 100 ms after playback
                        // resumes.
                        handler.postDelayed(fragmentCallback, 100L);
                        ((ImageButton) playAudioFragment.viewHolder.playButton).setImageResource(R.drawable.pause);
                    } else if (AnalyticsUtil.mediaPlayer.isPlaying() && AnalyticsUtil.playState.equals("Play")) {
                        ((ImageButton) playAudioFragment.viewHolder.playButton).setImageResource(R.drawable.play_1);
                        AnalyticsUtil.mediaPlayer.pause();
                        AnalyticsUtil.playState = "Pause";
                    } else if (!AnalyticsUtil.mediaPlayer.isPlaying() && !AnalyticsUtil.playState.equals("Play")) {
                        AnalyticsUtil.playState = "Play";
                        String audioUrl = playAudioFragment.requireArguments().getString("AudioUrl");
                        if (audioUrl != null && audioUrl.length() > 0) {
                            Uri uri = Uri.parse(playAudioFragment.requireArguments().getString("AudioUrl"));
                            AnalyticsUtil.mediaPlayer.setDataSource(playAudioFragment.requireActivity().getApplicationContext(), uri);
                            // Playback is not started here; it waits for the player's prepared
                            // callback.
                            AnalyticsUtil.mediaPlayer.prepareAsync();
                        }
                    } else if (!AnalyticsUtil.mediaPlayer.isPlaying() && AnalyticsUtil.playState.equals("rePlay")) {
                        AnalyticsUtil.mediaPlayer.start();
                        AnalyticsUtil.playState = "Play";
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(fragmentCallback, 100L);
                        ((ImageButton) playAudioFragment.viewHolder.playButton).setImageResource(R.drawable.pause);
                    }
                } catch (Exception ignored) {
                }
                return;
            }
        }
    }
}
