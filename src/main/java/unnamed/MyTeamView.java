/*
 * Callbacks that a host implements to receive a dealer division response or the text of an error.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;

/** The my-team host as MyTeamPresenter sees it. */
public interface MyTeamView {
    void onDivisionResponse(DealerDivisionResponse responseData);

    void showError(String message);
}
