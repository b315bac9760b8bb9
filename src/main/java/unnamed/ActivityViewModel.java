package unnamed;

/**
 * View model bound to the web toolbar layout (ToolbarWebBinding).
 */
public class ActivityViewModel {
}
