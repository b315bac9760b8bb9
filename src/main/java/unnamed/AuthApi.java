/*
 * Declares the Retrofit sign-in service. Each method takes the header map first, which callers
 * build with ApiConfig.getAuthToken, and returns a Call that is sent only when it is executed or
 * enqueued. The paths begin with a slash, so Retrofit resolves them against the host of its base
 * URL and drops any path that the base URL carries.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.appVersion.ApiVersionResponseApi;
import com.peldera.myleadsanalytics.data.api.appVersion.AppVersionRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.data.api.oid_user_status.OIDUserStatusResponce;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Sign-in calls: app version check, login and the signed-in user's status.
 */
public interface AuthApi {
    @POST("/api/myleads-analytics/app/version/")
    Call<ApiVersionResponseApi> checkAppVersion(@HeaderMap HashMap<String, String> headers, @Body AppVersionRequest request);

    @POST("/api/myleads-analytics/login/")
    Call<LoginResponse> login(@HeaderMap HashMap<String, String> headers, @Body LoginRequest request);

    /**
     * A GET with no body; the user is identified only by the headers passed in.
     */
    @GET("/api/myleads-analytics/user/status/")
    Call<OIDUserStatusResponce> userStatus(@HeaderMap HashMap<String, String> headers);
}
