/*
 * Makes the missed-activity report's calls through its own MissedActivityApi, created from a
 * ReportsRepository, while enqueueing through that repository. It gets dealer divisions for report
 * "missed_act". The five product fetchers differ only in the level string. The last of them sends
 * "user". Replies reach the attached MissedActivityView only while one exists.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.product.ProductBaseRequest;
import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.product.ProductListRequest;
import com.peldera.myleadsanalytics.data.api.regiondetails.ProductRegionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ProductZoneRequest;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

/**
 * The missed-activity host's requests: the user's dealers and divisions, and the products of a
 * zone, region, dealer, division or person row by missed follow-ups and test drives. Replies go to
 * the attached MissedActivityView; the error shown is the reply's detail, or else its msg.
 */
public final class MissedActivityPresenter extends BasePresenter<MissedActivityView> {
    public final ReportsRepository repository = new ReportsRepository();
    /**
     * Java runs field initializers in textual order, so repository must stay above this line. If
     * the order were swapped, create would be called on a null repository.
     */
    public final MissedActivityApi service = repository.create(MissedActivityApi.class);

    public final void fetchDealerDivisions(DealerDivisionRequest request, boolean team) {
        // team is passed unchanged, and the report is always "missed_act".
        repository.enqueue(service.dealerDivisions(request, team, "missed_act"), new Reply<DealerDivisionResponse>() {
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

    public final void fetchProductsForDealer(ProductBaseRequest request) {
        fetchProducts("dealer", request);
    }

    public final void fetchProductsForDivision(ProductListRequest request) {
        fetchProducts("division", request);
    }

    public final void fetchProductsForDetail(ProductListRequest request) {
        // The detail row maps to the "user" level, not to a level named detail.
        fetchProducts("user", request);
    }

    private void fetchProducts(String level, Object request) {
        // products takes no report tag, unlike the ReportsRepository service that the live
        // presenters use.
        repository.enqueue(service.products(level, request), new Reply<ArrayList<ProductData>>() {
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
                String detail = failureData.getDetail();
                String msg = failureData.getMsg();
                // For example, detail "" with msg "Timeout" shows "Timeout". When both are null
                // the text is empty, so showError never gets null.
                getView().showError(detail != null && detail.length() != 0 ? detail : msg != null ? msg : "");
            }
        }
    }
}
