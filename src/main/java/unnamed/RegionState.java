package unnamed;

/**
 * Presenter of the live yellow-form dealership list, bound to fragment_booking_yf_dealership.
 */
public class RegionState {
}
