/*
 * Retrofit declarations for three GET calls, each taking the caller's headers as a map. create
 * builds the implementation from the Retrofit instance ServiceLocator returns for the current app
 * configuration.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.cx_manual.CxManualResponse;
import com.peldera.myleadsanalytics.data.api.hotleads.HotLeadsResponse;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

/**
 * The drawer's own screens: hot leads (dashboard tile) and the CX manuals with their PDFs.
 */
public interface DrawerScreensApi {
    @GET("/api/myleads-analytics/pv/get/hot/leads/")
    Call<HotLeadsResponse> fetchHotLeads(@HeaderMap HashMap<String, String> headers);

    @GET("/api/myleads-analytics/get/cx/manual/list/")
    Call<CxManualResponse> fetchCxManuals(@HeaderMap HashMap<String, String> headers);

    @GET
    Call<ResponseBody> downloadPdf(@HeaderMap HashMap<String, String> headers, @Url String url);

    /** A service on the app's configured client (base URL, token, pins). */
    static DrawerScreensApi create() {
        AppConfig config = AppConfig.instance;
        return ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState())
                .create(DrawerScreensApi.class);
    }
}
