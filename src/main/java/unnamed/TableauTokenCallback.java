/*
 * Implementers supply showMessage only. showError, and through TableauTokenView's defaults also
 * onTokenError, end up there.
 */
package unnamed;

/**
 * The retail-cancellation dashboard's token view: errors reach it as showMessage.
 */
public interface TableauTokenCallback extends TableauTokenView {
    void showMessage(String message);

    @Override
    default void showError(String message) {
        showMessage(message);
    }
}
