/*
 * Presenter that requests the hierarchy through a fresh HierarchyRepository and reports the
 * outcome to its attached view. The request is logged as JSON before the call. The callback routes
 * success to onHierarchyLoaded and failure to onFailure with the source label sm, and does nothing
 * when no view is attached.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyRequest;
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class HierarchyPresenter2 extends BasePresenter<HierarchyView> {
   public final void fetchHierarchy(final HierarchyRequest hierarchyRequest) {
      Intrinsics.checkNotNullParameter(hierarchyRequest, "hierarchyRequest");
      final HierarchyRepository hierarchyApi = new HierarchyRepository();
      // The request is serialized with Gson only for this log line, prefixed sm_request.
      AppLogger.writer.log("sm_request" + new Gson().toJson(hierarchyRequest));

      // An exception thrown while starting the request is caught and discarded, leaving the view
      // with neither callback.
      try {
         hierarchyApi.fetchHierarchy(hierarchyRequest, new ApiCallback<HierarchyResponse, ApiError>() {
            @Override
            public void onFailure(ApiError failureData) {
               Intrinsics.checkNotNullParameter(failureData, "failureData");
               HierarchyView view;
               String message;
               // Failure text prefers the error detail; when the detail is empty, msg is used, or
               // the empty string if msg is null.
               if (failureData.getDetail().length() == 0) {
                  view = HierarchyPresenter2.this.getView();
                  if (view == null) {
                     return;
                  }

                  message = failureData.getMsg();
                  if (message == null) {
                     message = "";
                  }
               } else {
                  view = HierarchyPresenter2.this.getView();
                  if (view == null) {
                     return;
                  }

                  message = failureData.getDetail();
               }

               // sm labels the source of the failure for the view.
               view.onFailure(message, "sm");
            }

            @Override
            public void onSuccess(HierarchyResponse responseData) {
               Intrinsics.checkNotNullParameter(responseData, "responseData");
               // The view is read when the response arrives, so a view detached in the meantime
               // means the result is dropped.
               HierarchyView view = HierarchyPresenter2.this.getView();
               if (view != null) {
                  view.onHierarchyLoaded(responseData);
               }

            }
         });
      } catch (Exception e) {
      }
   }
}
