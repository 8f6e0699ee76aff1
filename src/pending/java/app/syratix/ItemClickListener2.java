package app.syratix;

import android.view.View;

import java.util.ArrayList;

import app.ui.syratix.SyraTixUrlHandler;

import popup.PopupController;
import popup.PopupState;
import recycler.RecyclerAdapter;

import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicX;
import m.cna.com.tw.App.DataModel.NewsDataModel.Item;

/**
 * One listener class for three owners, chosen by action. The owner must have the matching type, or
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
                // Action 1 passes the position and that item's URL to the SyraTixUrlHandler
                // owner.
                Integer idx = this.index;
                SubscriptionListAdapter adapter = (SubscriptionListAdapter) this.owner;
                String url = ((Item) ((ArrayList) adapter.items).get(this.index)).getUrl();
                ((SyraTixUrlHandler) adapter.owner).invoke(idx, url);
                return;
            default:
                PopupState popupState = (PopupState) this.owner;
                int acInd = popupState.selectedIndex;
                int currentIndex = this.index;
                PopupController controller = popupState.controller;
                // Any other action selects the clicked item only when it differs from the current
                // selection. The dialog is dismissed either way.
                if (currentIndex != acInd) {
                    PopupController.select(controller, popupState.items[currentIndex]);
                }
                controller.dialog.dismiss();
                return;
        }
    }
}
