/*
 * Caches a NewsItemFirstBinding row's seven views on a BaseViewHolder2 and offers a getter for
 * each, returning the field set in the constructor.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.news.item.NewsItemFirstBinding;

public final class ImageCardViewHolder extends BaseViewHolder2 {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public final TextView timeText;
    public final ImageView coverImage;
    public final LinearLayout tagLayout;
    public ImageCardViewHolder(NewsItemFirstBinding binding) {
        super(binding.getRoot());
        imageView = binding.thumbnail;
        titleText = binding.title;
        // dateText and summaryText hold the binding's url and timeStamp views, and coverImage
        // holds the save-news image.
        dateText = binding.url;
        summaryText = binding.timeStamp;
        coverImage = binding.saveNews;
        tagLayout = binding.linearLayoutPadding;
        // timeText holds the hidden category view rather than a time view.
        timeText = binding.txtHiddenCategory;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public TextView getDateText() {
        return dateText;
    }

    public TextView getSummaryText() {
        return summaryText;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public ImageView getCoverImage() {
        return coverImage;
    }

    public LinearLayout getTagLayout() {
        return tagLayout;
    }
}
