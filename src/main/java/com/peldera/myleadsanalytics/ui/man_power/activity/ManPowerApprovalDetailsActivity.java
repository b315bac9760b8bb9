/*
 * Shows one manpower approval request passed in through the launching intent and lets the user
 * approve or reject it. onCreate reads the serialized request and a status string from the intent
 * extras, lays out the status panels through updateStatusViews, and fills the text fields and
 * three selfie images through bindDetails. It then wires click handlers. The approve and reject
 * boxes record the choice in selectedStatus, which submitStatus reads to check the comment and
 * build a request for the presenter while a progress dialog shows. The success and failure
 * callbacks hide that dialog and show a message whose OK button closes the screen, and every view
 * lookup goes through findCachedView, which remembers found views by id.
 */
package com.peldera.myleadsanalytics.ui.man_power.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.man_power_approval.MPData;
import com.peldera.myleadsanalytics.data.api.man_power_approval.MPPendingRequest;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.CheckInRegistrationResponse;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ContactActions;
import unnamed.ManPowerApprovalBinding;
import unnamed.AppLogger;
import com.bumptech.glide.request.target.CustomTarget;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ManPowerApprovalView;
import unnamed.LeadViewModel;
import androidx.core.content.ContextCompat;
import unnamed.ViewIds2;
import com.bumptech.glide.request.transition.Transition;
import androidx.appcompat.app.ActionBar;
import kotlin.text.StringsKt;
import unnamed.DialogHelper;

/**
 * Implements the view interface that onCreate attaches to the presenter, and looks its views up by
 * id through findCachedView.
 */
public final class ManPowerApprovalDetailsActivity extends BaseActivity<ManPowerApprovalBinding, LeadViewModel> implements ManPowerApprovalView {
    /**
     * Map from view id to view, filled by findCachedView; it only ever receives views that were
     * found, never null entries.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Created together with the activity, so it already exists when onCreate attaches this view to
     * it and when getPresenter is called.
     */
    public LeadViewModel presenter = new LeadViewModel();

    /**
     * Holds "approved" or "rejected" once one of the choice boxes is tapped; it stays null until
     * then, and submitStatus treats null as no choice and only shows a toast.
     */
    public String selectedStatus;

    @Override
    public int getScreenId() {
        return 105;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_details_man_power_approval;
    }

    @Override
    public void showError(String throwable) {
        // Only shows a toast; unlike the two message callbacks below, it neither hides the
        // progress dialog nor closes the screen.
        DialogHelper.INSTANCE.showToast(this, throwable);
    }

    @Override
    public void onSuccessMessage(final String msg) {
        // Hides the progress dialog that submitStatus opened before calling submitRequest, then
        // shows a dialog that finishes the activity when OK is pressed.
        DialogHelper.INSTANCE.hideProgressDialog();
        showMessageDialog(msg);
    }

    @Override
    public void onFailureMessage(String messageString) {
        // Same path as a success: the failure text also goes into the closing dialog, so either
        // outcome leaves the screen once the user presses OK.
        DialogHelper.INSTANCE.hideProgressDialog();
        showMessageDialog(messageString);
    }

