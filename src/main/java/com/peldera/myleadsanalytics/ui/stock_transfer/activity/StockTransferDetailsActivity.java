/*
 * Shows one stock transfer order passed in intent extras: a serialized STData under "data", a
 * "status" string and a "totalcount" string. onCreate lays out the screen through
 * updateStatusViews, fills the fields through bindDetails, and keeps the order number and row id
 * for submission. For a pending order, tapping Approve or Reject sets selectedStatus and restyles
 * both options. Submit then shows a progress dialog and sends the choice through the presenter.
 * The presenter answers through onUpdateSuccess or onErrorServer; on success an OK dialog closes
 * this screen and opens the stock transfer list.
 */
package com.peldera.myleadsanalytics.ui.stock_transfer.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.stocktransfer.STData;
import com.peldera.myleadsanalytics.data.api.stocktransfer.STPendingRequest;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import androidx.appcompat.app.ActionBar;
import unnamed.DataBindingBase;
import unnamed.DetailsViewModel;
import unnamed.StockTransferDetailsView;
import unnamed.DialogHelper;
import unnamed.ViewIds2;
import androidx.core.content.ContextCompat;

public final class StockTransferDetailsActivity extends BaseActivity<DataBindingBase, DetailsViewModel> implements StockTransferDetailsView {

    public DetailsViewModel presenter = new DetailsViewModel();

    /**
     * Both are copied from the intent's STData in onCreate and stay null when the data or status
     * extra is missing; they are then passed to submitStatus as is.
     */
    public String orderNumber;
    public String rowId;

    /**
     * Null until Approve or Reject is tapped, then "Approved" or "Rejected"; Submit refuses to
     * send while it is null.
     */
    public String selectedStatus;
    public String submittedStatus;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getBindingVariable() {
        // Returns this screen's fixed id, 86.
        return SCREEN_ID;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_stock_transfer;
    }

    @Override
    public DetailsViewModel getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* ---------------- Toolbar ---------------- */

        setSupportActionBar(
                (CenteredToolbar)
                        getCachedView(R.id.toolbar)
        );

        getPresenter().attachView(this);

        /* ---------------- Back Button ---------------- */
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // getSerializableExtra returns null when the extra is absent, and the later null checks
        // depend on that.
        STData data = (STData) getIntent().getSerializableExtra("data");
        String status = getIntent().getStringExtra("status");
        String totalcount = getIntent().getStringExtra("totalcount");

        if (status != null) {
            // Only the status is required for the layout; if data is null, the status card
            // colouring step inside is skipped.
            updateStatusViews(status, data, totalcount);
        }

        if (data != null && status != null) {
            // Field binding needs both extras, so a screen opened without data keeps its layout
            // placeholders.
            bindDetails(data, status, totalcount);

            // ✅ Assign values to class variables for button click
            orderNumber = data.getSTOCK_TRANSFER_ORDER_NUMBER();
            rowId = data.getROW_ID();
            submittedStatus = data.getSUBMITTED_STATUS();
        }

        ((LinearLayout) getCachedView(ViewIds2.llApprove)).setOnClickListener(v -> {

            // Submit button background
            ((Button) getCachedView(ViewIds2.btnSubmit)).setBackgroundResource(R.drawable.blue_btn);

            // Reject option back to its border
            ((LinearLayout) getCachedView(ViewIds2.llReject)).setBackgroundResource(R.drawable.red_border);

            // Green button selected
            ((LinearLayout) getCachedView(ViewIds2.llApprove)).setBackgroundResource(R.drawable.green_btn_active);

            // Reject icon + text in reject colour
            ((ImageView) getCachedView(ViewIds2.ivReject))
                    .setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.reject_color), PorterDuff.Mode.SRC_IN);

            ((TextView) getCachedView(ViewIds2.tvReject)).setTextColor(getColor(R.color.reject_color));

