package app.news.item;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of list_newsitems_morning, one caption row: its root, its dot and its text. */
public final class MorningItemBinding {
    public final LinearLayout root;
    public final ImageView dot;
    public final TextView text;

    public MorningItemBinding(LinearLayout root, ImageView dot, TextView text) {
        this.root = root;
        this.dot = dot;
        this.text = text;
    }
}
