package unnamed;

import android.content.Context;

public interface ResultTransformer<T> extends TransformerBase {
    /**
     * Input and output share type T, so one transformer's output can feed another.
     */
    Result2<T> transform(Context context, Result2<T> result2, int i, int i2);
}
