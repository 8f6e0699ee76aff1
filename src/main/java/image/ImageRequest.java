package image;

/** An image load of the lists' image loader (see imaging.ImageRequest). */
public final class ImageRequest extends imaging.ImageRequest {
    ImageRequest(String url) {
        super(url);
    }
}
