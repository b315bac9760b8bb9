/*
 * Looks up the current session id and delivers it to a callback. It sends the stored id only when
 * the session-id feature is enabled, analytics storage consent is granted, the session has not
 * expired and the stored id is nonzero. In every other case it calls onResult with null.
 */
package unnamed;

import android.os.RemoteException;

public final class SessionIdFetcher implements Runnable {
    public final AppServices services;
    public final ManpowerCallback callback;

    public SessionIdFetcher(AppServices appServices, ManpowerCallback manpowerCallback) {
        this.services = appServices;
        this.callback = manpowerCallback;
    }

    @Override
    public final void run() {
        Long l;
        BaseComponent component = this.services.hub.getSessionComponent();
        SessionFeature.ensureLoaded();
        if (component.hub.getConfig().isFeatureEnabled(null, EmptyLists.sessionIdEnabled)) {
            if (component.hub.getPersistedState().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                // A stored id of 0 counts as no session, the same as an expired one. For example,
                // consent granted with a stored id of 0 still yields null.
                if (component.hub.getPersistedState().isSessionExpired(component.hub.getClock().currentTimeMillis()) || component.hub.getPersistedState().sessionId.get() == 0) {
                    l = null;
                } else {
                    l = Long.valueOf(component.hub.getPersistedState().sessionId.get());
                }
            } else {
                component.hub.getLogger().getDebugLog().log("Analytics storage consent denied; will not get session id");
                l = null;
            }
        } else {
            component.hub.getLogger().getDebugLog().log("getSessionId has been disabled.");
            l = null;
        }
        if (l != null) {
            this.services.hub.getResultWriter().sendLong(this.callback, l);
            return;
        }
        try {
            // A RemoteException from this null delivery is logged instead of thrown, so the
            // runnable ends normally.
            this.callback.onResult(null);
        } catch (RemoteException e) {
            this.services.hub.getLogger().getErrorLog().logWithValue("getSessionId failed with exception", e);
        }
    }
}
