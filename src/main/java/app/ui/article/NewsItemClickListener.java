/*
 * Click handler tied to one news item, with three actions chosen by kind. Kind 0 toggles the
 * item's bookmark and keeps the fragment's bookmarks list in step. Kind 1 shares either the item's
 * url or the page now on screen. Any other kind replaces the audio player fragment with one for
 * this item. The bookmark and audio paths read and change state held by the fragment, such as
 * bookmarks, items, rootName and its binding views.
 */
package app.ui.article;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.playaudio.PlayAudioFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import helper.ActOnlyHelper;

import java.util.ArrayList;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.R;

import util.AnalyticsUtil;

public final class NewsItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The news item the click acts on; every kind uses it.
     */
    public final Item item;
    public final ArticleFragment fragment;

    public NewsItemClickListener(ArticleFragment fragment, Item item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0: {
                ArticleFragment _this = this.fragment;
                Context fragmentContext = _this.getContext();
                View findViewById = _this.requireActivity().findViewById(R.id.fragment_addin_linearlayout);
                ImageView imageView = (ImageView) _this.binding.imgSave;
                // The helper's toggle runs first, and the fragment's own bookmarks list is then
                // brought in line by headline.
                ActOnlyHelper.toggleBookmark(fragmentContext, this.item, findViewById, imageView, true);
                String headline = this.item.getHeadline();
                ArrayList arrayList = _this.bookmarks;

                // A headline not yet in the list was just saved, so the item is added and a
                // favorite_add event with its headline is logged. Matching is by headline, so two
                // items with the same headline count as one.
                if (!ActOnlyHelper.containsHeadline(headline, arrayList)) {
                    ArrayList arrayList2 = _this.bookmarks;
                    arrayList2.add(this.item);
                    Bundle bundle = new Bundle();
                    bundle.putString("headline", this.item.getHeadline());
                    FirebaseAnalytics firebaseAnalytics = _this.analytics;
                    AnalyticsUtil.logEvent(firebaseAnalytics, "favorite_add", bundle);
                    return;
                }
                // A saved headline was just unsaved by the toggle, so it leaves the list too.
                arrayList.removeIf(saved -> headline.equals(((Item) saved).getHeadline()));
                return;
            }
            case 1: {
                ArticleFragment _this = this.fragment;
                String currentPageUrl = _this.getCurrentPageUrl();
                // If the visible page is this item, its url is shared with its headline; otherwise
                // the visible page's url is shared with an empty string in place of the headline.
                // Every ampersand is stripped before parsing, so a?x=1&y=2 becomes a?x=1y=2.
                if (currentPageUrl.equals(this.item.getUrl())) {
                    _this.startActivity(ActOnlyHelper.createShareIntent(AnalyticsUtil.parseUri(this.item.getUrl().replace("&", "")), this.item.getHeadline()));
                    return;
                } else {
                    _this.startActivity(ActOnlyHelper.createShareIntent(AnalyticsUtil.parseUri(currentPageUrl.replace("&", "")), ""));
                    return;
                }
            }
            default: {
                ArticleFragment _this = this.fragment;
                Item item = this.item;
                try {
                    FragmentManager fragmentManager = _this.requireActivity().getSupportFragmentManager();
                    // This transaction is opened first but committed last, after the removal
                    // below, so the old player is removed before the new one is added.
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    Fragment playAudioFragment = _this.requireActivity().getSupportFragmentManager().findFragmentByTag("PlayAudioFragment");

                    // An existing player is removed in its own transaction, committed at once.
                    if (playAudioFragment != null) {
                        fragmentManager = _this.requireActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction2 = fragmentManager.beginTransaction();
                        fragmentTransaction2.remove(playAudioFragment);
                        fragmentTransaction2.commit();
                    }

                    ((LinearLayout) _this.binding.fragmentArticleAddinPlayaudio).setVisibility(0);

                    ((LinearLayout) _this.binding.fragmentArticleAddinPlayaudio).getLayoutParams().height = -2;
                    // The whole items list is serialized to JSON and passed as AudioIndexFile,
                    // along with the item's title, its audio url and the fragment's rootName.
                    Gson gson = new Gson();
                    String headline = item.getHeadline();
                    String audio = item.getAudio();
                    // String.valueOf turns a null rootName into the text null rather than failing.
                    String rootNameString = String.valueOf(_this.rootName);
                    String indexString = String.valueOf(gson.toJson(_this.items));

                    Bundle args = new Bundle();

                    args.putString("Title", headline);
                    args.putString("AudioUrl", audio);
                    args.putString("AudioRootName", rootNameString);
                    args.putString("AudioIndexFile", indexString);

                    Fragment playAudioNewFragment = new PlayAudioFragment();

                    playAudioNewFragment.setArguments(args);
                    // The tag PlayAudioFragment is what the lookup above searches for, so the next
                    // click removes this instance.
                    fragmentTransaction.add(R.id.fragment_article_addin_playaudio, playAudioNewFragment, "PlayAudioFragment");
                    fragmentTransaction.commit();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}
