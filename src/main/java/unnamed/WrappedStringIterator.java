/*
 * Iterator adapter that casts each element of the wrapped iterator to String and returns it
 * wrapped in a new StringValue. hasNext simply delegates.
 */
package unnamed;

import java.util.Iterator;

public final class WrappedStringIterator implements Iterator {
    public final Iterator delegate;

    public WrappedStringIterator(Iterator iterator) {
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return new StringValue((String) this.delegate.next());
    }
}
