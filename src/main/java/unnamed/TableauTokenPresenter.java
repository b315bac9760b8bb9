/*
 * Asks the token repository for a token and passes either the token or an error message to the
 * view, if one is attached.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.tabluaeToken.TabluaeTokenResp;
import com.peldera.restapicommunicator.models.ApiError;

public final class TableauTokenPresenter extends BasePresenter<TableauTokenView> {
    public final void requestToken() {
        TabluaeTokenRepository tablaeuTokenModelImpl = new TabluaeTokenRepository();
        // Exceptions thrown while starting the request are caught and dropped, so the view gets no
        // callback for them.
        try {
            tablaeuTokenModelImpl.fetchToken(new ApiCallback<TabluaeTokenResp, ApiError>() {
                @Override
                public void onSuccess(TabluaeTokenResp responseData) {
                    // Each callback checks for a null view and does nothing when there is none.
                    TableauTokenView view = TableauTokenPresenter.this.getView();
                    if (view != null) {
                        view.onTokenReceived(responseData);
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {

                    // An empty detail falls back to the message. For example, detail "" with msg
                    // "timeout" gives the view "timeout".
                    if (failureData.getDetail().length() == 0) {
                        TableauTokenView view = TableauTokenPresenter.this.getView();
                        if (view != null) {
                            view.onTokenError(String.valueOf(failureData.getMsg()));
                        }
                        return;
                    }
                    TableauTokenView view = TableauTokenPresenter.this.getView();
                    if (view != null) {
                        view.onTokenError(failureData.getDetail());
                    }

                }
            });
        } catch (Exception ignored) {
        }
    }
}
