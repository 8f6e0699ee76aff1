package r0;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/**
 * Hands content to a view's content receiver (ViewCompat.performReceiveContent); gives back the
 * part that was not taken, or null.
 */
public abstract class ViewContentHelper {
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
