/*
 * Caches a ProjectItemBinding row's title text, image and date text directly on a
 * RecyclerHolderBase, so binding code reads them as fields.
 */
package app.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.ProjectItemBinding;
import recycler.RecyclerHolderBase;

public final class TextHeaderViewHolder extends RecyclerHolderBase {

    public final TextView titleText;
    public final ImageView imageView;
    public final TextView dateText;

    public TextHeaderViewHolder(ProjectItemBinding binding) {
        super(binding.getRoot());

        titleText = binding.titleText;
        imageView = binding.imageView;
        dateText = binding.dateText;
    }
}
