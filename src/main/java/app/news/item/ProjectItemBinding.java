package app.news.item;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a home row with a picture and texts: a project (list_project_item: its title and time)
 * or a subscription (list_subscription_item: its headline and the class name button). The two
 * constructors take the views in their layout's lookup order.
 */
public final class ProjectItemBinding {
    private final LinearLayout root;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView buttonText;

    public ProjectItemBinding(LinearLayout root, FrameLayout frameLayout, ImageView imageView, LinearLayout container, TextView titleText,
            TextView dateText) {
        this(root, null, frameLayout, imageView, container, titleText, dateText);
    }

    public ProjectItemBinding(LinearLayout root, TextView buttonText, FrameLayout frameLayout, ImageView imageView, LinearLayout container,
            TextView titleText) {
        this(root, buttonText, frameLayout, imageView, container, titleText, null);
    }

    private ProjectItemBinding(LinearLayout root, TextView buttonText, FrameLayout frameLayout, ImageView imageView, LinearLayout container,
            TextView titleText, TextView dateText) {
        this.root = root;
        this.buttonText = buttonText;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
