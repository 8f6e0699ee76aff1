package holder;

import android.widget.FrameLayout;

import ads.AdContainerBinding;
import recycler.RecyclerHolderBase;

/** An ad row of a topic's news list: adContainer holds the ad view. */
public final class AdViewHolder extends RecyclerHolderBase {
    public final FrameLayout adContainer;

    public AdViewHolder(AdContainerBinding binding) {
        super(binding.getRoot());
        adContainer = binding.frameLayout;
    }
}
