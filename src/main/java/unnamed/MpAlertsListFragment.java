/*
 * A tab shows manpower alerts of one status in a list. The fragment is attached to the presenter
 * once its layout exists, and each onResume requests the alerts for getAlertStatus(). The
 * presenter's reply arrives in onAlertsFetched, which fills the adapter and toggles the
 * empty-state view. Selecting a row picks a detail activity from the alert's kind. The presenter
 * is cleared in onDestroyView.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertData;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsResponse;
import com.peldera.myleadsanalytics.ui.manpower_alerts.activity.ManPowerDuplicateCheckInDetailsActivity;
import com.peldera.myleadsanalytics.ui.manpower_alerts.activity.ManPowerDuplicateRegistrationDetailsActivity;
import com.peldera.myleadsanalytics.ui.manpower_alerts.activity.ManPowerMismatchCheckInDetailsActivity;

/**
 * One tab of the manpower alerts screen: the alerts of getAlertStatus(), reloaded whenever the tab
 * comes back. A row opens the detail screen of its kind with "alert_id" and "alert_status".
 */
public abstract class MpAlertsListFragment<T extends ViewDataBinding> extends BaseBindingFragment<T, MpAlertsPresenter>
        implements MpAlertsView, MpAlertsAdapter.OnAlertListener {
    /**
     * One presenter and one adapter per fragment instance; the adapter's click listener is this
     * fragment.
     */
    public final MpAlertsPresenter presenter = new MpAlertsPresenter();
    public final MpAlertsAdapter adapter = new MpAlertsAdapter(this);

    /** "open" or "closed". */
    public abstract String getAlertStatus();

    @Override
    public MpAlertsPresenter getViewModel() {
        return presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached here, before the first onResume fetch, so the reply has a view to reach.
        presenter.attachView(this);
        RecyclerView list = view.findViewById(R.id.rvPending_requests);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a detail screen reloads the tab.
        presenter.fetchMpAlerts(new MPAlertsRequest("com.peldera.myleadsanalytics", getAlertStatus()));
    }

    @Override
    public void onDestroyView() {
        // Called before super.onDestroyView, so the presenter is cleared while the fragment still
        // has its view.
        presenter.onCleared();
        super.onDestroyView();
    }

    @Override
    public void onAlertsFetched(MPAlertsResponse responseData) {
        // A null data list is treated as empty, so the no-records view shows for it.
        adapter.setItems(responseData.getData() == null ? java.util.Collections.emptyList() : responseData.getData());
        // Decided from the adapter after setItems: zero alerts gives VISIBLE, and three alerts
        // give GONE.
        requireView().findViewById(R.id.vd_norecords).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        DialogHelper.INSTANCE.showToast(requireContext(), message);
    }

    @Override
    public void onAlertSelected(MPAlertData alert) {
        // Any kind other than the two matched, including duplicate_face_at_checkin, an unknown
        // kind or null, opens the duplicate check-in screen.
        Class<?> detail;
        if ("mismatch_face_at_checkin".equals(alert.getAlert_type())) {
            detail = ManPowerMismatchCheckInDetailsActivity.class;
        } else if ("duplicate_face_at_registration".equals(alert.getAlert_type())) {
            detail = ManPowerDuplicateRegistrationDetailsActivity.class;
        } else {
            detail = ManPowerDuplicateCheckInDetailsActivity.class;
        }
        // Only the alert's id and status are passed as extras.
        startActivity(new Intent(requireContext(), detail)
                .putExtra("alert_id", alert.getAlert_id())
                .putExtra("alert_status", alert.getAlert_status()));
    }
}
