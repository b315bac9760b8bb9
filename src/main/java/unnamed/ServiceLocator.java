/*
 * Builds a Retrofit for each call from a ConfigData, derived from one shared OkHttpClient. Each
 * client carries a SessionInterceptor that attaches the access token. On an invalid_token 401 the
 * interceptor refreshes the token under a lock on this locator and retries the call. A refused
 * refresh is turned into a made-up 401 that the screens handle as an expired session. The token
 * comes from two places: the ConfigData for the first attempt, and SessionHolder's TokenData for
 * the comparison and after a refresh, which is also written back there.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldera.myleadsanalytics.data.api.loginmodel.TokenData;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;
import com.peldera.restapicommunicator.models.ConfigData;
import com.peldera.restapicommunicator.models.RefreshTokenResponse;

import java.io.IOException;

import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of a ConfigData: OkHttp with the session's Authorization header and
 * the token refresh, Gson, replies delivered on the main thread, and the certificate pins of
 * DOMAIN_NAME when the base URL is https. getScope = getServiceScope = createRetrofit; null when
 * the base URL is not usable.
 */
public final class ServiceLocator {
    /**
     * Two names for the one instance; the private constructor prevents a second one.
     */
    public static final ServiceLocator instance = new ServiceLocator();
    public static final ServiceLocator INSTANCE = instance;

    /** The OAuth token endpoint (form grant_type=refresh_token), relative to the base URL. */
    static final String REFRESH_PATH = "api/myleads-analytics/oauth/token/";
    /** The text of the string resource refresh_token_expire_msg, which the screens compare with. */
    public static final String REFRESH_TOKEN_EXPIRE_MSG = "Your session has expired.";

    /**
     * The base client. getScope derives a new client from it on each call through newBuilder,
     * which shares this client's connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    private ServiceLocator() {
    }

    public Retrofit getScope(ConfigData config, BaseActivity.State state) {
        // A null or unparsable base URL makes getScope return null, so callers must check the
        // result before creating services.
        HttpUrl baseUrl = config.getBASE_URL() != null ? HttpUrl.parse(config.getBASE_URL()) : null;
        if (baseUrl == null) {
            return null;
        }
        // Added as an application interceptor, so it sees each call once and may call
        // chain.proceed more than once, for the retry and the refresh.
        OkHttpClient.Builder builder = client.newBuilder().addInterceptor(new SessionInterceptor(config, baseUrl));
        // Pins are added only for https. A plain http base URL gets no pinning, and the pins apply
        // to hosts matching DOMAIN_NAME.
        if (baseUrl.isHttps()) {
            builder.certificatePinner(new CertificatePinner.Builder()
                    .add(config.getDOMAIN_NAME(), config.getSSL_KEY(), config.getSSL_KEY_2()).build());
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit;
    }

    public Retrofit getServiceScope(ConfigData config, BaseActivity.State state) {
        return getScope(config, state);
    }

    public Retrofit createRetrofit(ConfigData config, BaseActivity.State state) {
        return getScope(config, state);
    }

    /**
     * Adds the Authorization header when the call has none. When the server refuses the access
     * token (401, WWW-Authenticate invalid_token) it refreshes the token with the refresh token,
     * stores the new pair in the session and repeats the call; when the refresh is refused the
     * call ends with a 401 whose error is 321-323 with refresh_token_expire_msg, the
     * session-expired path of the screens.
     */
    private final class SessionInterceptor implements Interceptor {
        private final ConfigData config;
        private final HttpUrl baseUrl;

