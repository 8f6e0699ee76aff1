package runtime;

/**
 * A value that a list row and the listeners it creates share and may replace (Kotlin's
 * Ref.ObjectRef); kind is the number its callers pass (0).
 */
public final class ValueHolder {
    public Object element;

    public ValueHolder(int kind) {
    }
}
