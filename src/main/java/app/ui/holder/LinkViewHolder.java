package app.ui.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.news.item.HomeFollowupItemBinding;

import recycler.RecyclerHolderBase;

public final class LinkViewHolder extends RecyclerHolderBase {
    public final LinearLayout followBackground;
    public final TextView followButton;
    public final ImageView followIcon;
    public final TextView topicNo;
    /**
     * A topic to follow: its title button on a background that shows whether it is followed, its
     * follow icon and its hidden topic number.
     */
    public LinkViewHolder(HomeFollowupItemBinding binding) {
        super(binding.getRoot());
        followBackground = binding.btnHomeFollowupBg;
        followButton = binding.btnHomeFollowup;
        followIcon = binding.btnHomeFollowupImg;
        topicNo = binding.txtHiddenFollowupTopicNo;
    }
}
