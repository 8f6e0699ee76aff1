package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import m.cna.com.tw.App.R;

/** Views of list_embed_click, the row of a collection topic's news list that opens its embedded page: the page's title in a tappable box. */
public final class FollowupItemBinding {
    private final LinearLayout root;
    public final TextView titleView;
    public final LinearLayout detailLayout;

    private FollowupItemBinding(View root) {
        this.root = (LinearLayout) root;
        titleView = root.findViewById(R.id.titleView);
        detailLayout = root.findViewById(R.id.detailLayout);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FollowupItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FollowupItemBinding(inflater.inflate(R.layout.list_embed_click, parent, false));
    }
}
