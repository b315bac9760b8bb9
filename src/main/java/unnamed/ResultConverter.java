package unnamed;

/**
 * An implementation builds one ConvertedResult from the registry it is given.
 */
public interface ResultConverter<T, Y> {

  /** Creates a {@link ConvertedResult} using the given registry. */
  ConvertedResult<T, Y> convert( ModelLoaderRegistry registry);
}
