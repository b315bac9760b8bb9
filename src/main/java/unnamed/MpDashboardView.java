/*
 * Callback contract for the manpower dashboard, with one method per count or list reply plus an
 * error path. Unlike MpAlertsView, nothing has a default, so an implementing screen must handle
 * every reply.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardListResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.TotalCaCountResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.WithoutCheckInCaCountResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.WithoutRegCaCountResponse;

/**
 * The manpower dashboard as DashboardPresenter sees it: three consultant counts, three lists and
 * errors. (The home dashboard's view is DashboardView.)
 */
public interface MpDashboardView {
    void onTotalCaCount(TotalCaCountResponse response);

    void onWithoutRegCount(WithoutRegCaCountResponse response);

    void onWithoutCheckInCount(WithoutCheckInCaCountResponse response);

    /**
     * The three list replies share a response type; which method is called tells the screen which
     * list arrived.
     */
    void onRegList(MpDashboardListResponse response);

    void onCheckInList(MpDashboardListResponse response);

    void onPendingList(MpDashboardListResponse response);

    void showError(String message);
}
