/*
 * Defers ServiceClient.handleComponentName for a stored holder and ComponentName until some thread
 * runs it.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentNameRunnable implements Runnable {
    public final ServiceConnectionHolder service;
    public final ComponentName componentName;

    public ComponentNameRunnable(ServiceConnectionHolder connectionHolder, ComponentName componentName) {
        this.service = connectionHolder;
        this.componentName = componentName;
    }

    /**
     * Reads the holder's client when run executes, not at construction.
     */
    @Override
    public final void run() {
        ServiceClient.handleComponentName(this.service.client, this.componentName);
    }
}