        SessionInterceptor(ConfigData config, HttpUrl baseUrl) {
            this.config = config;
            this.baseUrl = baseUrl;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The ConfigData token is trimmed. When it is absent, no header is added at all.
            String access = config.getACCESS_TOKEN() != null ? config.getACCESS_TOKEN().trim() : "";
            // A header the caller already set takes priority. The config token is only a default,
            // and it is sent as stored, with no token type added here.
            if (request.header("Authorization") == null && !access.isEmpty()) {
                request = request.newBuilder().header("Authorization", access).build();
            }
            Response response = chain.proceed(request);
            String challenge = response.header("WWW-Authenticate");
            // Only a 401 whose WWW-Authenticate names invalid_token starts a refresh. Any other
            // reply, including a 401 without that header, goes back to the caller unchanged.
            if (response.code() != 401 || challenge == null || !challenge.contains("invalid_token")) {
                return response;
            }
            // Closed before any new request is sent, so its connection is released.
            response.close();
            // The lock on the locator makes concurrent 401s refresh one at a time. Later calls
            // find the new token when they enter and take the retry branch below instead of
            // refreshing again.
            synchronized (ServiceLocator.this) {
                TokenData current = SessionHolder.getInstance().getTokenData();
                // For example, type Bearer and token abc give "Bearer abc", which is the form
                // compared with the header that was sent.
                String currentAuth = current.getTOKEN_TYPE() + " " + current.getACCESS_TOKEN();
                // Another call refreshed the token since this one was sent: send it again with that one.
                if (!current.getACCESS_TOKEN().isEmpty() && !currentAuth.equals(request.header("Authorization"))) {
                    // The retry's reply is returned as it is, even if it is another 401; no second
                    // refresh is tried for this call.
                    return chain.proceed(request.newBuilder().header("Authorization", currentAuth).build());
                }
                // If the sent header matches the session token, that token failed, so its refresh
                // token is used. The only other way to get here is an empty session access token,
                // and then the ConfigData refresh token is used.
                String refreshToken = currentAuth.equals(request.header("Authorization"))
                        ? current.getREFRESH_TOKEN() : config.getREFRESH_TOKEN();
                // Built from scratch with no Authorization header. chain.proceed passes it to the
                // next interceptor, so it does not re-enter this one. REFRESH_PATH has no leading
                // slash, so it resolves under the base URL's directory, and a null refresh token
                // is sent as an empty form value.
                Request refresh = new Request.Builder()
                        .url(baseUrl.resolve(REFRESH_PATH))
                        .post(new FormBody.Builder().add("grant_type", "refresh_token").add("refresh_token", refreshToken != null ? refreshToken : "").build())
                        .build();
                // The try-with-resources block closes the refresh reply on every path, including
                // after the retried call's reply has been returned.
                try (Response refreshed = chain.proceed(refresh)) {
                    String body = refreshed.body() != null ? refreshed.body().string() : "";
                    // Only 200 counts as success. Any other code ends the session, whatever its
                    // body says.
                    if (refreshed.code() == 200) {
                        RefreshTokenResponse token = gson.fromJson(body, RefreshTokenResponse.class);
                        // The new pair is stored before the retry, so calls waiting on the lock
                        // see it and retry without refreshing. It is also saved to storage when
                        // the session's init has run.
                        SessionHolder.getInstance().setTokenData(
                                new TokenData(token.getToken_type(), token.getAccess_token(), token.getRefresh_token()));
                        return chain.proceed(request.newBuilder()
                                .header("Authorization", token.getToken_type() + " " + token.getAccess_token()).build());
                    }
                    // The body was already read into a string above, so refusalCode parses that
                    // string rather than the consumed stream.
                    return sessionExpired(request, response, refusalCode(body));
                }
            }
        }

        /** The refusal's error_code when it is one of 321-323, else 321. */
        private int refusalCode(String body) {
            try {
                // For example, an error_code of 322 gives 322 and 400 gives 321. A missing field,
                // a non-number or an unparsable body throws a RuntimeException, which also gives
                // 321.
                int code = gson.fromJson(body, JsonObject.class).get("error_code").getAsInt();
                return code >= 321 && code <= 323 ? code : 321;
            } catch (RuntimeException e) {
                return 321;
            }
        }

        /**
         * The made-up reply keeps the refused 401's headers but takes this call's request, code
         * 401 and a JSON body with error_code, detail and msg, so callers parse it like a server
         * error.
         */
        private Response sessionExpired(Request request, Response refused, int code) {
            JsonObject error = new JsonObject();
            error.addProperty("error_code", code);
            error.addProperty("detail", REFRESH_TOKEN_EXPIRE_MSG);
            error.addProperty("msg", REFRESH_TOKEN_EXPIRE_MSG);
            return refused.newBuilder()
                    .request(request)
                    .code(401)
                    .message(REFRESH_TOKEN_EXPIRE_MSG)
                    .body(ResponseBody.create(gson.toJson(error), MediaType.get("application/json")))
                    .build();
        }
    }
}
