/*
 * Takes a subscription row's views from a ProjectItemBinding made with its buttonText constructor.
 * classNameText is that buttonText, so a binding built with the other constructor would leave it
 * null. dateText is not read here.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.ProjectItemBinding;
import recycler.RecyclerHolderBase;

/** A subscription row: its class name button, picture and headline. */
public final class SubscriptionViewHolder extends RecyclerHolderBase {
    public final TextView classNameText;
    public final ImageView coverImage;
    public final TextView headlineText;

    public SubscriptionViewHolder(ProjectItemBinding binding) {
        super(binding.getRoot());
        classNameText = binding.buttonText;
        coverImage = binding.imageView;
        headlineText = binding.titleText;
    }
}
