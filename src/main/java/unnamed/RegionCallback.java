package unnamed;

import com.peldera.myleadsanalytics.data.api.regiondetails.RegionResponseBRGY;

/**
 * Failure carries only an error string; success carries the region response.
 */
public interface RegionCallback {
    void onFailure(String error);
    void onRegionSuccess(RegionResponseBRGY regionResponse);
}
