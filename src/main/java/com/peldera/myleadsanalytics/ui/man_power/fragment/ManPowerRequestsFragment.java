/*
 * Lists manpower registrations for one status, read from the "status" argument that newInstance
 * sets. The PendingModel fetches them on every onResume, after the adapter is emptied, and reports
 * back through onSuccess or onError. Tapping a row opens the details screen with that record. The
 * adapter is built in onViewCreated, which onResume depends on, and the model is released through
 * onCleared when the view is destroyed.
 */
package com.peldera.myleadsanalytics.ui.man_power.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.man_power_approval.MPData;
import com.peldera.myleadsanalytics.data.api.man_power_approval.MPRequest;
import com.peldera.myleadsanalytics.data.api.man_power_approval.MPResponse;
import com.peldera.myleadsanalytics.ui.man_power.activity.ManPowerApprovalDetailsActivity;

import unnamed.BaseBindingFragment;
import unnamed.DialogHelper;
import unnamed.ManPowerAdapter;
import unnamed.ManPowerApprovalView;
import unnamed.PendingModel;
import unnamed.PendingRequestsBinding5;

/**
 * One tab of the manpower approval screen: the registrations of the status given as argument
 * "status", reloaded each time the tab comes back (so a decided record moves to Submitted).
 */
public final class ManPowerRequestsFragment extends BaseBindingFragment<PendingRequestsBinding5, PendingModel>
        implements ManPowerApprovalView, ManPowerAdapter.OnActionListener {
    public final PendingModel pendingModel = new PendingModel();
    public ManPowerAdapter adapter;

    /**
     * Use this factory so the status lives in the arguments bundle and survives recreation.
     */
    public static ManPowerRequestsFragment newInstance(String status) {
        ManPowerRequestsFragment fragment = new ManPowerRequestsFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    public final String getStatus() {
        // requireArguments throws if the fragment was created without arguments.
        return requireArguments().getString("status");
    }

    @Override
    public int getBindingVariable() {
        return 51;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_man_power_approval_pending_req;
    }

    @Override
    public PendingModel getViewModel() {
        return pendingModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before onResume's fetch so the callbacks can reach this fragment.
        pendingModel.attachView(this);
        adapter = new ManPowerAdapter(requireContext(), this);
        // Pending uses display mode 1; every other status uses 0.
        adapter.setDisplayMode("pending".equals(getStatus()) ? 1 : 0);
        getViewDataBinding().rvPendingRequests.setLayoutManager(new LinearLayoutManager(requireContext()));
        getViewDataBinding().rvPendingRequests.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is cleared first because onSuccess appends with addItems, so returning from
        // the details screen would otherwise stack the new rows onto the old ones.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        pendingModel.fetchRequests(new MPRequest(getStatus()));
    }

    @Override
    public void onDestroyView() {
        pendingModel.onCleared();
        super.onDestroyView();
    }

    @Override
    public void onSuccess(MPResponse body) {
        // A null total count becomes 0.
        adapter.setTotalCount(body.getTotal_count() == null ? 0 : body.getTotal_count());
        if (body.getData() != null) {
            adapter.addItems(body.getData());
        }
        // The empty-state view is shown only when the adapter holds no rows after the add, for
        // example when the data is null.
        getViewDataBinding().vdNorecords.setVisibility(adapter.getDataCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message) {
        DialogHelper.INSTANCE.showToast(requireContext(), message);
    }

    @Override
    public void onActionSelected(int position, MPData response, CharSequence counter) {
        // The row's counter goes in the "totalcount" extra as a string, and String.valueOf gives
        // "null" for a null counter.
        startActivity(new Intent(requireContext(), ManPowerApprovalDetailsActivity.class)
                .putExtra("data", response)
                .putExtra("status", getStatus())
                .putExtra("totalcount", String.valueOf(counter)));
    }
}
