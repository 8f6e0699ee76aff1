package androidx.fragment.app;

/**
 * A FragmentManager under the short names the pager code calls: C(tag) finds a fragment by its
 * tag, z(transaction, true) commits a transaction at once.
 */
public final class b1_2 {
    public final FragmentManager manager;

    public b1_2(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment C(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public void z(a_2 transaction, boolean allowStateLoss) {
        transaction.transaction.commitNowAllowingStateLoss();
    }
}
