package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;

/**
 * A dealer list as DealershipViewModel sees it. Each flow's list answers the request it makes (the
 * alert list asks for organisations), so the replies default to nothing.
 */
public interface DealershipView {
    default void onOrgDetailsLoaded(DealerDivisionResponse responseData) {
    }

    void onError(String throwable);
}
