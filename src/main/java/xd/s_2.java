package xd;

/**
 * The lists' image loader (see imaging.ImageLoader) under the short names the list code calls:
 * d() the loader, e(url) a load, f() a load with no image, which shows the placeholder.
 */
public final class s_2 {
    private static final s_2 INSTANCE = new s_2();

    public static s_2 d() {
        return INSTANCE;
    }

    public w_2 e(String url) {
        return new w_2(url);
    }

    public w_2 f() {
        return new w_2(null);
    }
}
