/*
 * Two static overloads each pass their argument and a label to px0.f, then wrap it in a new
 * object.
 */
package unnamed;

public final class BufferUtilsKt {
    public static final eu buffer(lc2 buffer) {
        px0.f(buffer, "$this$buffer");
        return new x12(buffer);
    }

    public static final fu buffer(od2 buffer) {
        px0.f(buffer, "$this$buffer");
        return new y12(buffer);
    }
}
