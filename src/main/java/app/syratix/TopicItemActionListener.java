/*
 * Opens a topic article when a row is clicked. It casts the NewsListAdapter2's host to
 * FollowupTopicChildFragment and passes the NewsTopicDataModel Item given at construction to
 * openArticle. The row view and index are kept in fields alongside the adapter and item.
 */
package app.syratix;

import android.view.View;

import app.followup.topic.FollowupTopicChildFragment;

import m.cna.com.tw.App.DataModel.NewsTopicDataModel.Item;

public final class TopicItemActionListener implements View.OnClickListener {
    public final int index;
    public final NewsListAdapter2 host;
    public final View view;
    public final Item item;

    public TopicItemActionListener(NewsListAdapter2 host, View view, Item item, int index) {
        this.index = index;
        this.host = host;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View clicked) {
        // Indexes 0 to 8 and the default all make the identical call, so any index, including a
        // negative one or one above 8, opens the same item the same way; a host of any other type
        // throws ClassCastException on click.
        switch (this.index) {
            case 0:
                ((FollowupTopicChildFragment) this.host.host).openArticle(this.item);
                return;
            case 1:
                ((FollowupTopicChildFragment) this.host.host).openArticle(this.item);
                return;
            case 2:
                ((FollowupTopicChildFragment) this.host.host).openArticle(this.item);
                return;
            case 3:
                ((FollowupTopicChildFragment) this.host.host).openArticle(this.item);
                return;
            case 4:
                ((FollowupTopicChildFragment) this.host.host).openArticle(this.item);
                return;
            case 5:
                ((FollowupTopicChildFragment) this.host.host).openArticle(this.item);
                return;
            case 6:
                ((FollowupTopicChildFragment) this.host.host).openArticle(this.item);
                return;
            case 7:
                ((FollowupTopicChildFragment) this.host.host).openArticle(this.item);
                return;
            case 8:
                ((FollowupTopicChildFragment) this.host.host).openArticle(this.item);
                return;
            default:
                ((FollowupTopicChildFragment) this.host.host).openArticle(this.item);
                return;
        }
    }
}
