/*
 * Each method passes its root view and id unchanged to views.ViewFinder.findChildViewById, so the
 * three give the same result for the same arguments.
 */
package viewutil;

import android.view.View;

/**
 * ViewBindings.findChildViewById (see views.ViewFinder) under the names the bindings and lists
 * call.
 */
public final class ViewFinder {
    /**
     * The constructor is private, so only the static methods are used.
     */
    private ViewFinder() {
    }

    public static View findChild(View rootView, int id) {
        return views.ViewFinder.findChildViewById(rootView, id);
    }

    public static View findChildViewById(View rootView, int id) {
        return views.ViewFinder.findChildViewById(rootView, id);
    }

    public static View findChildView(View rootView, int id) {
        return views.ViewFinder.findChildViewById(rootView, id);
    }
}
