/*
 * Lets one thread block until a Bundle arrives through onBundleReceived, then reads a typed value
 * from it. responseHolder serves as both the monitor and the slot that holds the bundle.
 * responseReceived lets waitForBundle skip waiting when the bundle arrived first. getStringResult
 * and getLongResult combine the wait with extractTypedValue.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleResultWaiter extends BundleReceiver {

    public boolean responseReceived;
    public final AtomicReference responseHolder = new AtomicReference();

    public static final Object extractTypedValue(Bundle bundle, Class clazz) {
        if(bundle != null) {
            // Reads the value under key "r". A null bundle or missing key gives null; a value of
            // the wrong type is logged and its ClassCastException rethrown.
            Object value = bundle.get("r");
            if(value != null) {
                try {
                    return clazz.cast(value);
                } catch (ClassCastException e) {
                    Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s", clazz.getCanonicalName(), value.getClass().getCanonicalName()), e);
                    throw e;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        AtomicReference lock = this.responseHolder;
        synchronized(lock) {
            try {
                this.responseHolder.set(bundle);
                this.responseReceived = true;
            } finally {
                this.responseHolder.notify();
            }
        }
    }

    public final String getStringResult(long timeout) {
        Object result = extractTypedValue(this.waitForBundle(timeout), String.class);
        return (String)result;
    }

    public final Bundle waitForBundle(long timeout) {
        AtomicReference lock = this.responseHolder;
        synchronized(lock) {
            // Waits only if nothing has arrived yet. A timeout returns the still-empty holder as
            // null, an interrupt also returns null, and a timeout of 0 waits until notified.
            if(!this.responseReceived) {
                try {
                    this.responseHolder.wait(timeout);
                } catch (InterruptedException e) {
                    return null;
                }
            }

            return (Bundle)this.responseHolder.get();
        }
    }

    public final Long getLongResult(long timeout) {
        Object result = extractTypedValue(this.waitForBundle(timeout), Long.class);
        return (Long)result;
    }
}
