package qa;

import android.view.View;

import views.ViewFinder;

/** ViewBindings.findChildViewById under the short name the list code calls (see views.ViewFinder). */
public final class b_2 {
    private b_2() {
    }

    public static View l(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