    @Override
    public void onCheckInResponse(CheckInRegistrationResponse responseData) {

    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int i) {
        // A hit returns the stored view with no tree search. A miss calls findViewById and stores
        // only a non-null result, so an id absent from the layout is searched again on every call
        // and the caller gets null.
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(Integer.valueOf(i), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is installed first so that the getSupportActionBar call below returns the
        // action bar built from it and the up arrow can be enabled.
        setSupportActionBar((CenteredToolbar) findCachedView(ViewIds2.toolbarDefault));
        // The view is attached here, before the submit handler that leads to the presenter is
        // wired up below.
        getPresenter().attachView(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Any of these extras may be absent; data can be null, and status decides which set of
        // panels is shown.
        MPData data = (MPData) getIntent().getSerializableExtra("data");
        String status = getIntent().getStringExtra("status");
        String totalcount = getIntent().getStringExtra("totalcount");
        // With no status extra, neither layout step runs, and the views keep the visibility given
        // by the layout file.
        if (status != null) {
            // Runs before bindDetails; the two methods set different views, so their order does
            // not change the result.
            updateStatusViews(status, data, totalcount);
        }
        // bindDetails reads the request without null checks, so it is only reached when both the
        // request and the status are present.
        if (data != null && status != null) {
            bindDetails(data, status, totalcount);
        }
        ((LinearLayout) findCachedView(ViewIds2.linearlayout_approved)).setOnClickListener(view -> selectApproved(this,view));
        ((LinearLayout) findCachedView(ViewIds2.linearlayout_rejected)).setOnClickListener(view -> selectRejected(this,view));
        ((Button) findCachedView(ViewIds2.button_submit)).setOnClickListener(view -> submitStatus(this,data,view));
        ((ImageView) findCachedView(ViewIds2.image_result_share)).setOnClickListener(view -> shareContact(data,this,view));
        ((ImageView) findCachedView(ViewIds2.image_left_tilt_selfie)).setOnClickListener(view -> showLeftTiltSelfie(data,this,view));
        ((ImageView) findCachedView(ViewIds2.image_front_selfie)).setOnClickListener(view -> showFrontalSelfie(data,this,view));
        ((ImageView) findCachedView(ViewIds2.image_right)).setOnClickListener(view -> showRightTiltSelfie(data,this,view));
    }

   /**
    * Like the other two selfie handlers, it ignores the clicked view and does nothing when there
    * is no request or its image URL is null; otherwise it hands the URL, a drawable resource and a
    * title to ContactActions.showImage.
    */
   public static final void showRightTiltSelfie(MPData mPData, ManPowerApprovalDetailsActivity manPowerApprovalDetailsActivity, View view) {
            String right_image = mPData == null ? null : mPData.getRight_image();
            if (right_image != null) {
                ContactActions.INSTANCE.showImage(manPowerApprovalDetailsActivity, right_image, R.drawable.right_tilt_selfie, "Right Tilt Selfie");
            }
        }

    /**
     * Frontal variant of the same null-checked pattern, with its own URL, drawable and title.
     */
    public static final void showFrontalSelfie(MPData mPData, ManPowerApprovalDetailsActivity manPowerApprovalDetailsActivity, View view) {
        String frontal_image = mPData == null ? null : mPData.getFrontal_image();
        if (frontal_image != null) {
            ContactActions.INSTANCE.showImage(manPowerApprovalDetailsActivity, frontal_image, R.drawable.frontal_selfie, "Frontal Selfie");
        }
    }

    /**
     * Left-tilt variant of the same pattern, with its own URL, drawable and title.
     */
    public static final void showLeftTiltSelfie(MPData mPData, ManPowerApprovalDetailsActivity manPowerApprovalDetailsActivity, View view) {
        String left_image = mPData == null ? null : mPData.getLeft_image();
        if (left_image != null) {
            ContactActions.INSTANCE.showImage(manPowerApprovalDetailsActivity, left_image, R.drawable.left_tilt_selfie, "Left Tilt Selfie");
        }
    }

    /**
     * Sharing needs both a request and a non-null position name; phone, email and full name are
     * passed on as they are, so any of them may be null.
     */
    public static final void shareContact(MPData mPData, ManPowerApprovalDetailsActivity manPowerApprovalDetailsActivity, View v) {
        if (mPData != null) {
            String position_name = mPData.getPosition_name();
            if (position_name != null) {
                ContactActions.INSTANCE.shareContactDetails(manPowerApprovalDetailsActivity, mPData.getPhone_num(), mPData.getEmail_id(), mPData.getFull_name(), position_name);
            }
        }

    }

    /**
     * Called only from submitStatus, after it has shown the progress dialog; loginId is null when
     * the screen was opened without a request.
     */
    public final void submitRequest(String loginId, String selectedStatus,String comments)
    {
        // Arguments go to the MPPendingRequest constructor in the order login id, comments,
        // status, which differs from this method's own parameter order.
        MPPendingRequest mpPendingRequest = new MPPendingRequest(loginId, comments, selectedStatus);
        // Nothing is returned; in this class the progress dialog is only hidden again by
        // onSuccessMessage or onFailureMessage.
        presenter.submit(mpPendingRequest);
    }

    /**
     * Mirror of selectRejected: both restyle the same set of views with swapped drawables and
     * colors, so a second tap fully replaces the look of the first, and a view added to one must
     * be added to the other. The clicked view is not used.
     */
    public static final void selectApproved(ManPowerApprovalDetailsActivity manPowerApprovalDetailsActivity, View view) {
        ((Button) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.button_submit)).setBackgroundResource(R.drawable.blue_btn);
        ((LinearLayout) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.linearlayout_rejected)).setBackgroundResource(R.drawable.red_border);
        ((LinearLayout) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.linearlayout_approved)).setBackgroundResource(R.drawable.green_btn_active);
        // Only these two lookups are null-checked; approving hides the comment view and shows
        // ed_comment, the reverse of what rejecting does.
        TextView textView = (TextView) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.comment);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        TextView textView2 = (TextView) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.ed_comment);
        if (textView2 != null) {
            textView2.setVisibility(View.VISIBLE);
        }
        ((ImageView) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.image_reject_status)).setColorFilter(ContextCompat.getColor(manPowerApprovalDetailsActivity.getApplicationContext(), R.color.reject_color), PorterDuff.Mode.SRC_IN);
        ((TextView) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.text_reject_label)).setTextColor(manPowerApprovalDetailsActivity.getColor(R.color.reject_color));
        ((ImageView) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.image_approvestatus)).setColorFilter(ContextCompat.getColor(manPowerApprovalDetailsActivity.getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        ((TextView) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.text_approvelabel)).setTextColor(manPowerApprovalDetailsActivity.getColor(R.color.white));
        // Written last, after the restyle, and read only when the submit button is tapped.
        manPowerApprovalDetailsActivity.selectedStatus = "approved";
    }

    /**
     * Makes the rejected box active and gives the approved box a border, then tints the approve
     * icon and label green while the reject ones turn white.
     */
    public static final void selectRejected(ManPowerApprovalDetailsActivity manPowerApprovalDetailsActivity, View view) {
        ((Button) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.button_submit)).setBackgroundResource(R.drawable.blue_btn);
        ((LinearLayout) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.linearlayout_approved)).setBackgroundResource(R.drawable.green_border);
        ((LinearLayout) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.linearlayout_rejected)).setBackgroundResource(R.drawable.red_btn_active);
        TextView textView = (TextView) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.comment);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        TextView textView2 = (TextView) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.ed_comment);
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
        ((ImageView) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.image_reject_status)).setColorFilter(ContextCompat.getColor(manPowerApprovalDetailsActivity.getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        ((TextView) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.text_reject_label)).setTextColor(manPowerApprovalDetailsActivity.getColor(R.color.white));
        ((ImageView) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.image_approvestatus)).setColorFilter(ContextCompat.getColor(manPowerApprovalDetailsActivity.getApplicationContext(), R.color.redo_green), PorterDuff.Mode.SRC_IN);
        ((TextView) manPowerApprovalDetailsActivity.findCachedView(ViewIds2.text_approvelabel)).setTextColor(manPowerApprovalDetailsActivity.getColor(R.color.redo_green));
        // submitStatus compares against this exact lowercase text, so changing it here changes
        // which path demands a comment.
        manPowerApprovalDetailsActivity.selectedStatus = "rejected";
    }

    /**
     * Three outcomes: with no choice yet it shows a toast; "rejected" needs a non-empty comment;
     * any other choice is submitted right away, even with an empty comment.
     */
    public static final void submitStatus(ManPowerApprovalDetailsActivity mPowerApprovalDetailsActivity, MPData mPData, View view) {
        final String str = mPowerApprovalDetailsActivity.selectedStatus;
        if (str != null) {
            // The false argument makes the comparison case-sensitive, and the value written by
            // selectRejected matches it exactly.
            if (StringsKt.equals(str, "rejected", false)) {
                String edittext_comment = ((EditText) mPowerApprovalDetailsActivity.findCachedView(ViewIds2.edittext_comment)).getText().toString();
                // Only the length is tested, so a comment made of two spaces has length 2 and
                // passes.
                if (edittext_comment == null || edittext_comment.length() == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mPowerApprovalDetailsActivity);
                    builder.setMessage("Please Enter Comment");
                    // The OK button only dismisses the alert; the user stays on the screen with
                    // the choice kept, and can type a comment and tap submit again.
                    builder.setPositiveButton("OK", (dialog, which) -> ManPowerApprovalDetailsActivity.dismissDialog(dialog, which));
                    builder.show();
                } else {
                    DialogHelper.INSTANCE.showProgressDialog(mPowerApprovalDetailsActivity);
                    // A missing request yields a null login id, which is still sent.
                    mPowerApprovalDetailsActivity.submitRequest(mPData == null ? null : mPData.getLogin_id(), str, ((EditText) mPowerApprovalDetailsActivity.findCachedView(ViewIds2.edittext_comment)).getText().toString());
                }
            } else {
                // Approval path: the comment field is sent as it stands, which may be empty.
                DialogHelper.INSTANCE.showProgressDialog(mPowerApprovalDetailsActivity);
                mPowerApprovalDetailsActivity.submitRequest(mPData == null ? null : mPData.getLogin_id(), str, ((EditText) mPowerApprovalDetailsActivity.findCachedView(ViewIds2.edittext_comment)).getText().toString());
            }
        } else {
            // Reached when neither choice box has been tapped since the screen opened.
            DialogHelper.INSTANCE.showToast(mPowerApprovalDetailsActivity.getApplicationContext(), "Please Select Status");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the selected item's id equals this constant the screen goes back; the item is
        // passed on to the superclass either way, and its result is returned.
        if (item.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Expects a non-null request, which onCreate ensures. Each text field falls back to "-" when
     * its value is null or empty; for example, an email of "" shows "-".
     */
    public final void bindDetails(MPData mPData, String status,String totalcount) {
        ((TextView) findCachedView(ViewIds2.fullname)).setText((mPData.getFull_name() != null && !Intrinsics.areEqual(mPData.getFull_name(), "")) ? mPData.getFull_name() : "-");
        ((TextView) findCachedView(ViewIds2.email)).setText((mPData.getEmail_id() == null || Intrinsics.areEqual(mPData.getEmail_id(), "")) ? "-" : mPData.getEmail_id());
        ((TextView) findCachedView(ViewIds2.action)).setText((mPData.getAction_type() != null && !Intrinsics.areEqual(mPData.getAction_type(), "")) ? mPData.getAction_type() : "-");
        ((TextView) findCachedView(ViewIds2.androidversion)).setText((mPData.getDevice_make() != null && !Intrinsics.areEqual(mPData.getDevice_make(), "")) ? mPData.getDevice_make() : "-");
        ((TextView) findCachedView(ViewIds2.datetime)).setText((mPData.getReg_created_date() != null && !Intrinsics.areEqual(mPData.getReg_created_date(), "")) ? mPData.getReg_created_date() : "-");
        ((TextView) findCachedView(ViewIds2.username)).setText((mPData.getLogin_id() != null && !Intrinsics.areEqual(mPData.getLogin_id(), "")) ? mPData.getLogin_id() : "-");
        ((TextView) findCachedView(ViewIds2.mobile)).setText((mPData.getPhone_num() != null && !Intrinsics.areEqual(mPData.getPhone_num(), "")) ? mPData.getPhone_num() : "-");
        ((TextView) findCachedView(ViewIds2.division)).setText((mPData.getDivision_name() != null && !Intrinsics.areEqual(mPData.getDivision_name(), "")) ? mPData.getDivision_name() : "-");
        ((TextView) findCachedView(ViewIds2.devicemodel)).setText((mPData.getDevice_model() == null || Intrinsics.areEqual(mPData.getDevice_model(), "")) ? "-" : mPData.getDevice_model());

        // Each selfie is fetched as a bitmap into a no-argument CustomTarget, which asks Glide for
        // the original size, and is set on its image view when ready; Glide.with(this) ties the
        // request to this activity's lifecycle.
        Glide.with(this).asBitmap().load(mPData.getLeft_image()).into(new CustomTarget<Bitmap>() {
            // Left empty: clearing the request does not reset the image view.
            @Override
            public void onLoadCleared(Drawable drawable) {
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ((ImageView) ManPowerApprovalDetailsActivity.this.findCachedView(ViewIds2.image_left_tilt_selfie)).setImageBitmap(bitmap);
            }
        });
        // The frontal bitmap goes to image_front_selfie, the view whose click opens the frontal
        // image.
        Glide.with(this).asBitmap().load(mPData.getFrontal_image()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable drawable) {
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ((ImageView) ManPowerApprovalDetailsActivity.this.findCachedView(ViewIds2.image_front_selfie)).setImageBitmap(bitmap);
            }
        });
        // The right-tilt bitmap goes to image_right, whose click handler shows the right-tilt
        // image.
        Glide.with(this).asBitmap().load(mPData.getRight_image()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable drawable) {
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ((ImageView) ManPowerApprovalDetailsActivity.this.findCachedView(ViewIds2.image_right)).setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public LeadViewModel getPresenter() {
        return this.presenter;
    }

    /**
     * Handler for the OK button of the missing-comment alert; it only closes the alert.
     */
    public static final void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
    /**
     * Sets panel visibility and texts from the status extra and the request's own fields in four
     * passes: the pending/non-pending split, the DGM rejection comment, the rejected-by row and
     * the DGM decision panel. Later passes overwrite visibility that earlier ones set for the same
     * views, so reordering them changes what shows.
     */
    public final void updateStatusViews(String status, MPData data, String totalcount) {
        // Exact, case-sensitive match: only "pending" shows the choice boxes and the comment area;
        // any other status, such as "Pending", takes the branch that hides them.
        if (Intrinsics.areEqual(status, "pending")) {
            ((LinearLayout) findCachedView(ViewIds2.linearlayout_approved)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedView(ViewIds2.linearlayout_rejected)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedView(ViewIds2.linearLayoutreject_comment)).setVisibility(View.VISIBLE);
            ((ConstraintLayout) findCachedView(ViewIds2.linearlayoutapprove_reject)).setVisibility(View.GONE);
            ((LinearLayout) findCachedView(ViewIds2.linear_layout_comment)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ViewIds2.dgm_comment_label)).setVisibility(View.GONE);
            ((TextView) findCachedView(ViewIds2.dgm_comment)).setVisibility(View.GONE);
            ((TextView) findCachedView(ViewIds2.textstatus)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ViewIds2.rejectedby)).setVisibility(View.GONE);
            ((TextView) findCachedView(ViewIds2.textstatus)).setText(data == null ? null : data.getStatus());
        } else {
            ((LinearLayout) findCachedView(ViewIds2.linearlayout_approved)).setVisibility(View.GONE);
            ((LinearLayout) findCachedView(ViewIds2.linearlayout_rejected)).setVisibility(View.GONE);
            ((LinearLayout) findCachedView(ViewIds2.linearLayoutreject_comment)).setVisibility(View.GONE);
            ((ConstraintLayout) findCachedView(ViewIds2.linearlayoutapprove_reject)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedView(ViewIds2.linear_layout_comment)).setVisibility(View.GONE);
            ((TextView) findCachedView(ViewIds2.dgm_comment)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ViewIds2.textstatus)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ViewIds2.rejectedby)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ViewIds2.textstatus)).setText(data == null || data.getStatus() == null ? "-" : data.getStatus());


        }
        // True only when the DGM status, lowercased in the default locale, equals "rejected"; a
        // null request or a null status leaves it false.
        boolean dgmRejected = false;
        if (data != null) {
            String status2 = data.getDgm_approval_status();
            Locale locale = Locale.getDefault();
            String lowerCase = status2 == null ? null : status2.toLowerCase(locale);
            dgmRejected = Intrinsics.areEqual(lowerCase, "rejected");
        }
        // This pass alone decides the final visibility of the DGM comment and its label. Inside
        // the true branch the request is non-null, because dgmRejected can only be true when it
        // is.
        if (dgmRejected) {
            ((TextView) findCachedView(ViewIds2.dgm_comment_label)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ViewIds2.dgm_comment)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ViewIds2.dgm_comment)).setText(data.getComments()==null? "-": data.getComments());
        }else {
            ((TextView) findCachedView(ViewIds2.dgm_comment_label)).setVisibility(View.GONE);
            ((TextView) findCachedView(ViewIds2.dgm_comment)).setVisibility(View.GONE);
            ((TextView) findCachedView(ViewIds2.dgm_comment)).setText(data == null || data.getComments() == null ? "-" : data.getComments());
            // The rejection reason text is filled here only when the DGM did not reject; the pass
            // below may still overwrite it.
            String rejection_reason = data == null ? null : data.getRejection_reason();
            ((TextView) findCachedView(ViewIds2.rejectionreason)).setText((rejection_reason != null && !Intrinsics.areEqual(rejection_reason, "")) ? rejection_reason : "-");
        }
        // The request status lowercased for the rejected-by check; it stays null when there is no
        // request or no status, and null never equals "rejected".
        String lowerCase1 = null;
        if (data != null && data.getStatus() != null) {
            lowerCase1 = data.getStatus().toLowerCase(Locale.getDefault());
        }
        String status_updated_from = data == null ? null : data.getStatus_updated_from();
        // A missing source counts as empty.
        boolean isEmpty = status_updated_from!=null ? status_updated_from.isEmpty() : true;
        // The rejected-by row and the reason show only when the status is "rejected" in any letter
        // case, the source is not exactly "dgm", and the source is non-empty. For example, status
        // "REJECTED" with source "dgm" hides them, and the same status with a null source also
        // hides them.
        if (!Intrinsics.areEqual(lowerCase1, "rejected") || Intrinsics.areEqual(status_updated_from, "dgm")) {
            ((TextView) findCachedView(ViewIds2.rejectedby)).setVisibility(View.GONE);
            ((TextView) findCachedView(ViewIds2.rejectionreason)).setVisibility(View.GONE);
        } else if (!isEmpty){

            ((TextView) findCachedView(ViewIds2.rejectedby)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ViewIds2.rejectionreason)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ViewIds2.rejectionreason)).setText(data.getRejection_reason() == null ? "-" : data.getRejection_reason());

        } else {
            ((TextView) findCachedView(ViewIds2.rejectedby)).setVisibility(View.GONE);
            ((TextView) findCachedView(ViewIds2.rejectionreason)).setVisibility(View.GONE);
        }
        // The DGM decision panel is restyled only when a request exists. These branches set
        // backgrounds and labels but never make the panel visible, so for a pending status it
        // stays hidden from the first pass.
        if (data != null) {
            AppLogger.Companion.log("dgm : " + data.getDgm_full_name() + "  " + data.getDgm_approval_at());
            String status3 = data.getDgm_approval_status();
            Locale locale2 = Locale.getDefault();
            // A null DGM status becomes an empty string here, so the switch always has a non-null
            // value to hash and lands in the empty-string case.
            String lowerCase2 = status3 == null ? "" : status3.toLowerCase(locale2);
            // String switch on the lower-cased DGM status: hash first, then equals
            switch (lowerCase2.hashCode()) {
                // Each case checks equals again because different strings can share a hash; a
                // mismatch hides the panel, the same as the default.
                case -2146525273:
                    if (!lowerCase2.equals("accepted")){
                        ((ConstraintLayout) findCachedView(ViewIds2.linearlayoutapprove_reject)).setVisibility(View.GONE);
                        break;
                    }
                    // "accepted" is styled exactly like "approved" below: green background,
                    // approval labels, white text, and the DGM's name and time.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) findCachedView(ViewIds2.linearlayoutapprove_reject);
                    constraintLayout2.setBackground(getDrawable(R.drawable.rounded_corner_green));

                    ((TextView) findCachedView(ViewIds2.rejected_by)).setText("Approved By:");
                    ((TextView) findCachedView(ViewIds2.rejection_date)).setText("Approved Date:");
                    ((TextView) findCachedView(ViewIds2.rejected_by)).setTextColor(getColor(R.color.white));
                    ((TextView) findCachedView(ViewIds2.textapproved_by)).setTextColor(getColor(R.color.white));
                    ((TextView) findCachedView(ViewIds2.rejection_date)).setTextColor(getColor(R.color.white));
                    ((TextView) findCachedView(ViewIds2.textapproved_date)).setTextColor(getColor(R.color.white));

                    ((TextView) findCachedView(ViewIds2.textapproved_date)).setText(data.getDgm_approval_at());
                    ((TextView) findCachedView(ViewIds2.textapproved_by)).setText(data.getDgm_full_name());

                    ((ImageView) findCachedView(ViewIds2.image_approved)).setVisibility(View.GONE);
                    ((ImageView) findCachedView(ViewIds2.image_rejected)).setVisibility(View.VISIBLE);


                    break;
                case -608496514:
                    // A rejected decision gets the reject background and labels; unlike the
                    // approval cases, it only hides image_rejected and leaves image_approved as it
                    // was.
                    if (!lowerCase2.equals("rejected")){
                        ((ConstraintLayout) findCachedView(ViewIds2.linearlayoutapprove_reject)).setVisibility(View.GONE);
                        break;
                    }

                    ConstraintLayout constraintLayout3 = (ConstraintLayout) findCachedView(ViewIds2.linearlayoutapprove_reject);
                    constraintLayout3.setBackground(getDrawable(R.drawable.rounded_corner_reject));

                    ((TextView) findCachedView(ViewIds2.rejected_by)).setText("Rejected By:");
                    ((TextView) findCachedView(ViewIds2.rejection_date)).setText("Rejected Date:");
                    ((TextView) findCachedView(ViewIds2.rejected_by)).setTextColor(getColor(R.color.white));
                    ((TextView) findCachedView(ViewIds2.textapproved_by)).setTextColor(getColor(R.color.white));
                    ((TextView) findCachedView(ViewIds2.rejection_date)).setTextColor(getColor(R.color.white));
                    ((TextView) findCachedView(ViewIds2.textapproved_date)).setTextColor(getColor(R.color.white));

                    ((TextView) findCachedView(ViewIds2.textapproved_date)).setText(data.getDgm_approval_at());
                    ((TextView) findCachedView(ViewIds2.textapproved_by)).setText(data.getDgm_full_name());

                    ((ImageView) findCachedView(ViewIds2.image_rejected)).setVisibility(View.GONE);


                    break;
                // No DGM decision yet, including a null status: the panel gets the submitted
                // background and both label views read "Submitted", while the name and date views
                // are left untouched.
                case 0:
                    if (!lowerCase2.equals("")){
                        ((ConstraintLayout) findCachedView(ViewIds2.linearlayoutapprove_reject)).setVisibility(View.GONE);
                        break;
                    }
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) findCachedView(ViewIds2.linearlayoutapprove_reject);
                    constraintLayout4.setBackground(getDrawable(R.drawable.rounded_card_submittonsh));

                    ((TextView) findCachedView(ViewIds2.rejected_by)).setText("Submitted");
                    ((TextView) findCachedView(ViewIds2.rejection_date)).setText("Submitted");

                    break;
                case 1185244855:
                    if (!lowerCase2.equals("approved")){
                        ((ConstraintLayout) findCachedView(ViewIds2.linearlayoutapprove_reject)).setVisibility(View.GONE);
                        break;
                    }
                    ConstraintLayout constraintLayout5 = (ConstraintLayout) findCachedView(ViewIds2.linearlayoutapprove_reject);
                    constraintLayout5.setBackground(getDrawable(R.drawable.rounded_corner_green));

                    ((TextView) findCachedView(ViewIds2.rejected_by)).setText("Approved By:");
                    ((TextView) findCachedView(ViewIds2.rejection_date)).setText("Approved Date:");
                    ((TextView) findCachedView(ViewIds2.rejected_by)).setTextColor(getColor(R.color.white));
                    ((TextView) findCachedView(ViewIds2.textapproved_by)).setTextColor(getColor(R.color.white));
                    ((TextView) findCachedView(ViewIds2.rejection_date)).setTextColor(getColor(R.color.white));
                    ((TextView) findCachedView(ViewIds2.textapproved_date)).setTextColor(getColor(R.color.white));

                    ((TextView) findCachedView(ViewIds2.textapproved_date)).setText(data.getDgm_approval_at());
                    ((TextView) findCachedView(ViewIds2.textapproved_by)).setText(data.getDgm_full_name());

                    ((ImageView) findCachedView(ViewIds2.image_approved)).setVisibility(View.GONE);
                    ((ImageView) findCachedView(ViewIds2.image_rejected)).setVisibility(View.VISIBLE);
                    break;
                // Any other decision text hides the panel.
                default:
                    ((ConstraintLayout) findCachedView(ViewIds2.linearlayoutapprove_reject)).setVisibility(View.GONE);

                    break;
            }
        }
    }

    /**
     * OK handler of the message dialog; finishing here ends the screen after either a success or a
     * failure message.
     */
    public static final void onDialogOkFinish(ManPowerApprovalDetailsActivity mPowerApprovalDetailsActivity,DialogInterface dialogInterface, int which) {
        mPowerApprovalDetailsActivity.finish();
    }
    public final void showMessageDialog(String message) {
        // Built with the app's dialog theme and made non-cancelable, so back presses and outside
        // touches cannot dismiss it; OK, which finishes the activity, is the only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialogTheme);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            ManPowerApprovalDetailsActivity.onDialogOkFinish(this,dialog, which);
        });
        builder.setCancelable(false);
        builder.show();
    }
}
