package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * An implementation builds one ModelLoader from the registry it is given.
 */
public interface ResultConverter<T, Y> {

  /** Creates a {@link ModelLoader} using the given registry. */
  ModelLoader<T, Y> convert( MultiModelLoaderFactory registry);
}
