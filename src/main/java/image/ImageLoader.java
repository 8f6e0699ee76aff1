package image;

/**
 * Picasso's image loading under the names the news lists use: a request for an image's link, or
 * one for no image, which shows its placeholder only.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(url);
    }

    public ImageRequest loadPlaceholder() {
        return new ImageRequest(null);
    }
}
