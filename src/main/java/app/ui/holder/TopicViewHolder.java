package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.TopicBinding;
import recycler.RecyclerHolderBase;

/**
 * A news topic on the home screen: its picture and title, and the hidden texts of its root
 * name, category name (parentNo) and category.
 */
public final class TopicViewHolder extends RecyclerHolderBase {
    public final ImageView image;
    public final TextView title;
    public final TextView rootName;
    public final TextView parentNo;
    public final TextView category;

    public TopicViewHolder(TopicBinding binding) {
        super(binding.getRoot());
        image = binding.image;
        title = binding.title;
        rootName = binding.hiddenRootName;
        parentNo = binding.hiddenCategoryName;
        category = binding.hiddenCategory;
    }
}
