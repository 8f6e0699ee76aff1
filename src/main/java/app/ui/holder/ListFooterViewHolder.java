/*
 * Caches the views of a NewsTopicCardBinding topic card, including a nested RecyclerView, so an
 * adapter can fill both the card and its inner list.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.news.item.NewsTopicCardBinding;
import recycler.RecyclerHolderBase;

public final class ListFooterViewHolder extends RecyclerHolderBase {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView countText;
    public final TextView authorText;
    public final TextView moreText;
    public final TextView shareText;
    public final ImageView imageView;
    public final LinearLayout tagLayout;
    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    public ListFooterViewHolder(NewsTopicCardBinding binding) {
        super(binding.getRoot());
        rootLayout = binding.constraintLayoutCardView;
        titleText = binding.textViewTopicTitle;
        imageView = binding.imgAddTopic;
        iconImage = binding.imageViewTopic;
        // dateText holds the topic abstract, countText holds the url view, and authorText holds
        // the timeStamp view.
        dateText = binding.textViewTopicAbstract;
        recyclerView = binding.newsTopicRecyclerView;
        countText = binding.txtViewUrl;
        authorText = binding.timeStamp;
        // tagLayout holds the topic title and add-topic icon; moreText and shareText hold the
        // hidden root-name and topic-collection views.
        tagLayout = binding.layoutTopicTitleAndAddTopicIcon;
        moreText = binding.txtHiddenRootName;
        shareText = binding.txtHiddenTopicCollection;
    }
}
