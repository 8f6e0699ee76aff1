/*
 * Handles taps through one View.OnClickListener whose int kind picks a branch of onClick, while
 * the untyped data and target fields carry the objects that branch casts back. For kinds 0 and 8,
 * flags on the first result item send the tap to an external browser, a topic collection, a topic
 * list or an article screen. Other branches open a web view or an article for a subscription item.
 * Several branches follow or unfollow a topic through FollowStore and update an add icon; on
 * removal they show a snackbar whose undo action is a new listener of a paired kind (2 to 3, 4 to
 * 5, 9 to 10). One branch stops the shared MediaPlayer and removes the audio fragment.
 */
package app.ui.syratix;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.Snackbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.ui.holder.ListFooterViewHolder;
import app.ui.holder.SubscriptionViewHolder;
import util.AnalyticsUtil;
import util.FollowStore;
import app.syratix.SyraTixAdapter6;
import app.syratix.SubscriptionListAdapter;
import app.playaudio.PlayAudioFragment;
import app.topic.TopicStore;
import topic.list.ListTopicFragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import m.cna.com.tw.App.DataModel.InstantDataModel.InstantData;
import m.cna.com.tw.App.DataModel.NewsDataModel.ResultDataX;
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.NewsTopicData;
import m.cna.com.tw.App.DataModel.SubscriptionModel.SubscriptionDataItem;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.DalroVexWebView;
import m.cna.com.tw.App.ui.Article.ArticleActivity;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import m.cna.com.tw.App.ui.SyraTix.ListTopicActivity;
import m.cna.com.tw.App.ui.RealTimeNews.RealTimeNewsActivity;
import m.cna.com.tw.App.ui.TopicCollection.TopicCollectionActivity;

public final class NewsClickListener implements View.OnClickListener {
    /**
     * Payload whose type depends on kind: ResultDataX (0), URL string (1), NewsTopicData (2, 4),
     * the host activity or fragment (3, 5, 9, 10), Snackbar (6), root View (7), InstantData (8),
     * or an adapter (11 and default).
     */
    public final Object data;
    /**
     * Second object for the branch: usually the host screen (0, 1, 2, 4, 7, 8), the Topic to
     * re-toggle (3, 5, 10, 11), the wrapped listener (6), or a ValueHolder (9 and default).
     */
    public final Object target;
    /**
     * Values 0 to 11 each have their own case in onClick; any other value, such as 12, runs the
     * default branch.
     */
    public final int kind;

    /**
     * No type checks happen here. The pairing of kind with data and target must match the casts in
     * onClick, or the click throws ClassCastException. For example, kind 3 expects a
     * ListTopicActivity in data and a Topic in target.
     */
    public NewsClickListener(int kind, Object data, Object target) {
        this.kind = kind;
        this.data = data;
        this.target = target;
    }

    /**
     * Builds a kind 1 listener, which opens the given URL in DalroVexWebView.
     */
    public NewsClickListener(SyraTixActivity activity, String url) {
        kind = 1;
        this.target = activity;
        this.data = url;
    }

    /**
     * The adapter goes into data and the topic into target, which is the order case 11 casts them
     * back in.
     */
    public NewsClickListener(SyraTixAdapter6 adapter, Topic topic, ListFooterViewHolder viewHolder) {
        kind = 11;
        this.data = adapter;
        this.target = topic;
    }

    /**
     * Case 12 is handled by the default branch. holder.value is read at click time, not here, so it
     * must hold a SubscriptionDataItem by the time the user clicks.
     */
    public NewsClickListener(
            SubscriptionListAdapter adapter,
            SubscriptionViewHolder viewHolder,
            uf.ValueHolder holder) {
        kind = 12;
        this.data = adapter;
        this.target = holder;
    }

