package app.ui.holder;

import app.news.item.NewsItemVariantBinding;

/** The tiled news row of an editors' list (see EditorFlagItem). */
public final class EditorFlagItem2 extends EditorFlagItem {
    public EditorFlagItem2(NewsItemVariantBinding binding) {
        super(binding);
    }
}
