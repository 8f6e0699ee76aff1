package app.news.item;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of list_onboarding, one onboarding page: its root and its image. */
public final class OnboardingPageBinding {
    public final ConstraintLayout root;
    public final ImageView image;

    public OnboardingPageBinding(ConstraintLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }
}
