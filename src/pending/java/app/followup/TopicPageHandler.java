package app.followup;

import util.AnalyticsUtil;
import util.FollowStore;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.t0_2;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.savedlist.HistoryFragment;
import app.savedlist.SaveFragment;

import viewbinding.FollowupTopicBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.news.item.ConfigAppThemeModeBinding;

import app.followup.topic.FollowupNewsFragment;
import app.followup.topic.FollowupSourceFragment;

import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicX;
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.Item;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.FollowupTopic.FollowupMenuActivity;
import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity;
import m.cna.com.tw.App.ui.MyStory.MyStoryActivity;
import m.cna.com.tw.App.ui.RealTimeNews.RealTimeNewsActivity;
import m.cna.com.tw.App.ui.TopicCollection.TopicCollectionActivity;

import realtime.ObserverWrapper;

import strings.StringConcat;

import tabs.TabEntry;
import tabs.TabSelectionListener;

import topic.CollectionTopicHolder;

/**
 * One tab listener shared by several screens. The mode picks the behavior and the type that target
 * is cast to, so a mode paired with the wrong target throws ClassCastException.
 */
public final class TopicPageHandler implements TabSelectionListener {

    public final int mode;

    public final KeyEvent.Callback target;

    public TopicPageHandler(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabEntry tab) {
        // Modes: 0 follow-up menu, 1 follow-up topic, 2 my story, 3 ViewPager, 4 ViewPager2, 5
        // real-time news; any other value is the topic collection screen.
        switch (this.mode) {
            case 0: {
                int position = tab.position;
                FollowupMenuActivity menuActivity = (FollowupMenuActivity)this.target;
                // Position 0 shows the news list and position 1 the source list. Any other
                // position changes nothing.
                if (position != 0) {
                    if (position == 1) {
                        FollowupSourceFragment sourceFragment = new FollowupSourceFragment();
                        FragmentManager sourceManager = menuActivity.getSupportFragmentManager();
                        sourceManager.getClass();
                        BackStackRecord sourceTransaction = new BackStackRecord(sourceManager);
                        // Both tabs load into the same container, tagged with the fragment's name.
                        sourceTransaction.d(R.id.fragment_addin, sourceFragment, "FollowupSourceFragment");
                        sourceTransaction.f(false);
                    }
                } else {
                    FollowupNewsFragment newsFragment = new FollowupNewsFragment();
                    FragmentManager newsManager = menuActivity.getSupportFragmentManager();
                    newsManager.getClass();
                    BackStackRecord newsTransaction = new BackStackRecord(newsManager);
                    newsTransaction.d(R.id.fragment_addin, newsFragment, "FollowupNewsFragment");
                    newsTransaction.f(false);
                    return;
                }
                return;
            }
            case 1: {
                final FollowupTopicActivity topicActivity = (FollowupTopicActivity)this.target;
                FollowupTopicBinding binding = topicActivity.binding;
                if (binding == null) {
                    binding = null;
                }

                final CharSequence title = ((BottomNavigationView)((FollowupTopicBinding)binding).bottomNavigation).getMenu().findItem(R.id.navigation_followuptopic).getTitle();
                FirebaseAnalytics analytics = topicActivity.analytics;
                if (analytics == null) {
                    analytics = null;
                }

                Bundle bundle = new Bundle();
                // The screen name is the selected topic's title, then the bottom navigation item's
                // title. The tab position must be a valid index into TopicListHolder.topics, or
                // get throws IndexOutOfBoundsException.
                bundle.putString("screen_name", ((Topic)TopicListHolder.topics.get(tab.position)).getTitle() + " " + title + " | 範例新聞 Example News");
                analytics.b(bundle, "screen_view");
                return;
            }
            case 2: {
                final int position = tab.position;
                final MyStoryActivity storyActivity = (MyStoryActivity)this.target;
                // Position 0 shows saved items and position 1 history. Other positions change
                // nothing.
                if (position != 0) {
                    if (position == 1) {
                        HistoryFragment historyFragment = new HistoryFragment();
                        FragmentManager historyManager = storyActivity.getSupportFragmentManager();
                        historyManager.getClass();
                        BackStackRecord historyTransaction = new BackStackRecord(historyManager);
                        historyTransaction.d(R.id.fragment_addin_saved_history, historyFragment, null);
                        historyTransaction.f(false);
                    }
                } else {
                    SaveFragment saveFragment = new SaveFragment();
                    FragmentManager saveManager = storyActivity.getSupportFragmentManager();
                    saveManager.getClass();
                    BackStackRecord saveTransaction = new BackStackRecord(saveManager);
                    saveTransaction.d(R.id.fragment_addin_saved_history, saveFragment, null);
                    saveTransaction.f(false);
                    return;
                }
                return;
            }
            case 3:
                ((ViewPager)this.target).setCurrentItem(tab.position);
                return;
            case 4: {
                int position = tab.position;
                ViewPager2 viewPager = (ViewPager2)this.target;
                Object dragState = viewPager.o.a;
                viewPager.b(position);
                return;
            }
            case 5: {
                RealTimeNewsActivity newsActivity = (RealTimeNewsActivity)this.target;

                FirebaseAnalytics fallbackAnalytics = null;
                // A failure while setting the title is swallowed, so the analytics below still
                // run.
                try {
                    ConfigAppThemeModeBinding binding = newsActivity.binding;
                    ((TextView)binding.titleText).setText(tab.text);
                } catch (Exception ignored) {}

                FirebaseAnalytics analytics = newsActivity.analytics;
                if (analytics == null) {
                    analytics = null;
                }

                Bundle bundle = new Bundle();
                // Categories are indexed by tab position, so the list must follow the tab order.
                bundle.putString("screen_name", ((Item)ObserverWrapper.categories.get(tab.position)).getName() + "列表 | 範例新聞 Example News");
                analytics.b(bundle, "screen_view");
                // A fresh bundle carries only the category name, for the separate "breaking"
                // event.
                bundle = new Bundle();
                bundle.putString("name", ((Item)ObserverWrapper.categories.get(tab.position)).getName());
                analytics = newsActivity.analytics;
                if (analytics == null) {
                    analytics = fallbackAnalytics;
                }

                AnalyticsUtil.logEvent(analytics, "breaking", (Bundle)bundle);
                return;
            }
            default: {
                TopicCollectionActivity collectionActivity = (TopicCollectionActivity)this.target;

                FirebaseAnalytics fallbackAnalytics = null;
                // Shows the tick icon when the topic number is among the followed ids and the plus
                // icon otherwise. Failures are swallowed, so the screen view is still logged.
                try {
                    boolean followed = FollowStore.contains(((TopicX)CollectionTopicHolder.topics.get(tab.position)).getTNo(), collectionActivity.followedTopicIds);
                    if (followed) {
                        t0_2 binding = collectionActivity.binding;
                        ((ImageView)(binding == null ? null : binding).c).setImageResource(R.drawable.tickcirclefill_1);
                    } else {
                        t0_2 binding = collectionActivity.binding;
                        ((ImageView)((t0_2)binding).c).setImageResource(R.drawable.plus_circle);
                    }
                } catch (Exception ignored) {}

                FirebaseAnalytics analytics = collectionActivity.analytics;
                if (analytics != null) {
                    fallbackAnalytics = analytics;
                }

                analytics = fallbackAnalytics;
                Bundle bundle = new Bundle();
                // A collection "A" with topic title "B" gives "A-B 整理包 | 範例新聞 Example News".
                bundle.putString("screen_name", StringConcat.concat(collectionActivity.collectionName, "-", ((TopicX)CollectionTopicHolder.topics.get(tab.position)).getTitle(), " 整理包 | 範例新聞 Example News"));
                analytics.b(bundle, "screen_view");
            }
        }
    }
}
