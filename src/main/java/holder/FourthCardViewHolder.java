/*
 * Holds the views of one NewsItemVariantBinding row so a list adapter can fill them without
 * looking them up again. The constructor hands the binding's root to BaseCardViewHolder and copies
 * each view reference once, and the fields stay fixed after that.
 */
package holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.NewsItemVariantBinding;
import app.ui.holder.BaseCardViewHolder;

/** A later card of a home section, the alternate (tiled) row; its views as in FirstCardViewHolder. */
public final class FourthCardViewHolder extends BaseCardViewHolder {
    public final ImageView thumbnailView;
    public final TextView titleText;
    public final TextView urlText;
    public final TextView timeText;
    public final TextView categoryNameText;
    public final TextView categoryTitleText;
    public final TextView sectionNameText;
    public final ImageView bookmarkIcon;

    public FourthCardViewHolder(NewsItemVariantBinding binding) {
        // The binding's root becomes this holder's item view, so the binding must already be
        // inflated when it is passed in. SecondCardViewHolder and ThirdCardViewHolder are built
        // from the same binding type, so the three holders differ only in their Java type.
        super(binding.getRoot());
        thumbnailView = binding.thumbnail;
        titleText = binding.title;
        urlText = binding.url;
        timeText = binding.timeStamp;
        categoryNameText = binding.txtHiddenCategoryName;
        categoryTitleText = binding.txtHiddenCategory;
        sectionNameText = binding.txtHiddenRootName;
        bookmarkIcon = binding.saveNews;
    }
}
