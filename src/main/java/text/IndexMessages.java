package text;

/**
 * Texts of the index exceptions.
 */
public abstract class IndexMessages {
    /**
     * For example outOfBounds(5, 3, "index: ", ", size: ") gives "index: 5, size: 3".
     */
    public static String outOfBounds(int index, int size, String indexLabel, String sizeLabel) {
        return indexLabel + index + sizeLabel + size;
    }
}
