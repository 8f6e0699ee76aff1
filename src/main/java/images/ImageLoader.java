package images;

/** The lists' image loader under this package's names (see imaging.ImageLoader). */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(url);
    }

    /** A load with no image: the placeholder shows. */
    public ImageRequest loadEmpty() {
        return new ImageRequest(null);
    }
}
