package ki;

import android.content.ClipData;

import androidx.core.view.ContentInfoCompat;

import r0.ContentInfoBuilder;

/**
 * The ContentInfoBuilder that DropHelper uses from API 31, given the clip and its source.
 */
public final class DragAndDropBuilderApi31 implements ContentInfoBuilder {
    public final ClipData clip;
    public final int source;

    public DragAndDropBuilderApi31(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(clip, source).build();
    }
}
