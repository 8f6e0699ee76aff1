package app.news.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import m.cna.com.tw.App.R;

/**
 * Views of fragment_article, the article pager: its toolbar and buttons, the pages, and the place
 * of the audio player.
 */
public final class DalroVexBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final LinearLayout playAudio;
    public final ImageView imgFontSize;
    public final TextView txtRealTimeToolbar;
    public final ImageView imageListen;
    public final ImageView imgShare;
    public final ImageView imgSave;
    public final ImageView prevBackArticle;
    public final ViewPager viewPager;
    public final LinearLayout fragmentArticleAddinPlayaudio;

    private DalroVexBinding(View root) {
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

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DalroVexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DalroVexBinding(inflater.inflate(R.layout.fragment_article, parent, attachToParent));
    }
}
