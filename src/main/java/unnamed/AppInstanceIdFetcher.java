/*
 * Runnable that fetches the app instance id from a remote measurement service and hands it to a
 * completion callback. It first checks analytics-storage consent in the shared preferences.
 * Without consent, it clears the cached id in both the identity store and the preferences. With
 * consent, it asks the service obtained from the client and caches any non-null id in those same
 * two places. The client's after-call hook then runs.
 */
package unnamed;

import android.os.RemoteException;

public final class AppInstanceIdFetcher implements Runnable {
    public final AppInfo appInfo;
    public final ManpowerCallback completion;
    public final MeasurementClient service;

    public AppInstanceIdFetcher(MeasurementClient service, AppInfo appInfo, ManpowerCallback completion) {
        this.service = service;
        this.appInfo = appInfo;
        this.completion = completion;
    }

    @Override
    public final void run() {
        String appInstanceId = null;
        try {
            try {
                // Consent is checked before any remote call. When consent is denied, clearing both
                // caches keeps them in step, and the finally block then delivers null.
                if (!this.service.core.getPreferences().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    this.service.core.getLogger().verbose().log("Analytics storage consent denied; will not get app instance id");
                    this.service.core.getIdentityStore().setAppInstanceId(null);
                    this.service.core.getPreferences().appInstanceId.set(null);
                    return;
                }
                MeasurementClient client = this.service;
                RemoteMeasurementService remoteService = MeasurementClient.getService(client);
                // A null service ends the run early, so afterServiceCall is skipped.
                if (remoteService == null) {
                    client.core.getLogger().error().log("Failed to get app instance id");
                    return;
                }
                Checks.checkNotNull(this.appInfo);
                appInstanceId = remoteService.getAppInstanceId(this.appInfo);
                // A null id leaves the previously cached id in place, but afterServiceCall still
                // runs. A RemoteException skips both the caching and that hook.
                if (appInstanceId != null) {
                    this.service.core.getIdentityStore().setAppInstanceId(appInstanceId);
                    this.service.core.getPreferences().appInstanceId.set(appInstanceId);
                }
                MeasurementClient.afterServiceCall(this.service);
            } catch (RemoteException e) {
                this.service.core.getLogger().error().logValue("Failed to get app instance id", e);
            }
        } finally {
            // The callback always gets the result, null when no id was obtained.
            this.service.core.getUtils().deliverString(this.completion, appInstanceId);
        }
    }
}
