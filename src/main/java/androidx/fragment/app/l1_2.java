package androidx.fragment.app;

/** One operation of a fragment transaction: cmd on fragment (7 attaches it). */
public final class l1_2 {
    static final int ATTACH = 7;

    final Fragment fragment;
    final int cmd;

    public l1_2(Fragment fragment, int cmd) {
        this.fragment = fragment;
        this.cmd = cmd;
    }
}
