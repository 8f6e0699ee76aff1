/*
 * Creates ViewPager2 pages from one list in two ways, set by type. Type 0 treats each element as a
 * follow-up Topic and builds a FollowupTopicChildFragment. Any other type treats it as a news
 * category Item and builds a RealTimeNewsChildFragment. The page count is the list size in both
 * cases.
 */
package app.syratix;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.followup.topic.FollowupTopicChildFragment;
import fenviren.RealTimeNewsChildFragment;

import java.util.ArrayList;

import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.Item;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final int type;
    /**
     * The element type must match type (Topic for 0, NewsCategoryDataModel Item otherwise), or
     * createFragment throws ClassCastException.
     */
    public final ArrayList items;

    public TabPagerAdapter(FragmentActivity activity, ArrayList items, int type) {
        super(activity);
        this.type = type;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.type) {
            case 0: {
                ArrayList topics = this.items;
                String topicNo = ((Topic) topics.get(position)).getTNo();
                String title = ((Topic) topics.get(position)).getTitle();
                Bundle bundle = new Bundle();
                bundle.putString("TopicNo", topicNo);
                bundle.putString("TopicTitle", title);
                Fragment fragment = new FollowupTopicChildFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            default: {
                String category = ((Item) this.items.get(position)).getCategory();
                Fragment fragment = new RealTimeNewsChildFragment();
                Bundle bundle = new Bundle();
                bundle.putString("NewsCategory", category);
                // Every category page gets IsNewCategory true, whatever the item holds.
                bundle.putBoolean("IsNewCategory", true);
                fragment.setArguments(bundle);
                return fragment;
            }
        }
    }
}
