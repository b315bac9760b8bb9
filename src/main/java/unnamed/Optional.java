/*
 * Holds a value that may be missing: absent returns one shared empty instance, and of wraps a
 * reference in Present.
 */
package unnamed;

import java.io.Serializable;

public abstract class Optional implements Serializable {
    public static Optional absent() {
        return Absent.INSTANCE;
    }

    public static Optional of(Object reference) {
        return new Present(reference);
    }

    public abstract boolean isPresent();

    public abstract Object get();

}
