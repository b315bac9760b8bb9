package unnamed;

/**
 * The type a filter's chosen values (FilterModel) stand under.
 */
public interface FilterContract {
}
