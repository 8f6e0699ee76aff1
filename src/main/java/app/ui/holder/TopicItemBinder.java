/*
 * Click callback given the clicked view and its topic Item.
 */
package app.ui.holder;

import android.view.View;

import m.cna.com.tw.App.DataModel.NewsTopicDataModel.Item;

public interface TopicItemBinder {
    void onItemClick(View view, Item item);
}
