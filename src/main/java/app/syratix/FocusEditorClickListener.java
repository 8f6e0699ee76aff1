/*
 * Forwards a click on a list row to the list activity held by the adapter, passing along the row
 * view and the news item captured when the listener was built. The adapter, view, item and type
 * code are fixed at construction. onClick reads the activity from the adapter when the click
 * happens, not when the listener is made, so it uses whichever activity the adapter holds at that
 * moment.
 */
package app.syratix;

import android.view.View;

import m.cna.com.tw.App.DataModel.NewsListDataModel.Item;
import m.cna.com.tw.App.ui.SyraTix.ListFocusEditorNewsActivity;

public final class FocusEditorClickListener implements View.OnClickListener
{
    /**
     * Only selects a branch in onClick: cases 0 to 6 and the default for any other value all make
     * the same call, so every type code behaves alike.
     */
    public final int type;
    public final SyraTixAdapter3 owner;
    public final View view;
    public final Item item;

    public FocusEditorClickListener(SyraTixAdapter3 owner, View view, Item item, int type)
    {
        this.type = type;
        this.owner = owner;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The argument v is not used. The call receives the view stored at construction, which is
        // the same object only when this listener was set on that view.
        switch (this.type)
        {
            case 0:
                ListFocusEditorNewsActivity activity = this.owner.listActivity;
                Item clickedItem = this.item;
                activity.onNewsItemClick(this.view, clickedItem);
                break;
            case 1:
                activity = this.owner.listActivity;
                clickedItem = this.item;
                activity.onNewsItemClick(this.view, clickedItem);
                break;
            case 2:
                activity = this.owner.listActivity;
                clickedItem = this.item;
                activity.onNewsItemClick(this.view, clickedItem);
                break;
            case 3:
                activity = this.owner.listActivity;
                clickedItem = this.item;
                activity.onNewsItemClick(this.view, clickedItem);
                break;
            case 4:
                activity = this.owner.listActivity;
                clickedItem = this.item;
                activity.onNewsItemClick(this.view, clickedItem);
                break;
            case 5:
                activity = this.owner.listActivity;
                clickedItem = this.item;
                activity.onNewsItemClick(this.view, clickedItem);
                break;
            case 6:
                activity = this.owner.listActivity;
                clickedItem = this.item;
                activity.onNewsItemClick(this.view, clickedItem);
                break;
            default:
                activity = this.owner.listActivity;
                clickedItem = this.item;
                activity.onNewsItemClick(this.view, clickedItem);
        }
    }
}
