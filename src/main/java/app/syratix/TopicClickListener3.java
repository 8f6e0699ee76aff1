/*
 * Click listener for a NewsTopicAdapter: whatever its index, onClick reads the adapter's topic
 * from newsTopicData and calls getClass on clickHandlerA, discarding both results.
 */
package app.syratix;

import android.view.View;

import app.ui.holder.ListFooterViewHolder;

public final class TopicClickListener3 implements View.OnClickListener{
    public final int index;
    public final NewsTopicAdapter owner;

    /**
     * The holder argument is not stored; only owner and index are kept.
     */
    public TopicClickListener3(NewsTopicAdapter owner, ListFooterViewHolder disposable, int index){
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index){
            case 0:
                NewsTopicAdapter owner0 = this.owner;
                owner0.newsTopicData.getResultData().getTopic();
                // getClass on a null clickHandlerA throws NullPointerException, as does a null
                // newsTopicData or result data in the line before.
                owner0.clickHandlerA.getClass();

                break;
            case 1:
                NewsTopicAdapter owner1 = this.owner;
                owner1.newsTopicData.getResultData().getTopic();
                owner1.clickHandlerA.getClass();

                break;
            default:
                NewsTopicAdapter owner2 = this.owner;
                owner2.newsTopicData.getResultData().getTopic();
                owner2.clickHandlerA.getClass();

                break;
        }
    }
}
