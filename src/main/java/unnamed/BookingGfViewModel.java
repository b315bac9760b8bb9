package unnamed;

/**
 * Presenter bound to the live yellow-form and booking green-form screens (activity_live_yf); the
 * hosts' presenters extend it.
 */
public class BookingGfViewModel<V> extends BasePresenter<V> {
}
