/*
 * Receives the result of a region request: a failure message, or the loaded RegionResponse.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.regiondetails.mtd.RegionResponse;

public interface RegionCallback {
    void onFailure(String error);
    void onRegionSuccess(RegionResponse regionResponse);
}
