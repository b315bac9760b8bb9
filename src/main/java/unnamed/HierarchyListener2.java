package unnamed;

import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse;

/**
 * Callback that publishes hierarchy results.
 */
public interface HierarchyListener2 {
    /** Called when hierarchy data is available. */
    void onHierarchyLoaded(HierarchyResponse data);

    /** Called when loading fails. */
    void onError(String errorMessage, String m);
}
