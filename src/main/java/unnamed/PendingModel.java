package unnamed;

/**
 * Model bound to the manpower approval pending-requests layout.
 */
public class PendingModel {
}
