package app.ui.syratix;

/**
 * Adds no members of its own; everything comes from d7.c_2.
 */
public final class NewsPlaceholder extends d7.c_2 {
}
