/*
 * Builds the headers sent with each service call, and supplies the device id and the api key.
 * getAuthToken reads the session token on every call and returns a new HashMap each time, so a
 * caller can change its map without affecting later calls. The other three header getters delegate
 * to it. The class has no state of its own, and its three public fields all hold the one shared
 * instance.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import com.peldera.myleadsanalytics.data.api.loginmodel.TokenData;

import java.util.HashMap;

/**
 * The per-call headers every service method takes first (the session's Authorization, JSON), the
 * device id and the api key. getAuthToken, getBaseUrl, getUrl and getPplEndpoint are one thing:
 * the header map.
 */
public final class ApiConfig {
    public static final ApiConfig instance = new ApiConfig();
    public static final ApiConfig INSTANCE = instance;
    public static final ApiConfig Companion = instance;

    private ApiConfig() {
    }

    /** Read at call time, so a token refreshed since the service was made is sent. */
    public HashMap<String, String> getAuthToken() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        TokenData token = SessionHolder.getInstance().getTokenData();
        // The Authorization header is left out when the access token is empty, so a call before
        // login carries Accept only; with token type Bearer and token abc the header value is
        // "Bearer abc".
        if (!token.getACCESS_TOKEN().isEmpty()) {
            headers.put("Authorization", token.getTOKEN_TYPE() + " " + token.getACCESS_TOKEN());
        }
        return headers;
    }

    public HashMap<String, String> getBaseUrl() {
        return getAuthToken();
    }

    public HashMap<String, String> getUrl() {
        return getAuthToken();
    }

    public HashMap<String, String> getPplEndpoint() {
        return getAuthToken();
    }

    public String deviceId(Context context) {
        // ANDROID_ID can come back null, and the empty-string fallback below means callers never
        // receive null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** The app's API key, the value the screens send as api key. */
    public String apiKey() {
        return "YOUR_APP_ID";
    }
}
