/*
 * Opens a news item in a web view when its row is clicked. It casts the adapter's host to
 * FollowupTopicChildFragment and calls openWebView with the item given at construction.
 */
package app.syratix;

import android.view.View;

import app.followup.topic.FollowupTopicChildFragment;
import app.ui.holder.BaseViewHolder3;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;

public final class NewsItemActionListener implements View.OnClickListener {
    public final int index;
    public final NewsListAdapter2 host;
    public final Item item;

    public NewsItemActionListener(NewsListAdapter2 host, BaseViewHolder3 viewHolder, Item item, int index) {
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
                ((FollowupTopicChildFragment) this.host.host).openWebView(this.item);
                return;
            case 1:
                ((FollowupTopicChildFragment) this.host.host).openWebView(this.item);
                return;
            case 2:
                ((FollowupTopicChildFragment) this.host.host).openWebView(this.item);
                return;
            case 3:
                ((FollowupTopicChildFragment) this.host.host).openWebView(this.item);
                return;
            case 4:
                ((FollowupTopicChildFragment) this.host.host).openWebView(this.item);
                return;
            default:
                ((FollowupTopicChildFragment) this.host.host).openWebView(this.item);
                return;
        }
    }
}
