/*
 * Listens for dispatched events and forwards only the names held in the store's eventNames set.
 * For each match it passes 2 and a bundle holding the mapped name to the store's logger.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsEventListener implements EventDispatcher.EventListener {

    public final EventStore eventStore;

    public AnalyticsEventListener(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    @Override public final void onEvent(String origin, String name, Bundle bundle, long timestamp) {
        // Names outside the store's set return here without logging anything. Origin, bundle and
        // timestamp are never read.
        if (!eventStore.eventNames.contains(name)) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("events", EventNames.nameFor(name));
        EventStore.getLogger(eventStore).log(2, params);
    }
}
