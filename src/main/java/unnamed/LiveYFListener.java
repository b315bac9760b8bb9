/*
 * The reply side of LiveYFPresenter: it gets error text, the product list of one request or the
 * dealer-division reply.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;

import java.util.ArrayList;

public interface LiveYFListener {
    void onError(String message);

    void onProductsLoaded(ArrayList<ProductData> responseData);

    void onDealerDivisionsLoaded(DealerDivisionResponse responseData);
}
