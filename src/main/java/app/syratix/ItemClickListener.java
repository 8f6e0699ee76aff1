/*
 * Forwards a tap on a story row to the adapter's listener, passing the item captured when the
 * listener was built.
 */
package app.syratix;

import android.view.View;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final MyStoryListAdapter adapter;
    public final View view;
    public final Item item;

    public ItemClickListener(MyStoryListAdapter myStoryListAdapter, View view2, Item item2, int mode_) {
        this.mode = mode_;
        this.adapter = myStoryListAdapter;
        this.view = view2;
        this.item = item2;
    }

    @Override
    public void onClick(View view2) {
        // Every mode, including unknown values, makes the same call, so the mode has no effect on
        // the result.
        switch (this.mode) {
            case 0:
                this.adapter.listener.onItemClick(this.item);
                return;
            case 1:
                this.adapter.listener.onItemClick(this.item);
                return;
            default:
                this.adapter.listener.onItemClick(this.item);
                return;
        }
    }
}
