/*
 * Retrofit interface for the manpower dashboard endpoints, all POSTs that take a header map and a
 * request body. The three count calls share MpDashboardCountRequest and each return their own
 * response type. The three list calls share MpDashboardListRequest and MpDashboardListResponse.
 * Calls come back unexecuted, and the caller chooses execute or enqueue.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardCountRequest;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardListRequest;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardListResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.TotalCaCountResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.WithoutCheckInCaCountResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.WithoutRegCaCountResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Manpower dashboard calls: three consultant counts and three lists.
 */
public interface MpDashboardService {
    /**
     * Every header comes from the caller's map on each call; none are fixed on the interface.
     */
    @POST("/api/myleads-analytics/manpower-dashboard/total-ca-count/")
    Call<TotalCaCountResponse> totalCaCount(@HeaderMap HashMap<String, String> headers, @Body MpDashboardCountRequest request);

    @POST("/api/myleads-analytics/manpower-dashboard/without-registration-count/")
    Call<WithoutRegCaCountResponse> withoutRegCount(@HeaderMap HashMap<String, String> headers, @Body MpDashboardCountRequest request);

    @POST("/api/myleads-analytics/manpower-dashboard/without-checkin-count/")
    Call<WithoutCheckInCaCountResponse> withoutCheckInCount(@HeaderMap HashMap<String, String> headers, @Body MpDashboardCountRequest request);

    /**
     * The paths start with "/", so Retrofit resolves them from the host root of the base URL and
     * drops any path the base URL has.
     */
    @POST("/api/myleads-analytics/manpower-dashboard/registration-list/")
    Call<MpDashboardListResponse> registrationList(@HeaderMap HashMap<String, String> headers, @Body MpDashboardListRequest request);

    @POST("/api/myleads-analytics/manpower-dashboard/checkin-list/")
    Call<MpDashboardListResponse> checkInList(@HeaderMap HashMap<String, String> headers, @Body MpDashboardListRequest request);

    @POST("/api/myleads-analytics/manpower-dashboard/pending-list/")
    Call<MpDashboardListResponse> pendingList(@HeaderMap HashMap<String, String> headers, @Body MpDashboardListRequest request);
}
