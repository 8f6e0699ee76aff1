package app.attrs;

/**
 * Holds eleven consecutive ids; array position is the styleable index.
 */
public abstract class AttrIds {
    // Attribute resource ids of a styleable set.
    public static final int[] ATTRS = {2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020,
            2130970021, 2130970022, 2130970023, 2130970024};
}
