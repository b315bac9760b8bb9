package unnamed;

import android.os.Bundle;

import com.peldera.myleadsanalytics.utils.swipeview.SwipeRevealLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which swipe rows are open, by key, so a recycled row and a recreated screen show each
 * row as it was left.
 */
public final class ResultStateStore {
    private static final String KEY = "swipe_open_rows";
    private final Set<String> openKeys = new HashSet<>();

    /** Shows the layout as its key was left, and keeps track of it from now on. */
    public final void bind(SwipeRevealLayout layout, String key) {
        if (layout == null) {
            return;
        }
        if (openKeys.contains(key)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setOnTouchListener((view, event) -> {
            view.post(() -> {
                if (layout.isOpened()) {
                    openKeys.add(key);
                } else {
                    openKeys.remove(key);
                }
            });
            return false;
        });
    }

    public final void saveStates(Bundle outState) {
        if (outState != null) {
            outState.putStringArrayList(KEY, new ArrayList<>(openKeys));
        }
    }

    public final void restoreStates(Bundle inState) {
        if (inState != null && inState.getStringArrayList(KEY) != null) {
            openKeys.addAll(inState.getStringArrayList(KEY));
        }
    }
}
