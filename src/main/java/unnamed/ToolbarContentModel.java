package unnamed;

/**
 * Model bound to the toolbar content layout of the missed-activity screen.
 */
public class ToolbarContentModel {
}
