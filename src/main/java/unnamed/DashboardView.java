/*
 * Declares what the home dashboard screen must render, in two layers of entry points. The default
 * on* methods each hand their argument, unchanged, to one abstract screen method. The implementing
 * screen supplies those abstract show*, error and navigation methods. A response comes in through
 * an on* default and ends in its matching show*, and several errors and the three numbered actions
 * are routed the same way. The defaults hold no state, so call order is whatever the caller uses,
 * and each incoming call produces exactly one forwarded call.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.alertModel.MtdCreatedActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.PendingCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.TotalCreatedActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.TotalPendingActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.appVersion.ApiVersionResponseApi;
import com.peldera.myleadsanalytics.data.api.dashboard.BookingYfCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.DashbaordConsolidatedResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.LiveGreenCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.LiveYellowCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.MissedTestDriveCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.VdCountResponse;
import com.peldera.myleadsanalytics.data.api.gf_count.BookingGFCountResponse;
import com.peldera.myleadsanalytics.data.api.missed_api.MissedActivityCountResponse;
import com.peldera.myleadsanalytics.data.api.retail_response.RetailCountResponse;

/**
 * The home dashboard as DashboardViewModel reports to it. The screen's own names (show*, on*Error,
 * the navigations) are abstract; the names the view model calls forward to them.
 */
public interface DashboardView {
    void showBookingYfCount(BookingYfCountResponse response);

    void showDashboardConsolidated(DashbaordConsolidatedResponse response);

    void showBookingGfCount(BookingGFCountResponse response);

    void showRetailCount(RetailCountResponse response);

    void showMissedCount(MissedActivityCountResponse response);

    void showLiveGreenCount(LiveGreenCountResponse response);

    void showLiveYellowCount(LiveYellowCountResponse response);

    /**
     * Renders the missed test-drive count; it is reached from onMissedTestDriveCount, not from
     * onMissedActivityCount.
     */
    void showTdBeyondCount(MissedTestDriveCountResponse response);

    void showVdCount(VdCountResponse response);

    void showPendingCount(PendingCountResponse response);

    void showMtdCreated(MtdCreatedActivitiesCountResponse response);

    void showTotalCreatedActivities(TotalCreatedActivitiesCountResponse response);

    void showTotalPending(TotalPendingActivitiesCountResponse response);

    void onAppVersionResponse(ApiVersionResponseApi response);

    /**
     * onBookingYfError, onRetailError, onMissedTestDriveError, onTdAllError and onError have no
     * forwarding default below, so callers reach them by these names directly.
     */
    void onBookingYfError(String message);

    void onRetailError(String message);

    void onGfError(String message);

    void onLiveGfError(String message);

    void onLiveYfError(String message);

    /**
     * Also the target of onMissedActivityError, so a failed missed-activity count and a TD-beyond
     * failure end in the same handler.
     */
    void onTdBeyondError(String message);

    void onMissedTestDriveError(String message);

    void onTdAllError(String message);

    void onError(String message);

    void onLiveGfNavigate();

    void onSecondActionRequested();

    void onLiveYfNavigate();

    /**
     * No default method in this interface calls it, so only outside callers reach it.
     */
    void clearViewCache();

    /**
     * Each default from here on passes its argument through untouched, null included; overriding
     * one in an implementer bypasses the abstract method it forwards to.
     */
    default void onBookingYfCount(BookingYfCountResponse response) {
        showBookingYfCount(response);
    }

    default void onDashboardConsolidated(DashbaordConsolidatedResponse response) {
        showDashboardConsolidated(response);
    }

    default void onBookingGfCount(BookingGFCountResponse response) {
        showBookingGfCount(response);
    }

    default void onRetailCount(RetailCountResponse response) {
        showRetailCount(response);
    }

    /**
     * Missed-activity counts land in showMissedCount, while the missed test-drive count goes to
     * showTdBeyondCount instead.
     */
    default void onMissedActivityCount(MissedActivityCountResponse response) {
        showMissedCount(response);
    }

    default void onLiveGreenCount(LiveGreenCountResponse response) {
        showLiveGreenCount(response);
    }

    default void onLiveYellowCount(LiveYellowCountResponse response) {
        showLiveYellowCount(response);
    }

    default void onMissedTestDriveCount(MissedTestDriveCountResponse response) {
        showTdBeyondCount(response);
    }

    default void onVdCount(VdCountResponse response) {
        showVdCount(response);
    }

    default void onPendingCount(PendingCountResponse response) {
        showPendingCount(response);
    }

    default void onMtdCreatedActivitiesCount(MtdCreatedActivitiesCountResponse response) {
        showMtdCreated(response);
    }

    default void onTotalCreatedActivitiesCount(TotalCreatedActivitiesCountResponse response) {
        showTotalCreatedActivities(response);
    }

    default void onTotalPendingActivitiesCount(TotalPendingActivitiesCountResponse response) {
        showTotalPending(response);
    }

    default void onAppVersionSuccess(ApiVersionResponseApi response) {
        onAppVersionResponse(response);
    }

    /** A failed version check shows nothing: the dashboard stays usable. */
    default void onAppVersionError(String message) {
    }

    default void onBookingGfError(String message) {
        onGfError(message);
    }

    default void onLiveGreenError(String message) {
        onLiveGfError(message);
    }

    default void onLiveYellowError(String message) {
        onLiveYfError(message);
    }

    /**
     * Routes to onTdBeyondError, not onMissedTestDriveError, which has no forwarder of its own.
     */
    default void onMissedActivityError(String message) {
        onTdBeyondError(message);
    }

    /**
     * First, second and third actions keep their order: they go to onLiveGfNavigate,
     * onSecondActionRequested and onLiveYfNavigate respectively.
     */
    default void onFirstAction() {
        onLiveGfNavigate();
    }

    default void onSecondAction() {
        onSecondActionRequested();
    }

    default void onThirdAction() {
        onLiveYfNavigate();
    }
}
