/*
 * One tab-selection listener shared by several screens, with the mode fixed at construction
 * choosing what a selected tab does. Modes 0 and 2 swap fragments into a container on the followup
 * menu or saved-stories screen. Modes 3 and 4 move a ViewPager or ViewPager2 to the tab's page.
 * Modes 1, 5 and the default log Firebase screen views named from static lists indexed by tab
 * position; the default mode also refreshes the topic collection's follow icon. Only selection
 * does any work.
 */
package app.followup;

import util.AnalyticsUtil;
import util.FollowStore;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import m.cna.com.tw.App.databinding.ActivityTopicCollectionBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.savedlist.HistoryFragment;
import app.savedlist.SaveFragment;

import m.cna.com.tw.App.databinding.ActivityFollowupTopicBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.followup.topic.FollowupNewsFragment;
import app.followup.topic.FollowupSourceFragment;

import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicX;
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.Item;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.databinding.ActivityRealTimeNewsBinding;
import m.cna.com.tw.App.ui.FollowupTopic.FollowupMenuActivity;
import m.cna.com.tw.App.ui.FollowupTopic.FollowupTopicActivity;
import m.cna.com.tw.App.ui.MyStory.MyStoryActivity;
import m.cna.com.tw.App.ui.RealTimeNews.RealTimeNewsActivity;
import m.cna.com.tw.App.ui.TopicCollection.TopicCollectionActivity;

import realtime.RealTimeItems;

import app.topic.TopicStore;

public final class TopicPageHandler implements TabLayout.OnTabSelectedListener {

    public final int mode;

    /**
     * Typed as KeyEvent.Callback because both Activity and View implement it, so one field can
     * hold an activity or a pager. Each mode casts it to the type it expects, so a mismatched mode
     * throws ClassCastException on the first selection.
     */
    public final KeyEvent.Callback target;

    public TopicPageHandler(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.mode) {
            case 0: {
                int position = tab.getPosition();
                FollowupMenuActivity menuActivity = (FollowupMenuActivity)this.target;
                // Position 0 shows the news fragment and position 1 the source fragment; any other
                // position leaves the container unchanged.
                if (position != 0) {
                    if (position == 1) {
                        FollowupSourceFragment sourceFragment = new FollowupSourceFragment();
                        menuActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_addin, sourceFragment, "FollowupSourceFragment").commit();
                    }
                } else {
                    FollowupNewsFragment newsFragment = new FollowupNewsFragment();
                    menuActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_addin, newsFragment, "FollowupNewsFragment").commit();
                    return;
                }
                return;
            }
            case 1: {
                final FollowupTopicActivity topicActivity = (FollowupTopicActivity)this.target;
                ActivityFollowupTopicBinding binding = topicActivity.binding;
                if (binding == null) {
                    binding = null;
                }

                // The screen name uses the bottom navigation item's title, read from the
                // activity's binding.
                final CharSequence title = ((BottomNavigationView)((ActivityFollowupTopicBinding)binding).navigationFollowupTopic).getMenu().findItem(R.id.navigation_followuptopic).getTitle();
                FirebaseAnalytics analytics = topicActivity.analytics;
                if (analytics == null) {
                    analytics = null;
                }

                Bundle bundle = new Bundle();
                // The tab position must index TopicListHolder.topics. Example: topic title
                // "Economy" with menu title "Followup" gives "Economy Followup | 範例新聞 Example
                // News".
                bundle.putString("screen_name", ((Topic)TopicListHolder.topics.get(tab.getPosition())).getTitle() + " " + title + " | 範例新聞 Example News");
                analytics.logEvent("screen_view", bundle);
                return;
            }
            case 2: {
                final int position = tab.getPosition();
                final MyStoryActivity storyActivity = (MyStoryActivity)this.target;
                // Position 0 shows saved stories and position 1 history, both in the same
                // container, with no fragment tag.
                if (position != 0) {
                    if (position == 1) {
                        HistoryFragment historyFragment = new HistoryFragment();
                        storyActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_addin_saved_history, historyFragment, null).commit();
                    }
                } else {
                    SaveFragment saveFragment = new SaveFragment();
                    storyActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_addin_saved_history, saveFragment, null).commit();
                    return;
                }
                return;
            }
            case 3:
                ((ViewPager)this.target).setCurrentItem(tab.getPosition());
                return;
            case 4: {
                int position = tab.getPosition();
                ViewPager2 viewPager = (ViewPager2)this.target;
                // Passing true animates the scroll to the page instead of jumping to it.
                viewPager.setCurrentItem(position, true);
                return;
            }
            case 5: {
                RealTimeNewsActivity newsActivity = (RealTimeNewsActivity)this.target;

                FirebaseAnalytics fallbackAnalytics = null;
                // Any failure while setting the toolbar title is swallowed, so the analytics
                // events below are still logged.
                try {
                    ActivityRealTimeNewsBinding binding = newsActivity.getBinding();
                    ((TextView)binding.txtRealTimeToolbar).setText(tab.getText());
                } catch (Exception ignored) {}

                FirebaseAnalytics analytics = newsActivity.getAnalytics();
                if (analytics == null) {
                    analytics = null;
                }

                Bundle bundle = new Bundle();
                // The item at the tab's position in RealTimeItems.items names the screen, followed
                // by the list suffix.
                bundle.putString("screen_name", ((Item)RealTimeItems.items.get(tab.getPosition())).getName() + "列表 | 範例新聞 Example News");
                analytics.logEvent("screen_view", bundle);
                bundle = new Bundle();
                bundle.putString("name", ((Item)RealTimeItems.items.get(tab.getPosition())).getName());
                analytics = newsActivity.getAnalytics();
                if (analytics == null) {
                    analytics = fallbackAnalytics;
                }

                // Alongside the screen view, a "breaking" event carrying the item name goes
                // through AnalyticsUtil, with the analytics object read again from the activity.
                AnalyticsUtil.logEvent(analytics, "breaking", (Bundle)bundle);
                return;
            }
            default: {
                TopicCollectionActivity collectionActivity = (TopicCollectionActivity)this.target;

                FirebaseAnalytics fallbackAnalytics = null;
                try {
                    // Follow state comes from checking the topic's TNo against the activity's
                    // savedTopics; a followed topic shows the tick icon and any other the plus
                    // icon.
                    boolean followed = FollowStore.contains(TopicStore.topics.get(tab.getPosition()).getTNo(), collectionActivity.savedTopics);
                    if (followed) {
                        ActivityTopicCollectionBinding binding = collectionActivity.binding;
                        ((ImageView)binding.addTopicCollection).setImageResource(R.drawable.tickcirclefill_1);
                    } else {
                        ActivityTopicCollectionBinding binding = collectionActivity.binding;
                        ((ImageView)binding.addTopicCollection).setImageResource(R.drawable.plus_circle);
                    }
                } catch (Exception ignored) {}

                FirebaseAnalytics analytics = collectionActivity.analytics;
                if (analytics != null) {
                    fallbackAnalytics = analytics;
                }

                analytics = fallbackAnalytics;
                Bundle bundle = new Bundle();
                // Example: collection name "Election" and topic title "Polls" give "Election-Polls
                // 整理包 | 範例新聞 Example News".
                bundle.putString("screen_name", collectionActivity.collectionName + "-" + TopicStore.topics.get(tab.getPosition()).getTitle() + " 整理包 | 範例新聞 Example News");
                analytics.logEvent("screen_view", bundle);
            }
        }
    }

    /**
     * Unselecting or reselecting a tab does nothing.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
