/*
 * Handles a row click in one of two ways picked by mode. Mode 0 builds an intent for
 * ArticleActivity carrying the row's hidden root and category names plus the item's URL. Any other
 * mode hands the row's cover image and item to the topic collection fragment's addFavorite. Each
 * branch casts owner, holder and data to the types its mode expects, so a listener built with a
 * mismatched combination throws ClassCastException on click.
 */
package app.syratix;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.topic.TopicCollectionChildFragment;
import app.ui.holder.PhotoViewHolder;
import uf.ValueHolder;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.Article.ArticleActivity;

/**
 * The fields hold different types per mode. Mode 0 expects a SyraTixAdapter owner, an item View
 * as holder and a ValueHolder of Item as data. Other modes expect a NewsListAdapter2 owner, a
 * PhotoViewHolder and the Item itself.
 */
public final class ArticleClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final Object holder;
    public final Object data;

    public ArticleClickListener(RecyclerView.Adapter owner, Object holder, Object data, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The item is read from the ValueHolder when the click happens, not at
                // construction, so the listener opens whatever value the holder has at that
                // moment.
                Item item = (Item) ((ValueHolder) this.data).value;
                Context context = ((SyraTixAdapter) this.owner).activity;
                View itemView = (View) this.holder;
                TextView rootNameText = (TextView) itemView.findViewById(R.id.txtHiddenRootName);
                TextView categoryNameText = (TextView) itemView.findViewById(R.id.txtHiddenCategoryName);

                // Any exception inside is swallowed and the click does nothing, whether it comes
                // from a missing hidden TextView (its getText is called in here) or from
                // startActivity itself.
                try {
                    Intent intent = new Intent(context.getApplicationContext(), ArticleActivity.class);
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", rootNameText.getText().toString());
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", categoryNameText.getText().toString());
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", item.getUrl());
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                return;
            }
            default: {
                // Unlike mode 0, no exception in this branch is caught, so a wrong host or holder
                // type propagates out of onClick.
                TopicCollectionChildFragment fragment =
                        (TopicCollectionChildFragment) ((NewsListAdapter2) this.owner).host;
                PhotoViewHolder photoHolder = (PhotoViewHolder) this.holder;
                Item item = (Item) this.data;
                fragment.addFavorite(photoHolder.coverImage, item);
                return;
            }
        }
    }
}
