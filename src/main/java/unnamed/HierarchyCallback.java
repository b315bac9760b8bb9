/*
 * Receives the result of a hierarchy load: an error with a message, or the loaded response.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse;

public interface HierarchyCallback {
    void onError(String error, String message);
    void onHierarchyLoaded(HierarchyResponse hierarchyResponse);
}
