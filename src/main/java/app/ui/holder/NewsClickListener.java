package app.ui.holder;

import android.view.View;
import android.widget.ImageView;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;

/**
 * The two methods take Item types from different data models.
 */
public interface NewsClickListener {
    void onImageClick(ImageView imageView, Item item);
    void onListItemClick(View view, m.cna.com.tw.App.DataModel.NewsListDataModel.Item item);
}
