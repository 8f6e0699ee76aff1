/*
 * Caches a NewsItemFirstBinding row on a BaseViewHolder3, including the topic-collection WebView
 * and an image kept as playIcon.
 */
package app.ui.holder;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.NewsItemFirstBinding;

public final class NewsViewHolder extends BaseViewHolder3 {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public final ImageView coverImage;
    public final WebView webView;
    public final ImageView playIcon;
    public NewsViewHolder(NewsItemFirstBinding binding) {
        super(binding.getRoot());
        imageView = binding.thumbnail;
        titleText = binding.title;
        // dateText holds the url view and summaryText holds the timeStamp view.
        dateText = binding.url;
        summaryText = binding.timeStamp;
        coverImage = binding.saveNews;
        webView = binding.topicCollectionWebview;
        // playIcon is the binding's overlap-webview-thumbnail image.
        playIcon = binding.overlapWebviewThumbnail;
    }

    /**
     * imageView and titleText have no getters; use the public fields.
     */
    public ImageView getPlayIcon() { return playIcon; }

    public ImageView getCoverImage() { return coverImage; }

    public TextView getSummaryText() {
        return summaryText;
    }

    public WebView getWebView() {
        return webView;
    }

    public TextView getDateText() {
        return dateText;
    }

}
