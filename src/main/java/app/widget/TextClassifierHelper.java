package app.widget;

/**
 * The per-API part of AutoSizeTextHelper, made with it; the helper reads no member of it.
 */
public final class TextClassifierHelper {
}
