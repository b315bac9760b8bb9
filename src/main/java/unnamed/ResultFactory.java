/*
 * Builds a Glide transition from a result's data source and first-load flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public interface ResultFactory<R> {
    Transition<R> create(DataSource dataSource, boolean isFirstResource);
}
