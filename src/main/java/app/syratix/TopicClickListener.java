/*
 * Carries a SyraTixAdapter6 and a ValueHolder into a click callback that, on each click, unwraps
 * the value's result data into a category name and a Topic and hands both to the adapter's
 * activity.
 */
package app.syratix;

import android.view.View;

import app.ui.holder.ListFooterViewHolder;
import m.cna.com.tw.App.DataModel.NameTopicDataModel.NewsTopicDataItem;
import m.cna.com.tw.App.DataModel.NameTopicDataModel.Topic;
import uf.ValueHolder;

/**
 * Click handler that passes the category name and Topic held in topicRef.value to
 * adapter.activity.onTopicClick.
 */
public final class TopicClickListener implements View.OnClickListener {
    /**
     * Selects a switch branch; every branch, including the default for values other than 0 and 1,
     * runs the same lookup and call, so any int gives the same result.
     */
    public final int kind;
    public final SyraTixAdapter6 adapter;
    /**
     * Kept by reference, so whatever value the holder has when the click happens is the one used.
     */
    public final ValueHolder topicRef;

    public TopicClickListener(SyraTixAdapter6 syraTixAdapter6, ListFooterViewHolder footerHolder, ValueHolder value, int kind) {
        this.kind = kind;
        adapter = syraTixAdapter6;
        topicRef = value;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // topicRef.value is read and cast at click time, so by then it must hold a
                // NewsTopicDataItem or a ClassCastException is thrown.
                String categoryName = ((NewsTopicDataItem) topicRef.value).getValue().getResultData().getCategoryName();
                Topic topic = ((NewsTopicDataItem) topicRef.value).getValue().getResultData().getTopic();
                // adapter.activity is read at click time, so the adapter must hold a non-null
                // activity by then or this call throws NullPointerException.
                adapter.activity.onTopicClick(
                        categoryName,
                        topic);
                return;
            }
            case 1: {
                String categoryName = ((NewsTopicDataItem) topicRef.value).getValue().getResultData().getCategoryName();
                Topic topic = ((NewsTopicDataItem) topicRef.value).getValue().getResultData().getTopic();
                adapter.activity.onTopicClick(
                        categoryName,
                        topic);
                return;
            }
            default: {
                String categoryName = ((NewsTopicDataItem) topicRef.value).getValue().getResultData().getCategoryName();
                Topic topic = ((NewsTopicDataItem) topicRef.value).getValue().getResultData().getTopic();
                adapter.activity.onTopicClick(
                        categoryName,
                        topic);
                return;
            }
        }
    }
}
