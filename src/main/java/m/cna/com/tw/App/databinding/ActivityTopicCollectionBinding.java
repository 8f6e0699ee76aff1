/*
 * Holds the activity_topic_collection views: a TabLayout and a ViewPager2, a toolbar TextView and
 * two ImageViews. inflate builds a parentless tree, and the private constructor casts the root to
 * ConstraintLayout and looks each child up once by id.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import m.cna.com.tw.App.R;

/** Views of activity_topic_collection: a topic collection, one tab per child topic. */
public final class ActivityTopicCollectionBinding {
    private final ConstraintLayout root;
    public final ImageView goBack;
    public final TextView txtTopicCollectionToolbar;
    public final ImageView addTopicCollection;
    public final TabLayout tabsTopicCollection;
    public final ViewPager2 viewPagerTopicCollection;

    private ActivityTopicCollectionBinding(View root) {
        this.root = (ConstraintLayout) root;
        // goBack and addTopicCollection are both ImageViews, so swapping their ids would compile
        // and would only misbehave at run time. An id absent from the tree leaves its field null.
        goBack = root.findViewById(R.id.goBack);
        txtTopicCollectionToolbar = root.findViewById(R.id.txtTopicCollectionToolbar);
        addTopicCollection = root.findViewById(R.id.addTopicCollection);
        tabsTopicCollection = root.findViewById(R.id.tabsTopicCollection);
        viewPagerTopicCollection = root.findViewById(R.id.viewPagerTopicCollection);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityTopicCollectionBinding inflate(LayoutInflater inflater) {
        return new ActivityTopicCollectionBinding(inflater.inflate(R.layout.activity_topic_collection, null, false));
    }
}
