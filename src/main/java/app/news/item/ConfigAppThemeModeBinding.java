/*
 * Binds whichever of two row layouts it is built for. The private constructor, reached only
 * through inflate, finds the web-page row's seven views by id in a new tree. The public
 * constructor stores the video row's nine views as the caller passes them. The fields are not
 * final, so each constructor assigns only its own group, and getRoot serves both rows.
 */
package app.news.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import m.cna.com.tw.App.R;

/**
 * Views of two rows. inflate() makes a topic news list's web-page row (list_newsitems_webview):
 * imageView to playIcon. The constructor holds the views of a home video row (list_video_item):
 * imageViewVideo to txtViewVideoHeadline. Each row leaves the other row's fields null.
 */
public final class ConfigAppThemeModeBinding {
    private final ConstraintLayout root;
    public ImageView imageView;
    public TextView titleText;
    public TextView dateText;
    public TextView summaryText;
    public ImageView coverImage;
    public WebView webView;
    public ImageView playIcon;
    public ImageView imageViewVideo;
    public TextView txtHiddenCategory;
    public TextView txtHiddenCategoryName;
    public TextView txtHiddenName;
    public TextView txtHiddenRootName;
    public TextView txtHiddenTopicNo;
    public TextView txtVideoDuration;
    public TextView txtViewTimeStamp;
    public TextView txtViewVideoHeadline;

    private ConfigAppThemeModeBinding(View root) {
        // The cast requires list_newsitems_webview's top view to be a ConstraintLayout.
        this.root = (ConstraintLayout) root;
        imageView = root.findViewById(R.id.thumbnail);
        titleText = root.findViewById(R.id.title);
        // Field names and ids differ here: dateText holds the view with id url, summaryText the
        // one with id timeStamp, and coverImage the one with id saveNews. Edit the layout by the
        // ids.
        dateText = root.findViewById(R.id.url);
        summaryText = root.findViewById(R.id.timeStamp);
        coverImage = root.findViewById(R.id.saveNews);
        webView = root.findViewById(R.id.topicCollection_webview);
        playIcon = root.findViewById(R.id.overlap_webviewthumbnail);
    }

    public ConfigAppThemeModeBinding(ConstraintLayout root, ImageView imageViewVideo, TextView txtHiddenCategory, TextView txtHiddenCategoryName,
            TextView txtHiddenName, TextView txtHiddenRootName, TextView txtHiddenTopicNo, TextView txtVideoDuration, TextView txtViewTimeStamp,
            TextView txtViewVideoHeadline) {
        this.root = root;
        this.imageViewVideo = imageViewVideo;
        this.txtHiddenCategory = txtHiddenCategory;
        this.txtHiddenCategoryName = txtHiddenCategoryName;
        this.txtHiddenName = txtHiddenName;
        this.txtHiddenRootName = txtHiddenRootName;
        this.txtHiddenTopicNo = txtHiddenTopicNo;
        this.txtVideoDuration = txtVideoDuration;
        this.txtViewTimeStamp = txtViewTimeStamp;
        this.txtViewVideoHeadline = txtViewVideoHeadline;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent only supplies layout parameters; with attach set to false, the row is returned
     * unattached, as a RecyclerView adapter expects.
     */
    public static ConfigAppThemeModeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ConfigAppThemeModeBinding(inflater.inflate(R.layout.list_newsitems_webview, parent, false));
    }
}
