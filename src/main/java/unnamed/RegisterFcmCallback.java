/*
 * Handles the token-registration result by writing it to AppLogger only. It never reports back to
 * a view.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.registerdevice.FCMTokenResponse;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterFcmCallback implements ApiCallback<FCMTokenResponse, ApiError> {

   @Override
   public void onSuccess(FCMTokenResponse responseData) {
      Intrinsics.checkNotNullParameter(responseData, "responseData");
      // The response is logged through its toString.
      AppLogger.INSTANCE.log("response register " + responseData);
   }

   @Override
   public void onFailure(ApiError failureData) {
      Intrinsics.checkNotNullParameter(failureData, "failureData");
      // Both branches are empty, so the detail is logged whether or not it is empty. An empty
      // detail yields the bare prefix "response register ".
      if (failureData.getDetail().length() == 0) {
      } else {
      }

      AppLogger logger = AppLogger.INSTANCE;
      StringBuilder builder = (new StringBuilder()).append("response register ");
      String detail = failureData.getDetail();
      logger.log(builder.append(detail).toString());
   }
}
