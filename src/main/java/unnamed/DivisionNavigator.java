/*
 * Lets an implementer supply showError alone, since the default onError forwards each message to
 * it unchanged.
 */
package unnamed;

/**
 * The booking yellow form's division list as DivisionViewModel sees it: showError is its name for
 * the view's onError.
 */
public interface DivisionNavigator extends DivisionView2 {
    void showError(String throwable);

    @Override
    default void onError(String throwable) {
        showError(throwable);
    }
}
