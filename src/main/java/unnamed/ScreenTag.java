/*
 * Constants only, with no fields or methods; callers just compare which one was passed.
 */
package unnamed;

/** The drill-down screen that asked for products, so the reply goes back to its row. */
public enum ScreenTag {
    ZoneFragment,
    RegionFragment,
    DealershipFragment,
    DivisionFragment,
    DSMFragment,
    SMFragmentTLList,
    SMFragmentCAList,
    TLFragment
}
