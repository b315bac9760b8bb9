/*
 * Makes the network calls of the live green form report through one ReportsRepository and tags
 * each call with "live_gf". The five product fetchers differ only in the level string they pass to
 * fetchProducts, which picks the zone, region, dealer, division or user form of one service call.
 * Success and failure are both delivered only while a view is attached.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.product.ProductGFListRequest;
import com.peldera.myleadsanalytics.data.api.product.ProductGFRequest;
import com.peldera.myleadsanalytics.data.api.regiondetails.ProductRegionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ProductZoneRequest;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

/**
 * The live green form host's requests: the user's dealers and divisions, and the products of a
 * zone, region, dealer, division or person row. Replies go to the attached LiveGFNavigator; the
 * error shown is the reply's detail, or else its msg.
 */
public final class LiveGFViewModel extends BasePresenter<LiveGFNavigator> {
    public final ReportsRepository repository = new ReportsRepository();

    /**
     * team is passed unchanged to dealerDivisions, and the reply goes to onDealerDivisionResponse.
     */
    public final void fetchDealerDivisions(DealerDivisionRequest request, boolean team) {
        repository.enqueue(repository.service.dealerDivisions(request, team, "live_gf"), new Reply<DealerDivisionResponse>() {
            @Override
            public void onSuccess(DealerDivisionResponse responseData) {
                // A reply that arrives while no view is attached is dropped.
                if (getView() != null) {
                    getView().onDealerDivisionResponse(responseData);
                }
            }
        });
    }

    public final void fetchZoneProducts(ProductZoneRequest request) {
        fetchProducts("zone", request);
    }

    public final void fetchRegionProducts(ProductRegionRequest request) {
        fetchProducts("region", request);
    }

    public final void fetchDealerProducts(ProductGFRequest request) {
        fetchProducts("dealer", request);
    }

    public final void fetchDivisionProducts(ProductGFListRequest request) {
        fetchProducts("division", request);
    }

    public final void fetchUserProducts(ProductGFListRequest request) {
        fetchProducts("user", request);
    }

    /**
     * request is typed Object so that all five request classes share one path. For example,
     * fetchRegionProducts sends level "region" with its ProductRegionRequest.
     */
    private void fetchProducts(String level, Object request) {
        repository.enqueue(repository.service.products(level, request, "live_gf"), new Reply<ArrayList<ProductData>>() {
            @Override
            public void onSuccess(ArrayList<ProductData> responseData) {
                if (getView() != null) {
                    getView().onProductListResponse(responseData);
                }
            }
        });
    }

    /**
     * Both calls use this failure handling, and each anonymous subclass adds only onSuccess.
     */
    private abstract class Reply<T> implements ApiCallback<T, ApiError> {
        @Override
        public void onFailure(ApiError failureData) {
            if (getView() != null) {
                String detail = failureData.getDetail();
                String msg = failureData.getMsg();
                // For example, detail "" with msg "Timeout" shows "Timeout". Detail null with msg
                // null shows an empty string, so onError never gets null.
                getView().onError(detail != null && detail.length() != 0 ? detail : msg != null ? msg : "");
            }
        }
    }
}
