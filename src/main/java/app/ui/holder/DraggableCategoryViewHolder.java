/*
 * Caches a followed-topic row's title, index text and add icon from its generated binding, and
 * hands the binding's root to RecyclerView as itemView. The adapter can then fill a recycled row
 * without new lookups.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import m.cna.com.tw.App.databinding.ListFollowupNewsCardviewBinding;

/**
 * A followed topic in "my follows"; the row is dragged through ItemTouchHelper.
 */
public final class DraggableCategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView topicNoText;
    public final ImageView addIcon;

    public DraggableCategoryViewHolder(ListFollowupNewsCardviewBinding binding) {
        super(binding.getRoot());
        titleText = binding.txtFollowupSourceTopic;
        topicNoText = binding.txtIndexTopic;
        addIcon = binding.imgAddTopic;
    }
}
