/*
 * One callback per reply type. onZoneListResponse and onPplSummaryResponse both receive a
 * PPLResponse, so only the method that is called tells a zone list from a PPL summary; showError
 * takes the failure's message.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.redd.ColorResponse;
import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse;
import com.peldera.myleadsanalytics.data.api.redd.FuelResponse;
import com.peldera.myleadsanalytics.data.api.redd.PLResponse;
import com.peldera.myleadsanalytics.data.api.redd.PPLResponse;
import com.peldera.myleadsanalytics.data.api.redd.ReddResponse;

/**
 * The REC-EDD screen as AnalyticsPresenter reports to it.
 */
public interface AnalyticsView {
    void onReddResponse(ReddResponse responseData);

    void onColorResponse(ColorResponse responseData);

    void onDealerCodeResponse(DealerCodeResponse responseData);

    void onFuelResponse(FuelResponse responseData);

    void onPLResponse(PLResponse responseData);

    void onPPLResponse(PPLResponse responseData);

    void onZoneListResponse(PPLResponse responseData);

    void onPplSummaryResponse(PPLResponse responseData);

    void showError(String message);
}
