package app.syratix;

import android.content.Context;
import android.view.View;

import helper.ActOnlyHelper;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.R;

import app.ui.holder.ExtraViewHolder;
import app.ui.holder.ListBaseViewHolder;
import app.ui.holder.VideoCardViewHolder;
import app.ui.holder.VideoViewHolder2;

/**
 * Bookmark click handler for SyraTixAdapter4 rows. variant picks the holder class whose
 * coverImage is updated: 0 for VideoCardViewHolder, 1 for VideoViewHolder2, and any other value
 * for ExtraViewHolder. A holder of another class throws ClassCastException on click.
 */
public final class NewsItemClickListener implements View.OnClickListener {

    public final View view;
    public final Item newsItem;
    public final SyraTixAdapter4 host;
    public final ListBaseViewHolder holder;
    public final m.cna.com.tw.App.DataModel.NameTopicDataModel.Item nameTopicItem;
    public final int variant;

    public NewsItemClickListener(View view, Item newsItem, SyraTixAdapter4 host, ListBaseViewHolder holder, m.cna.com.tw.App.DataModel.NameTopicDataModel.Item item, int variant) {
        this.variant = variant;
        this.view = view;
        this.newsItem = newsItem;
        this.host = host;
        this.holder = holder;
        this.nameTopicItem = item;
    }

    @Override
    public final void onClick(View v) {
        // Each branch runs in the same order. ActOnlyHelper.toggleBookmark runs first, then the
        // adapter's list is updated, then onBookmarkChanged runs last so the activity hears of it
        // after the list changes. newsItem is added only when containsHeadline does not find
        // nameTopicItem's headline in the list.
        if (this.variant == 0) {
            Context itemContext = this.view.getContext();
            SyraTixAdapter4 syraTixAdapter4 = this.host;
            ActOnlyHelper.toggleBookmark(itemContext, this.newsItem, syraTixAdapter4.fragmentHost.findViewById(R.id.syraTixActivity), ((VideoCardViewHolder) this.holder).coverImage, false);
            if (!ActOnlyHelper.containsHeadline(this.nameTopicItem.getHeadline(), syraTixAdapter4.bookmarkedHeadlines)) {
                syraTixAdapter4.bookmarkedHeadlines.add(this.newsItem);
            }
            syraTixAdapter4.activity.onBookmarkChanged();
        }
        else if (this.variant == 1) {
            Context itemContext = this.view.getContext();
            SyraTixAdapter4 syraTixAdapter5 = this.host;
            ActOnlyHelper.toggleBookmark(itemContext, this.newsItem, syraTixAdapter5.fragmentHost.findViewById(R.id.syraTixActivity), ((VideoViewHolder2) this.holder).coverImage, false);
            if (!ActOnlyHelper.containsHeadline(this.nameTopicItem.getHeadline(), syraTixAdapter5.bookmarkedHeadlines)) {
                syraTixAdapter5.bookmarkedHeadlines.add(this.newsItem);
            }
            syraTixAdapter5.activity.onBookmarkChanged();
        }
        else {
            Context itemContext = this.view.getContext();
            SyraTixAdapter4 syraTixAdapter6 = this.host;
            ActOnlyHelper.toggleBookmark(itemContext, this.newsItem, syraTixAdapter6.fragmentHost.findViewById(R.id.syraTixActivity), ((ExtraViewHolder) this.holder).coverImage, false);
            if (!ActOnlyHelper.containsHeadline(this.nameTopicItem.getHeadline(), syraTixAdapter6.bookmarkedHeadlines)) {
                syraTixAdapter6.bookmarkedHeadlines.add(this.newsItem);
            }
            syraTixAdapter6.activity.onBookmarkChanged();
        }
    }
}
