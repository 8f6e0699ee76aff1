package images;

import android.widget.ImageView;

/** An image load of the lists' image loader, with placeholderRes and errorRes (see imaging.ImageRequest). */
public final class ImageRequest {
    private final String url;
    public int placeholderRes;
    public int errorRes;

    ImageRequest(String url) {
        this.url = url;
    }

    public void into(ImageView imageView) {
        imaging.ImageRequest request = new imaging.ImageRequest(url);
        request.placeholderResId = placeholderRes;
        request.errorResId = errorRes;
        request.into(imageView);
    }
}
