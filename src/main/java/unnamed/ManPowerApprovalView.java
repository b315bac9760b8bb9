package unnamed;

import com.peldera.myleadsanalytics.data.api.man_power_approval.MPResponse;

/**
 * View callbacks for manpower approval: a response body, an error message, and the start and end
 * of loading.
 */
public interface ManPowerApprovalView {

    void onSuccess(MPResponse body);

    void onError(String message);

    void onLoadStarted();

    void onLoadFinished();

}
