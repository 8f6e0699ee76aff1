/*
 * Wraps an AdContainerBinding row on a BaseViewHolder2 and exposes its container FrameLayout both
 * as a field and through getFrameLayout().
 */
package app.ui.holder;

import android.widget.FrameLayout;

import ads.AdContainerBinding;

public final class FrameCardViewHolder extends BaseViewHolder2 {
    public final FrameLayout frameLayout;
    public FrameCardViewHolder(AdContainerBinding binding) {
        super(binding.getRoot());
        frameLayout = binding.frameLayout;
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }
}
