/*
 * Caches the six views of a NewsItemVariantBinding row on a BaseViewHolder3, so a photo adapter
 * can set them without repeated lookups.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.NewsItemVariantBinding;

public final class PhotoViewHolder extends BaseViewHolder3 {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public final ImageView coverImage;
    public final ImageView thumbnailImage;
    public PhotoViewHolder(NewsItemVariantBinding binding) {
        super(binding.getRoot());
        imageView = binding.thumbnail;
        titleText = binding.title;
        // dateText is the url view and summaryText is the timeStamp view.
        dateText = binding.url;
        summaryText = binding.timeStamp;
        coverImage = binding.saveNews;
        thumbnailImage = binding.overlapWebviewThumbnail;
    }

    /**
     * Each getter returns the field set in the constructor; imageView and titleText have none.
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
