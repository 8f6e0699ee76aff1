/*
 * Supplies, by kind, the host activity's view model store (0), its default creation extras (1) or
 * its default factory (any other kind), so that view models can be scoped to the activity.
 */
package app.ui.article;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSource extends Lambda implements Function0 {

    public final int kind;
    public final ArticleFragment fragment;

    public ActivityViewModelSource(ArticleFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws if the fragment is not attached when this is invoked.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
