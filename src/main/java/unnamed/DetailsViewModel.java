package unnamed;

/**
 * Presenter of the stock-transfer details screen, bound to activity_st_details.
 */
public class DetailsViewModel {
}
