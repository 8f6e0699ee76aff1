package r0;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

/**
 * A ContentInfoBuilder that takes its clip and source (ContentInfo's SOURCE_ constants) as fields.
 */
public final class ContentInfoCompatBuilder implements ContentInfoBuilder {
    public ClipData clip;
    public int source;

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(clip, source).build();
    }
}
