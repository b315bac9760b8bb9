/*
 * Presenter that asks a ZoneRepository for zones and forwards the outcome to the attached
 * ZoneView: a response goes to onZonesLoaded and a failure to showError. When no view is attached
 * at callback time, the outcome is dropped.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneRequest;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneResponse;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class ZoneViewModel extends BasePresenter<ZoneView> {
    public final ZoneRepository zoneRepository = new ZoneRepository();

    public final void fetchZones(final ZoneRequest zoneRequest) {
        Intrinsics.checkNotNullParameter(zoneRequest, "zoneRequest");
        try {
            // Any exception thrown while issuing the request is caught below and ignored, so no
            // error reaches the view in that case.
            this.zoneRepository.requestZones(zoneRequest, new ApiCallback<ZoneResponse, ApiError>() {
                @Override
                public void onFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    String msg;
                    ZoneView view;
                    // An empty detail falls back to msg, and a null msg becomes an empty string;
                    // for example, detail "" with msg null shows "". A non-empty detail is shown
                    // as is.
                    if (failureData.getDetail().length() == 0) {
                        view = ZoneViewModel.this.getView();
                        if (view != null) {
                            msg = failureData.getMsg();
                            if (msg == null) {
                                msg = "";
                            }

                            view.showError(msg);
                        }
                    } else {
                        view = ZoneViewModel.this.getView();
                        if (view != null) {
                            msg = failureData.getDetail();

                            view.showError(msg);
                        }
                    }

                }

                @Override
                public void onSuccess(ZoneResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    ZoneView view = ZoneViewModel.this.getView();
                    if (view != null) {
                        view.onZonesLoaded(responseData);
                    }

                }
            });
        } catch (Exception ex) {
        }

    }
}
