/*
 * Holds a replaceable Provider, starting as DEFAULT; volatile makes replacements visible across
 * threads.
 */
package unnamed;

public final class DefaultHolder {
    public static final Provider DEFAULT = new DefaultProvider(null);
    public static volatile Provider current = DEFAULT;

    public static Provider get() {
        return current;
    }
}
