package binding;

import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** Views of list_livevideo_item, a live video's card on the home screen. kind is its callers' number (15). */
public final class ConfigFontSizeBinding {
    public final MaterialCardView cardView;
    public final WebView webView;
    public final TextView titleView;

    public ConfigFontSizeBinding(MaterialCardView cardView, WebView webView, TextView titleView, int kind) {
        this.cardView = cardView;
        this.webView = webView;
        this.titleView = titleView;
    }

    public MaterialCardView getRoot() {
        return cardView;
    }
}
