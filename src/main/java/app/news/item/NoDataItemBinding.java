package app.news.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m.cna.com.tw.App.R;

/** Views of list_nodata, the row a topic's news list shows when it has no news: a title, two lines of text, an icon and a divider. */
public final class NoDataItemBinding {
    private final ConstraintLayout root;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public final ImageView iconView;
    public final View dividerView;

    private NoDataItemBinding(View root) {
        this.root = (ConstraintLayout) root;
        titleText = root.findViewById(R.id.titleText);
        dateText = root.findViewById(R.id.dateText);
        summaryText = root.findViewById(R.id.summaryText);
        iconView = root.findViewById(R.id.iconView);
        dividerView = root.findViewById(R.id.dividerView);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static NoDataItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new NoDataItemBinding(inflater.inflate(R.layout.list_nodata, parent, false));
    }
}
