/*
 * Caches the views of a NewsItemVariantBinding row on a SimpleBaseViewHolder, so a carousel
 * adapter can fill them through fields.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.news.item.NewsItemVariantBinding;

public final class CarouselViewHolder extends SimpleBaseViewHolder {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView sourceText;
    public final TextView categoryText;
    public final ImageView thumbnailImage;
    public final LinearLayout tagLayout;

    public CarouselViewHolder(NewsItemVariantBinding binding) {
        super(binding.getRoot());
        imageView = binding.thumbnail;
        titleText = binding.title;
        // thumbnailImage is the save-news image and imageView is the thumbnail.
        thumbnailImage = binding.saveNews;
        tagLayout = binding.linearLayoutPadding;
        // The three texts are the hidden root-name, category and topic-number views, not time,
        // source and category views.
        timeText = binding.txtHiddenRootName;
        sourceText = binding.txtHiddenCategory;
        categoryText = binding.txtHiddenTopicNo;

    }
}
