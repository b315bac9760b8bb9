package unnamed;

/**
 * View model bound to the detail list layout.
 */
public class DetailListViewModel {
}
