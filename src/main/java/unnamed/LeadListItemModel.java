package unnamed;

/**
 * Model bound to a lead list item layout.
 */
public class LeadListItemModel {
}
