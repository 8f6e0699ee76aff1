package app.syratix;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import recycler.RecyclerAdapter;

import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicX;
import m.cna.com.tw.App.DataModel.NewsDataModel.Item;

/**
 * One listener class for two owners, chosen by action. The owner must have the matching type, or
 * the cast throws ClassCastException.
 */
public final class ItemClickListener2 implements android.view.View.OnClickListener {
    public final int action;
    public final RecyclerAdapter owner;
    public final int index;

    public ItemClickListener2(RecyclerAdapter owner, int index, int action) {
        this.action = action;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                ArrayList<TopicX> list = (ArrayList<TopicX>) ((MultiTypeAdapter) this.owner).data;
                int index = this.index;
                // Action 0 toggles the UI selection flag of the TopicX at index.
                list.get(index).setUiSelected(!list.get(index).getUiSelected());
                return;
            case 1:
                // Action 1 passes the position and that item's URL to the owner's URL handler.
                Integer idx = this.index;
                SubscriptionListAdapter adapter = (SubscriptionListAdapter) this.owner;
                String url = ((Item) ((ArrayList) adapter.items).get(this.index)).getUrl();
                ((Function2) adapter.owner).invoke(idx, url);
                return;
        }
    }
}
