package xd;

import android.widget.ImageView;

import imaging.ImageRequest;

/**
 * An image load (see imaging.ImageRequest) under the short names the list code uses: d the
 * placeholder, e the error image, a() fits the image to the view, d() centre-crops it, and c(view)
 * or b(view) loads it into the view.
 */
public final class w_2 {
    private final ImageRequest request;
    public int d;
    public int e;

    w_2(String url) {
        request = new ImageRequest(url);
    }

    public void a() {
        request.fit = true;
    }

    public void d() {
        request.centerCrop = true;
    }

    public void b(ImageView imageView) {
        c(imageView);
    }

    public void c(ImageView imageView) {
        request.placeholderResId = d;
        request.errorResId = e;
        request.into(imageView);
    }
}
