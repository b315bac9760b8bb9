/*
 * Value object wrapping a non-null name. Equality and hashing depend on that name alone, and the
 * comparison is case-sensitive.
 */
package unnamed;

public final class Encoding {

    public final String name;

    /**
     * A null name is rejected at once, so equals, hashCode and toString can dereference name
     * without checks.
     */
    public Encoding(final String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public static Encoding of(final String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }

    /****************************************
     * Object Methods
     ****************************************/
    @Override public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        final Encoding encoding = (Encoding) o;
        return name.equals(encoding.name);
    }

    /**
     * Seeds the hash with 1, multiplies by 1000003 and XORs in the name's hash. Two encodings with
     * equal names therefore always hash alike.
     */
    @Override public int hashCode() {
        final int h$ = 1;
        int result = h$;
        result = (result * 1000003) ^ name.hashCode();
        return result;
    }

    @Override public String toString() {
        return "Encoding{"
                + "name=\"" + name + "\""
                + "}";
    }
}
