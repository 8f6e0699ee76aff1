/*
 * Handles a tap on a followup topic row by building a Topic from the row's current value and
 * toggling it in FollowStore. Only when the toggle returns true does it go on: it marks the
 * adapter's topic at the stored position as added, refreshes that adapter and the source
 * fragment's RecyclerView adapter, logs a topic_follow analytics event, and then sends the update
 * action both as a local broadcast and to the fragment's view model. When the toggle returns
 * false, no further step runs.
 */
package app.syratix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.followup.topic.FollowupSourceFragment;

import uf.ValueHolder;

import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import m.cna.com.tw.App.databinding.FragmentFollowupSourceBinding;

import app.ui.holder.FollowupTopicViewHolder;

import util.AnalyticsUtil;
import util.FollowStore;

public final class FollowClickListener implements View.OnClickListener {
    /**
     * Cast to Topic on every click, so its value must hold a Topic by the time the row is tapped.
     */
    public final ValueHolder topicHolder;
    public final View itemView;
    public final FollowupAdapter adapter;
    /**
     * Used as the index into adapter.topics when the followed topic is marked as added.
     */
    public final int position;

    /**
     * The topic is held in a ValueHolder and read at click time, so a later change to its value
     * is seen. The position is fixed when the listener is made.
     */
    public FollowClickListener(ValueHolder topicHolderValue, View itemViewValue, FollowupAdapter adapterValue, int positionValue, FollowupTopicViewHolder holder) {
        this.topicHolder = topicHolderValue;
        this.itemView = itemViewValue;
        this.adapter = adapterValue;
        this.position = positionValue;
    }

    @Override
    public void onClick(View v) {
        ValueHolder valueHolder = this.topicHolder;
        // The copy keeps tNo and the added flag, takes the short title for collection topics and
        // the full title otherwise, and passes "" and false as the last two arguments.
        final Topic topic = new Topic(((Topic) valueHolder.value).getTNo(), ((Topic) valueHolder.value).getIsCollection() ? ((Topic) valueHolder.value).getTitleShort() : ((Topic) valueHolder.value).getTitle(), ((Topic) valueHolder.value).isAdded(), "", false);
        // The toggle runs with the item view's context, and its boolean result alone decides
        // whether any of the updates below happen.
        boolean follow = FollowStore.toggleTopic(this.itemView.getContext(), topic);
        if (follow) {
            FollowupAdapter followupAdapter = this.adapter;
            ((Topic) followupAdapter.topics.get(this.position)).setAdded(true);
            followupAdapter.notifyDataSetChanged();
            FollowupSourceFragment followupSourceFragment = this.adapter.listener;

            FragmentFollowupSourceBinding binding = followupSourceFragment.binding;
            // The fragment's list has its own adapter, which needs a separate refresh; getAdapter
            // returns null when none is set, hence the check.
            RecyclerView.Adapter adapter = ((RecyclerView) binding.RVFollowupSource).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            Bundle bundle = new Bundle();
            // The event carries the title chosen above, which is the short form for collections,
            // along with the topic number.
            bundle.putString("title", topic.getTitle());
            bundle.putString("tno", topic.getTNo());
            AnalyticsUtil.logEvent(followupSourceFragment.analytics, "topic_follow", bundle);
            Intent intent = new Intent();
            intent.setAction("m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP");
            intent.putExtra("EXTRA_FOLLOWUP_FRAGMENT", followupSourceFragment.logTag);
            // Receivers find the fragment's logTag under EXTRA_FOLLOWUP_FRAGMENT.
            LocalBroadcastManager.getInstance(followupSourceFragment.requireContext()).sendBroadcast(intent);
            // The same action string is then posted through the view model, after the broadcast
            // has gone out.
            followupSourceFragment.getViewModel().postAction("m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP");
        }
    }
}
