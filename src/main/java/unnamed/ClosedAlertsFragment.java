/*
 * Gives MpAlertsListFragment the "closed" status to show, this tab's layout and the binding
 * variable id.
 */
package unnamed;

import com.peldera.myleadsanalytics.R;

/**
 * The Closed tab of the manpower alerts screen: alerts closed as an issue or not an issue.
 */
public final class ClosedAlertsFragment extends MpAlertsListFragment<PendingRequestsBinding2> {
    @Override
    public String getAlertStatus() {
        return "closed";
    }

    @Override
    public int getBindingVariable() {
        return 49;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_closed_alerts;
    }
}
