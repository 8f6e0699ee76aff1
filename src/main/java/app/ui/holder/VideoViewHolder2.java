/*
 * Caches a NewsItemVariantBinding row's thumbnail, title, save-news image and five texts on a
 * ListBaseViewHolder.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.NewsItemVariantBinding;

public final class VideoViewHolder2 extends ListBaseViewHolder {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public final TextView durationText;
    public final TextView viewCountText;
    public final TextView categoryText;
    public final ImageView coverImage;
    public VideoViewHolder2(NewsItemVariantBinding binding) {
        super(binding.getRoot());
        imageView = binding.thumbnail;
        titleText = binding.title;
        // dateText takes the url view and summaryText takes the timeStamp view.
        dateText = binding.url;
        summaryText = binding.timeStamp;
        // The next three texts are the hidden root-name, category-name and topic-number views,
        // whatever their field names say.
        durationText = binding.txtHiddenRootName;
        viewCountText = binding.txtHiddenCategoryName;
        categoryText = binding.txtHiddenTopicNo;
        coverImage = binding.saveNews;
    }

}
