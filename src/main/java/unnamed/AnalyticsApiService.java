package unnamed;

import com.peldera.myleadsanalytics.data.api.redd.ColorRequest;
import com.peldera.myleadsanalytics.data.api.redd.ColorResponse;
import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse;
import com.peldera.myleadsanalytics.data.api.redd.FuelRequest;
import com.peldera.myleadsanalytics.data.api.redd.FuelResponse;
import com.peldera.myleadsanalytics.data.api.redd.PLRequest;
import com.peldera.myleadsanalytics.data.api.redd.PLResponse;
import com.peldera.myleadsanalytics.data.api.redd.PPLResponse;
import com.peldera.myleadsanalytics.data.api.redd.ReddRequest;
import com.peldera.myleadsanalytics.data.api.redd.ReddResponse;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneListRequest;

import java.util.HashMap;

/**
 * Every call takes a header map as its first argument and declares a JSON Content-Type.
 */
public interface AnalyticsApiService {

    @at1("/api/myleads-analytics/myleads/readdata/zones/")
    @es0("Content-Type: application/json")
    ov<PPLResponse> fetchZones(@as0 HashMap<String, String> headers);

    /**
     * Unlike fetchZones, this call sends a ZoneListRequest as well as the headers.
     */
    @at1("/api/myleads-analytics/myleads/readdata/regions/")
    @es0("Content-Type: application/json")
    ov<PPLResponse> fetchRegions(@as0 HashMap<String, String> headers, @zi ZoneListRequest request);

    @dp0("/api/myleads-analytics/v2/get/smtl/dealercode/")
    @es0("Content-Type: application/json")
    ov<DealerCodeResponse> fetchDealerCodes(@as0 HashMap<String, String> headers);

    /**
     * This uses the same path as fetchDealerCodes. It differs only by the extra region argument.
     */
    @dp0("/api/myleads-analytics/v2/get/smtl/dealercode/")
    @es0("Content-Type: application/json")
    ov<DealerCodeResponse> fetchDealerCodesByRegion(@as0 HashMap<String, String> headers, @oy1(value = "region", encoded = true) String region);

    @at1("/api/myleads-analytics/pv/get/ppl/color/list/")
    @es0("Content-Type: application/json")
    ov<ColorResponse> fetchColors(@as0 HashMap<String, String> headers, @zi ColorRequest request);

    @at1("/api/myleads-analytics/pv/get/ppl/list/")
    @es0("Content-Type: application/json")
    ov<PPLResponse> fetchPplList(@as0 HashMap<String, String> headers);

    @at1("/api/myleads-analytics/pv/get/ppl/fuel/list/")
    @es0("Content-Type: application/json")
    ov<FuelResponse> fetchFuelList(@as0 HashMap<String, String> headers, @zi FuelRequest request);

    @at1("/api/myleads-analytics/pv/get/pl/list/")
    @es0("Content-Type: application/json")
    ov<PLResponse> fetchPlList(@as0 HashMap<String, String> headers, @zi PLRequest request);

    @at1("/api/myleads-analytics/get/pv/recommended/expected-delivery-date/")
    @es0("Content-Type: application/json")
    ov<ReddResponse> fetchExpectedDeliveryDate(@as0 HashMap<String, String> headers, @zi ReddRequest request);
}
