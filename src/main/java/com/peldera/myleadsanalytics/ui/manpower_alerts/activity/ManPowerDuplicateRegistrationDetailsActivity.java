/*
 * Shows one duplicate-face alert and lets the user close it. onCreate attaches the view to the
 * presenter, opens a progress dialog and requests the alert named by the "alert_id" extra. The
 * presenter answers through onDuplicateRegResponse, which fills in the existing user's three poses
 * and the new registrant's face. It then reads the "alert_status" extra and shows either the
 * status choice with the submit button, or the stored decision. select records the chosen status
 * in selectedStatus, and the submit listener sends it with the comment through updateMpAlert.
 * onUpdateSuccess or showError hides whichever dialog was opened.
 */
package com.peldera.myleadsanalytics.ui.manpower_alerts.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.bumptech.glide.Glide;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.DuplicateRegData;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.ExistingUserDetails;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertUpdateRequest;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import unnamed.ActivityMpAlertDuplicateRegistrationBinding;
import unnamed.ContactActions;
import unnamed.DialogHelper;
import unnamed.MpAlertsPresenter;
import unnamed.MpAlertsView;

/**
 * Duplicate face at registration: the registered user and the new registrant whose face matched
 * theirs (checkDuplicateReg). An open alert is closed as "not_an_issue" or "issue" with a
 * comment; a closed one shows its decision.
 */
