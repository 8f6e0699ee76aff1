/*
 * Forwards a click on a topic row to the activity held by the adapter, passing along the view and
 * topic item captured at construction. The activity is read from the adapter when the click
 * happens, not when the listener is made.
 */
package app.syratix;

import android.view.View;

import m.cna.com.tw.App.DataModel.NameTopicDataModel.Item;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;

public final class SyraTixClickListener implements View.OnClickListener {
    public final SyraTixAdapter4 owner;
    /**
     * Only chooses a case in onClick: cases 0 to 4 and the default all make the same call, so any
     * value behaves alike.
     */
    public final int type;
    public final View view;
    public final Item item;

    public SyraTixClickListener(SyraTixAdapter4 owner, View view, Item item, int type) {
        this.type = type;
        this.owner = owner;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // v is ignored and the stored view is passed instead, which matters if this listener is
        // set on a view other than the one it was built with.
        switch (type) {
            case 0:
                SyraTixActivity activity = owner.activity;
                Item clickedItem = item;
                activity.onNewsTopicItemClick(view, clickedItem);
                break;
            case 1:
                activity = owner.activity;
                clickedItem = item;
                activity.onNewsTopicItemClick(view, clickedItem);
                break;
            case 2:
                activity = owner.activity;
                clickedItem = item;
                activity.onNewsTopicItemClick(view, clickedItem);
                break;
            case 3:
                activity = owner.activity;
                clickedItem = item;
                activity.onNewsTopicItemClick(view, clickedItem);
                break;
            case 4:
                activity = owner.activity;
                clickedItem = item;
                activity.onNewsTopicItemClick(view, clickedItem);
                break;
            default:
                activity = owner.activity;
                clickedItem = item;
                activity.onNewsTopicItemClick(view, clickedItem);
        }
    }
}
