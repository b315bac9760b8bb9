package unnamed;

/**
 * View model bound to a region list item (RegionListItemBinding).
 */
public class RegionViewModel {
}
