/*
 * Handles clicks on an article item inside the DalroVexWebView activity. The item is read from
 * holder.value as an Item each time the click fires, so the holder's value may change after the
 * listener is built. Kind 0 starts the audio player for that item in the activity's add-in
 * container. Any other kind toggles the bookmark and keeps the activity's savedArticles list
 * matched to it by headline.
 */
package app.dalrovex.handlers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.playaudio.PlayAudioFragment;
import helper.ActOnlyHelper;
import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.databinding.ActivityDalroVexWebViewBinding;
import m.cna.com.tw.App.ui.DalroVexWebView;
import uf.ValueHolder;

public final class DalroVexItemClickListener implements View.OnClickListener {
    public final ValueHolder itemHolder;
    public final int kind;
    public final DalroVexWebView webView;

    public DalroVexItemClickListener(DalroVexWebView webView, ValueHolder itemHolder, int kind) {
        this.kind = kind;
        this.webView = webView;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        var holder = this.itemHolder;
        var capturedWebView = this.webView;
        switch (this.kind) {
            case 0: {
                int classInitFlag = DalroVexWebView.classInitFlag;
                // Any exception, including a ClassCastException when holder.value is not an Item,
                // drops the whole action without a crash.
                try {
                    // This add transaction is begun first but committed last, after any old player
                    // has been removed in a transaction of its own. Commits are queued in order,
                    // so the removal runs before the new player is added under the same tag.
                    FragmentManager fragmentManager = capturedWebView.getSupportFragmentManager();
                    fragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Fragment existingFragment = capturedWebView.getSupportFragmentManager().findFragmentByTag("PlayAudioFragment");
                    if (existingFragment != null) {
                        // Drop the audio player that is already showing
                        FragmentManager removeManager = capturedWebView.getSupportFragmentManager();
                        removeManager.getClass();
                        androidx.fragment.app.FragmentTransaction removeTransaction = removeManager.beginTransaction();
                        removeTransaction.remove(existingFragment);
                        removeTransaction.commit();
                    }

                    ActivityDalroVexWebViewBinding binding = capturedWebView.binding;
                    ((LinearLayout) binding.fragmentDalroVexAddinPlayaudio).setVisibility(0);
                    ActivityDalroVexWebViewBinding binding2 = capturedWebView.binding;
                    ((LinearLayout) binding2.fragmentDalroVexAddinPlayaudio).getLayoutParams().height = -2;
                    new com.google.gson.Gson();
                    String headline = ((Item) holder.value).getHeadline();
                    String audioUrl = ((Item) holder.value).getAudio();
                    // Arguments handed to the player are the title and audio URL from the clicked
                    // item, a fixed root name for this screen and an empty index file.
                    Bundle arguments = new Bundle();
                    arguments.putString("Title", headline);
                    arguments.putString("AudioUrl", audioUrl);
                    arguments.putString("AudioRootName", "dalroVexWebView");
                    arguments.putString("AudioIndexFile", "");
                    PlayAudioFragment playAudioFragment = new PlayAudioFragment();
                    playAudioFragment.setArguments(arguments);
                    transaction.add(R.id.fragment_dalroVex_addin_playaudio, playAudioFragment, "PlayAudioFragment");
                    transaction.commit();
                } catch (Exception e) {
                }
                break;
            }
            default: {
                int classInitFlag = DalroVexWebView.classInitFlag;
                Context applicationContext = capturedWebView.getApplicationContext();
                Item item = (Item) holder.value;
                ActivityDalroVexWebViewBinding binding = capturedWebView.binding;
                ActOnlyHelper.toggleBookmark(applicationContext, item, binding.getRoot(),
                        (ImageView) binding.imgSave, true);
                String headline = ((Item) holder.value).getHeadline();
                // savedArticles is a raw list shared with the activity that holds Items, matched
                // by headline, so two items with equal headlines count as one. With saved
                // headlines A and B, clicking C appends it, while clicking A makes removeIf drop
                // every entry headed A.
                ArrayList savedArticles = capturedWebView.savedArticles;
                // Add the item only if no saved article has the same headline
                if (!ActOnlyHelper.containsHeadline(headline, savedArticles)) {
                    ArrayList savedList = capturedWebView.savedArticles;
                    savedList.add(holder.value);
                } else {
                    // A saved headline was just unsaved by the toggle, so it leaves the list too.
                    savedArticles.removeIf(saved -> headline.equals(((Item) saved).getHeadline()));
                }

            }
        }

    }
}
