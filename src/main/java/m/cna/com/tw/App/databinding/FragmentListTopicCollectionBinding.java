/*
 * Gives a screen typed fields for the views of the fragment_list_topic_collection layout. inflate
 * builds the view tree and adds it to the parent only when asked. It then hands the tree to the
 * private constructor, which looks up each child once by its id. getRoot returns the top
 * LinearLayout.
 */
package m.cna.com.tw.App.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import m.cna.com.tw.App.R;

/** Views of fragment_list_topic_collection: the picker of a collection's child topics to follow. */
public final class FragmentListTopicCollectionBinding {
    private final LinearLayout root;
    public final LinearLayout linearLayoutCloseView;
    public final ImageView imageCloseView;
    public final TextView textParentTitle;
    public final RecyclerView topicCollectionRecyclerView;
    public final Button btnAddTopicCollection;

    private FragmentListTopicCollectionBinding(View root) {
        // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
        this.root = (LinearLayout) root;
        // findViewById returns null for an id the layout lacks, so these final fields can hold
        // null.
        linearLayoutCloseView = root.findViewById(R.id.linearLayoutCloseView);
        imageCloseView = root.findViewById(R.id.imageCloseView);
        textParentTitle = root.findViewById(R.id.textParentTitle);
        topicCollectionRecyclerView = root.findViewById(R.id.topicCollectionRecyclerView);
        btnAddTopicCollection = root.findViewById(R.id.btnAddTopicCollection);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentListTopicCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, with parent used only for its layout parameters, and is
        // added by hand below when asked.
        View root = inflater.inflate(R.layout.fragment_list_topic_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentListTopicCollectionBinding(root);
    }
}
