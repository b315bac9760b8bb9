/*
 * The screen callbacks for device-access approval: the raw response, one tab's results, the
 * approval message, errors, and the loading, refresh and reset signals.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.manpower_access.ManpowerAccessResponse;
import com.peldera.myleadsanalytics.data.api.manpower_access.Result;

import java.util.ArrayList;

/**
 * The device-access approval screen as ManpowerAccessPresenter sees it: the request list, its
 * three tabs, the approval result and errors.
 */
public interface ManpowerAccessView {
    void onAccessResponse(ManpowerAccessResponse response);

    /**
     * Gets the message text of the approval reply, not the whole Response.
     */
    void onAccessApprovalResult(String msg);

    /**
     * Gets the Result list of one tab, separate from the full onAccessResponse.
     */
    void showResults(ArrayList<Result> list);

    void showError(String message);

    void onLoadingStarted();

    void onLoadingStopped();

    void onDataRefreshed();

    void onViewRefreshed();

    void onDataCleared();

    void onStateReset();
}
