package image;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** An image request: the image shown while it loads and when it fails, set before into(). */
public final class ImageRequest {
    public int errorResId;
    public int placeholderResId;
    private final String url;

    ImageRequest(String url) {
        this.url = url;
    }

    /** Loads the image into view through Picasso. */
    public void into(ImageView view) {
        RequestCreator request = Picasso.get().load(url);
        if (placeholderResId != 0) {
            request.placeholder(placeholderResId);
        }
        if (errorResId != 0) {
            request.error(errorResId);
        }
        request.into(view);
    }
}
