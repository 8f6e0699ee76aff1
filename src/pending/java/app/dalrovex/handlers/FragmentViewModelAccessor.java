/*
 * Supplies, on demand, the host activity's view-model store (kind 0), creation extras (kind 1) or
 * default factory (any other kind), so a view model built from them is shared with the activity.
 * Calling it before the fragment is attached throws.
 */
package app.dalrovex.handlers;

import functions.ThunkFunction;
import runtime.FunctionBase;

public final class FragmentViewModelAccessor extends FunctionBase implements ThunkFunction {
    public final int kind;
    public final NetworkCheckFragment fragment;

    public FragmentViewModelAccessor(NetworkCheckFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
