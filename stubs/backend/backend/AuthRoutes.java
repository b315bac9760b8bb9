/*
 * Stand-in for the backend's sign-in and device routes: app version check, login, user status,
 * OAuth token refresh, device register/unregister and the web dashboards' token. Data: seed
 * sections "users", "app_versions"; issued tokens, registered devices and dashboard tokens are
 * kept in "tokens", "devices" and "dashboard_tokens".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

final class AuthRoutes {

    static final String API = "/api/myleads-analytics/";
    /** Lifetime of an access token and of a refresh token, in seconds. */
    static final int ACCESS_SECONDS = 3600;
    static final int REFRESH_SECONDS = 30 * 24 * 3600;

    private AuthRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", API + "app/version/", false, AuthRoutes::appVersion);
        s.route("POST", API + "login/", false, AuthRoutes::login);
        s.route("GET", API + "user/status/", true, AuthRoutes::userStatus);
        s.route("POST", API + "oauth/token/", false, AuthRoutes::refresh);
        s.route("POST", API + "pv/register/device/", true, AuthRoutes::registerDevice);
        s.route("POST", API + "pv/unregister/device/", true, AuthRoutes::unregisterDevice);
        s.route("GET", API + "get/tableau/token/", true, AuthRoutes::dashboardToken);
    }

    /** The user whose unexpired access token is in the Authorization header ("Bearer <token>"), or null. */
    static JsonObject userOfToken(BackendServer s, String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        JsonObject token = s.find("tokens", "access_token", authorization.substring(7).trim());
        if (token == null || token.get("access_expires").getAsLong() < now()) {
            return null;
        }
        return s.find("users", "login", BackendServer.str(token, "login"));
    }

    /** The request's app and version code against the seed: forced below min_ver_code, recommended below latest. */
    private static Object appVersion(BackendServer.Request r) throws BackendServer.Refusal {
        JsonObject req = r.json();
        String app = str(req, "app_name");
        String platform = str(req, "app_type");
        for (JsonElement element : r.server.section("app_versions")) {
            JsonObject v = element.getAsJsonObject();
            if (!str(v, "app_name").equals(app) || !str(v, "app_type").equalsIgnoreCase(platform)) {
                continue;
            }
            int code = Integer.parseInt(str(req, "app_version_code"));
            JsonObject extra = new JsonObject();
            extra.addProperty("message_key", str(v, "message_key"));
            extra.addProperty("message_value", str(v, "message_value"));
            JsonObject data = new JsonObject();
            data.addProperty("app_name", app);
            data.addProperty("app_type", str(v, "app_type"));
            data.addProperty("latest_ver_code", str(v, "latest_ver_code"));
            data.addProperty("latest_ver_name", str(v, "latest_ver_name"));
            data.addProperty("is_force_update", code < Integer.parseInt(str(v, "min_ver_code")));
            data.addProperty("is_recommended_update", code < Integer.parseInt(str(v, "latest_ver_code")));
            data.addProperty("app_redirect_url", str(v, "app_redirect_url"));
            data.addProperty("app_info_attrib_1", code >= Integer.parseInt(str(v, "latest_ver_code")));
            data.addProperty("app_info_attrib_2", str(req, "app_version_name"));
            data.add("app_info_extra_info", extra);
            data.addProperty("detail_attrib_1", "");
            data.addProperty("detail_attrib_2", "");
            data.addProperty("detail_attrib_3", "");
            data.addProperty("detail_change_description", str(v, "change_description"));
            data.add("detail_extra_info", new JsonObject());
            JsonArray list = new JsonArray();
            list.add(data);
            JsonObject reply = new JsonObject();
            reply.add("data", list);
            return reply;
        }
        throw new BackendServer.Refusal(404, "Unknown app " + app + " for " + platform);
    }

    /** Checks the password; an inactive user is refused too. Issues a token pair. */
    private static Object login(BackendServer.Request r) throws BackendServer.Refusal {
        String login = r.field("username");
        JsonObject user = r.server.find("users", "login", login);
        if (user == null || !str(user, "password").equals(r.field("password"))) {
            throw new BackendServer.Refusal(401, "Invalid username or password");
        }
        if (!"active".equals(str(user, "status"))) {
            throw new BackendServer.Refusal(403, "User " + login + " is not active");
        }
        JsonObject token = issue(r.server, login);
        JsonObject tokenData = new JsonObject();
        tokenData.addProperty("TOKEN_TYPE", "Bearer");
        tokenData.addProperty("ACCESS_TOKEN", str(token, "access_token"));
        tokenData.addProperty("REFRESH_TOKEN", str(token, "refresh_token"));
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", "Welcome " + str(user, "name"));
        reply.add("data", loginData(r.server, user));
        reply.add("token", tokenData);
        return reply;
    }

    /** The login Data record (data/api/loginmodel/Data) of a user. */
    static JsonObject loginData(BackendServer s, JsonObject user) {
        Map<String, String> place = s.place(user);
        JsonObject dealer = s.find("dealers", "code", place.get("dealer"));
        JsonObject data = new JsonObject();
        data.addProperty("user_login_s", str(user, "login"));
        data.addProperty("USERNAME", str(user, "login"));
        data.addProperty("dsm_name", str(user, "name"));
        data.addProperty("postn_type_cd", str(user, "role"));
        data.addProperty("primary_postnid", str(user, "postn_id"));
        data.addProperty("postn_pr_emp_cell_ph_num_s", str(user, "phone"));
        data.addProperty("division_id", place.get("division"));
        data.addProperty("dealer_code", place.get("dealer"));
        // A ZM's region is the zone: the screens ask for that zone's regions with it.
        data.addProperty("region", place.get("region") != null ? place.get("region") : place.get("zone"));
        data.addProperty("user_state", dealer != null ? str(dealer, "state") : "");
        data.addProperty("is_retail_invoice_enabled", str(user, "retail_invoice_enabled"));
        return data;
    }

    private static Object userStatus(BackendServer.Request r) {
        JsonObject reply = new JsonObject();
        reply.addProperty("user_login_s", str(r.user, "login"));
        reply.addProperty("status", str(r.user, "status"));
        reply.addProperty("is_active", "active".equals(str(r.user, "status")));
        return reply;
    }

    /**
     * OAuth refresh (form grant_type=refresh_token): a refresh token this server issued and that
     * has not expired gets a new pair (the old one is spent). Refusals carry the code the app's
     * session-expired path reads: 323 none sent, 322 not issued (or spent), 321 expired.
     */
    private static Object refresh(BackendServer.Request r) throws BackendServer.Refusal {
        Map<String, String> form = r.form();
        String refreshToken = form.getOrDefault("refresh_token", "").trim();
        if (refreshToken.isEmpty() || !"refresh_token".equals(form.get("grant_type"))) {
            throw new BackendServer.Refusal(401, "No refresh token", 323);
        }
        JsonObject old = r.server.find("tokens", "refresh_token", refreshToken);
        if (old == null) {
            throw new BackendServer.Refusal(401, "Refresh token not recognised", 322);
        }
        if (old.get("refresh_expires").getAsLong() < now()) {
            throw new BackendServer.Refusal(401, "Refresh token expired", 321);
        }
        r.server.section("tokens").remove(old);
        JsonObject token = issue(r.server, str(old, "login"));
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", str(token, "access_token"));
        reply.addProperty("expires_in", ACCESS_SECONDS);
        reply.addProperty("refresh_token", str(token, "refresh_token"));
        reply.addProperty("scope", "myleads");
        reply.addProperty("token_type", "Bearer");
        return reply;
    }

    /** Records the device of the signed-in user (one record per device id, replaced on re-registering). */
    private static Object registerDevice(BackendServer.Request r) throws BackendServer.Refusal {
        JsonObject req = r.json();
        String deviceId = str(req, "device_id");
        if (deviceId.isEmpty() || str(req, "fcm_id").isEmpty()) {
            throw new BackendServer.Refusal(400, "device_id and fcm_id are required");
        }
        JsonObject old = r.server.find("devices", "device_id", deviceId);
        if (old != null) {
            r.server.section("devices").remove(old);
        }
        req.addProperty("login", str(r.user, "login"));
        r.server.section("devices").add(req);
        return deviceReply("Device registered", r);
    }

    /** Removes the signed-in user's record of the device; refused when there is none. */
    private static Object unregisterDevice(BackendServer.Request r) throws BackendServer.Refusal {
        String deviceId = r.field("device_id");
        for (Iterator<JsonElement> it = r.server.section("devices").iterator(); it.hasNext(); ) {
            JsonObject device = it.next().getAsJsonObject();
            if (str(device, "device_id").equals(deviceId) && str(device, "login").equals(str(r.user, "login"))) {
                it.remove();
                return deviceReply("Device unregistered", r);
            }
        }
        throw new BackendServer.Refusal(404, "Device " + deviceId + " is not registered");
    }

    private static JsonObject deviceReply(String msg, BackendServer.Request r) {
        int count = 0;
        for (JsonElement device : r.server.section("devices")) {
            count += str(device.getAsJsonObject(), "login").equals(str(r.user, "login")) ? 1 : 0;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("msg", msg);
        reply.addProperty("device_count", count);
        return reply;
    }

    /** A new dashboard token for the signed-in user, recorded so that the dashboard pages can check it. */
    private static Object dashboardToken(BackendServer.Request r) {
        String login = str(r.user, "login");
        JsonObject token = new JsonObject();
        token.addProperty("token", "dash-" + login + "-" + UUID.randomUUID());
        token.addProperty("login", login);
        token.addProperty("role", str(r.user, "role"));
        r.server.section("dashboard_tokens").add(token);
        JsonObject reply = new JsonObject();
        reply.addProperty("sitename", str(token, "token"));
        return reply;
    }

    private static JsonObject issue(BackendServer s, String login) {
        JsonObject token = new JsonObject();
        token.addProperty("login", login);
        token.addProperty("access_token", UUID.randomUUID().toString());
        token.addProperty("refresh_token", UUID.randomUUID().toString());
        token.addProperty("access_expires", now() + ACCESS_SECONDS);
        token.addProperty("refresh_expires", now() + REFRESH_SECONDS);
        s.section("tokens").add(token);
        return token;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String str(JsonObject record, String field) {
        String value = BackendServer.str(record, field);
        return value == null ? "" : value;
    }
}
