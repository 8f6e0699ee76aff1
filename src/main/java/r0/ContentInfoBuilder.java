package r0;

import androidx.core.view.ContentInfoCompat;

/**
 * Builds the ContentInfoCompat that a view's content receiver takes.
 */
public interface ContentInfoBuilder {
    ContentInfoCompat build();
}
