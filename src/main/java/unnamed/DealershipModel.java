package unnamed;

/**
 * Presenter of the missed-activity division list, bound to fragment_ma_division.
 */
public class DealershipModel {
}
