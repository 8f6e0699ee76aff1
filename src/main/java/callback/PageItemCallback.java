package callback;

import app.ui.article.ArticleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 4: observes ArticleCallbacks.webLinkClickData for one article page. When a link of that
 * page was followed, the page's own toolbar state is shown again.
 */
public final class PageItemCallback extends Lambda implements Function1 {
    public final ArticleFragment fragment;
    public final int page;
    public final int kind;

    public PageItemCallback(ArticleFragment fragment, int page, int kind) {
        super(1);
        this.fragment = fragment;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object position) {
        if (String.valueOf(page).equals(position)) {
            fragment.showItem(page);
        }
        return Unit.INSTANCE;
    }
}
