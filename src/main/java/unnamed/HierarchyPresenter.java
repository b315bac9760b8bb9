/*
 * Fetches hierarchy data for an attached HierarchyView. fetchHierarchy logs the request as JSON,
 * hands it to a new HierarchyRepository and routes the callback's result to the view obtained from
 * BasePresenter.getView at the moment of the callback. A success passes the response through
 * unchanged; a failure is reduced to one message string tagged "sm". When no view is attached at
 * callback time, the result is dropped.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyRequest;
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class HierarchyPresenter extends BasePresenter<HierarchyView> {
    public final void fetchHierarchy(HierarchyRequest hierarchyRequest) {
        HierarchyRepository model = new HierarchyRepository();
        // Logs the request serialised by Gson, prefixed with "sm_request", before any call is
        // made.
        AppLogger.INSTANCE.log("sm_request" + new Gson().toJson(hierarchyRequest));

        try {
            model.fetchHierarchy(hierarchyRequest, new ApiCallback<HierarchyResponse, ApiError>() {
                @Override
                public void onSuccess(HierarchyResponse responseData) {
                    HierarchyView view = HierarchyPresenter.this.getView();
                    if (view != null) {
                        view.onHierarchyLoaded(responseData);
                    }

                }

                @Override
                public void onFailure(ApiError failureData) {
                    HierarchyView view;
                    String message;
                    String msg;
                    // An empty detail falls back to msg, and a null msg to the empty string; e.g.
                    // detail "" with msg "timeout" yields "timeout", while a non-empty detail wins
                    // over msg.
                    if (failureData.getDetail().length() == 0) {
                        view = HierarchyPresenter.this.getView();
                        if (view == null) {
                            return;
                        }

                        msg = failureData.getMsg();
                        message = msg != null ? msg : "";
                    } else {
                        view = HierarchyPresenter.this.getView();
                        if (view == null) {
                            return;
                        }

                        message = failureData.getDetail();
                    }

                    // The type tag "sm" lets the view tell this failure apart from those of other
                    // requests.
                    view.onFailure(message, "sm");
                }
            });
        } catch (Exception e) {
        }

    }

}
