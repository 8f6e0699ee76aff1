/*
 * Forwards a tap on a news list row to the owning NewsListAdapter's callback, cast to
 * NewsClickListener, together with the view and item captured when the listener was built.
 */
package app.syratix;

import android.view.View;

import app.ui.holder.NewsClickListener;

import m.cna.com.tw.App.DataModel.NewsListDataModel.Item;

public final class NewsItemClickListener2 implements View.OnClickListener {
    public final int index;
    public final NewsListAdapter owner;
    public final View view;
    public final Item item;

    public NewsItemClickListener2(NewsListAdapter owner, View view, Item item, int index) {

        this.index = index;
        this.owner = owner;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // Every case, including default, makes the same onItemClick call, so the index does not
        // change the outcome. A callback that is not a NewsClickListener fails here with a
        // ClassCastException.
        switch (this.index) {
            case 0:
                ((NewsClickListener) this.owner.callback).onItemClick(this.view, this.item);
                return;
            case 1:
                ((NewsClickListener) this.owner.callback).onItemClick(this.view, this.item);
                return;
            case 2:
                ((NewsClickListener) this.owner.callback).onItemClick(this.view, this.item);
                return;
            case 3:
                ((NewsClickListener) this.owner.callback).onItemClick(this.view, this.item);
                return;
            case 4:
                ((NewsClickListener) this.owner.callback).onItemClick(this.view, this.item);
                return;
            case 5:
                ((NewsClickListener) this.owner.callback).onItemClick(this.view, this.item);
                return;
            case 6:
                ((NewsClickListener) this.owner.callback).onItemClick(this.view, this.item);
                return;
            default:
                ((NewsClickListener) this.owner.callback).onItemClick(this.view, this.item);
        }
    }
}
