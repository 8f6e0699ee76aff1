package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import m.cna.com.tw.App.R;

/** Views of list_ad_container, an ad row of a news list: the frame the ad view goes in. */
public final class AdContainerBinding {
    private final FrameLayout root;
    public final FrameLayout frameLayout;

    private AdContainerBinding(View root) {
        this.root = (FrameLayout) root;
        frameLayout = root.findViewById(R.id.frameLayout);
    }

    public FrameLayout getRoot() {
        return root;
    }

    /** Inflates the row for parent without attaching it to root. */
    public static AdContainerBinding inflate(ViewGroup parent, ViewGroup root) {
        return new AdContainerBinding(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_ad_container, root, false));
    }
}
