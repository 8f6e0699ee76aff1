/*
 * Inflates activity_main without a parent and finds its bottom navigation once, when the binding
 * is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import m.cna.com.tw.App.R;

/** Views of activity_main: MainActivity's bottom navigation. */
public final class ActivityMainBinding {
    private final FrameLayout root;
    public final BottomNavigationView navView;

    private ActivityMainBinding(View root) {
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        this.root = (FrameLayout) root;
        navView = root.findViewById(R.id.nav_view);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout params stay unresolved until the root is attached.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
