package unnamed;

import android.content.Context;

/**
 * A callback interface that receives an Android {@link Context}.
 */
public interface ContextCallback {

    /**
     * Called with a {@link Context} to be used.
     *
     * @param context An Android context instance.
     */
    void onContextReady(Context context);
}
