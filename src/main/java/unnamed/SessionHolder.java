/*
 * Keeps the signed-in user's login Data and TokenData in memory and copies each change to
 * PreferenceStore as JSON. init must run with a Context before the setters save anything; setters
 * called earlier change only memory. The token is never null in memory, while the login Data stays
 * null until sign-in or a stored copy is read.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.loginmodel.TokenData;

/**
 * Holds the one session of the app: the login Data and the token. Both are kept in
 * PreferenceStore as JSON, so they survive a restart; init(Context) reads them back.
 * Every name below (SESSION, Companion, session, manager, getInstance() ...) reaches the same
 * object.
 */
public final class SessionHolder {

    /**
     * Created with the class. Companion's private constructor stops outside code from building
     * another one.
     */
    public static final Companion SESSION = new Companion();
    public static final Companion Companion = SESSION;
    public static final Companion session = SESSION;
    public static final Companion manager = SESSION;
    public static final Companion sessionManager = SESSION;
    public static final Companion instance = SESSION;
    public static final Companion INSTANCE = SESSION;

    private SessionHolder() {
    }

    public static Companion getInstance() {
        return SESSION;
    }

    public static Companion getSession() {
        return SESSION;
    }

    public static Companion currentSession() {
        return SESSION;
    }

    public static final class Companion extends SessionManager {
        private Companion() {
        }
    }

    public static class SessionManager {

        private static final String LOGIN_DATA_KEY = "session_login_data";
        private static final String TOKEN_DATA_KEY = "session_token_data";
        private static final Gson GSON = new Gson();

        /**
         * Points to the object itself, so chains such as SESSION.session.getData() still reach the
         * same state.
         */
        public final SessionManager session = this;

        /**
         * Null until init runs. save checks it and writes nothing while it is null.
         */
        private Context context;
        private Data data;
        /**
         * Starts as an empty token and is never set to null, so callers of getTokenData need no
         * null check.
         */
        private TokenData tokenData = new TokenData();

        SessionManager() {
        }

        /** Keeps the application context and reads the stored session back. */
        public void init(Context ctx) {
            // Keeps the application context rather than the caller's, so holding it here does not
            // keep an activity alive.
            context = ctx.getApplicationContext();
            PreferenceStore store = new PreferenceStore(context);
            // Replaces the in-memory state with the stored copies, overwriting anything set before
            // init.
            data = GSON.fromJson(store.getString(LOGIN_DATA_KEY), Data.class);
            TokenData token = GSON.fromJson(store.getString(TOKEN_DATA_KEY), TokenData.class);
            // A null parse result falls back to an empty TokenData, so the token never becomes
            // null.
            tokenData = token != null ? token : new TokenData();
        }

        /** Stores the login Data (sign-in); kept across restarts once init has run. */
        public void setLoginData(Data loginData) {
            data = loginData;
            // Memory is updated even when save writes nothing because init has not run.
            save(LOGIN_DATA_KEY, loginData);
        }

        /** Stores the token (sign-in and refresh); kept across restarts once init has run. */
        public void setTokenData(TokenData token) {
            tokenData = token != null ? token : new TokenData();
            // A null token becomes an empty TokenData in memory, while save still receives the
            // null.
            save(TOKEN_DATA_KEY, token);
        }

        private void save(String key, Object value) {
            if (context != null) {
                // Each save opens a new PreferenceStore on the stored context. A null value is
                // written as an empty string; the key is not removed.
                new PreferenceStore(context).putString(key, value != null ? GSON.toJson(value) : "");
            }
        }

        public Data getLoginData() {
            return data;
        }

        public Data getUserData() {
            return data;
        }

        public Data userData() {
            return data;
        }

        public Data getData() {
            return data;
        }

        public Data getUser() {
            return data;
        }

        /** Never null: before sign-in the token fields are empty. */
        public TokenData getTokenData() {
            return tokenData;
        }

        public String getUserId() {
            // Falls back to an empty string when no login Data is held.
            return data != null ? data.getUser_login_s() : "";
        }

        /** Drops the token and the login Data. */
        public void clearSession() {
            // Clears the token first, then the login Data. Each write reaches storage only if init
            // has run.
            setTokenData(null);
            clearLoginData();
        }

        public void clearLoginData() {
            setLoginData(null);
        }

        public void clearUser() {
            clearLoginData();
        }

        public void clearData() {
            clearLoginData();
        }

        /**
         * Each of these getters returns this and adds no state.
         */
        public SessionManager getInstance() {
            return this;
        }

        public SessionManager getSession() {
            return this;
        }

        public SessionManager session() {
            return this;
        }

        public SessionManager currentSession() {
            return this;
        }

        public SessionManager getSessionHolder() {
            return this;
        }

        public SessionManager getAppSession() {
            return this;
        }

        public SessionManager getHolder() {
            return this;
        }

        public SessionManager getSessionData() {
            return this;
        }

        public SessionManager getSESSION() {
            return this;
        }

        public SessionManager getSessionManager() {
            return this;
        }
    }
}
