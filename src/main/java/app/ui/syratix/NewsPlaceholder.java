package app.ui.syratix;

import com.google.android.gms.ads.AdListener;

/**
 * Adds no members of its own; everything comes from AdListener.
 */
public final class NewsPlaceholder extends AdListener {
}
