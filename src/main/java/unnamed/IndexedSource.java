package unnamed;

/**
 * A Source that can also hand out a Source for one index.
 */
public interface IndexedSource<T> extends Source<T> {
    Source<T> atIndex(int i);
}