public final class ManPowerDuplicateRegistrationDetailsActivity extends BaseActivity<ActivityMpAlertDuplicateRegistrationBinding, MpAlertsPresenter> implements MpAlertsView {
    public MpAlertsPresenter presenter = new MpAlertsPresenter();
    /**
     * Null until a status card is tapped. The submit listener refuses to send while it is null, so
     * the first tap on either card is what enables submission.
     */
    public String selectedStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mp_alert_duplicate_registration;
    }

    @Override
    public MpAlertsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((CenteredToolbar) findViewById(R.id.toolbar));
        // Attached before the request below so that the reply can reach this activity's callbacks.
        presenter.attachView(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Duplicate Face at Registration Details");
        }
        // Read once here and captured by the submit listener, so the update goes to the same alert
        // that was loaded. A missing extra is passed on as null.
        String alertId = getIntent().getStringExtra("alert_id");
        // Hidden by onDuplicateRegResponse or showError, whichever the presenter calls.
        DialogHelper.INSTANCE.showProgressDialog(this);
        presenter.checkDuplicateReg(new MPAlertDuplicateRegRequest("com.peldera.myleadsanalytics", alertId));
        // Each card passes itself as chosen and the other card as other, so exactly one card looks
        // selected at any time.
        findViewById(R.id.cardViewNotAnIssue).setOnClickListener(v -> select("not_an_issue", R.id.cardViewNotAnIssue, R.id.cardViewOpenIssue));
        findViewById(R.id.cardViewOpenIssue).setOnClickListener(v -> select("issue", R.id.cardViewOpenIssue, R.id.cardViewNotAnIssue));
        findViewById(R.id.buttonSubmitAlert).setOnClickListener(v -> {
            if (selectedStatus == null) {
                DialogHelper.INSTANCE.showToast(getApplicationContext(), "Please Select Status");
                return;
            }
            // Opened only after the null check has passed. onUpdateSuccess or showError hides it.
            DialogHelper.INSTANCE.showProgressDialog(this);
            presenter.updateMpAlert(new MPAlertUpdateRequest(alertId, selectedStatus, "com.peldera.myleadsanalytics",
                    ((EditText) findViewById(R.id.editTextComment)).getText().toString()));
        });
    }

    /**
     * Expects each card's first child to be a TextView, and repaints the submit button blue to
     * mark it ready. Example: tapping the open-issue card sets selectedStatus to "issue", fills
     * that card blue with white text, and outlines the not-an-issue card with blue text.
     */
    public final void select(String status, int chosen, int other) {
        selectedStatus = status;
        findViewById(chosen).setBackgroundResource(R.drawable.blue_btn);
        findViewById(other).setBackgroundResource(R.drawable.blue_border_white_color);
        ((TextView) ((ViewGroup) findViewById(chosen)).getChildAt(0)).setTextColor(getColor(R.color.white));
        ((TextView) ((ViewGroup) findViewById(other)).getChildAt(0)).setTextColor(getColor(R.color.blue_colorbtn));
        findViewById(R.id.buttonSubmitAlert).setBackgroundResource(R.drawable.blue_btn);
    }

    @Override
    public void onDuplicateRegResponse(MPAlertDuplicateRegResponse responseData) {
        DialogHelper.INSTANCE.hideProgressDialog();
        DuplicateRegData data = responseData.getData();
        // With no data the progress dialog is already hidden, but none of the fields, status
        // layouts or comment layouts change.
        if (data == null) {
            return;
        }
        setText(R.id.textAlertCreatedDate, data.getAlertCreatedDate());
        ExistingUserDetails existing = data.getExistingUserDetails();
        if (existing != null) {
            setText(R.id.textExistingName, existing.getFullName());
            setText(R.id.textExistingLoginId, existing.getLoginId());
            setText(R.id.textExistingDealer, existing.getDealerName());
            setText(R.id.textExistingDivision, existing.getDivisionName());
            setText(R.id.textExistingRegistrationDate, existing.getRegistrationDate());
            showImage(R.id.imageExistingLeftSelfie, existing.getLeftTiltPose(), R.drawable.left_tilt_selfie, "Left Tilt Selfie");
            showImage(R.id.imageExistingFrontalSelfie, existing.getFrontalPose(), R.drawable.frontal_selfie, "Frontal Selfie");
            showImage(R.id.imageExistingRightSelfie, existing.getRightTiltPose(), R.drawable.right_tilt_selfie, "Right Tilt Selfie");
        }
        // The new registrant uses the same ExistingUserDetails type. Its registration date fills
        // the check-in field, and only one face image is shown.
        ExistingUserDetails registrant = data.getNewUserDetails();
        if (registrant != null) {
            setText(R.id.textNewName, registrant.getFullName());
            setText(R.id.textNewLoginId, registrant.getLoginId());
            setText(R.id.textNewDealer, registrant.getDealerName());
            setText(R.id.textNewDivision, registrant.getDivisionName());
            setText(R.id.textNewCheckInAt, registrant.getRegistrationDate());
            showImage(R.id.imageNewFrontalSelfie, registrant.getUserFaceImageUrl(), R.drawable.frontal_selfie, "Frontal Selfie");
        }
        // The status comes from the intent, not from the reply. An alert opened as "open" always
        // shows the status cards and the submit button; any other value, including null, shows the
        // closed view.
        boolean open = "open".equals(getIntent().getStringExtra("alert_status"));
        findViewById(R.id.layoutStatusSelection).setVisibility(open ? View.VISIBLE : View.GONE);
        findViewById(R.id.layoutSubmitAlert).setVisibility(open ? View.VISIBLE : View.GONE);
        // Shown in both cases: open alerts use its editable comment field, and closed ones swap in
        // the read-only comment.
        findViewById(R.id.layoutComments).setVisibility(View.VISIBLE);
        if (!open) {
            findViewById(R.id.editTextComment).setVisibility(View.GONE);
            findViewById(R.id.scrollViewComment).setVisibility(View.VISIBLE);
            setText(R.id.textViewComment, data.getComments());
            // The comparison ignores case, and any other status, including null, fills the issue
            // block. Example: "NOT_AN_ISSUE" shows layoutNotAnIssueClosed with its closed-at and
            // closed-by values.
            boolean notAnIssue = "not_an_issue".equalsIgnoreCase(data.getStatus());
            findViewById(notAnIssue ? R.id.layoutNotAnIssueClosed : R.id.layoutIssueClosed).setVisibility(View.VISIBLE);
            setText(notAnIssue ? R.id.textNotAnIssueClosedAt : R.id.textIssueClosedAt, data.getAlertClosedAt());
            setText(notAnIssue ? R.id.textNotAnIssueClosedBy : R.id.textIssueClosedBy, data.getAlertClosedBy());
        }
    }

    /** Shows value, or "-" when it is missing. */
    public final void setText(int id, String value) {
        ((TextView) findViewById(id)).setText(value == null || value.isEmpty() ? "-" : value);
    }

    /** Loads url into the view; a tap previews it. */
    public final void showImage(int id, String url, int placeholder, String title) {
        ImageView view = findViewById(id);
        // With a null url the view keeps its layout image and gets no tap listener. An empty
        // string is still handed to Glide.
        if (url != null) {
            Glide.with(this).load(url).placeholder(placeholder).into(view);
            view.setOnClickListener(v -> ContactActions.INSTANCE.showImage(this, url, placeholder, title));
        }
    }

    @Override
    public void onUpdateSuccess(String msg) {
        DialogHelper.INSTANCE.hideProgressDialog();
        // The dialog cannot be cancelled, so OK is the only way out, and OK finishes the activity
        // after a successful update.
        new AlertDialog.Builder(this, R.style.AlertDialogTheme).setMessage(msg).setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> finish()).show();
    }

    @Override
    public void showError(String message) {
        DialogHelper.INSTANCE.hideProgressDialog();
        DialogHelper.INSTANCE.showToast(this, message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled as Back, and the result of the super call is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
