/*
 * Supplies one TopicCollectionChildFragment page per TopicX in the list it is given, so the page
 * count follows topics.size(). Each page gets a fresh fragment whose arguments carry its topic
 * number, short title and the shared new-flag.
 */
package app.syratix;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.topic.TopicCollectionChildFragment;
import m.cna.com.tw.App.ui.TopicCollection.TopicCollectionActivity;

import java.util.ArrayList;

import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicX;

public final class CollectionPagerAdapter extends FragmentStateAdapter {
    public final ArrayList topics;
    public final boolean showNewFlag;

    public CollectionPagerAdapter(TopicCollectionActivity activity, ArrayList topics, boolean showNewFlag) {
        super(activity);
        this.topics = topics;
        this.showNewFlag = showNewFlag;
    }

    @Override
    public final int getItemCount() {
        return this.topics.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        ArrayList topics = this.topics;
        String topicNo = ((TopicX) topics.get(position)).getTNo();
        String titleShort = ((TopicX) topics.get(position)).getTitleShort();
        Fragment fragment = new TopicCollectionChildFragment();
        Bundle bundle = new Bundle();
        // The keys param1 to param3 carry topic number, short title and new-flag in that order,
        // and each fragment gets its own Bundle.
        bundle.putString("param1", topicNo);
        bundle.putString("param2", titleShort);
        bundle.putBoolean("param3", this.showNewFlag);
        fragment.setArguments(bundle);
        return fragment;
    }
}
