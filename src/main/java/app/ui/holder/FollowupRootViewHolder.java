/*
 * Pulls a source card's title, following layout and nested list out of its generated binding, with
 * the binding's root as itemView. topicsRecycler is a list inside the row, so whoever binds the
 * card also fills that inner list.
 */
package app.ui.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import m.cna.com.tw.App.databinding.ListFollowupSourceBinding;

/**
 * A source category's card, whose list holds the topics not yet followed.
 */
public final class FollowupRootViewHolder extends RecyclerView.ViewHolder {
    public final TextView rootTitleText;
    public final LinearLayout followingLayout;
    public final RecyclerView topicsRecycler;

    public FollowupRootViewHolder(ListFollowupSourceBinding binding) {
        super(binding.getRoot());
        rootTitleText = binding.txtViewFollowupRootTopic;
        followingLayout = binding.linearLayoutFollowing;
        topicsRecycler = binding.followupRV;
    }
}
