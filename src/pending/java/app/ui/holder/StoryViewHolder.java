package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.NewsWorldBinding;
import recycler.RecyclerHolderBase;

public final class StoryViewHolder extends RecyclerHolderBase {
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public final TextView tagText;
    public final ImageView imageView;
    /**
     * Every field is bound from the layout id of the same name.
     */
    public StoryViewHolder(NewsWorldBinding binding) {
        super(binding.getRoot());
        imageView = binding.imageView;
        titleText = binding.titleText;
        dateText = binding.dateText;
        summaryText = binding.summaryText;
        tagText = binding.tagText;
    }
}
