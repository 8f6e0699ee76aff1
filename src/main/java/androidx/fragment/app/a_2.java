package androidx.fragment.app;

import androidx.lifecycle.n_2;

/**
 * A fragment transaction of a FragmentManager under the short names the list code calls: h(f)
 * detaches, j(f) removes, c(id, f, tag, 1) adds, k(f, state) caps a fragment's lifecycle, f(true)
 * commits allowing state loss; g tells whether it goes on the back stack, h whether it may, q is its
 * manager.
 */
public final class a_2 extends m1_2 {
    public boolean g;
    public boolean h = true;
    public final b1_2 q;

    public a_2(b1_2 manager) {
        super(manager.manager.beginTransaction());
        q = manager;
    }

    public a_2(FragmentManager manager) {
        this(new b1_2(manager));
    }

    public void h(Fragment fragment) {
        transaction.detach(fragment);
    }

    public void j(Fragment fragment) {
        transaction.remove(fragment);
    }

    public void c(int containerViewId, Fragment fragment, String tag, int cmd) {
        transaction.add(containerViewId, fragment, tag);
    }

    public void k(Fragment fragment, n_2 state) {
        transaction.setMaxLifecycle(fragment, state.state);
    }

    public int f(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
