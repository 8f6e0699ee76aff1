/*
 * Holds one topic row's title, index text and add button from its generated binding, with the
 * binding's root as itemView. These rows sit inside the nested list of a FollowupRootViewHolder
 * card.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import m.cna.com.tw.App.databinding.ListFollowupSourceCardviewBinding;

/**
 * A topic to follow, in its source category's card.
 */
public final class FollowupTopicViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final TextView indexText;
    public final ImageView addButton;

    public FollowupTopicViewHolder(ListFollowupSourceCardviewBinding binding) {
        super(binding.getRoot());
        titleText = binding.txtFollowupSourceTopic;
        indexText = binding.txtIndexTopic;
        addButton = binding.imgAddTopic;
    }
}
