package unnamed;

/**
 * View model bound to the toolbar layout (ToolbarLayoutBinding).
 */
public class ToolbarLayoutViewModel {
}
