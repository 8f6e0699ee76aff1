package imaging;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * One image load: the image at url (none for an empty or null url) goes into an ImageView, showing
 * placeholderResId while it loads and errorResId when it fails (0 shows none), fitted to the view
 * and centre-cropped when fit and centerCrop are set.
 */
public class ImageRequest {
    private static Picasso picasso;

    public final String url;
    public int placeholderResId;
    public int errorResId;
    public boolean fit;
    public boolean centerCrop;

    public ImageRequest(String url) {
        this.url = url;
    }

    public void into(ImageView imageView) {
        RequestCreator request = picasso(imageView).load(url == null || url.isEmpty() ? null : url);
        if (placeholderResId != 0) {
            request.placeholder(placeholderResId);
        }
        if (errorResId != 0) {
            request.error(errorResId);
        }
        if (fit) {
            request.fit();
        }
        if (centerCrop) {
            request.centerCrop();
        }
        request.into(imageView);
    }

    private static synchronized Picasso picasso(ImageView imageView) {
        if (picasso == null) {
            picasso = new Picasso.Builder(imageView.getContext().getApplicationContext()).build();
        }
        return picasso;
    }
}
