/*
 * Caches the views of a NewsItemVariantBinding row on a ListBaseViewHolder: thumbnail, title,
 * save-news image and five texts.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.NewsItemVariantBinding;

public final class ExtraViewHolder extends ListBaseViewHolder {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public final TextView durationText;
    public final TextView viewCountText;
    public final TextView categoryText;
    public final ImageView coverImage;
    public ExtraViewHolder(NewsItemVariantBinding binding) {
        super(binding.getRoot());
        imageView = binding.thumbnail;
        titleText = binding.title;
        // dateText holds the url view and summaryText holds the timeStamp view.
        dateText = binding.url;
        summaryText = binding.timeStamp;
        // The last three texts hold the hidden root-name, category-name and topic-number views.
        durationText = binding.txtHiddenRootName;
        viewCountText = binding.txtHiddenCategoryName;
        categoryText = binding.txtHiddenTopicNo;
        coverImage = binding.saveNews;
    }
}
