/*
 * Wraps activity_live_video: inflate creates the tree with no parent, and the private constructor
 * casts its root to ConstraintLayout and finds the single WebView once by id.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m.cna.com.tw.App.R;

/** Views of activity_live_video: the live video page. */
public final class ActivityLiveVideoBinding {
    private final ConstraintLayout root;
    public final WebView liveVideoWebView;

    private ActivityLiveVideoBinding(View root) {
        this.root = (ConstraintLayout) root;
        // Null if the inflated tree has no view with this id.
        liveVideoWebView = root.findViewById(R.id.liveVideoWebView);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityLiveVideoBinding inflate(LayoutInflater inflater) {
        return new ActivityLiveVideoBinding(inflater.inflate(R.layout.activity_live_video, null, false));
    }
}
