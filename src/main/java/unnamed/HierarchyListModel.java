package unnamed;

/**
 * Model bound to the hierarchy list layout.
 */
public class HierarchyListModel {
}
