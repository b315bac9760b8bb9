package unnamed;

/**
 * Presenter bound to the booking green-form dealership list.
 */
public class BookingGfPresenter2 {
}
