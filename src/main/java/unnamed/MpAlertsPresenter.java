/*
 * Presenter for the alerts screen. Three of its requests share one success handler on the view,
 * and all four network calls share one failure path that shows detail, or msg when detail is
 * empty, through showError. Each call builds a new repository, and every callback re-reads
 * getView() and returns early when no view is attached. updateMpAlert alone also hides the shared
 * progress dialog when the request fails. Exceptions thrown while starting a request are printed
 * to standard output, without a newline, and the view is not told.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertUpdateRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertUpdateResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsResponse;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class MpAlertsPresenter extends BasePresenter<MpAlertsView> {

    /**
     * Fetches alerts and passes the whole response to onAlertsFetched.
     */
    public final void fetchMpAlerts(MPAlertsRequest alertsRequest) {

        MpAlertsRepository repository = new MpAlertsRepository();
        try {
            // A null request sends nothing and calls no view method, so the caller gets no signal
            // at all. updateMpAlert instead rejects null with an exception.
            if (alertsRequest != null)
                repository.fetchAlerts(alertsRequest, new ApiCallback<MPAlertsResponse, ApiError>() {
                    @Override
                    public void onSuccess(MPAlertsResponse responseData) {
                        Intrinsics.checkNotNullParameter(responseData, "responseData");
                        MpAlertsView view = getView();
                        if (view != null) {
                            view.onAlertsFetched(responseData);
                        }
                    }

                    @Override
                    public void onFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");
                        String message;
                        // When detail is empty, msg is converted with String.valueOf, so a null
                        // msg is shown as the literal text "null". The same rule holds in every
                        // failure callback in this class.
                        if (failureData.getDetail().length() == 0) {

                            MpAlertsView view = getView();
                            if (view == null) return;

                            message = String.valueOf(failureData.getMsg());
                            view.showError(message);
                        } else {

                            MpAlertsView view = getView();
                            if (view == null) return;

                            message = failureData.getDetail();
                            view.showError(message);
                        }
                    }
                });

        } catch (Exception exception) {
            System.out.print(exception);
        }

    }

    /**
     * Checks a duplicate registration. The result goes to onDuplicateRegResponse, the same view
     * method used by submit and delete, so the view cannot tell from the callback which of the
     * three calls answered.
     */
    public final void checkDuplicateReg(MPAlertDuplicateRegRequest request) {
        MpAlertsRepository repository = new MpAlertsRepository();
        try {

            if (request != null)
                repository.checkDuplicate(request, new ApiCallback<MPAlertDuplicateRegResponse, ApiError>() {

                    @Override
                    public void onSuccess(MPAlertDuplicateRegResponse responseData) {
                        Intrinsics.checkNotNullParameter(responseData, "responseData");
                        MpAlertsView view = getView();
                        if (view != null) {
                            view.onDuplicateRegResponse(responseData);
                        }
                    }

                    @Override
                    public void onFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");
                        String message;
                        if (failureData.getDetail().length() == 0) {

                            MpAlertsView view = getView();
                            if (view == null) return;

                            message = String.valueOf(failureData.getMsg());
                            view.showError(message);
                        } else {

                            MpAlertsView view = getView();
                            if (view == null) return;

                            message = failureData.getDetail();
                            view.showError(message);
                        }
                    }

                });

        } catch (Exception exception) {
            System.out.print(exception);
        }
    }

    /**
     * Submits a duplicate registration. A null request is skipped silently, and the result goes to
     * onDuplicateRegResponse.
     */
    public final void submitDuplicateReg(MPAlertDuplicateRegRequest request) {
        MpAlertsRepository repository = new MpAlertsRepository();
        try {

            if (request != null)
                repository.submitDuplicate(request, new ApiCallback<MPAlertDuplicateRegResponse, ApiError>() {

                    @Override
                    public void onSuccess(MPAlertDuplicateRegResponse responseData) {
                        Intrinsics.checkNotNullParameter(responseData, "responseData");

                        MpAlertsView view = getView();
                        if (view != null) {
                            view.onDuplicateRegResponse(responseData);
                        }
                    }

                    @Override
                    public void onFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");
                        String message;
                        if (failureData.getDetail().length() == 0) {

                            MpAlertsView view = getView();
                            if (view == null) return;

                            message = String.valueOf(failureData.getMsg());
                            view.showError(message);
                        } else {

                            MpAlertsView view = getView();
                            if (view == null) return;

                            message = failureData.getDetail();
                            view.showError(message);
                        }
                    }

                });

        } catch (Exception exception) {
            System.out.print(exception);
        }
    }


    /**
     * Deletes a duplicate registration. A null request is skipped silently, and the result goes to
     * onDuplicateRegResponse.
     */
    public final void deleteDuplicateReg(MPAlertDuplicateRegRequest request) {
        MpAlertsRepository repository = new MpAlertsRepository();
        try {

            if (request != null)
                repository.deleteDuplicate(request, new ApiCallback<MPAlertDuplicateRegResponse, ApiError>() {

                    @Override
                    public void onSuccess(MPAlertDuplicateRegResponse responseData) {
                        Intrinsics.checkNotNullParameter(responseData, "responseData");
                        MpAlertsView view = getView();
                        if (view != null) {
                            view.onDuplicateRegResponse(responseData);
                        }
                    }

                    @Override
                    public void onFailure(ApiError failureData) {
                        Intrinsics.checkNotNullParameter(failureData, "failureData");
                        String message;
                        if (failureData.getDetail().length() == 0) {

                            MpAlertsView view = getView();
                            if (view == null) return;

                            message = String.valueOf(failureData.getMsg());
                            view.showError(message);
                        } else {

                            MpAlertsView view = getView();
                            if (view == null) return;

                            message = failureData.getDetail();
                            view.showError(message);
                        }
                    }

                });

        } catch (Exception exception) {
            System.out.print(exception);
        }
    }

    /**
     * Forwards to the view only when one is attached.
     */
    public final void refreshAlerts() {
        MpAlertsView view = getView();
        if (view != null) {
            view.showRefreshAlerts();
        }
    }

    /**
     * Asks the attached view to empty its list.
     */
    public final void clearAlerts() {
        MpAlertsView view = getView();
        if (view != null) {
            view.clearList();
        }
    }

    /**
     * Sends an alert update. The request and response are both logged as Gson JSON, and a success
     * passes only the response's msg to onUpdateSuccess.
     */
    public final void updateMpAlert(MPAlertUpdateRequest vdAleerUpdateRequest) {
        Intrinsics.checkNotNullParameter(vdAleerUpdateRequest, "vdAleerUpdateRequest");
        MpAlertsRepository repository = new MpAlertsRepository();
        try {
            AppLogger.INSTANCE.log("mp request" + (new Gson()).toJson(vdAleerUpdateRequest));
            repository.updateAlert(vdAleerUpdateRequest, new ApiCallback<MPAlertUpdateResponse, ApiError>() {

                @Override
                public void onSuccess(MPAlertUpdateResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");

                    AppLogger.INSTANCE.log("mp response" + (new Gson()).toJson(responseData));

                    MpAlertsView view = getView();
                    if (view != null) {
                        view.onUpdateSuccess(responseData.getMsg());
                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // The progress dialog is hidden before the view check, so it closes even when
                    // no view is attached. The success path does not touch the dialog here.
                    DialogHelper.instance.hideProgressDialog();
                    String message;
                    if (failureData.getDetail().length() == 0) {

                        MpAlertsView view = getView();
                        if (view == null) return;

                        message = String.valueOf(failureData.getMsg());
                        view.showError(message);
                    } else {

                        MpAlertsView view = getView();
                        if (view == null) return;

                        message = failureData.getDetail();
                        view.showError(message);
                    }
                }

            });
        } catch (Exception exception) {

            // A failure to start the request also hides the dialog, but it is not printed the way
            // the other methods print it.
            DialogHelper.instance.hideProgressDialog();
        }

    }

}
