/*
 * Declares sixteen Retrofit count endpoints, every one a POST that takes a caller-built header map
 * and the same DashboardCountRequest body, so one request object can be sent to all of them. Each
 * method returns an unstarted Call, which the caller runs once by execute or enqueue. By path they
 * form three top-level counts, nine under dashboard/ and four under dashboard/activities/, and
 * each returns its own response type.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.alertModel.MtdCreatedActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.PendingCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.TotalCreatedActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.TotalPendingActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.BookingYfCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.DashbaordConsolidatedResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.DashboardCountRequest;
import com.peldera.myleadsanalytics.data.api.dashboard.LiveGreenCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.LiveYellowCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.MissedTestDriveCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.VdCountResponse;
import com.peldera.myleadsanalytics.data.api.gf_count.BookingGFCountResponse;
import com.peldera.myleadsanalytics.data.api.missed_api.MissedActivityCountResponse;
import com.peldera.myleadsanalytics.data.api.notification.NotificationCountResponse;
import com.peldera.myleadsanalytics.data.api.resource_mangement.ResourceManagmentCountResponse;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RicCountResponce;
import com.peldera.myleadsanalytics.data.api.retail_response.RetailCountResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Home screen calls: the shell's badge counts and the dashboard tiles, each for the signed-in
 * user (DashboardCountRequest names the user and position).
 */
public interface HomeApi {
    /**
     * Retrofit adds each map entry as a request header and rejects a null map, or a null value in
     * it, when it builds the request.
     */
    @POST("/api/myleads-analytics/notification/count/")
    Call<NotificationCountResponse> notificationCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    @POST("/api/myleads-analytics/resource-management/count/")
    Call<ResourceManagmentCountResponse> resourceCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    /**
     * Like the two above, this path sits outside dashboard/, and its response type comes from its
     * own feature package.
     */
    @POST("/api/myleads-analytics/retail-invoice-cancellation/count/")
    Call<RicCountResponce> ricCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    /**
     * Takes the same body as the single counts, but the reply is the consolidated response type
     * rather than a count type.
     */
    @POST("/api/myleads-analytics/dashboard/consolidated/")
    Call<DashbaordConsolidatedResponse> consolidated(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    /**
     * booking-yf and booking-gf share the booking- path stem, yet they map to different response
     * types from different packages, so each is called separately.
     */
    @POST("/api/myleads-analytics/dashboard/booking-yf/count/")
    Call<BookingYfCountResponse> bookingYfCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    @POST("/api/myleads-analytics/dashboard/booking-gf/count/")
    Call<BookingGFCountResponse> bookingGfCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    /**
     * The retail count's response type comes from the retail_response package.
     */
    @POST("/api/myleads-analytics/dashboard/retail/count/")
    Call<RetailCountResponse> retailCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    /**
     * Although the path is under dashboard/, the reply type comes from the missed_api package.
     */
    @POST("/api/myleads-analytics/dashboard/missed/count/")
    Call<MissedActivityCountResponse> missedCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    /**
     * live-gf and live-yf follow the booking pair: separate paths and separate response types.
     */
    @POST("/api/myleads-analytics/dashboard/live-gf/count/")
    Call<LiveGreenCountResponse> liveGfCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    @POST("/api/myleads-analytics/dashboard/live-yf/count/")
    Call<LiveYellowCountResponse> liveYfCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    /**
     * The three-day figure in the path is not a parameter; the body is the same
     * DashboardCountRequest as everywhere else.
     */
    @POST("/api/myleads-analytics/dashboard/td-beyond-3-days/count/")
    Call<MissedTestDriveCountResponse> missedTestDriveCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    @POST("/api/myleads-analytics/dashboard/vd/count/")
    Call<VdCountResponse> vdCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    /**
     * The four activity counts below all parse into types from the alertModel package.
     */
    @POST("/api/myleads-analytics/dashboard/activities/todays-pending/count/")
    Call<PendingCountResponse> pendingCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    @POST("/api/myleads-analytics/dashboard/activities/mtd-created/count/")
    Call<MtdCreatedActivitiesCountResponse> mtdCreatedCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    @POST("/api/myleads-analytics/dashboard/activities/total-created/count/")
    Call<TotalCreatedActivitiesCountResponse> totalCreatedCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);

    @POST("/api/myleads-analytics/dashboard/activities/total-pending/count/")
    Call<TotalPendingActivitiesCountResponse> totalPendingCount(@HeaderMap HashMap<String, String> headers, @Body DashboardCountRequest request);
}
