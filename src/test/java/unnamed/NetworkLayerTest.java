/*
 * Exercises AuthPresenter and AuthRepository against a BackendServer started for each test,
 * recording in fields what the presenter hands its LoginView so the tests can poll them.
 * startBackend sets myleads.base_url to the server and initialises SessionHolder before any test
 * call. signIn then stores the login reply's user data and token in the session, which the
 * user-status and device calls rely on. stopBackend waits for outstanding HTTP calls before
 * stopping the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.data.api.loginmodel.TokenData;
import com.peldera.myleadsanalytics.data.api.oid_user_status.OIDUserStatusResponce;
import com.peldera.myleadsanalytics.data.api.registerdevice.RegisterFCMTokenRequest;
import com.peldera.myleadsanalytics.data.api.registerdevice.UnregisterDeviceRequest;
import com.peldera.restapicommunicator.models.ApiError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The network layer under AuthPresenter against the backend stand-in: login, the session's token, refresh, devices. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /** What AuthPresenter handed its view; null until then. */
    private String loginError;
    /**
     * Null until onLoginSuccess. JUnit makes a new instance for each test, so these fields start
     * empty every time.
     */
    private LoginResponse loginResponse;
    private boolean unregistered;
    private OIDUserStatusResponce userStatus;

    /**
     * Only four callbacks record anything; onLoginError and showErrorMessage both write
     * loginError, so a test can't tell which path reported the error.
     */
    private final LoginView view = new LoginView() {
        public void hideLoading() {}
        public void showErrorDialog() {}
        public void onLoginSuccess(LoginRequest request, LoginResponse response) { loginResponse = response; }
        public void onDeviceUnregistered() { unregistered = true; }
        public void showNoInternetDialog() {}
        public void onUserStatus(OIDUserStatusResponce status) { userStatus = status; }
        public void onLoginError(String message, LoginRequest request) { loginError = message; }
        public void showErrorMessage(String message, String status) { loginError = message; }
        public void showLoading() {}
    };

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("myleads.base_url", server.baseUrl());
        SessionHolder.getInstance().init(context);
    }

    @After
    public void stopBackend() throws Exception {
        // Must run before server.stop, so that a reply still in flight is posted before the server
        // goes away.
        PendingCalls.await();
        server.stop();
        System.clearProperty("myleads.base_url");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 3000 rounds of idling the main looper and sleeping 10 ms, about 30 seconds, so
        // callbacks posted to the main thread run between checks.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no reply from the backend stand-in", done.getAsBoolean());
    }

    /** Signs in through AuthPresenter and stores the reply in the session, as the login screen does. */
    private void signIn(String user, String password) throws InterruptedException {
        AuthPresenter presenter = new AuthPresenter();
        presenter.attachView(view);
        presenter.login(new LoginRequest(user, password));
        await(() -> loginResponse != null || loginError != null);
        // The error text is the assertion message, so a refused login reports the server's reason.
        assertNotNull(loginError, loginResponse);
        SessionHolder.getInstance().setLoginData(loginResponse.getData());
        SessionHolder.getInstance().setTokenData(loginResponse.getToken());
    }

    /** AuthPresenter's user-status call, which needs the session's token; returns what its view got. */
    private Object checkUserStatus() throws InterruptedException {
        AuthPresenter presenter = new AuthPresenter();
        presenter.attachView(view);
        presenter.checkUserStatus();
        await(() -> userStatus != null || loginError != null);
        // Gives the status object on success or the error string otherwise; callers cast it or
        // compare it.
        return userStatus != null ? userStatus : loginError;
    }

    @Test
    public void presenterReachesTheBackendWithTheSessionToken() throws Exception {
        signIn("ca.capital", "Ca@1234");
        assertEquals("CA", SessionHolder.getInstance().getLoginData().getPostn_type_cd());
        assertEquals("DLR1001", SessionHolder.getInstance().getLoginData().getDealer_code());

        OIDUserStatusResponce status = (OIDUserStatusResponce) checkUserStatus();
        assertEquals("ca.capital", status.getUser_login_s());
        assertEquals("active", status.getStatus());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        AuthPresenter presenter = new AuthPresenter();
        presenter.attachView(view);
        presenter.login(new LoginRequest("ca.capital", "wrong"));
        await(() -> loginError != null || loginResponse != null);
        assertEquals("Invalid username or password", loginError);
        assertNull(loginResponse);
    }

    @Test
    public void refusedAccessTokenIsRefreshedAndTheCallRepeated() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        TokenData issued = SessionHolder.getInstance().getTokenData();
        // Keeps the issued refresh token but puts in an access token the server will refuse, so
        // the call can succeed only if the client refreshes the token and repeats the call.
        SessionHolder.getInstance().setTokenData(new TokenData("Bearer", "no-longer-valid", issued.getREFRESH_TOKEN()));

        assertTrue(checkUserStatus() instanceof OIDUserStatusResponce);
        TokenData refreshed = SessionHolder.getInstance().getTokenData();
        assertNotEquals("no-longer-valid", refreshed.getACCESS_TOKEN());
        // The refresh token changes too, so a refresh hands out a new pair rather than only a new
        // access token.
        assertNotEquals(issued.getREFRESH_TOKEN(), refreshed.getREFRESH_TOKEN());
    }

    @Test
    public void refusedRefreshEndsInTheSessionExpiredError() throws Exception {
        // There is no signIn here: the session holds only tokens the server never issued, so the
        // refresh is refused as well.
        SessionHolder.getInstance().setTokenData(new TokenData("Bearer", "stale", "never-issued"));

        assertEquals(context.getString(R.string.refresh_token_expire_msg), checkUserStatus());
        ApiError[] error = new ApiError[1];
        // The repository is called directly to reach the ApiError under the presenter's message;
        // its error_code is 322.
        new AuthRepository().fetchUserStatus(new ApiCallback<OIDUserStatusResponce, ApiError>() {
            public void onSuccess(OIDUserStatusResponce responseData) {}
            public void onFailure(ApiError failureData) { error[0] = failureData; }
        });
        await(() -> error[0] != null);
        assertEquals(Integer.valueOf(322), error[0].getError_code());
    }

    @Test
    public void deviceIsRegisteredAndUnregisteredForTheSignedInUser() throws Exception {
        signIn("dse.capital", "Dse@1234");
        AuthPresenter presenter = new AuthPresenter();
        presenter.attachView(view);
        // ANDROID_ID is set before ApiConfig.deviceId is read, and the same id is then used for
        // registering, for the lookup and for unregistering.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        String deviceId = ApiConfig.instance.deviceId(context);
        presenter.registerFcmToken(new RegisterFCMTokenRequest(deviceId, ApiConfig.instance.apiKey(), "fcm-1", "android"));
        // Registration is confirmed on the server's devices section, since the view has no
        // callback for it.
        await(() -> server.find("devices", "device_id", deviceId) != null);
        assertEquals("dse.capital", BackendServer.str(server.find("devices", "device_id", deviceId), "login"));

        presenter.unregisterDevice(new UnregisterDeviceRequest(deviceId, ApiConfig.instance.apiKey(), "fcm-1", "android"));
        await(() -> unregistered);
        assertNull(server.find("devices", "device_id", deviceId));
    }
}
