package androidx.lifecycle;

/** The lifecycle states the pager code caps its pages at. */
public final class n_2 {
    public static final n_2 STARTED = new n_2(Lifecycle.State.STARTED);
    public static final n_2 RESUMED = new n_2(Lifecycle.State.RESUMED);

    public final Lifecycle.State state;

    private n_2(Lifecycle.State state) {
        this.state = state;
    }
}
