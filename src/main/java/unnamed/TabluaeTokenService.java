/*
 * Retrofit declaration of a single GET. The headers map passed in becomes the request headers, one
 * header per entry.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.tabluaeToken.TabluaeTokenResp;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

/**
 * The web dashboards' token for the signed-in user.
 */
public interface TabluaeTokenService {
    @GET("/api/myleads-analytics/get/tableau/token/")
    Call<TabluaeTokenResp> getTableauToken(@HeaderMap HashMap<String, String> headers);
}
