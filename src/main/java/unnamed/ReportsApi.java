/*
 * Declares the Retrofit POST calls behind each level of the sales hierarchy reports, with the
 * request sent as the body; ReportsRepository.enqueue runs the returned Call objects. For
 * products, level fills the path segment, so "region" posts to .../products/region/, and the
 * Object body accepts any request type. Retrofit leaves out a query parameter whose value is null,
 * so a null report sends no report parameter.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest;
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse;
import com.peldera.myleadsanalytics.data.api.orgdetails.DealerRequest;
import com.peldera.myleadsanalytics.data.api.orgdetails.DealerResponse;
import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionRequest;
import com.peldera.myleadsanalytics.data.api.searchmodel.MTDOptySearchRequest;
import com.peldera.myleadsanalytics.data.api.searchmodel.OptySearchResponse;
import com.peldera.myleadsanalytics.data.api.regiondetails.mtd.RegionResponse;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneRequest;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The sales hierarchy reports: each level of the drill-down and the products (PPL) of a row.
 * The first commit names no paths for these calls; the backend stand-in serves the same ones.
 */
public interface ReportsApi {
    /**
     * The leading slash makes each path resolve from the base URL's host root, dropping any path
     * part of the base URL.
     */
    @POST("/api/myleads-analytics/reports/zones/")
    Call<ZoneResponse> zones(@Body ZoneRequest request);

    /**
     * The response's result list is what RegionListFragment shows. The report key, such as
     * "live_gf" or "gf_mtd", travels inside the request body.
     */
    @POST("/api/myleads-analytics/reports/regions/")
    Call<RegionResponse> regions(@Body RegionRequest request);

    /**
     * RegionState uses this for dealer lists. RetailDealershipFragment puts its key "retail_mtd"
     * in the body, not in a query.
     */
    @POST("/api/myleads-analytics/reports/dealers/")
    Call<DealerResponse> dealers(@Body DealerRequest request);

    /** report names the report whose counts are wanted when the request's key is empty. */
    @POST("/api/myleads-analytics/reports/divisions/")
    Call<DivisionResponse> divisions(@Body DivisionRequest request, @Query("report") String report);

    /** report names the report whose counts are wanted. */
    @POST("/api/myleads-analytics/reports/dealer-division/")
    Call<DealerDivisionResponse> dealerDivisions(@Body DealerDivisionRequest request, @Query("team") boolean team, @Query("report") String report);

    @POST("/api/myleads-analytics/reports/opty/search/")
    Call<OptySearchResponse> mtdOpties(@Body MTDOptySearchRequest request);

    /** level is zone, region, dealer, division or user; report as for divisions. */
    @POST("/api/myleads-analytics/reports/products/{level}/")
    Call<ArrayList<ProductData>> products(@Path("level") String level, @Body Object request, @Query("report") String report);
}
