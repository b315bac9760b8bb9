package unnamed;

/**
 * Model bound to the SM team lead / CA list layouts.
 */
public class DetailsModel {
}
