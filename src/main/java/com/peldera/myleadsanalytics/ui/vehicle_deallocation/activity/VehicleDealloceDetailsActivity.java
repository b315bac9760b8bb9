/*
 * Shows one vehicle deallocation request taken from the intent extras "data" (a serialized VDData)
 * and "status", and lets the user approve or reject a pending request. The status "pending" shows
 * the comment box, the approve and reject choices and the submit button; any other status shows
 * read-only remarks and a coloured result banner instead. Tapping approve or reject restyles both
 * choice buttons and stores the choice in tmlStatus. Submit needs that choice, and it sends the
 * row id, the choice and the comment text to the presenter. The presenter reports back through
 * onError as a toast, or through onFailure as a modal dialog whose OK closes the screen.
 */
package com.peldera.myleadsanalytics.ui.vehicle_deallocation.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDData;
import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDPendingRequest;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.ActivityDetailsVehicleDeallocationBinding;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DialogHelper;
import unnamed.VehicleDealloceDetailsCallback;
import unnamed.VehicleDealloceDetailsPresenter;
import unnamed.ViewIds2;

public final class VehicleDealloceDetailsActivity extends BaseActivity<ActivityDetailsVehicleDeallocationBinding, VehicleDealloceDetailsPresenter> implements VehicleDealloceDetailsCallback {
    public VehicleDealloceDetailsPresenter viewModel = new VehicleDealloceDetailsPresenter();
    /**
     * requestNo, rowId and deallocStatus are copied from the intent data in onCreate. They stay
     * null when either the data or the status extra is absent.
     */
    public String requestNo;
    public String rowId;
    public String deallocStatus;
    /**
     * This stays null until approve or reject is tapped, then holds "Approved" or "Rejected". The
     * last tap wins.
     */
    public String tmlStatus;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks up a view by id once and caches it for later calls.
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }


    @Override
    public int getBindingVariable() {
        return 97;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_vehicle_deallocation;
    }


    @Override
    public void onError(String throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The message is shown as a toast, and the screen stays open.
        DialogHelper.INSTANCE.showToast(this, throwable);
    }


    @Override
    public void onFailure(String messageString) {
        Intrinsics.checkNotNullParameter(messageString, "messageString");
        // When the activity is already finishing, no dialog is built, so the message is dropped.
        if (!this.isFinishing()) {
            this.showErrorDialog(messageString);
        }

    }


    @Override
    public VehicleDealloceDetailsPresenter getPresenter() {
        return viewModel;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setSupportActionBar((CenteredToolbar) findCachedView(ViewIds2.detailsToolbar));
        getPresenter().attachView(this);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // This is null when the extra is absent. The cast throws if the extra holds some other
        // Serializable type.
        VDData data = (VDData) getIntent().getSerializableExtra("data");
        String status = getIntent().getStringExtra("status");
        // This runs whenever a status exists, even without data, because updateStatusViews checks
        // data for null itself.
        if (status != null) {
            updateStatusViews(status, data);
        }
        // Both extras are needed to fill the text fields and the ids. Otherwise the views keep
        // their layout text.
        if (data != null && status != null) {
            bindDetails(data, status);
            requestNo = data.getRequest_no_s();
            rowId = data.getRow_id();
            deallocStatus = data.getDealloc_status_s();
        }

        ((LinearLayout) findCachedView(ViewIds2.btnApprove)).setOnClickListener(this::selectApproved);
        ((LinearLayout) findCachedView(ViewIds2.btnReject)).setOnClickListener(this::selectRejected);
        ((Button) findCachedView(ViewIds2.btnSubmit)).setOnClickListener(this::onSubmitClicked);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each TextView gets one VDData getter value as is. For example, tvDealerLocation shows the
     * dealer code.
     */
    public final void bindDetails(VDData vdData, String status) {
        ((TextView) findCachedView(ViewIds2.tvRequestId)).setText(vdData.getRequest_no_s());
        ((TextView) findCachedView(ViewIds2.tvReqName)).setText(vdData.getRequester_login_s());
        ((TextView) findCachedView(ViewIds2.tvReqDate)).setText(vdData.getOrder_created_date_dt());
        ((TextView) findCachedView(ViewIds2.tvOrderDate)).setText(vdData.getOrder_book_date_dt());
        ((TextView) findCachedView(ViewIds2.tvOrderNo)).setText(vdData.getOrder_num_s());
        ((TextView) findCachedView(ViewIds2.tvDealerName)).setText(vdData.getDealer_name_s());
        ((TextView) findCachedView(ViewIds2.tvDealerLocation)).setText(vdData.getDealer_code_s());
        ((TextView) findCachedView(ViewIds2.tvCustomerName)).setText(vdData.getCust_full_name());
        ((TextView) findCachedView(ViewIds2.tvCustomerPhone)).setText(vdData.getCust_ph_num_s());
        ((TextView) findCachedView(ViewIds2.tvPPl)).setText(vdData.getPpl_s());
        ((TextView) findCachedView(ViewIds2.tvPL)).setText(vdData.getPl_s());
        ((TextView) findCachedView(ViewIds2.tvDeallocReason)).setText(vdData.getDealloc_reason_s());
        ((TextView) findCachedView(ViewIds2.tvChassisNo)).setText(vdData.getChassis_num_s());
        ((TextView) findCachedView(ViewIds2.tvReqRemark)).setText(vdData.getDealer_comments_s());
        ((TextView) findCachedView(ViewIds2.tvViewRemarks)).setText(vdData.getTml_remarks_s());
        ((TextView) findCachedView(ViewIds2.tvSubmittedBy)).setText(vdData.getSubmitted_by());
        ((TextView) findCachedView(ViewIds2.tvSubmittedOn)).setText(vdData.getRequested_date_dt());
        ((TextView) findCachedView(ViewIds2.tvSubmitted_Date)).setText(vdData.getSubmitted_date());
    }

    public final void updateStatusViews(String status, VDData data) {

        // The comparison is exact and case-sensitive, so only "pending" shows the editable layout.
        // Every other value hides the comment box and the submit row.
        if (Intrinsics.areEqual(status, "pending")) {
            ((EditText) findCachedView(ViewIds2.etCommentsPendingSubmit)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ViewIds2.tvViewRemarks)).setVisibility(View.GONE);
            ((ConstraintLayout) findCachedView(ViewIds2.cl_tml)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedView(ViewIds2.ll_status)).setVisibility(View.GONE);
            ((LinearLayout) findCachedView(ViewIds2.ll_submit_button)).setVisibility(View.VISIBLE);
        } else {
            ((EditText) findCachedView(ViewIds2.etCommentsPendingSubmit)).setVisibility(View.GONE);
            ((TextView) findCachedView(ViewIds2.tvViewRemarks)).setVisibility(View.VISIBLE);
            ((ConstraintLayout) findCachedView(ViewIds2.cl_tml)).setVisibility(View.GONE);
            ((LinearLayout) findCachedView(ViewIds2.ll_status)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedView(ViewIds2.ll_submit_button)).setVisibility(View.GONE);
        }

        // This runs for every status, even when ll_status is hidden. An exact "Approved" gives the
        // approve colour. Any other value, null included, gives the reject colour, a white-tinted
        // cross icon and the "Rejected" headers.
        if (data != null) {
            if (Intrinsics.areEqual(data.getDealloc_status_s(), "Approved")) {
                ((LinearLayout) findCachedView(ViewIds2.ll_status)).setBackgroundColor(getColor(R.color.approve_color));
            } else {
                ((LinearLayout) findCachedView(ViewIds2.ll_status)).setBackgroundColor(getColor(R.color.reject_color));
                ((ImageView) findCachedView(ViewIds2.img_tml_state)).setImageDrawable(getDrawable(R.drawable.cross_icon));
                ((ImageView) findCachedView(ViewIds2.img_tml_state)).setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                ((TextView) findCachedView(ViewIds2.tv_user_header)).setText("Rejected By:");
                ((TextView) findCachedView(ViewIds2.tv_date_header)).setText("Rejected Date:");
            }
        }

    }

    /**
     * Both choice buttons are restyled on every tap, so exactly one looks active: here approve is
     * filled and reject is outlined in red.
     */
    private void selectApproved(View view) {
        Button submitButton = ((Button) findCachedView(ViewIds2.btnSubmit));
        submitButton.setBackgroundResource(R.drawable.blue_btn);
        ((LinearLayout) findCachedView(ViewIds2.btnReject)).setBackgroundResource(R.drawable.red_border);
        ((LinearLayout) findCachedView(ViewIds2.btnApprove)).setBackgroundResource(R.drawable.green_btn_active);
        ((ImageView) findCachedView(ViewIds2.imgStatusReject))
                .setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.reject_color), PorterDuff.Mode.SRC_IN);
        ((TextView) findCachedView(ViewIds2.txtStatusReject)).setTextColor(this.getColor(R.color.reject_color));
        ((ImageView) findCachedView(ViewIds2.imgStatusApprove))
                .setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        ((TextView) findCachedView(ViewIds2.txtStatusApprove)).setTextColor(this.getColor(R.color.white));
        // onSubmitClicked reads this value to decide whether to submit.
        tmlStatus = "Approved";
    }

    /**
     * This is the mirror of selectApproved. Reject is filled and approve gets only a green border.
     */
    private void selectRejected(View view) {
        Button submitButton = ((Button) findCachedView(ViewIds2.btnSubmit));
        submitButton.setBackgroundResource(R.drawable.blue_btn);
        ((LinearLayout) findCachedView(ViewIds2.btnApprove)).setBackgroundResource(R.drawable.green_border);
        ((LinearLayout) findCachedView(ViewIds2.btnReject)).setBackgroundResource(R.drawable.red_btn_active);
        ((ImageView) findCachedView(ViewIds2.imgStatusReject))
                .setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        ((TextView) findCachedView(ViewIds2.txtStatusReject)).setTextColor(this.getColor(R.color.white));
        ((ImageView) findCachedView(ViewIds2.imgStatusApprove))
                .setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.approve_color), PorterDuff.Mode.SRC_IN);
        ((TextView) findCachedView(ViewIds2.txtStatusApprove)).setTextColor(this.getColor(R.color.approve_color));
        tmlStatus = "Rejected";
    }

    private void onSubmitClicked(View view) {
        // The comment is read at click time and may be empty. Only a missing approve or reject
        // choice blocks submission.
        if (this.tmlStatus != null) {
            this.submitRequest(this.rowId, this.tmlStatus, ((EditText) findCachedView(ViewIds2.etCommentsPendingSubmit)).getText().toString());
        } else {
            DialogHelper.INSTANCE.showToast(this.getApplicationContext(), "Please Select TML Status");
        }

    }

    public final void submitRequest(String rowId, String status, String comments) {
        // The request is built from exactly these three values and handed to the presenter.
        // Results come back through onError or onFailure.
        VDPendingRequest request = new VDPendingRequest(rowId, status, comments);
        this.viewModel.submit(request);
    }

    public final void showErrorDialog(String message) {
        // The dialog cannot be cancelled, so the OK button is the only way out, and it finishes
        // the activity.
        AlertDialog.Builder builder = (new AlertDialog.Builder(this, R.style.AlertDialogTheme)).setMessage(message);
        String okText = this.getString(R.string.ok);
        builder.setPositiveButton(okText, this::onAlertOkClicked);
        builder.setCancelable(false);
        builder.show();
    }

    private void onAlertOkClicked(DialogInterface dialog, int which) {
        // Finishing closes this screen, whatever message the dialog showed.
        this.finish();
    }
}
