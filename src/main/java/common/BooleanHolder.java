package common;

/**
 * A flag that a list row and the listeners it creates share and may change, such as whether the
 * row's topic is followed.
 */
public final class BooleanHolder {
    public boolean value;
}