    /**
     * Each case ends by returning. Only the first element of a result's item list is read, so an
     * empty list throws IndexOutOfBoundsException on click.
     */
    @Override
    public final void onClick(View view) {
        Object data = this.data;
        switch (kind) {
            case 0: {
                final SyraTixActivity activity = (SyraTixActivity) target;
                final ResultDataX result = (ResultDataX) data;
                int defaultFlag = SyraTixActivity.DEFAULT_FLAG;

                // The event is logged before any routing, so it is recorded even when the tap ends
                // up opening nothing.
                Bundle bundle = new Bundle();
                bundle.putString("headline", result.getItems().get(0).getHeadline());
                AnalyticsUtil.logEvent(
                        activity.analytics,
                        "instant",
                        bundle);
                // The flag is upper-cased with Locale.ROOT, so "true" in any letter case matches
                // the same way on every device locale. Such items open outside the app on the URL
                // returned by normalizeUrl.
                if (result.getItems().get(0).getIsBrowser().toUpperCase(Locale.ROOT).equals("TRUE")) {
                    activity.startActivity(
                            new Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(AnalyticsUtil.normalizeUrl(result.getItems().get(0).getUrl()))));
                    return;
                }

                Intent intent;
                // Unlike the browser flag, isCollection is compared exactly and case-sensitively,
                // so "True" matches neither topic branch. An item with a non-empty tNo and any
                // other isCollection value falls through to the URL check below.
                if (result.getItems().get(0).getTNo().length() > 0
                        && Intrinsics.areEqual(result.getItems().get(0).getIsCollection(), "true")) {
                    intent = new Intent(
                            activity.getApplicationContext(),
                            TopicCollectionActivity.class);
                    intent.putExtra("EXTRA_Tno", result.getItems().get(0).getTNo());
                    activity.startActivity(intent);
                    return;
                }

                if (result.getItems().get(0).getTNo().length() > 0
                        && Intrinsics.areEqual(result.getItems().get(0).getIsCollection(), "false")) {
                    intent = new Intent(
                            activity.getApplicationContext(),
                            ListTopicActivity.class);
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "newstopic");
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", result.getCategoryName());
                    intent.putExtra("EXTRA_Tno", result.getItems().get(0).getTNo());
                    intent.putExtra("EXTRA_Title", result.getItems().get(0).getHeadline());
                    activity.startActivity(intent);
                    return;
                }

                // The site's home page is not opened as an article.
                Matcher matcher = Pattern.compile(
                                "https://(www|betacht)\\.news\\.example/?$")
                        .matcher(result.getItems().get(0).getUrl());
                // matches() needs the whole URL to fit the pattern, with an optional trailing
                // slash. A URL with any path after the host fails the match and opens as an
                // article, while a bare home-page URL reaches the final return with nothing
                // started.
                if (!matcher.matches()) {
                    intent = new Intent(
                            activity.getApplicationContext(),
                            ArticleActivity.class);
                    // The root name is empty here, while the topic-list branch above passes
                    // "newstopic".
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "");
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", result.getCategoryName());
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", result.getItems().get(0).getUrl());
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false);
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", result.getItems().get(0).getIsModal());
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_HEADLINE", result.getItems().get(0).getHeadline());
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ID", result.getItems().get(0).getId());
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            case 1: {
                final SyraTixActivity syraTixActivity = (SyraTixActivity) target;
                final String string = (String) data;
                int defaultFlag = SyraTixActivity.DEFAULT_FLAG;

                // Any exception thrown here, including one from postAction, is swallowed, and the
                // tap then has no visible effect.
                try {
                    // The action is posted to the activity's view model before the web view is
                    // started.
                    syraTixActivity.getNewsViewModel().postAction("ShowActionBar");
                    Intent intent = new Intent(
                            syraTixActivity.getApplicationContext(),
                            DalroVexWebView.class);
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "");
                    // A fixed category label is passed here in place of one taken from the data.
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", "\u8fd4\u56de");
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", string);
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false);
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", false);
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ID", "");
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_HEADLINE", "");
                    syraTixActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            // Follow toggle on the topic-list screen. The Topic is rebuilt from the response on
            // every tap, so the undo listener receives this fresh instance.
            case 2: {
                int defaultValue = ListTopicActivity.DEFAULT_VALUE;
                final NewsTopicData newsTopicData = (NewsTopicData) this.data;
                // The topic is built from the response, including its isAdded flag, not from the
                // current follow state. The empty short title and false are fixed for every topic
                // built here.
                Topic topic = new Topic(
                        newsTopicData.getResultData().getTopic().getTNo(),
                        newsTopicData.getResultData().getTopic().getTitle(),
                        newsTopicData.getResultData().getTopic().isAdded(),
                        "",
                        false);
                final ListTopicActivity listTopicActivity = (ListTopicActivity) target;

                // A true result from toggleTopic selects the tick icon and the added message. A
                // false result selects the plus icon and a long snackbar offering undo.
                if (FollowStore.toggleTopic(listTopicActivity.getApplicationContext(), topic)) {
                    listTopicActivity.binding.imgAddTopic.setImageResource(R.drawable.tickcirclefill_1);
                    View findViewById = listTopicActivity.findViewById(R.id.listTopicActivity);
                    AnalyticsUtil.showMessage(
                            listTopicActivity.getApplicationContext(),
                            topic.getTitle() + "\u5df2\u52a0\u5165\u8ffd\u8e64",
                            findViewById);
                    Intent intent = new Intent();
                } else {
                    listTopicActivity.binding.imgAddTopic.setImageResource(R.drawable.plus_circle);
                    Intent intent = new Intent();
                    Snackbar snackbar = Snackbar.make(
                                    listTopicActivity.findViewById(R.id.listTopicActivity),
                                    topic.getTitle() + "\u5df2\u5f9e\u8ffd\u8e64\u6e05\u55ae\u79fb\u9664", Snackbar.LENGTH_LONG);
                    AnalyticsUtil.styleSnackbar(listTopicActivity.getApplicationContext(), snackbar);
                    // The undo listener is kind 3, with the activity in data and this topic in
                    // target, matching the casts in case 3.
                    snackbar.setAction("復原", new NewsClickListener(3, listTopicActivity, topic));
                    snackbar.show();
                }

                return;
            }
            // Undo for case 2. It toggles the same Topic again and sets the tick icon without
            // checking what toggleTopic returns.
            case 3: {
                int defaultValue = ListTopicActivity.DEFAULT_VALUE;
                final ListTopicActivity listTopicActivity2 = (ListTopicActivity) data;
                FollowStore.toggleTopic(listTopicActivity2.getApplicationContext(), (Topic) target);
                listTopicActivity2.binding.imgAddTopic.setImageResource(R.drawable.tickcirclefill_1);
                return;
            }
            // Same toggle as case 2, but on a fragment. It uses requireActivity and
            // requireContext, which throw IllegalStateException if the fragment is detached when
            // tapped.
            case 4: {
                final NewsTopicData newsTopicData2 = (NewsTopicData) this.data;
                Topic topic2 = new Topic(
                        newsTopicData2.getResultData().getTopic().getTNo(),
                        newsTopicData2.getResultData().getTopic().getTitle(),
                        newsTopicData2.getResultData().getTopic().isAdded(),
                        "",
                        false);
                final ListTopicFragment listTopicFragment = (ListTopicFragment) this.target;

                if (FollowStore.toggleTopic(listTopicFragment.getContext(), topic2)) {
                    listTopicFragment.getBinding().imgAddTopic.setImageResource(R.drawable.tickcirclefill_1);
                    View findViewById2 = listTopicFragment.requireActivity().findViewById(R.id.newsWorldActivity);
                    AnalyticsUtil.showMessage(
                            listTopicFragment.requireContext(),
                            topic2.getTitle() + "\u5df2\u52a0\u5165\u8ffd\u8e64",
                            findViewById2);
                    // Both branches send the same local broadcast with the fragment's tag.
                    // Receivers in this process can then refresh their follow lists whether the
                    // topic was added or removed.
                    Intent intent = new Intent();
                    intent.setAction("m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP");
                    intent.putExtra("EXTRA_FOLLOWUP_FRAGMENT", listTopicFragment.tag);
                    LocalBroadcastManager.getInstance(listTopicFragment.requireContext()).sendBroadcast(intent);
                } else {
                    listTopicFragment.getBinding().imgAddTopic.setImageResource(R.drawable.plus_circle);
                    Intent intent = new Intent();
                    intent.setAction("m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP");
                    intent.putExtra("EXTRA_FOLLOWUP_FRAGMENT", listTopicFragment.tag);
                    LocalBroadcastManager.getInstance(listTopicFragment.requireContext()).sendBroadcast(intent);
                    Snackbar snackbar = Snackbar.make(
                                    listTopicFragment.requireActivity().findViewById(R.id.newsWorldActivity),
                                    topic2.getTitle() + "\u5df2\u5f9e\u8ffd\u8e64\u6e05\u55ae\u79fb\u9664", Snackbar.LENGTH_LONG);
                    AnalyticsUtil.styleSnackbar(listTopicFragment.requireContext(), snackbar);
                    // The undo is kind 5, with the fragment in data and the topic in target.
                    snackbar.setAction("復原", new NewsClickListener(5, listTopicFragment, topic2));
                    snackbar.show();
                }

                return;
            }
            // Undo for case 4. It re-toggles the topic, forces the tick icon, and repeats the
            // local broadcast so other follow lists also refresh after the undo.
            case 5: {
                final ListTopicFragment listTopicFragment2 = (ListTopicFragment) data;
                FollowStore.toggleTopic(listTopicFragment2.getContext(), (Topic) target);
                listTopicFragment2.getBinding().imgAddTopic.setImageResource(R.drawable.tickcirclefill_1);
                Intent intent = new Intent();
                intent.setAction("m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP");
                intent.putExtra("EXTRA_FOLLOWUP_FRAGMENT", listTopicFragment2.tag);
                LocalBroadcastManager.getInstance(listTopicFragment2.requireContext()).sendBroadcast(intent);
                return;
            }
            case 6: {
                // The Snackbar comes from data and the listener to wrap comes from target.
                final Snackbar snackbar = (Snackbar) data;
                final View.OnClickListener onClickListener = (View.OnClickListener) target;
                // getClass() throws NullPointerException on a null snackbar before the wrapped
                // listener runs. The wrapped listener runs first, then the snackbar is dismissed.
                snackbar.getClass();
                onClickListener.onClick(view);
                snackbar.dismiss();
                return;
            }
            // Closes the audio player: it hides the panel, shuts down the shared player, and
            // removes the fragment registered under the tag "PlayAudioFragment".
            case 7: {
                final PlayAudioFragment playAudioFragment = (PlayAudioFragment) target;
                final View rootView = (View) data;

                rootView.findViewById(R.id.fragment_LinearLayout_showaudio).setVisibility(View.GONE);
                final MediaPlayer mediaPlayer = AnalyticsUtil.mediaPlayer;
                // The player is stopped, reset and then released, in that order. After release,
                // that instance cannot be played again. If the shared field is null, only the
                // panel is hidden and the fragment removed.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    AnalyticsUtil.mediaPlayer.reset();
                    AnalyticsUtil.mediaPlayer.release();
                }
                PlayAudioFragment existingFragment =
                        (PlayAudioFragment)
                                playAudioFragment
                                        .requireActivity()
                                        .getSupportFragmentManager()
                                        .findFragmentByTag("PlayAudioFragment");
                FragmentManager fragmentManager = playAudioFragment
                        .requireActivity()
                        .getSupportFragmentManager();
                fragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The transaction is committed only when a fragment with that tag exists.
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state, instead of throwing IllegalStateException.
                if (existingFragment != null) {
                    transaction.remove(existingFragment);
                    transaction.commitAllowingStateLoss();
                }

