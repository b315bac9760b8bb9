/*
 * Presenter that sends manpower access requests and approval submissions through a new
 * ManpowerAccessRepository on each call and relays the outcome to the attached ManpowerAccessView.
 * Each repository call gets an anonymous ApiCallback. On failure it shows the error detail, or the
 * message when the detail is empty. On success it forwards the response or its message. Every view
 * call is guarded by a null check on getView(), so an event is dropped when no view is attached.
 * The notify methods and showAccessResults relay single events under the same guard.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.data.api.manpower_access.AccessApprovalRequest;
import com.peldera.myleadsanalytics.data.api.manpower_access.ManpowerAccessRequest;
import com.peldera.myleadsanalytics.data.api.manpower_access.ManpowerAccessResponse;
import com.peldera.myleadsanalytics.data.api.manpower_access.Result;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Response;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ManpowerAccessPresenter extends BasePresenter<ManpowerAccessView> {

    /**
     * A null request sends nothing and no callback fires. The catch wraps only the requestAccess
     * call and hides the progress dialog if that call throws.
     */
    public final void requestManpowerAccess(ManpowerAccessRequest request) {

        AppLogger.INSTANCE.log("RetailRequest: " + request);
        ManpowerAccessRepository manpowerAccessRepository = new ManpowerAccessRepository();

        try {
            if (request != null) {
                manpowerAccessRepository.requestAccess(request, new ApiCallback<ManpowerAccessResponse, ApiError>() {
                    @Override
                    public void onFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");
                        // The message is used only when the detail is empty. Example: detail ""
                        // and msg "Timeout" shows "Timeout", while detail "Invalid id" shows
                        // "Invalid id". String.valueOf turns a null msg into the text "null".
                        if (failureData.getDetail().length() == 0) {
                            ManpowerAccessView view = ManpowerAccessPresenter.this.getView();
                            if (view == null) {
                                return;
                            }
                            view.showError(String.valueOf(failureData.getMsg()));
                            return;
                        }
                        ManpowerAccessView view = ManpowerAccessPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        String detail = failureData.getDetail();
                        view.showError(detail);
                    }

                    @Override
                    public void onSuccess(ManpowerAccessResponse responseData) {
                        // Kotlin's parameter check throws on a null response before the view is
                        // reached.
                        Intrinsics.checkNotNullParameter(responseData, "responseData");
                        ManpowerAccessView view = ManpowerAccessPresenter.this.getView();
                        if (view != null) {
                            view.onAccessResponse(responseData);
                        }
                    }
                });
            }
        } catch (Exception e) {
            DialogHelper.instance.hideProgressDialog();
        }
    }

    /**
     * This method and the five after it each forward one event to the view and do nothing when no
     * view is attached.
     */
    public final void notifyLoadingStarted() {
        ManpowerAccessView view = getView();
        if (view != null) {
            view.onLoadingStarted();
        }
    }

    public final void notifyLoadingStopped() {
        ManpowerAccessView view = getView();
        if (view != null) {
            view.onLoadingStopped();
        }
    }

    public final void notifyDataRefreshed() {
        ManpowerAccessView view = getView();
        if (view != null) {
            view.onDataRefreshed();
        }
    }

    public final void notifyViewRefreshed() {
        ManpowerAccessView view = getView();
        if (view != null) {
            view.onViewRefreshed();
        }
    }

    public final void notifyDataCleared() {
        ManpowerAccessView view = getView();
        if (view != null) {
            view.onDataCleared();
        }
    }

    public final void notifyStateReset() {
        ManpowerAccessView view = getView();
        if (view != null) {
            view.onStateReset();
        }
    }

    /**
     * A null list is rejected with an exception before anything reaches the view.
     */
    public final void showAccessResults(ArrayList<Result> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ManpowerAccessView view = getView();
        if (view != null) {
            view.showResults(list);
        }
    }

    /**
     * The request is logged as JSON first. An exception thrown while serializing or starting the
     * call is caught with no further action, so the view gets no callback for it.
     */
    public final void submitAccessApproval(AccessApprovalRequest accessRequest) {
        Intrinsics.checkNotNullParameter(accessRequest, "accessRequest");
        ManpowerAccessRepository manpowerAccessRepository = new ManpowerAccessRepository();

        try {
            Gson json = new Gson();
            AppLogger.INSTANCE.log("RC request" + json.toJson(accessRequest));
            manpowerAccessRepository.submitApproval(accessRequest, new ApiCallback<Response, ApiError>() {
                @Override
                public void onFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // Same fallback as for access requests: an empty detail shows the message,
                    // otherwise the detail.
                    if (failureData.getDetail().length() == 0) {
                        ManpowerAccessView view = ManpowerAccessPresenter.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.showError(String.valueOf(failureData.getMsg()));
                        return;
                    }
                    ManpowerAccessView view = ManpowerAccessPresenter.this.getView();
                    if (view == null) {
                        return;
                    }
                    String detail = failureData.getDetail();
                    view.showError(detail);
                }

                @Override
                public void onSuccess(Response responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    Gson json = new Gson();
                    // The whole response is logged as JSON, but only its msg field is passed to
                    // the view.
                    AppLogger.INSTANCE.log("RC response" + json.toJson(responseData));
                    ManpowerAccessView view = ManpowerAccessPresenter.this.getView();
                    if (view != null) {
                        view.onAccessApprovalResult(responseData.getMsg());
                    }
                }
            });
        } catch (Exception e) {
        }
    }

}
