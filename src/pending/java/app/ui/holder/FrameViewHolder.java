package app.ui.holder;

import android.widget.FrameLayout;

import core.FrameBinding;

/**
 * Holder that only exposes a FrameLayout for content added later.
 */
public final class FrameViewHolder extends ListBaseViewHolder {
    public final FrameLayout frameLayout;
    public FrameViewHolder(FrameBinding binding) {
        super(binding.getRoot());
        this.frameLayout = binding.frameLayout;
    }
}
