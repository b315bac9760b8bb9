/*
 * Retrofit declarations for the alert report's drill-down; AlertRequests.api builds an
 * implementation through ReportsRepository.create, and AlertRequests.send enqueues a returned
 * Call. Every method POSTs its request object as the body and adds the alert flag as the "flag"
 * query parameter. Retrofit drops a query parameter whose value is null, so a null flag sends no
 * flag at all. The paths start with "/", so Retrofit resolves them from the host root of the base
 * URL rather than appending them to the base URL's path.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest;
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyRequest;
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse;
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionRequest;
import com.peldera.myleadsanalytics.data.api.regiondetails.mtd.RegionResponse;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneRequest;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The alert reports (activities pending today, created, created this month, pending): each level
 * of the drill-down for the alert flag "1" to "4". The first commit names no paths for these
 * calls; the backend stand-in serves the same ones.
 */
public interface AlertApi {
    @POST("/api/myleads-analytics/reports/alerts/zones/")
    Call<ZoneResponse> zones(@Body ZoneRequest request, @Query("flag") String flag);

    @POST("/api/myleads-analytics/reports/alerts/regions/")
    Call<RegionResponse> regions(@Body RegionRequest request, @Query("flag") String flag);

    /**
     * dealers and divisions take the same DivisionRequest and decode the same
     * DealerDivisionResponse; only the path tells them apart.
     */
    @POST("/api/myleads-analytics/reports/alerts/dealers/")
    Call<DealerDivisionResponse> dealers(@Body DivisionRequest request, @Query("flag") String flag);

    @POST("/api/myleads-analytics/reports/alerts/divisions/")
    Call<DealerDivisionResponse> divisions(@Body DivisionRequest request, @Query("flag") String flag);

    /**
     * Besides the flag, this adds a boolean "team" query parameter, sent as "true" or "false";
     * AlertPresenter.getDealerDivisions is the caller.
     */
    @POST("/api/myleads-analytics/reports/alerts/dealer-division/")
    Call<DealerDivisionResponse> dealerDivisions(@Body DealerDivisionRequest request, @Query("team") boolean team, @Query("flag") String flag);

    /**
     * AlertPersonFragment.fetchHierarchy calls this with the flag from its own arguments.
     */
    @POST("/api/myleads-analytics/reports/alerts/hierarchy/")
    Call<HierarchyResponse> hierarchy(@Body HierarchyRequest request, @Query("flag") String flag);
}
