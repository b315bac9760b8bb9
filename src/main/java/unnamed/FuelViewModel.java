package unnamed;

/**
 * Presenter of the CNG calculator screen, bound to activity_cng_calculator.
 */
public class FuelViewModel {
}
