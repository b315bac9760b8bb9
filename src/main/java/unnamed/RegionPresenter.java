/*
 * Presenter that requests region details and reports the outcome to the attached RegionCallback2.
 * On success, the whole RegionResponse goes to onRegionLoaded. On failure, onFailure gets the
 * error detail when it is non-empty, or otherwise msg, with a null msg sent as an empty string.
 * Each callback does nothing when no view is attached, and exceptions thrown while starting the
 * request are caught and dropped.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.regiondetails.RegionRequest;
import com.peldera.myleadsanalytics.data.api.regiondetails.mtd.RegionResponse;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class RegionPresenter extends BasePresenter<RegionCallback2> {
    /**
     * Created once per presenter and reused for every request.
     */
    public final OpportunitySearchRepository regionRepository = new OpportunitySearchRepository();

    public final void fetchRegionDetails(RegionRequest dealerDivisionRequest) {
        Intrinsics.checkNotNullParameter(dealerDivisionRequest, "dealerDivisionRequest");
        try {
            regionRepository.getRegionDetails(dealerDivisionRequest, new ApiCallback<RegionResponse, ApiError>() {
                @Override
                public void onFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    RegionCallback2 regionCallback;
                    if (failureData.getDetail().length() == 0) {
                        regionCallback = RegionPresenter.this.getView();
                        if (regionCallback == null) {
                            return;
                        }
                        String msg = failureData.getMsg();
                        regionCallback.onFailure(msg != null ? msg : "");
                    } else {
                        regionCallback = RegionPresenter.this.getView();
                        if (regionCallback == null) {
                            return;
                        }
                        regionCallback.onFailure(failureData.getDetail());
                    }
                }

                @Override
                public void onSuccess(RegionResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    RegionCallback2 regionCallback = RegionPresenter.this.getView();
                    if (regionCallback != null)
                        regionCallback.onRegionLoaded(responseData);
                }
            });
        } catch (Exception e) {
        }
    }
}
