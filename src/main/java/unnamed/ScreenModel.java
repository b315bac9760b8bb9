package unnamed;

/**
 * View model bound to the SM list layout (sm_list_bg_fragment).
 */
public class ScreenModel {
}
