package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import app.binding.ConfigFontSizeBinding;
import recycler.RecyclerHolderBase;

/**
 * A child topic of a collection in the follow picker. rowView is its check box, which a tap both
 * ticks and reports; titleView shows the topic's title.
 */
public final class TopicCollectionViewHolder extends RecyclerHolderBase {
    public final View rowView;
    public final TextView titleView;

    public TopicCollectionViewHolder(ConfigFontSizeBinding binding) {
        super(binding.getRoot());
        rowView = binding.checkboxTopicNo;
        titleView = binding.titleTopicNo;
    }
}
