/*
 * Opens a news item as a web page when its row is clicked. It casts the adapter's host to
 * TopicCollectionChildFragment and calls openWebPage with the item given at construction.
 */
package app.syratix;

import android.view.View;

import app.topic.TopicCollectionChildFragment;
import app.ui.holder.BaseViewHolder3;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;

public final class NewsItemSelectListener implements View.OnClickListener {
    public final int index;
    public final NewsListAdapter2 host;
    public final Item item;

    public NewsItemSelectListener(NewsListAdapter2 host, BaseViewHolder3 viewHolder, Item item, int index) {
        this.index = index;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // All six branches make the same call, so the index chosen at construction doesn't change
        // what a click does; a host of any other type throws ClassCastException here.
        switch (this.index) {
            case 0:
                ((TopicCollectionChildFragment) this.host.host).openWebPage(this.item);
                return;
            case 1:
                ((TopicCollectionChildFragment) this.host.host).openWebPage(this.item);
                return;
            case 2:
                ((TopicCollectionChildFragment) this.host.host).openWebPage(this.item);
                return;
            case 3:
                ((TopicCollectionChildFragment) this.host.host).openWebPage(this.item);
                return;
            case 4:
                ((TopicCollectionChildFragment) this.host.host).openWebPage(this.item);
                return;
            default:
                ((TopicCollectionChildFragment) this.host.host).openWebPage(this.item);
                return;
        }
    }
}
