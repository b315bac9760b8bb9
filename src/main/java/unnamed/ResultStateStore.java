/*
 * Remembers whether each row id is open or closed in an in-memory map, and applies that state
 * whenever bind attaches a layout to an id. saveStates and restoreStates copy the map to and from
 * a Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.peldera.myleadsanalytics.utils.swipeview.SwipeRevealLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each swipe row open or closed by its id across rebinds and restarts, as the SwipeRevealLayout
 * library's ViewBinderHelper does.
 */
public final class ResultStateStore {
    private final Map<String, Boolean> openStates = new HashMap<>();

    public final void bind(SwipeRevealLayout layout, String id) {
        // A recycled layout's old listener would still write under its previous id, so it is
        // removed before the state is set.
        layout.setStateListener(null);
        // An id never seen before counts as closed.
        if (Boolean.TRUE.equals(openStates.get(id))) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setStateListener(open -> openStates.put(id, open));
    }

    public final void saveStates(Bundle outState) {
        for (Map.Entry<String, Boolean> state : openStates.entrySet()) {
            outState.putBoolean("swipe_" + state.getKey(), state.getValue());
        }
    }

    public final void restoreStates(Bundle inState) {
        if (inState != null) {
            for (String key : inState.keySet()) {
                if (key.startsWith("swipe_")) {
                    // Cuts off the six characters of "swipe_", so "swipe_A12" restores id "A12".
                    openStates.put(key.substring(6), inState.getBoolean(key));
                }
            }
        }
    }
}
