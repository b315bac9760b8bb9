/*
 * Fetches a token through TabluaeTokenRepository and reports the result to the attached
 * TableauTokenView. On success the response goes to onTokenReceived; on failure the view shows the
 * error's detail text or, when that is empty, its message.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.tabluaeToken.TabluaeTokenResp;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class TabluaeTokenPresenter2 extends BasePresenter<TableauTokenView> {

    public final void fetchTabluaeToken() {
        TabluaeTokenRepository repository = new TabluaeTokenRepository();
        try {
            repository.fetchToken(
                    new ApiCallback<TabluaeTokenResp, ApiError>() {
                        @Override
                        public void onFailure(ApiError failureData) {
                            Intrinsics.checkNotNullParameter(failureData, "failureData");
                            // An empty detail falls back to msg through String.valueOf, so a null
                            // msg is shown as the text "null".
                            if (failureData.getDetail().length() == 0) {
                                TableauTokenView view = getView();
                                // With no attached view the result is dropped; nothing is kept for
                                // a view that attaches later.
                                if (view == null) {
                                    return;
                                }
                                view.showError(String.valueOf(failureData.getMsg()));
                                return;
                            }
                            TableauTokenView view = getView();
                            if (view == null) {
                                return;
                            }
                            // A non-empty detail is shown as it is, and msg is ignored.
                            view.showError(failureData.getDetail());
                        }

                        @Override
                        public void onSuccess(TabluaeTokenResp responseData) {
                            Intrinsics.checkNotNullParameter(responseData, "responseData");
                            TableauTokenView view = getView();
                            if (view == null) {
                                return;
                            }
                            view.onTokenReceived(responseData);
                        }
                    });
        } catch (Exception e) {
        }
    }
}
