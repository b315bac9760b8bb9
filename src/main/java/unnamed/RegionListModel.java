package unnamed;

/**
 * Model bound to the region list (RegionListViewBinding).
 */
public class RegionListModel {
}
