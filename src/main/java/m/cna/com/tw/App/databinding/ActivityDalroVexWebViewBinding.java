/*
 * Builds the views of activity_dalro_vex_web_view. inflate creates the tree without a parent, and
 * the private constructor looks up each view with findViewById, so inflate is the only way to get
 * an instance.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import m.cna.com.tw.App.R;

/**
 * Views of activity_dalro_vex_web_view, the in-app web page: its toolbar and buttons, the page,
 * and the place of the audio player.
 */
public final class ActivityDalroVexWebViewBinding {
    private final LinearLayout rootView;
    public final ImageView Imagelisten;
    public final TextView txtRealTimeToolbar;
    public final ImageView imgFontSize;
    public final ImageView imgShare;
    public final ImageView imgSave;
    public final ImageView prev;
    public final WebView artilceWebview;
    public final LinearLayout fragmentDalroVexAddinPlayaudio;

    private ActivityDalroVexWebViewBinding(View root) {
        // The cast requires the layout's top element to be a LinearLayout.
        rootView = (LinearLayout) root;
        // findViewById returns null for an id that is absent from the inflated tree. Because these
        // fields carry no @NonNull, a missing view appears as a null field here rather than as an
        // error.
        Imagelisten = root.findViewById(R.id.Imagelisten);
        txtRealTimeToolbar = root.findViewById(R.id.txtRealTimeToolbar);
        imgFontSize = root.findViewById(R.id.imgFontSize);
        imgShare = root.findViewById(R.id.imgShare);
        imgSave = root.findViewById(R.id.imgSave);
        prev = root.findViewById(R.id.prev);
        artilceWebview = root.findViewById(R.id.artilceWebview);
        fragmentDalroVexAddinPlayaudio = root.findViewById(R.id.fragment_dalroVex_addin_playaudio);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDalroVexWebViewBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout parameters set on the root in XML are not applied until
        // the root is added to a container.
        return new ActivityDalroVexWebViewBinding(inflater.inflate(R.layout.activity_dalro_vex_web_view, null, false));
    }
}
