/*
 * Both success replies default to doing nothing, so an implementer overrides only the one it
 * expects; onError has no default and must always be handled.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.orgdetails.DealerResponse;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;

/**
 * A dealer list as DealershipViewModel sees it. Each flow's list answers the request it makes (the
 * alert list asks for organisations, the my-team list for dealers), so the replies default to
 * nothing.
 */
public interface DealershipView {
    default void onOrgDetailsLoaded(DealerDivisionResponse responseData) {
    }

    default void onDealersLoaded(DealerResponse responseData) {
    }

    void onError(String throwable);
}
