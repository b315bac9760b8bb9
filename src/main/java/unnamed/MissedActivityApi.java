/*
 * Declares the Retrofit endpoints of the missed-activity reports. Unlike the approval APIs, no
 * call takes a header map. products takes its body as Object so any level's request class can be
 * sent. MissedActivityPresenter creates this service from ReportsRepository and passes
 * "missed_act" as the report.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.SearchActivityRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.SearchActivityResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The missed-activity and delayed-test-drive reports: the products of a row by missed follow-ups
 * and test drives, and a CA's missed activities. The first commit names no paths for these calls;
 * the backend stand-in serves the same ones.
 */
public interface MissedActivityApi {
    /** level is zone, region, dealer, division or user. */
    @POST("/api/myleads-analytics/reports/missed/products/{level}/")
    Call<ArrayList<ProductData>> products(@Path("level") String level, @Body Object request);

    /** The signed-in user's dealers and divisions, counted for a report (missed_act or td_delayed). */
    @POST("/api/myleads-analytics/reports/dealer-division/")
    Call<DealerDivisionResponse> dealerDivisions(@Body DealerDivisionRequest request, @Query("team") boolean team, @Query("report") String report);

    /**
     * Takes a SearchActivityRequest body, and the reply parses into SearchActivityResponse.
     */
    @POST("/api/myleads-analytics/reports/missed/activities/")
    Call<SearchActivityResponse> activities(@Body SearchActivityRequest request);
}
