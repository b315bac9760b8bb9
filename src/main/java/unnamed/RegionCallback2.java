package unnamed;

import com.peldera.myleadsanalytics.data.api.regiondetails.mtd.RegionResponse;

/**
 * Callback that receives the result of a region data request.
 */
public interface RegionCallback2 {

    /**
     * Called with the region response.
     *
     * @param data The {@link RegionResponse} that was received.
     */
    void onRegionLoaded(RegionResponse data);

    /**
     * Called when the request fails.
     *
     * @param error A string describing the failure.
     */
    void onFailure(String error);
}
