package unnamed;

import com.bumptech.glide.util.Util;

/**
 * A key made of two classes and an optional third one.
 */
public class MultiClassKey {

    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    /**
     * Empty constructor of the key.
     */
    public MultiClassKey() {
    }

    /**
     * Constructor to initialize the fields of the key.
     */
    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        set(first, second, third);
    }

    /**
     * Setter to set the fields of the key.
     */
    public void set(Class<?> first, Class<?> second, Class<?> third) {
        // The fields are mutable. A key changed after it is put in a hash map is no longer found
        // there.
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(obj == null || getClass() != obj.getClass()) return false;
        MultiClassKey other = (MultiClassKey) obj;
        // first and second must be non-null, since equals and hashCode call methods on them. Only
        // third may be null.
        return(first.equals(other.first))
                && (second.equals(other.second))
                && (Util.bothNullOrEqual(third, other.third));
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        // Hash is (31·h1 + h2)·31 + h3, with h3 = 0 when third is null; for example 1, 2, null
        // gives 33·31 = 1023.
        result = 31 * result + second.hashCode();
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // third is left out, so keys that differ only in third print alike.
        return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
    }
}
