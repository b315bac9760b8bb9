/*
 * Makes the network calls of the live yellow form report through one ReportsRepository and tags
 * each call with "live_yf". It matches LiveGFViewModel step for step, but it builds on
 * BookingGfViewModel and reports to a LiveYFListener. The five product fetchers pass only a level
 * string to fetchProducts. Replies reach the view only while one is attached.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.product.ProductYFBaseRequest;
import com.peldera.myleadsanalytics.data.api.product.ProductYFListRequest;
import com.peldera.myleadsanalytics.data.api.regiondetails.ProductRegionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ProductZoneRequest;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

/**
 * The live yellow form host's requests: the user's dealers and divisions, and the products of a
 * zone, region, dealer, division or person row. The error shown is detail, or else msg.
 */
public final class LiveYFPresenter extends BookingGfViewModel<LiveYFListener> {
    public final ReportsRepository repository = new ReportsRepository();

    public final void fetchDealerDivisions(DealerDivisionRequest request, boolean team) {
        // team is passed unchanged, and the reply goes to onDealerDivisionsLoaded.
        repository.enqueue(repository.service.dealerDivisions(request, team, "live_yf"), new Reply<DealerDivisionResponse>() {
            @Override
            public void onSuccess(DealerDivisionResponse responseData) {
                // A reply that arrives while no view is attached is dropped.
                if (getView() != null) {
                    getView().onDealerDivisionsLoaded(responseData);
                }
            }
        });
    }

    public final void fetchProductsForZone(ProductZoneRequest request) {
        fetchProducts("zone", request);
    }

    public final void fetchProductsForRegion(ProductRegionRequest request) {
        fetchProducts("region", request);
    }

    public final void fetchProductsForDealership(ProductYFBaseRequest request) {
        fetchProducts("dealer", request);
    }

    public final void fetchProductsForDivision(ProductYFListRequest request) {
        fetchProducts("division", request);
    }

    public final void fetchProductsForUser(ProductYFListRequest request) {
        fetchProducts("user", request);
    }

    /**
     * The Object body lets the yellow form request classes share one call. For example,
     * fetchProductsForDealership sends level "dealer" with its ProductYFBaseRequest.
     */
    private void fetchProducts(String level, Object request) {
        repository.enqueue(repository.service.products(level, request, "live_yf"), new Reply<ArrayList<ProductData>>() {
            @Override
            public void onSuccess(ArrayList<ProductData> responseData) {
                if (getView() != null) {
                    getView().onProductsLoaded(responseData);
                }
            }
        });
    }

    /**
     * Both calls use this failure handling, and each subclass adds only onSuccess.
     */
    private abstract class Reply<T> implements ApiCallback<T, ApiError> {
        @Override
        public void onFailure(ApiError failureData) {
            if (getView() != null) {
                String msg = failureData.getMsg();
                // When detail is empty, msg is shown instead, or an empty string if msg is also
                // null.
                getView().onError(failureData.getDetail().length() != 0 ? failureData.getDetail() : msg != null ? msg : "");
            }
        }
    }
}
