/*
 * Offers static and Companion routes to SessionHolder.SESSION and keeps no state of its own.
 * getSessionData returns the login Data held there, which is null before sign-in.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.loginmodel.Data;

/**
 * A second way into the one session of SessionHolder.
 */
public final class SessionManager {

    public static final Companion SESSION = new Companion();
    public static final Companion Companion = SESSION;
    public static final Companion companion = SESSION;

    private SessionManager() {
    }

    /**
     * Returns SessionHolder's nested SessionManager type, not this class. The two share a simple
     * name, so the nested type is written in full.
     */
    public static SessionHolder.SessionManager getInstance() {
        return SessionHolder.SESSION;
    }

    public static Companion getAppSession() {
        return SESSION;
    }

    public static final class Companion {
        private Companion() {
        }

        public SessionHolder.SessionManager getInstance() {
            return SessionHolder.SESSION;
        }

        public SessionHolder.SessionManager getSessionManager() {
            return SessionHolder.SESSION;
        }

        public SessionHolder.SessionManager getSession() {
            return SessionHolder.SESSION;
        }

        public Data getSessionData() {
            return SessionHolder.SESSION.getLoginData();
        }
    }
}
