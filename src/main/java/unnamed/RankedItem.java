/*
 * Orders items by primary and then by secondary, both ascending; (1,2) sorts before (1,5), which
 * sorts before (2,0).
 */
package unnamed;

public class RankedItem implements Comparable<RankedItem> {
    public int primary;
    public int secondary;

    @Override
    public int compareTo(RankedItem other) {
        int result = Integer.compare(primary, other.primary);
        return result != 0 ? result : Integer.compare(secondary, other.secondary);
    }
}
