/*
 * Holds an AdContainerBinding row on a ListBaseViewHolder and keeps its FrameLayout as the only
 * public view field.
 */
package app.ui.holder;

import android.widget.FrameLayout;

import ads.AdContainerBinding;

public final class FrameViewHolder extends ListBaseViewHolder {
    public final FrameLayout frameLayout;
    public FrameViewHolder(AdContainerBinding binding) {
        super(binding.getRoot());
        this.frameLayout = binding.frameLayout;
    }
}
