package androidx.fragment.app;

/** A FragmentTransaction under the short names the pager code calls: b(op) adds an operation. */
public class m1_2 {
    final FragmentTransaction transaction;

    m1_2(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds op; the pager adds attach operations (7). */
    public void b(l1_2 op) {
        if (op.cmd == l1_2.ATTACH) {
            transaction.attach(op.fragment);
        }
    }
}
