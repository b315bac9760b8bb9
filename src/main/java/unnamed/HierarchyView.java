/*
 * Implemented by the hierarchy screen, which receives the response object whole or, on failure,
 * two plain strings.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse;

/**
 * A hierarchy report as HierarchyPresenter sees it: the loaded team, or a failure with its type
 * tag.
 */
public interface HierarchyView {
    void onHierarchyLoaded(HierarchyResponse hierarchyResponse);

    void onFailure(String message, String type);
}
