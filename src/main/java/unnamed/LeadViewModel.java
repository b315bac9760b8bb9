package unnamed;

/**
 * Presenter of the manpower approval details screen, bound to its detail layout.
 */
public class LeadViewModel {
}
