package unnamed;

import kotlin.sequences.Sequence;

/**
 * A Sequence that can also hand out a Sequence for one index.
 */
public interface IndexedSource<T> extends Sequence<T> {
    Sequence<T> atIndex(int i);
}
