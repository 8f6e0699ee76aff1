package androidx.lifecycle;

/** Holds an enum's constants (c) for the EnumList that reads them on first use. */
public final class n0_2 {
    public final Enum<?>[] c;

    public n0_2(Enum<?>[] c) {
        this.c = c;
    }
}
