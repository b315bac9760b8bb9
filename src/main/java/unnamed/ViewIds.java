/*
 * Holds two fixed resource view ids as constants assigned in a static initializer.
 */
package unnamed;

public final class ViewIds {
    public static final int firstViewId;
    public static final int secondViewId;

    static {
        firstViewId = 2131362617;
        secondViewId = 2131362804;
    }
}
