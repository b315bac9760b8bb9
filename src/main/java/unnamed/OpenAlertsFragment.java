/*
 * Supplies the shared alerts list with the status "open", its layout, and 0 as the binding
 * variable, and leaves the rest to MpAlertsListFragment.
 */
package unnamed;

import com.peldera.myleadsanalytics.R;

/**
 * The Open tab of the manpower alerts screen: alerts still awaiting a decision.
 */
public final class OpenAlertsFragment extends MpAlertsListFragment<FragmentOpenAlertsBinding> {
    @Override
    public String getAlertStatus() {
        return "open";
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_alerts;
    }
}
