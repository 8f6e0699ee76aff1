/*
 * Callback for a favorite action, given an ImageView and its news Item.
 */
package app.ui.holder;

import android.widget.ImageView;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;

public interface ItemImageBinder {
    void addFavorite(ImageView imageView, Item item);
}
