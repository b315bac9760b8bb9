package unnamed;

/**
 * Model bound to the lead-generation dealership layout (fragment_lg_dealership).
 */
public class BookingModel {
}
