package unnamed;

/**
 * Presenter bound to the live yellow-form and booking green-form screens (activity_live_yf).
 */
public class BookingGfViewModel {
}
