package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.NewsWorldBinding;
import recycler.RecyclerHolderBase;

public final class StoryViewHolder extends RecyclerHolderBase {
    public final TextView title;
    public final TextView rootName;
    public final TextView parentNo;
    public final TextView category;
    public final ImageView image;
    /**
     * The picture and title, then the hidden texts of the root name, category name (parentNo) and
     * category.
     */
    public StoryViewHolder(NewsWorldBinding binding) {
        super(binding.getRoot());
        image = binding.image;
        title = binding.title;
        rootName = binding.hiddenRootName;
        parentNo = binding.hiddenCategoryName;
        category = binding.hiddenCategory;
    }
}
