/*
 * Caches a ConfigAppThemeModeBinding row on a BaseViewHolder3: image, title, two texts, cover
 * image, an embedded WebView and a play icon.
 */
package app.ui.holder;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.ConfigAppThemeModeBinding;

public final class ImageWebViewHolder extends BaseViewHolder3 {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView summaryText;
    public final ImageView coverImage;
    public final WebView webView;
    public final ImageView playIcon;
    public ImageWebViewHolder(ConfigAppThemeModeBinding binding) {
        super(binding.getRoot());
        imageView = binding.imageView;
        titleText = binding.titleText;
        dateText = binding.dateText;
        summaryText = binding.summaryText;
        coverImage = binding.coverImage;
        // The WebView is only stored here; no settings or clients are set on it.
        webView = binding.webView;
        playIcon = binding.playIcon;
    }

    /**
     * Getters cover five views; imageView and titleText are reached only as fields.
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