            // Approve icon + text white
            ((ImageView) getCachedView(ViewIds2.ivApprove))
                    .setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);

            ((TextView) getCachedView(ViewIds2.tvApprove)).setTextColor(getColor(R.color.white));

            // Listeners keep only the last choice. Example: tapping Approve then Reject leaves
            // selectedStatus "Rejected" with the reject option highlighted.
            selectedStatus = "Approved";
        });

        ((LinearLayout) getCachedView(ViewIds2.llReject)).setOnClickListener(v -> {

            // Submit button background
            ((Button) getCachedView(ViewIds2.btnSubmit)).setBackgroundResource(R.drawable.blue_btn);

            // Approve button normal green
            ((LinearLayout) getCachedView(ViewIds2.llApprove)).setBackgroundResource(R.drawable.green_border);

            // Reject red glow selected
            ((LinearLayout) getCachedView(ViewIds2.llReject)).setBackgroundResource(R.drawable.red_btn_active);

            // Reject icon + text white
            ((ImageView) getCachedView(ViewIds2.ivReject))
                    .setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);

            ((TextView) getCachedView(ViewIds2.tvReject)).setTextColor(getColor(R.color.white));

            // Approve icon + text green
            ((ImageView) getCachedView(ViewIds2.ivApprove))
                    .setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.redo_green), PorterDuff.Mode.SRC_IN);

            ((TextView) getCachedView(ViewIds2.tvApprove)).setTextColor(getColor(R.color.redo_green));

            // Colours here are the mirror of the approve listener, so the two options always show
            // opposite states.
            selectedStatus = "Rejected";
        });

        ((Button) getCachedView(ViewIds2.btnSubmit)).setOnClickListener(v -> {

            if (selectedStatus != null) {
                // The progress dialog opened here is closed in onUpdateSuccess or onErrorServer.
                DialogHelper.instance.showProgressDialog(this);
                submitStatus(rowId, selectedStatus, orderNumber);
            } else {
                // No request is sent and no progress dialog is shown when nothing has been chosen.
                DialogHelper.instance.showToast(getApplicationContext(), "Please Select Status");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onErrorServer(String str) {
        // selectedStatus is not reset, so tapping Submit again resends the same choice.
        DialogHelper.instance.hideProgressDialog();
        DialogHelper.instance.showToast(this, str);
    }

    @Override
    public void onUpdateSuccess(String str) {
        DialogHelper.instance.hideProgressDialog();
        // Hides progress first so the result dialog is not covered by the spinner.
        showMessageDialog(str);
    }

    /**
     * Lazy findViewById cache: only non-null views are stored, so a missing id returns null on
     * every call.
     */
    public View getCachedView(int resId) {
        if (!viewCache.containsKey(resId)) {
            View view = findViewById(resId);
            if (view != null) {
                viewCache.put(resId, view);
            }
        }
        return viewCache.get(resId);
    }

    /**
     * Copies STData getters straight into text views; the submitter and submit date fill both the
     * action rows and the summary rows. totalcoutn comes from the "totalcount" extra and is shown
     * unchanged.
     */
    public final void bindDetails(STData data, String status, String totalcoutn) {

        ((TextView) getCachedView(ViewIds2.tvOrderNumber)).setText(data.getSTOCK_TRANSFER_ORDER_NUMBER());
        ((TextView) getCachedView(ViewIds2.tvOrderDate)).setText(data.getSTOCK_TRANSFER_ORDER_DATE());

        ((TextView) getCachedView(ViewIds2.tvRequestingDealerName)).setText(data.getREQUESTING_DLR_NAME());
        ((TextView) getCachedView(ViewIds2.tvSupplyingDealerName)).setText(data.getSUPPLYING_DEALER_NAME());

        ((TextView) getCachedView(ViewIds2.tvRequestingDealerRegion)).setText(data.getREQUESTING_DEALER_REGION());
        ((TextView) getCachedView(ViewIds2.tvSupplyingDealerRegion)).setText(data.getSUPPLYING_DEALER_REGION());

        ((TextView) getCachedView(ViewIds2.tvTotalOrderValue)).setText(data.getTOTAL_ORDER_VALUE());
        ((TextView) getCachedView(ViewIds2.tvPpl)).setText(data.getPPL());
        ((TextView) getCachedView(ViewIds2.tvPl)).setText(data.getPL());

        ((TextView) getCachedView(ViewIds2.tvVc)).setText(data.getVC());
        ((TextView) getCachedView(ViewIds2.tvChassisNumber)).setText(data.getCHASSIS_NUMBER());
        ((TextView) getCachedView(ViewIds2.tvOfftakeDate)).setText(data.getOFFTAKE_DATE());
        ((TextView) getCachedView(ViewIds2.tvReasonForTransfer)).setText(data.getREASON_FOR_STOCK_TRANSFER());

        ((TextView) getCachedView(ViewIds2.tvManufacturingYear)).setText(data.getMANUFACTURING_YEAR());
        ((TextView) getCachedView(ViewIds2.tvActionBy)).setText(data.getSUBMITTED_BY());
        ((TextView) getCachedView(ViewIds2.tvActionDate)).setText(data.getSUBMITTED_DATE());

        ((TextView) getCachedView(ViewIds2.tvTotalCount)).setText(totalcoutn);

        ((TextView) getCachedView(ViewIds2.tvSummarySubmittedBy)).setText(data.getSUBMITTED_BY());
        ((TextView) getCachedView(ViewIds2.tvSummaryStatus)).setText(data.getSUBMITTED_STATUS());
        ((TextView) getCachedView(ViewIds2.tvSummaryDate)).setText(data.getSUBMITTED_DATE());
    }

    /**
     * Works in two passes: status picks the layout, then data's SUBMITTED_STATUS styles the status
     * card. The match is case-sensitive, so "pending" shows the approve/reject controls while any
     * other value, including "Pending" or null, takes the completed layout.
     */
    public final void updateStatusViews(String status, STData data, String totalcount) {

        if (Objects.equals(status, "pending")) {

            // Pending / Action Required Layout
            ((ConstraintLayout) getCachedView(ViewIds2.clActionRequired)).setVisibility(View.VISIBLE);
            ((LinearLayout) getCachedView(ViewIds2.llStatusCard)).setVisibility(View.GONE);
            ((LinearLayout) getCachedView(ViewIds2.llApproveReject)).setVisibility(View.VISIBLE);

            ((TextView) getCachedView(ViewIds2.tvSummarySubmittedByLabel)).setVisibility(View.GONE);
            ((TextView) getCachedView(ViewIds2.tvSummarySubmittedBy)).setVisibility(View.GONE);
            ((TextView) getCachedView(ViewIds2.tvSummaryStatusLabel)).setVisibility(View.GONE);
            ((TextView) getCachedView(ViewIds2.tvSummaryStatusLabel)).setVisibility(View.GONE);
            ((TextView) getCachedView(ViewIds2.tvSummaryDate)).setVisibility(View.GONE);
            ((TextView) getCachedView(ViewIds2.tvSummaryDateLabel)).setVisibility(View.GONE);
            ((TextView) getCachedView(ViewIds2.tvSummaryStatus)).setVisibility(View.GONE);

        } else {
            // Submitted / Completed Layout

            ((ConstraintLayout) getCachedView(ViewIds2.clActionRequired)).setVisibility(View.GONE);
            ((TextView) getCachedView(ViewIds2.tvSummarySubmittedByLabel)).setVisibility(View.VISIBLE);
            ((TextView) getCachedView(ViewIds2.tvSummarySubmittedBy)).setVisibility(View.VISIBLE);
            ((TextView) getCachedView(ViewIds2.tvSummaryStatusLabel)).setVisibility(View.VISIBLE);
            ((LinearLayout) getCachedView(ViewIds2.llStatusCard)).setVisibility(View.VISIBLE);
            ((TextView) getCachedView(ViewIds2.tvSummaryDateLabel)).setVisibility(View.VISIBLE);
            ((TextView) getCachedView(ViewIds2.tvSummaryStatus)).setVisibility(View.VISIBLE);
            ((TextView) getCachedView(ViewIds2.tvSummaryDate)).setVisibility(View.VISIBLE);
            ((LinearLayout) getCachedView(ViewIds2.llApproveReject)).setVisibility(View.GONE);
        }

        // Card styling runs for every status, but on the pending layout the card is already
        // hidden, so it only shows once an order is completed.
        if (data != null) {

            String submittedStatus = data.getSUBMITTED_STATUS();

            // Example: "Approved" gives a green card with white labels and values. "Submitted to
            // CC" swaps only the background and label texts and keeps the existing text colours.
            // "Rejected" gives a red card with white text.
            if (Objects.equals(submittedStatus, "Approved")) {

                // Green layout
                ((LinearLayout) getCachedView(ViewIds2.llStatusCard))
                        .setBackground(getDrawable(R.drawable.rounded_corner_green));

                ((TextView) getCachedView(ViewIds2.tvActionByLabel)).setText("Approved By:");
                ((TextView) getCachedView(ViewIds2.tvActionDateLabel)).setText("Approved Date:");

                ((TextView) getCachedView(ViewIds2.tvActionByLabel)).setTextColor(getColor(R.color.white));
                ((TextView) getCachedView(ViewIds2.tvActionBy)).setTextColor(getColor(R.color.white));
                ((TextView) getCachedView(ViewIds2.tvActionDateLabel)).setTextColor(getColor(R.color.white));
                ((TextView) getCachedView(ViewIds2.tvActionDate)).setTextColor(getColor(R.color.white));


            } else if (Objects.equals(submittedStatus, "Submitted to CC")) {

                ((LinearLayout) getCachedView(ViewIds2.llStatusCard))
                        .setBackground(getDrawable(R.drawable.rounded_card_submittonsh));

                ((TextView) getCachedView(ViewIds2.tvActionByLabel)).setText("Submitted to CC:");
                ((TextView) getCachedView(ViewIds2.tvActionDateLabel)).setText("Submitted Date:");

            } else if (Objects.equals(submittedStatus, "Rejected")) {

                ((LinearLayout) getCachedView(ViewIds2.llStatusCard))
                        .setBackground(getDrawable(R.drawable.rounded_corner_reject));

                ((TextView) getCachedView(ViewIds2.tvActionByLabel)).setText("Rejected By:");

                ((TextView) getCachedView(ViewIds2.tvActionByLabel)).setTextColor(getColor(R.color.white));
                ((TextView) getCachedView(ViewIds2.tvActionBy)).setTextColor(getColor(R.color.white));
                ((TextView) getCachedView(ViewIds2.tvActionDateLabel)).setTextColor(getColor(R.color.white));
                ((TextView) getCachedView(ViewIds2.tvActionDate)).setTextColor(getColor(R.color.white));

                ((TextView) getCachedView(ViewIds2.tvActionDateLabel)).setText("Rejected Date:");

            } else {
                // Any other status hides the card
                ((LinearLayout) getCachedView(ViewIds2.llStatusCard)).setVisibility(View.GONE);
            }
        }
    }

    public final void submitStatus(String rowId, String status, String orderNumber) {

        // STPendingRequest takes rowId, orderNumber, status, which differs from this method's
        // parameter order, so keep the arguments mapped by name.
        STPendingRequest request = new STPendingRequest(rowId, orderNumber, status);
        presenter.sendStatusUpdate(request);
    }

    /**
     * OK closes this screen and then launches a new list screen, so the list is shown again once
     * the status has been sent.
     */
    public final void showMessageDialog(String message) {

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this, R.style.AlertDialogTheme);

        builder.setMessage(message);

        builder.setPositiveButton(
                getString(R.string.ok),
                (dialog, which) -> {
                    finish();
                    startActivity(new Intent(builder.getContext(), StockTransferActivity.class));
                }
        );

        // The dialog cannot be dismissed by Back or by tapping outside, so OK is the only way out.
        builder.setCancelable(false);
        builder.show();
    }

    private static final int SCREEN_ID = 86;
}
