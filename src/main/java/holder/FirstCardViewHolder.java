package holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.DalroVexBinding;
import app.ui.holder.BaseCardViewHolder;

/**
 * The first, large card of a home section (list_index_first). The hidden texts carry the
 * section's category name, category title and section name; bookmarkIcon saves the story.
 */
public final class FirstCardViewHolder extends BaseCardViewHolder {
    public final ImageView thumbnailView;
    public final TextView titleText;
    public final TextView urlText;
    public final TextView timeText;
    public final TextView categoryNameText;
    public final TextView categoryTitleText;
    public final TextView sectionNameText;
    public final ImageView bookmarkIcon;

    public FirstCardViewHolder(DalroVexBinding binding) {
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
