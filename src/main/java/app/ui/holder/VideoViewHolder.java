package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.ConfigAppThemeModeBinding;
import recycler.RecyclerHolderBase;

/**
 * A video on the home screen: its picture, headline, time and length, and the hidden texts of its
 * category, root name, category name (parentNo) and name.
 */
public final class VideoViewHolder extends RecyclerHolderBase {
    public final ImageView image;
    public final TextView headline;
    public final TextView timestamp;
    public final TextView duration;
    public final TextView category;
    public final TextView rootName;
    public final TextView parentNo;
    public final TextView hiddenName;

    public VideoViewHolder(ConfigAppThemeModeBinding binding) {
        super(binding.getRoot());
        image = binding.imageViewVideo;
        headline = binding.txtViewVideoHeadline;
        timestamp = binding.txtViewTimeStamp;
        duration = binding.txtVideoDuration;
        category = binding.txtHiddenCategory;
        rootName = binding.txtHiddenRootName;
        parentNo = binding.txtHiddenCategoryName;
        hiddenName = binding.txtHiddenName;
    }
}
