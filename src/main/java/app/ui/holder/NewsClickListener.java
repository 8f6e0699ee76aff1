/*
 * Callbacks for a news row: a favorite action on an ImageView, and a click whose Item comes from
 * NewsListDataModel rather than NewsDataModel.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;

public interface NewsClickListener {
    void addFavorite(ImageView imageView, Item item);
    void onItemClick(View view, m.cna.com.tw.App.DataModel.NewsListDataModel.Item item);
}
