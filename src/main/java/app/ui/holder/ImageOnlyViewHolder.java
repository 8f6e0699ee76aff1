/*
 * Holds one OnboardingPageBinding page and keeps only its image view.
 */
package app.ui.holder;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.news.item.OnboardingPageBinding;
import recycler.RecyclerHolderBase;

public final class ImageOnlyViewHolder extends RecyclerHolderBase {
    public final ImageView imageView;
    public ImageOnlyViewHolder(OnboardingPageBinding holder) {
        // root and image are cast, so they must be a ConstraintLayout and an ImageView.
        super(((ConstraintLayout) holder.root));
        imageView = (ImageView) (holder.image);
    }
}
