/*
 * Gives typed access to the home screen's views, each looked up once from a freshly inflated
 * activity_syra_tix. inflate builds the view tree and hands it to the private constructor. The
 * constructor casts the top view to DrawerLayout and resolves every field by its id, and getRoot
 * returns that same top view. Every field is final and set only in that one pass.
 */
package app.news.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import m.cna.com.tw.App.R;

/** Views of activity_syra_tix, the home screen: the drawer, the toolbar, the instant-news banner, the sections with their headers, the two ad slots and the bottom navigation (anchorView, above which messages show). */
public final class ActivityBinding {
    /**
     * The cast requires the layout's top view to be a DrawerLayout; any other root type throws
     * ClassCastException while binding.
     */
    private final DrawerLayout root;
    /**
     * This is looked up by id apart from root. View.findViewById checks the view's own id first,
     * so if the top view carries R.id.drawerLayout, this is the same object as root.
     */
    public final DrawerLayout drawerLayout;
    public final LinearLayout sideMenu;
    public final ImageView imgMenu;
    public final TextView txtToolbar;
    public final ImageView imgSearch;
    public final ContentLoadingProgressBar loadingView;
    public final LinearLayout instantLayout;
    public final TextView txtInstant;
    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView scrollView;
    public final TextView txtHeadlines;
    public final RecyclerView rvHeadlines;
    /**
     * This is one of the two frames the home ads go in; AdHolder keeps one native ad for each
     * container.
     */
    public final FrameLayout firstAdContainer;
    public final TextView txtEditorsPicks;
    public final RecyclerView rvEditorsPicks;
    public final TextView txtFollowTopic;
    public final RecyclerView rvFollowTopic;
    public final TextView txtNewsTopic;
    public final RecyclerView rvNewsTopic;
    public final RecyclerView rvNameTopic;
    public final TextView txtCultureWeekly;
    public final RecyclerView rvCultureWeekly;
    public final TextView txtNewsWorld;
    public final TextView txtNewsWorldMore;
    public final RecyclerView rvNewsWorld;
    public final TextView txtVideo;
    public final RecyclerView rvVideo;
    public final TextView txtLiveVideo;
    public final RecyclerView rvLiveVideo;
    public final TextView txtProject;
    public final RecyclerView rvProject;
    public final FrameLayout secondAdContainer;
    /**
     * The field name differs from the id: it is found by R.id.bottomNavigation, so a layout change
     * must keep that id.
     */
    public final BottomNavigationView anchorView;

    /**
     * findViewById returns null for an id not present in the inflated tree. A field whose id
     * leaves the layout therefore becomes null despite being final, and fails only when first
     * used.
     */
    private ActivityBinding(View root) {
        this.root = (DrawerLayout) root;
        drawerLayout = root.findViewById(R.id.drawerLayout);
        sideMenu = root.findViewById(R.id.sideMenu);
        imgMenu = root.findViewById(R.id.imgMenu);
        txtToolbar = root.findViewById(R.id.txtToolbar);
        imgSearch = root.findViewById(R.id.imgSearch);
        loadingView = root.findViewById(R.id.loadingView);
        instantLayout = root.findViewById(R.id.instantLayout);
        txtInstant = root.findViewById(R.id.txtInstant);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        scrollView = root.findViewById(R.id.scrollView);
        txtHeadlines = root.findViewById(R.id.txtHeadlines);
        rvHeadlines = root.findViewById(R.id.rvHeadlines);
        firstAdContainer = root.findViewById(R.id.firstAdContainer);
        txtEditorsPicks = root.findViewById(R.id.txtEditorsPicks);
        rvEditorsPicks = root.findViewById(R.id.rvEditorsPicks);
        txtFollowTopic = root.findViewById(R.id.txtFollowTopic);
        rvFollowTopic = root.findViewById(R.id.rvFollowTopic);
        txtNewsTopic = root.findViewById(R.id.txtNewsTopic);
        rvNewsTopic = root.findViewById(R.id.rvNewsTopic);
        rvNameTopic = root.findViewById(R.id.rvNameTopic);
        txtCultureWeekly = root.findViewById(R.id.txtCultureWeekly);
        rvCultureWeekly = root.findViewById(R.id.rvCultureWeekly);
        txtNewsWorld = root.findViewById(R.id.txtNewsWorld);
        txtNewsWorldMore = root.findViewById(R.id.txtNewsWorldMore);
        rvNewsWorld = root.findViewById(R.id.rvNewsWorld);
        txtVideo = root.findViewById(R.id.txtVideo);
        rvVideo = root.findViewById(R.id.rvVideo);
        txtLiveVideo = root.findViewById(R.id.txtLiveVideo);
        rvLiveVideo = root.findViewById(R.id.rvLiveVideo);
        txtProject = root.findViewById(R.id.txtProject);
        rvProject = root.findViewById(R.id.rvProject);
        secondAdContainer = root.findViewById(R.id.secondAdContainer);
        anchorView = root.findViewById(R.id.bottomNavigation);
    }

    public DrawerLayout getRoot() {
        return root;
    }

    /**
     * Inflating with a null parent means the root's layout_ attributes from the XML have no parent
     * to be resolved against. The tree is not attached anywhere until the caller places it.
     */
    public static ActivityBinding inflate(LayoutInflater inflater) {
        return new ActivityBinding(inflater.inflate(R.layout.activity_syra_tix, null, false));
    }
}
