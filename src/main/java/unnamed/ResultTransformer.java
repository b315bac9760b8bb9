/*
 * A Glide cache Key that can also transform a resource, given a Context and two int arguments.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import android.content.Context;

public interface ResultTransformer<T> extends Key {
    Resource<T> transform(Context context, Resource<T> result2, int i, int i2);
}
