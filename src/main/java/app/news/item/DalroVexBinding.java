/*
 * Gives typed access to either an article pager's views or a home section's first card, depending
 * on which constructor builds it. The private constructor, reached only through inflate, finds ten
 * views by id. The public one stores ten views handed to it. rootView is typed ViewGroup so it can
 * hold either root: a LinearLayout for the article, or a ConstraintLayout for the card.
 */
package app.news.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import m.cna.com.tw.App.R;

/**
 * One binding class for two layouts, as the code names it: fragment_article, the article pager
 * (its toolbar and buttons, the pages, and the place of the audio player), built by inflate; and
 * list_index_first, the first card of a home section, built from its views. The fields of the
 * other layout stay null.
 */
public final class DalroVexBinding {
    private final ViewGroup rootView;
    // fragment_article
    public Toolbar toolbar;
    public LinearLayout playAudio;
    public ImageView imgFontSize;
    public TextView txtRealTimeToolbar;
    public ImageView imageListen;
    public ImageView imgShare;
    public ImageView imgSave;
    public ImageView prevBackArticle;
    public ViewPager viewPager;
    public LinearLayout fragmentArticleAddinPlayaudio;
    // list_index_first
    public FrameLayout frameLayoutThumbnail;
    public ImageView saveNews;
    public ImageView thumbnail;
    public TextView timeStamp;
    public TextView title;
    public TextView txtHiddenCategory;
    public TextView txtHiddenCategoryName;
    public TextView txtHiddenRootName;
    public TextView txtHiddenTopicNo;
    public TextView url;

    private DalroVexBinding(View root) {
        // The cast requires the view passed in to be a LinearLayout; for inflate, this is what
        // LayoutInflater returns (see inflate).
        rootView = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        playAudio = root.findViewById(R.id.playAudio);
        imgFontSize = root.findViewById(R.id.imgFontSize);
        txtRealTimeToolbar = root.findViewById(R.id.txtRealTimeToolbar);
        imageListen = root.findViewById(R.id.imageListen);
        imgShare = root.findViewById(R.id.imgShare);
        imgSave = root.findViewById(R.id.imgSave);
        prevBackArticle = root.findViewById(R.id.prevBackArticle);
        viewPager = root.findViewById(R.id.viewPager);
        fragmentArticleAddinPlayaudio = root.findViewById(R.id.fragment_article_addin_playaudio);
    }

    public DalroVexBinding(ConstraintLayout root, FrameLayout frameLayoutThumbnail, ImageView saveNews, ImageView thumbnail, TextView timeStamp,
            TextView title, TextView txtHiddenCategory, TextView txtHiddenCategoryName, TextView txtHiddenRootName, TextView txtHiddenTopicNo,
            TextView url) {
        this.rootView = root;
        this.frameLayoutThumbnail = frameLayoutThumbnail;
        this.saveNews = saveNews;
        this.thumbnail = thumbnail;
        this.timeStamp = timeStamp;
        this.title = title;
        this.txtHiddenCategory = txtHiddenCategory;
        this.txtHiddenCategoryName = txtHiddenCategoryName;
        this.txtHiddenRootName = txtHiddenRootName;
        this.txtHiddenTopicNo = txtHiddenTopicNo;
        this.url = url;
    }

    /**
     * The declared type is ViewGroup for both layouts, so a caller needing LinearLayout or
     * ConstraintLayout methods must cast.
     */
    public ViewGroup getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true and a non-null parent, LayoutInflater returns parent rather than
     * the new root. The constructor then casts parent itself to LinearLayout and searches all of
     * parent's tree, so parent must be a LinearLayout in that case.
     */
    public static DalroVexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DalroVexBinding(inflater.inflate(R.layout.fragment_article, parent, attachToParent));
    }
}
