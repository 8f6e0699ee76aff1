/*
 * Handles taps on a followup card's add icon, and on the undo action of the snackbar that a
 * removal shows. The mode field picks the path. Mode 0, set by the bind-time constructor, toggles
 * the topic in FollowStore and then either reinserts it into the adapter's list or removes it and
 * offers undo. Mode 1, set by the undo constructor, toggles the kept topic copy again and
 * reinserts it at the saved index. Both paths change the adapter's shared topics list, refresh the
 * whole list and report the topic to the fragment through onFollowupCancelled.
 */
package app.syratix;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import m.cna.com.tw.App.R;

import util.AnalyticsUtil;
import util.FollowStore;
import app.followup.topic.FollowupNewsFragment;
import app.ui.holder.DraggableCategoryViewHolder;

public final class FollowupTopicClickListener implements View.OnClickListener {
    public final uf.ValueHolder topicHolder;
    public final FollowupNewsAdapter adapter;
    public final int position;
    public final View view;
    public final int mode;
    /**
     * In mode 0 this holds the row's view holder; in mode 1 it holds the Topic copy to toggle
     * back, and onClick casts it according to the mode.
     */
    public final Object extra;

    // Undo action of the removal snackbar: follows the topic again and puts it back in the list
    public FollowupTopicClickListener(View view, Topic topic, uf.ValueHolder topicHolder, FollowupNewsAdapter adapter, int position, DraggableCategoryViewHolder holder) {
        this.topicHolder = topicHolder;

        this.view = view;
        this.adapter = adapter;
        this.position = position;

        this.mode = 1;
        this.extra = topic;
    }

    public FollowupTopicClickListener(uf.ValueHolder topicHolder, View view, FollowupNewsAdapter adapter, int position, DraggableCategoryViewHolder holder) {
        this.topicHolder = topicHolder;

        this.view = view;
        this.adapter = adapter;
        this.position = position;

        this.mode = 0;
        this.extra = holder;
    }

    @Override
    public final void onClick(View it) {
        if (this.mode != 0) {
            Context context = this.view.getContext();
            Topic topic = (Topic) this.extra;
            FollowStore.toggleTopic(context, topic);
            uf.ValueHolder topicHolder = this.topicHolder;
            ((Topic) topicHolder.value).setAdded(true);
            FollowupNewsAdapter adapter = this.adapter;
            ArrayList list = this.adapter.topics;
            Object object = topicHolder.value;
            list.add(this.position, object);
            adapter.notifyDataSetChanged();
            adapter.onRemoveTopic.onFollowupCancelled(topic);
        } else {
            // A fresh Topic is built from the row's number, title and added flag, with an empty
            // string and false as the last two arguments. This copy, not the list element, goes to
            // the store and to the undo listener.
            Topic topic = new Topic((((Topic) this.topicHolder.value).getTNo()), (((Topic) this.topicHolder.value).getTitle()), (((Topic) this.topicHolder.value).isAdded()), "", false);

            View view2 = this.view;
            Topic topicValue = topic;
            Context context = view2.getContext();

            // The boolean returned by toggleTopic decides between reinserting the row and removing
            // it.
            if (FollowStore.toggleTopic(context, topicValue)) {
                ((Topic) this.topicHolder.value).setAdded(true);
                // Inserting at the captured index needs position to be no larger than the list
                // size, or add throws IndexOutOfBoundsException.
                this.adapter.topics.add(this.position, this.topicHolder.value);
                this.adapter.notifyDataSetChanged();
                this.adapter.onRemoveTopic.onFollowupCancelled(topicValue);
            } else {
                // Example: with three topics and position 2, the third element is removed here,
                // and undo later adds it back at index 2, which is again the end of the list.
                this.adapter.topics.remove(this.position);
                this.adapter.notifyDataSetChanged();
                FollowupNewsFragment followupFragment = this.adapter.onRemoveTopic;
                followupFragment.onFollowupCancelled(topicValue);
                String title = topicValue.getTitle() + "已從追蹤清單移除";
                View snackRootView = this.adapter.fragment.findViewById(R.id.followupMenuActivity);
                Snackbar snackbar = Snackbar.make(snackRootView, title, Snackbar.LENGTH_LONG);
                AnalyticsUtil.styleSnackbar(view2.getContext(), snackbar);
                // The undo listener gets the same topic holder and position, so it reinserts the
                // very element removed here. In mode 0 extra holds the view holder, so this cast
                // holds.
                snackbar.setAction("復原", new FollowupTopicClickListener(view2, topicValue, this.topicHolder, this.adapter, this.position, (DraggableCategoryViewHolder) this.extra));
                snackbar.show();
            }
        }

    }
}
