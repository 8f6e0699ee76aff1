/*
 * Single-method callback that receives the clicked news Item.
 */
package app.ui.holder;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;

public interface ItemClickListener {
    void onItemClick(Item item);
}
