/*
 * Adapts a Play services connection-failure listener to a ResultCallback2 by forwarding each
 * failed ConnectionResult unchanged to the delegate's onResult.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class CallbackDelegate implements BaseGmsClient.BaseOnConnectionFailedListener {
    public final ResultCallback2 delegate;

    public CallbackDelegate(ResultCallback2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        this.delegate.onResult(result);
    }
}
