/*
 * Lists two preferred bitmap pixel layouts and makes ARGB_8888 the default.
 */
package unnamed;

public enum BitmapPixelFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final BitmapPixelFormat DEFAULT = PREFER_ARGB_8888;

    BitmapPixelFormat() {
    }
}
