/*
 * Abstract callback that turns a status code and optional extras into a Result3 for a GmsClient.
 * deliverCallback sets the client's connection state to 1 and hands the result to the subclass's
 * deliverResult. isAborted lets a subclass drop a status-0 delivery.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class PendingResultCallback extends ClientCallback {
    public final Bundle extras;
    public final GmsClient apiClient;
    public final int statusCode;

    public PendingResultCallback(GmsClient apiClient, int statusCode, Bundle extras) {
        super(apiClient, Boolean.TRUE);
        this.apiClient = apiClient;
        this.statusCode = statusCode;
        this.extras = extras;
    }

    @Override
    public final void onCallbackRemoved() {
    }

    @Override
    public final void deliverCallback(Object unused) {
        int i = this.statusCode;
        // Status 0 is reported as code 8 with no intent. An abort returns early, which also skips
        // the connection-state update.
        if (i == 0) {
            if (isAborted()) {
                return;
            }
            GmsClient.updateConnectionState(this.apiClient, 1, null);
            deliverResult(new Result3(8, null));
            return;
        }
        GmsClient.updateConnectionState(this.apiClient, 1, null);
        Bundle bundle = this.extras;
        // A nonzero code is passed through together with the pendingIntent parcelable from the
        // extras, or with null when there are no extras.
        deliverResult(new Result3(i, bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null));
    }

    public abstract void deliverResult(Result3 result);

    public abstract boolean isAborted();
}
