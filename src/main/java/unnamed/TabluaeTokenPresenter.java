/*
 * Presenter that requests a token through a new repository and passes the response, or an error
 * message, to its attached view. It does nothing when no view is attached. Failure messages prefer
 * the error detail and fall back to msg.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.tabluaeToken.TabluaeTokenResp;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class TabluaeTokenPresenter extends BasePresenter<TableauTokenView> {
   public final void fetchToken() {
      final TabluaeTokenRepository tabluaeTokenApi = new TabluaeTokenRepository();

      // Exceptions thrown while starting the request are caught and discarded, so the view gets
      // neither callback.
      try {
         tabluaeTokenApi.fetchToken(new ApiCallback<TabluaeTokenResp, ApiError>() {
            @Override
            public void onFailure(ApiError failureData) {
               Intrinsics.checkNotNullParameter(failureData, "failureData");
               TableauTokenView view;
               String message;
               if (failureData.getDetail().length() == 0) {
                  view = TabluaeTokenPresenter.this.getView();
                  if (view == null) {
                     return;
                  }

                  // String.valueOf turns a null msg into the text "null", not an empty string.
                  message = String.valueOf(failureData.getMsg());
               } else {
                  view = TabluaeTokenPresenter.this.getView();
                  if (view == null) {
                     return;
                  }

                  message = failureData.getDetail();
               }

               view.showError(message);
            }

            @Override
            public void onSuccess(TabluaeTokenResp responseData) {
               Intrinsics.checkNotNullParameter(responseData, "responseData");
               // The view is looked up when the response arrives, so a detached view means the
               // token is dropped.
               TableauTokenView view = TabluaeTokenPresenter.this.getView();
               if (view != null) {
                  view.showToken(responseData);
               }

            }
         });
      } catch (Exception e) {
      }
   }
}
