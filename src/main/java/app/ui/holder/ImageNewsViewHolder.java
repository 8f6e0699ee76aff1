/*
 * Caches a NewsItemVariantBinding row on a BaseViewHolder3: thumbnail, title, two texts, save-news
 * image and the overlap-webview-thumbnail image.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.NewsItemVariantBinding;

public final class ImageNewsViewHolder extends BaseViewHolder3 {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public final ImageView coverImage;
    public final ImageView thumbnailImage;
    public ImageNewsViewHolder(NewsItemVariantBinding binding) {
        super(binding.getRoot());
        imageView = binding.thumbnail;
        titleText = binding.title;
        // dateText holds the url view and summaryText holds the timeStamp view.
        dateText = binding.url;
        summaryText = binding.timeStamp;
        coverImage = binding.saveNews;
        thumbnailImage = binding.overlapWebviewThumbnail;
    }

    /**
     * Getters cover only four of the six views; imageView and titleText are reached through their
     * public fields.
     */
    public ImageView getThumbnailImage() { return thumbnailImage; }

    public ImageView getCoverImage() { return coverImage; }

    public TextView getSummaryText() {
        return summaryText;
    }

    public TextView getDateText() {
        return dateText;
    }

}
