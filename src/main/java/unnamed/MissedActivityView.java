/*
 * The three callbacks MissedActivityPresenter makes: dealer divisions, one request's product list
 * and error text, which is never null.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;

import java.util.ArrayList;

/** The missed-activity host as MissedActivityPresenter sees it. */
public interface MissedActivityView {
    void onDealerDivisionsLoaded(DealerDivisionResponse responseData);

    void onProductsLoaded(ArrayList<ProductData> responseData);

    void showError(String throwable);
}
