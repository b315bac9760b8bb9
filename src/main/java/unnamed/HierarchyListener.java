/*
 * Callback for a hierarchy request: either a failure message with its source label, or the parsed
 * response.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse;

public interface HierarchyListener {
   void onFailure(String message, String source);

   void onSuccess(HierarchyResponse response);
}
