/*
 * The reply side of LiveGFViewModel: it gets error text, the dealer-division reply or the product
 * list of one request.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;

import java.util.ArrayList;

public interface LiveGFNavigator {
    void onError(String throwable);

    void onDealerDivisionResponse(DealerDivisionResponse responseData);

    void onProductListResponse(ArrayList<ProductData> responseData);
}