                return;
            }
            case 8: {
                // Same routing as case 0, except that a home-page URL opens SyraTixActivity, and
                // all non-browser paths share the single startActivity below.
                final int defaultIndex = RealTimeNewsActivity.DEFAULT_INDEX;
                final InstantData instantData = (InstantData) this.data;
                final RealTimeNewsActivity realTimeNewsActivity = (RealTimeNewsActivity) target;

                Bundle bundle2 = new Bundle();
                bundle2.putString("headline", instantData.getResultData().getItems().get(0).getHeadline());
                AnalyticsUtil.logEvent(
                        realTimeNewsActivity.getAnalytics(),
                        "instant",
                        bundle2);
                // A true browser flag opens the normalized URL through an ACTION_VIEW intent, and
                // nothing else is started.
                if (instantData.getResultData().getItems().get(0).getIsBrowser().toUpperCase(Locale.ROOT).equals("TRUE")) {
                    realTimeNewsActivity.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse(AnalyticsUtil.normalizeUrl(instantData.getResultData().getItems().get(0).getUrl()))));
                } else {
                    Intent intent = null;
                    // isEmpty() here is the same test as length() > 0 in case 0. The collection
                    // screen is started inside this branch, not by the shared call further down.
                    if (!instantData.getResultData().getItems().get(0).getTNo().isEmpty()
                            && Intrinsics.areEqual(instantData.getResultData().getItems().get(0).getIsCollection(), "true")) {
                        intent = new Intent(
                                realTimeNewsActivity.getApplicationContext(),
                                TopicCollectionActivity.class);
                        intent.putExtra("EXTRA_Tno", instantData.getResultData().getItems().get(0).getTNo());
                        realTimeNewsActivity.startActivity(intent);
                    } else {
                        if (!instantData.getResultData().getItems().get(0).getTNo().isEmpty()
                                && Intrinsics.areEqual(instantData.getResultData().getItems().get(0).getIsCollection(), "false")) {
                            intent = new Intent(
                                    realTimeNewsActivity.getApplicationContext(),
                                    ListTopicActivity.class);
                            intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "newstopic");
                            intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", instantData.getResultData().getCategoryName());
                            intent.putExtra("EXTRA_Tno", instantData.getResultData().getItems().get(0).getTNo());
                            intent.putExtra("EXTRA_Title", instantData.getResultData().getItems().get(0).getHeadline());
                        } else {
                            // Unlike case 0, this branch builds the article intent before checking
                            // the URL against the home-page pattern.
                            Pattern pattern = Pattern.compile("https://(www|betacht)\\.news\\.example/?$");
                            intent = new Intent(
                                    realTimeNewsActivity.getApplicationContext(),
                                    ArticleActivity.class);
                            intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "");
                            intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", instantData.getResultData().getCategoryName());
                            intent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", instantData.getResultData().getItems().get(0).getUrl());
                            intent.putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false);
                            intent.putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", instantData.getResultData().getItems().get(0).getIsModal());
                            intent.putExtra("EXTRA_ACTNEWSDETAIL_HEADLINE", instantData.getResultData().getItems().get(0).getHeadline());
                            intent.putExtra("EXTRA_ACTNEWSDETAIL_ID", instantData.getResultData().getItems().get(0).getId());
                            // The site's home page opens the focus news screen instead of an article.
                            if (pattern.matcher(instantData.getResultData().getItems().get(0).getUrl()).matches()) {
                                intent = new Intent(realTimeNewsActivity, SyraTixActivity.class);
                            }
                        }
                        // This single call starts either the topic-list intent or the article (or
                        // home) intent chosen above.
                        realTimeNewsActivity.startActivity(intent);
                    }
                }

                return;
            }
            // Follow toggle for the topic at the selected tab. If no tab is selected,
            // getSelectedTabPosition returns -1 and the list lookup throws.
            case 9: {
                final TopicCollectionActivity topicCollectionActivity = (TopicCollectionActivity) data;
                int selectedTabPosition = ((TabLayout) topicCollectionActivity.binding.tabsTopicCollection).getSelectedTabPosition();
                // The title is the collection's topicNo, a dash, and the tab topic's title; for
                // topicNo "12" and title "Sports" it becomes "12-Sports". Both boolean flags are
                // fixed to true, and the short title comes from TopicStore.
                Topic topic5 = new Topic(
                        TopicStore.topics.get(selectedTabPosition).getTNo(),
                        topicCollectionActivity.topicNo + "-" + TopicStore.topics.get(selectedTabPosition).getTitle(),
                        true,
                        TopicStore.topics.get(selectedTabPosition).getTitleShort(),
                        true);
                FollowStore.toggleTopic(topicCollectionActivity.getApplicationContext(), topic5);
                uf.ValueHolder valueHolder = (uf.ValueHolder) this.target;
                // The saved list is reloaded after the toggle. Unlike cases 2 and 4, the icon is
                // chosen by contains on that reloaded list, not by what toggleTopic returns.
                valueHolder.value = FollowStore.getFollowedTopics(topicCollectionActivity.getApplicationContext());

                // The followed-topic list is stored in the ValueHolder and cast to
                // ArrayList<String>, and the tab topic's tNo is looked up in it.
                if (FollowStore.contains(TopicStore.topics.get(selectedTabPosition).getTNo(), (ArrayList<String>) valueHolder.value)) {
                    ((ImageView) topicCollectionActivity.binding.addTopicCollection).setImageResource(R.drawable.tickcirclefill_1);
                    View findViewById3 = topicCollectionActivity.findViewById(R.id.TopicCollectionActivity);
                    AnalyticsUtil.showMessage(
                            topicCollectionActivity.getApplicationContext(),
                            topic5.getTitle() + "\u5df2\u52a0\u5165\u8ffd\u8e64",
                            findViewById3);
                } else {
                    ((ImageView) topicCollectionActivity.binding.addTopicCollection).setImageResource(R.drawable.plus_circle);
                    Snackbar snackbar = Snackbar.make(
                                    topicCollectionActivity.findViewById(R.id.TopicCollectionActivity),
                                    topic5.getTitle() + "\u5df2\u5f9e\u8ffd\u8e64\u6e05\u55ae\u79fb\u9664", Snackbar.LENGTH_LONG);
                    AnalyticsUtil.styleSnackbar(topicCollectionActivity.getApplicationContext(), snackbar);
                    // The undo is kind 10, with the activity in data and this topic in target.
                    snackbar.setAction("復原", new NewsClickListener(10, topicCollectionActivity, topic5));
                    snackbar.show();
                }

                // savedTopics is read from storage again after the icon and message are updated,
                // so the activity's copy reflects the toggle.
                topicCollectionActivity.savedTopics = FollowStore.getFollowedTopics(topicCollectionActivity.getApplicationContext());
                return;
            }
            // Undo for case 9. The tick icon is set only when toggleTopic returns true; otherwise
            // the icon stays as it is.
            case 10: {
                int defaultIndex = TopicCollectionActivity.DEFAULT_INDEX;
                final TopicCollectionActivity topicCollectionActivity2 = (TopicCollectionActivity) data;

                if (FollowStore.toggleTopic(topicCollectionActivity2.getApplicationContext(), (Topic) target)) {
                    ((ImageView) topicCollectionActivity2.binding.addTopicCollection).setImageResource(R.drawable.tickcirclefill_1);
                }

                return;
            }
            case 11: {
                final SyraTixAdapter6 syraTixAdapter6 = (SyraTixAdapter6) data;
                FollowStore.toggleTopic(syraTixAdapter6.context, (Topic) target);
                // selectedTNos is refreshed from storage before notifyDataSetChanged() is called and before the
                // update action is passed to the ViewModel.
                syraTixAdapter6.selectedTNos = FollowStore.loadTopics(syraTixAdapter6.context);
                syraTixAdapter6.notifyDataSetChanged();
                // The same action string that cases 4 and 5 broadcast is passed to the view model
                // here, not sent through LocalBroadcastManager.
                syraTixAdapter6.activity.getNewsViewModel().postAction("m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP");
                return;
            }
            default: {
                // Reached by every kind outside 0 to 11, including the 12 set by the subscription
                // constructor. owner must be a SyraTixActivity.
                final SubscriptionDataItem item = (SubscriptionDataItem) ((uf.ValueHolder) target).value;
                final SyraTixActivity activity = (SyraTixActivity) ((SubscriptionListAdapter) data).owner;
                final Intent intent2 = new Intent(
                        activity.getApplicationContext(),
                        ArticleActivity.class);
                // The extras follow the ArticleActivity intent in case 0, except that the category
                // comes from the item's class name.
                intent2.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "");
                intent2.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", item.getClassName());
                intent2.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", item.getUrl());
                intent2.putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false);
                intent2.putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", item.getIsModal());
                intent2.putExtra("EXTRA_ACTNEWSDETAIL_HEADLINE", item.getHeadline());
                intent2.putExtra("EXTRA_ACTNEWSDETAIL_ID", item.getId());
                activity.startActivity(intent2);
                return;
            }
        }
    }
}
