package app.ui.holder;

import app.news.item.NewsItemVariantBinding;

/** The wide news row of an editors' list (see EditorFlagItem). */
public final class EditorFlagItem3 extends EditorFlagItem {
    public EditorFlagItem3(NewsItemVariantBinding binding) {
        super(binding);
    }
}
