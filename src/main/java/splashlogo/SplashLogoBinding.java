/*
 * Inflates activity_splash_screen with no parent and keeps its root and logo view.
 */
package splashlogo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import m.cna.com.tw.App.R;

/** Views of activity_splash_screen: the logo of the later launches. */
public final class SplashLogoBinding {
    private final LinearLayout root;
    public final ImageView logoImage;

    private SplashLogoBinding(View root) {
        // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
        this.root = (LinearLayout) root;
        logoImage = root.findViewById(R.id.imageLogo);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SplashLogoBinding inflate(LayoutInflater inflater) {
        // The view is not attached, so the caller must set the root as the content.
        return new SplashLogoBinding(inflater.inflate(R.layout.activity_splash_screen, null, false));
    }
}
