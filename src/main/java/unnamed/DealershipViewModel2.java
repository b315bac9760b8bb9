package unnamed;

/**
 * Presenter of the test-drive division list, bound to fragment_td_division.
 */
public class DealershipViewModel2 {
}
