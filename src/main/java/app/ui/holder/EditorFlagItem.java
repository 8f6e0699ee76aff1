package app.ui.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.news.item.NewsItemVariantBinding;

/**
 * A news row of an editors' list, the headline (H) row; EditorFlagItem2 and EditorFlagItem3 are
 * the tiled and wide rows. The views are named as in ImageCardViewHolder: dateText is the url view,
 * summaryText the timeStamp view, timeText the hidden category view, coverImage the bookmark.
 */
public class EditorFlagItem extends BaseViewHolder2 {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public final TextView timeText;
    public final ImageView coverImage;
    public final LinearLayout tagLayout;

    public EditorFlagItem(NewsItemVariantBinding binding) {
        super(binding.getRoot());
        imageView = binding.thumbnail;
        titleText = binding.title;
        dateText = binding.url;
        summaryText = binding.timeStamp;
        timeText = binding.txtHiddenCategory;
        coverImage = binding.saveNews;
        tagLayout = binding.linearLayoutPadding;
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
