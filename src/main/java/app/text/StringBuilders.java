package app.text;

/**
 * The string-building tail that the compiled classes share.
 */
public abstract class StringBuilders {
    /**
     * Appends both strings to the builder and returns its text.
     */
    public static String finish(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
