/*
 * Inflates the news-world screen's layout and keeps its root and its ViewPager.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import m.cna.com.tw.App.R;

/** Views of activity_news_world: the news-world topics, one page each. */
public final class NewsWorldBinding {
    private final ConstraintLayout root;
    public final ViewPager viewPager;

    private NewsWorldBinding(View root) {
        this.root = (ConstraintLayout) root;
        viewPager = root.findViewById(R.id.viewPager);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating with a null parent and no attachment gives the root no parent layout params, so
     * the caller attaches getRoot() itself. The constructor's cast needs that root to be a
     * ConstraintLayout.
     */
    public static NewsWorldBinding inflate(LayoutInflater inflater) {
        return new NewsWorldBinding(inflater.inflate(R.layout.activity_news_world, null, false));
    }
}
