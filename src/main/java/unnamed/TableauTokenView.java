/*
 * Implementers supply onTokenReceived and showError. The two default methods only forward to them,
 * so a presenter may call either name and reach the same implementation.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.tabluaeToken.TabluaeTokenResp;

/**
 * What the dashboard screens hear from their token presenter: the token, or the error to show.
 * onTokenError and showToken are the other presenters' names for the same two calls.
 */
public interface TableauTokenView {
    void onTokenReceived(TabluaeTokenResp responseData);

    void showError(String message);

    default void onTokenError(String message) {
        showError(message);
    }

    default void showToken(TabluaeTokenResp responseData) {
        onTokenReceived(responseData);
    }
}
