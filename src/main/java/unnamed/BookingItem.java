package unnamed;

/**
 * Model bound to the team lead live-yellow-form layout (tl_ly_fragment).
 */
public class BookingItem {
}
