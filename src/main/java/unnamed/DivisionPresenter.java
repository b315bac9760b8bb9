package unnamed;

/**
 * Presenter of a division list, bound to its search layout.
 */
public class DivisionPresenter {
}
