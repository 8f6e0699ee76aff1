/*
 * Opens a topic when the title or image of a TopicAdapter card is tapped. The adapter passes a
 * per-bind holder whose element is the bound Topic, plus an action number from 0 to 5. Every case
 * reads that topic and calls openTopic on the adapter's callbacks cast to ListNewsTopicActivity,
 * so the action only records which view was tapped.
 */
package app.syratix;

import android.view.View;

import m.cna.com.tw.App.DataModel.NewsListDataModel.Topic;
import m.cna.com.tw.App.ui.SyraTix.ListNewsTopicActivity;

public final class TopicClickListener2 implements View.OnClickListener {
    public final int index;
    public final TopicAdapter adapter;
    public final View view;
    public final runtime.ValueHolder holder;

    public TopicClickListener2(TopicAdapter adapter, View view, runtime.ValueHolder holder, int action) {
        // The constructor's action goes into the field named index; it is not a list position.
        this.index = action;
        this.adapter = adapter;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // All six cases run the same code; callbacks that are not a ListNewsTopicActivity throw
        // ClassCastException here.
        switch (this.index) {
            case 0:
                Topic topic1 = (Topic) this.holder.element;
                ListNewsTopicActivity activity1 = (ListNewsTopicActivity) this.adapter.callbacks;
                activity1.openTopic(topic1);
                break;
            case 1:
                Topic topic2 = (Topic) this.holder.element;
                ListNewsTopicActivity activity2 = (ListNewsTopicActivity) this.adapter.callbacks;
                activity2.openTopic(topic2);
                break;
            case 2:
                Topic topic3 = (Topic) this.holder.element;
                ListNewsTopicActivity activity3 = (ListNewsTopicActivity) this.adapter.callbacks;
                activity3.openTopic(topic3);
                break;
            case 3:
                Topic topic4 = (Topic) this.holder.element;
                ListNewsTopicActivity activity4 = (ListNewsTopicActivity) this.adapter.callbacks;
                activity4.openTopic(topic4);
                break;
            case 4:
                Topic topic5 = (Topic) this.holder.element;
                ListNewsTopicActivity activity5 = (ListNewsTopicActivity) this.adapter.callbacks;
                activity5.openTopic(topic5);
                break;
            default:
                Topic topic6 = (Topic) this.holder.element;
                ListNewsTopicActivity activity6 = (ListNewsTopicActivity) this.adapter.callbacks;
                activity6.openTopic(topic6);
                break;
        }
    }
}
