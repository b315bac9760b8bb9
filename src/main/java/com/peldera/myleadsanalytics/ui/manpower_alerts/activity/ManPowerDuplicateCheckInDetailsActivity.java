/*
 * Shows one duplicate-face check-in alert. It sets an existing user's details and three pose
 * selfies beside a new user's details and check-in selfie, and lets an open alert be closed with a
 * status and a comment. onCreate reads the alert id and status from the intent, attaches itself to
 * MpAlertsPresenter and requests the details; onDuplicateRegResponse then fills the screen. The
 * two status cards write selectedStatus, which onSubmitClicked sends through updateAlert;
 * onUpdateSuccess shows a dialog whose OK button finishes the activity. A progress dialog is shown
 * before each request and hidden in the response or error callback.
 */
package com.peldera.myleadsanalytics.ui.manpower_alerts.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.DuplicateRegData;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.ExistingUserDetails;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertUpdateRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsResponse;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import unnamed.DuplicateCheckInBinding;
import com.bumptech.glide.request.target.CustomTarget;
import unnamed.ContactActions;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.transition.Transition;
import unnamed.MpAlertsPresenter;
import unnamed.MpAlertsView;
import unnamed.NetworkUtils;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import unnamed.DialogHelper;
import unnamed.ViewIds2;

/**
 * Acts as the MpAlertsView for its own presenter, so the presenter's results come back through the
 * overridden callbacks below; onDuplicateRegResponse, showError and onUpdateSuccess act on them
 * and the other callbacks are empty.
 */
public final class ManPowerDuplicateCheckInDetailsActivity extends BaseActivity<DuplicateCheckInBinding, MpAlertsPresenter> implements MpAlertsView {

    /**
     * Created once in the constructor and returned by getPresenter, so attachView in onCreate and
     * both requests use this same instance.
     */
    public MpAlertsPresenter presenter;

    /**
     * Overwritten in onCreate with the "alert_status" intent extra, which can be null; only the
     * exact value "open" makes the screen editable.
     */
    public String alertStatus;
    /**
     * Null until one of the two status cards is tapped, then "not_an_issue" or "issue";
     * onSubmitClicked sends nothing while it is null.
     */
    public String selectedStatus;

    /**
     * Views found by findCachedView, keyed by resource id; only views that were actually found are
     * stored, and they are kept for the life of the activity.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * alertStatus starts empty so it is non-null before onCreate runs, while selectedStatus stays
     * null until a card is tapped.
     */
    public ManPowerDuplicateCheckInDetailsActivity() {
        this.presenter = new MpAlertsPresenter();
        this.alertStatus = "";
    }

    /**
     * Returns the view for an id and calls findViewById only on a cache miss. A found view is
     * stored, so later calls for the same id skip the lookup. An id that is absent is never
     * cached, so it is searched again on every call and returns null. Callers use the result
     * without a null check, so every id they pass must exist in the layout.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View result = map.get(Integer.valueOf(id));
        if (result == null) {
            View view = findViewById(id);

            if (view != null) {
                map.put(Integer.valueOf(id), view);
                result = view;
            } else {
                result = null;
            }
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        // Layout id given to BaseActivity; every ViewIds2 id looked up in this class has to be
        // present in it.
        return com.peldera.myleadsanalytics.R.layout.activity_mp_alert_duplicate_chek_in;
    }

    @Override
    public MpAlertsPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public int getBindingVariable() {
        // Fixed binding variable id handed to BaseActivity alongside the layout id.
        return 102;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar has to become the support action bar before getSupportActionBar is read
        // below; otherwise both reads return null and the up arrow and title are skipped.
        setSupportActionBar((CenteredToolbar) findCachedView(ViewIds2.toolbar));
        // Attaching before any request is sent means the presenter already holds this view when a
        // response arrives.
        getPresenter().attachView(this);
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        final ActionBar titleActionBar = getSupportActionBar();
        if (titleActionBar != null) {
            titleActionBar.setTitle("Duplicate Face at Check-In Details");
        }
        // Kept as a final local so the submit click handler can capture it; it is null when the
        // intent carries no "alert_id".
        final String stringExtra = getIntent().getStringExtra("alert_id");
        // A missing extra leaves alertStatus null, which later counts as not open.
        this.alertStatus = getIntent().getStringExtra("alert_status");
        // The progress dialog is shown only when a request is actually sent.
        // onDuplicateRegResponse or showError hides it.
        if (NetworkUtils.holder.isNetworkAvailable(this)) {
            // With no alert id the request object is null, and that null is still handed to the
            // presenter.
            final MPAlertDuplicateRegRequest data = (stringExtra != null) ? new MPAlertDuplicateRegRequest("com.peldera.myleadsanalytics", stringExtra) : null;
            DialogHelper.instance.showProgressDialog(this);
            this.presenter.submitDuplicateReg(data);
        }
        else {
            // When offline, nothing is requested and the detail fields stay unfilled, but the
            // click listeners below are still attached.
            DialogHelper.instance.showToast(this, this.getString(com.peldera.myleadsanalytics.R.string.action_check_network));
        }
        // Each lambda delegates to a static handler that takes the activity as an explicit
        // argument.
        final ManPowerDuplicateCheckInDetailsActivity activity = this;
        ((LinearLayout) findCachedView(ViewIds2.cardViewNotAnIssue)).setOnClickListener(view -> onNotAnIssueClicked(activity, view));
        ((LinearLayout) findCachedView(ViewIds2.cardViewOpenIssue)).setOnClickListener(view -> onIssueClicked(activity, view));
        ((Button) findCachedView(ViewIds2.buttonSubmitAlert)).setOnClickListener(view -> onSubmitClicked(activity, stringExtra, view));
    }

    /**
     * The caller shows the progress dialog before this call, and onUpdateSuccess hides it.
     */
    public final void updateAlert(final String alertId, final String status, final String appPackage, final String comment) {
        // The arguments map in order onto MPAlertUpdateRequest: alert id, status, app package,
        // comment.
        this.presenter.updateMpAlert(new MPAlertUpdateRequest(alertId, status, appPackage, comment));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The toolbar's up arrow behaves like back; the item is still passed to super and its
        // result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void showAlertDialog(final String message) {
        // Uses the app's AlertDialogTheme style for the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, com.peldera.myleadsanalytics.R.style.AlertDialogTheme);
        builder.setMessage(message);
        final ManPowerDuplicateCheckInDetailsActivity activity = this;
        builder.setPositiveButton(this.getString(com.peldera.myleadsanalytics.R.string.ok), (dialog, which) -> onDialogOkClicked(activity, dialog, which));
        // Not cancelable, so the only way out is OK, which finishes the activity through
        // onDialogOkClicked.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onDuplicateRegResponse(final MPAlertDuplicateRegResponse mpAlertDuplicateRegResponse) {
        // Hidden first, so the spinner goes away even when the response carries no data.
        DialogHelper.instance.hideProgressDialog();
        final DuplicateRegData data = mpAlertDuplicateRegResponse.getData();
        // With null data nothing on the screen changes beyond hiding the progress dialog.
        if (data != null) {
            // Each field below reads the details object again through a null check, so a missing
            // ExistingUserDetails gives null for that field instead of throwing.
            ExistingUserDetails existingDetails = data.getExistingUserDetails();
            String existingFullName = existingDetails != null ? existingDetails.getFullName() : null;
            String newCheckInAt = "-";
            String existingName;
            if (existingFullName == null) {
                ExistingUserDetails details = data.getExistingUserDetails();
                if (Intrinsics.areEqual(details != null ? details.getFullName() : null, "")) {
                    existingName = "-";
                } else {
                    details = data.getExistingUserDetails();
                    existingName = details != null ? details.getFullName() : null;
                }
            } else {
                ExistingUserDetails details = data.getExistingUserDetails();
                existingName = details != null ? details.getFullName() : null;
            }
            ExistingUserDetails existingLoginDetails = data.getExistingUserDetails();
            String existingLoginId;
            if ((existingLoginDetails != null ? existingLoginDetails.getLoginId() : null) == null) {
                ExistingUserDetails details = data.getExistingUserDetails();
                if (Intrinsics.areEqual(details != null ? details.getLoginId() : null, "")) {
                    existingLoginId = "-";
                } else {
                    details = data.getExistingUserDetails();
                    existingLoginId = details != null ? details.getLoginId() : null;
                }
            } else {
                ExistingUserDetails details = data.getExistingUserDetails();
                existingLoginId = details != null ? details.getLoginId() : null;
            }
            String alertCreatedDate = data.getAlertCreatedDate() == null && Intrinsics.areEqual(data.getAlertCreatedDate(), "") ? "-"
                    : data.getAlertCreatedDate();
            // comments is used only in the closed branch, where it fills the read-only comment
            // view.
            String comments = data.getComments() == null && Intrinsics.areEqual(data.getComments(), "") ? "-" : data.getComments();
            ExistingUserDetails existingDealerDetails = data.getExistingUserDetails();
            String existingDealer;
            if ((existingDealerDetails != null ? existingDealerDetails.getDealerName() : null) == null) {
                ExistingUserDetails details = data.getExistingUserDetails();
                if (Intrinsics.areEqual(details != null ? details.getDealerName() : null, "")) {
                    existingDealer = "-";
                } else {
                    details = data.getExistingUserDetails();
                    existingDealer = details != null ? details.getDealerName() : null;
                }
            } else {
                ExistingUserDetails details = data.getExistingUserDetails();
                existingDealer = details != null ? details.getDealerName() : null;
            }
            ExistingUserDetails existingDivisionDetails = data.getExistingUserDetails();
            String existingDivision;
            if ((existingDivisionDetails != null ? existingDivisionDetails.getDivisionName() : null) == null) {
                ExistingUserDetails details = data.getExistingUserDetails();
                if (Intrinsics.areEqual(details != null ? details.getDivisionName() : null, "")) {
                    existingDivision = "-";
                } else {
                    details = data.getExistingUserDetails();
                    existingDivision = details != null ? details.getDivisionName() : null;
                }
            } else {
                ExistingUserDetails details = data.getExistingUserDetails();
                existingDivision = details != null ? details.getDivisionName() : null;
            }
            ExistingUserDetails existingRegistrationDetails = data.getExistingUserDetails();
            String existingRegistrationDate;
            if ((existingRegistrationDetails != null ? existingRegistrationDetails.getRegistrationDate() : null) == null) {
                ExistingUserDetails details = data.getExistingUserDetails();
                if (Intrinsics.areEqual(details != null ? details.getRegistrationDate() : null, "")) {
                    existingRegistrationDate = "-";
                } else {
                    details = data.getExistingUserDetails();
                    existingRegistrationDate = details != null ? details.getRegistrationDate() : null;
                }
            } else {
                ExistingUserDetails details = data.getExistingUserDetails();
                existingRegistrationDate = details != null ? details.getRegistrationDate() : null;
            }
            // Each selfie URL sits in an ObjectRef that is passed to its click handler, which
            // reads the URL only when tapped; the element may be null.
            final ObjectRef exLeftSelfie = new ObjectRef<>();
            ExistingUserDetails leftSelfieDetails = data.getExistingUserDetails();
            exLeftSelfie.element = leftSelfieDetails != null ? leftSelfieDetails.getLeftTiltPose() : null;
            final ObjectRef exRightSelfie = new ObjectRef<>();
            ExistingUserDetails rightSelfieDetails = data.getExistingUserDetails();
            exRightSelfie.element = rightSelfieDetails != null ? rightSelfieDetails.getRightTiltPose() : null;
            final ObjectRef exFrontalSelfie = new ObjectRef<>();
            ExistingUserDetails frontalSelfieDetails = data.getExistingUserDetails();
            exFrontalSelfie.element = frontalSelfieDetails != null ? frontalSelfieDetails.getFrontalPose() : null;
            ((TextView) findCachedView(ViewIds2.textAlertCreatedDate)).setText(alertCreatedDate);
            ((TextView) findCachedView(ViewIds2.textExistingName)).setText(existingName);
            ((TextView) findCachedView(ViewIds2.textExistingLoginId)).setText(existingLoginId);
            ((TextView) findCachedView(ViewIds2.textExistingDealer)).setText(existingDealer);
            ((TextView) findCachedView(ViewIds2.textExistingDivision)).setText(existingDivision);
            ((TextView) findCachedView(ViewIds2.textExistingRegistrationDate)).setText(existingRegistrationDate);
            // Loads the URL as a Bitmap and sets it into the left selfie ImageView from
            // onResourceReady; onLoadCleared does nothing.
            Glide.with(this).asBitmap().load((String) exLeftSelfie.element).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(final Drawable drawable) {
                }

                @Override
                public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> transition) {
                    ((ImageView) ManPowerDuplicateCheckInDetailsActivity.this.findCachedView(ViewIds2.imageExistingLeftSelfie)).setImageBitmap(bitmap);
                }
            });
            // Same loading pattern for the right tilt pose.
            Glide.with(this).asBitmap().load((String) exRightSelfie.element).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(final Drawable drawable) {
                }

                @Override
                public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> transition) {
                    ((ImageView) ManPowerDuplicateCheckInDetailsActivity.this.findCachedView(ViewIds2.imageExistingRightSelfie)).setImageBitmap(bitmap);
                }
            });
            // Same loading pattern for the existing user's frontal pose.
            Glide.with(this).asBitmap().load((String) exFrontalSelfie.element).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(final Drawable drawable) {
                }

                @Override
                public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> transition) {
                    ((ImageView) ManPowerDuplicateCheckInDetailsActivity.this.findCachedView(ViewIds2.imageExistingFrontalSelfie)).setImageBitmap(bitmap);
                }
            });
            // Each tap handler gets the matching ObjectRef holder and opens the image only when
            // its URL is non-null.
            final ManPowerDuplicateCheckInDetailsActivity activity = this;
            ((ImageView) findCachedView(ViewIds2.imageExistingLeftSelfie)).setOnClickListener(view -> onLeftSelfieClicked(exLeftSelfie, activity, view));
            ((ImageView) findCachedView(ViewIds2.imageExistingFrontalSelfie)).setOnClickListener(view -> onExistingFrontalSelfieClicked(exFrontalSelfie, activity, view));
            ((ImageView) findCachedView(ViewIds2.imageExistingRightSelfie)).setOnClickListener(view -> onRightSelfieClicked(exRightSelfie, activity, view));
            // getNewUserDetails returns the same ExistingUserDetails type, so the new user's
            // fields are read with the same getters and the same null checks.
            ExistingUserDetails newNameDetails = data.getNewUserDetails();
            String newName;
            if ((newNameDetails != null ? newNameDetails.getFullName() : null) == null) {
                ExistingUserDetails details = data.getNewUserDetails();
                if (Intrinsics.areEqual(details != null ? details.getFullName() : null, "")) {
                    newName = "-";
                } else {
                    details = data.getNewUserDetails();
                    newName = details != null ? details.getFullName() : null;
                }
            } else {
                ExistingUserDetails details = data.getNewUserDetails();
                newName = details != null ? details.getFullName() : null;
            }
            ExistingUserDetails newLoginDetails = data.getNewUserDetails();
            String newLoginId;
            if ((newLoginDetails != null ? newLoginDetails.getLoginId() : null) == null) {
                ExistingUserDetails details = data.getNewUserDetails();
                if (Intrinsics.areEqual(details != null ? details.getLoginId() : null, "")) {
                    newLoginId = "-";
                } else {
                    details = data.getNewUserDetails();
                    newLoginId = details != null ? details.getLoginId() : null;
                }
            } else {
                ExistingUserDetails details = data.getNewUserDetails();
                newLoginId = details != null ? details.getLoginId() : null;
            }
            ExistingUserDetails newDealerDetails = data.getNewUserDetails();
            String newDealer;
            if ((newDealerDetails != null ? newDealerDetails.getDealerName() : null) == null) {
                ExistingUserDetails details = data.getNewUserDetails();
                if (Intrinsics.areEqual(details != null ? details.getDealerName() : null, "")) {
                    newDealer = "-";
                } else {
                    details = data.getNewUserDetails();
                    newDealer = details != null ? details.getDealerName() : null;
                }
            } else {
                ExistingUserDetails details = data.getNewUserDetails();
                newDealer = details != null ? details.getDealerName() : null;
            }
            ExistingUserDetails newDivisionDetails = data.getNewUserDetails();
            String newDivision;
            if ((newDivisionDetails != null ? newDivisionDetails.getDivisionName() : null) == null) {
                ExistingUserDetails details = data.getNewUserDetails();
                if (Intrinsics.areEqual(details != null ? details.getDivisionName() : null, "")) {
                    newDivision = "-";
                } else {
                    details = data.getNewUserDetails();
                    newDivision = details != null ? details.getDivisionName() : null;
                }
            } else {
                ExistingUserDetails details = data.getNewUserDetails();
                newDivision = details != null ? details.getDivisionName() : null;
            }
            // Check-in time is read only for the new user and fills textNewCheckInAt.
            ExistingUserDetails newCheckInDetails = data.getNewUserDetails();
            if ((newCheckInDetails != null ? newCheckInDetails.getUserCheckinAt() : null) == null) {
                ExistingUserDetails details = data.getNewUserDetails();
                if (!Intrinsics.areEqual(details != null ? details.getUserCheckinAt() : null, "")) {
                    details = data.getNewUserDetails();
                    newCheckInAt = details != null ? details.getUserCheckinAt() : null;
                }
            } else {
                ExistingUserDetails details = data.getNewUserDetails();
                newCheckInAt = details != null ? details.getUserCheckinAt() : null;
            }
            final ObjectRef newFrontalSelfie = new ObjectRef<>();
            ExistingUserDetails newSelfieDetails = data.getNewUserDetails();
            // The new user's single image comes from getUserFaceImageUrl rather than from a pose
            // getter.
            newFrontalSelfie.element = newSelfieDetails != null ? newSelfieDetails.getUserFaceImageUrl() : null;
            ((TextView) findCachedView(ViewIds2.textNewName)).setText(newName);
            ((TextView) findCachedView(ViewIds2.textNewLoginId)).setText(newLoginId);
            ((TextView) findCachedView(ViewIds2.textNewDealer)).setText(newDealer);
            ((TextView) findCachedView(ViewIds2.textNewDivision)).setText(newDivision);
            ((TextView) findCachedView(ViewIds2.textNewCheckInAt)).setText(newCheckInAt);
            // Loaded the same way as the existing selfies, into imageNewFrontalSelfie.
            Glide.with(this).asBitmap().load((String) newFrontalSelfie.element).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(final Drawable drawable) {
                }

                @Override
                public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> transition) {
                    ((ImageView) ManPowerDuplicateCheckInDetailsActivity.this.findCachedView(ViewIds2.imageNewFrontalSelfie)).setImageBitmap(bitmap);
                }
            });
            ((ImageView) findCachedView(ViewIds2.imageNewFrontalSelfie)).setOnClickListener(view -> onNewFrontalSelfieClicked(newFrontalSelfie, activity, view));
            // Case-sensitive exact match. "open" shows the status cards, the submit button and the
            // comment input; null or any other value takes the closed, read-only branch.
            if (Intrinsics.areEqual(this.alertStatus, "open")) {
                ((ConstraintLayout) findCachedView(ViewIds2.layoutStatusSelection)).setVisibility(View.VISIBLE);
                ((LinearLayout) findCachedView(ViewIds2.layoutSubmitAlert)).setVisibility(View.VISIBLE);
                ((LinearLayout) findCachedView(ViewIds2.layoutComments)).setVisibility(View.VISIBLE);
            }
            else {
                ((ConstraintLayout) findCachedView(ViewIds2.layoutStatusSelection)).setVisibility(View.GONE);
                ((LinearLayout) findCachedView(ViewIds2.layoutSubmitAlert)).setVisibility(View.GONE);
                ((LinearLayout) findCachedView(ViewIds2.layoutComments)).setVisibility(View.VISIBLE);
                // In the closed branch the comment section stays visible, but the stored comments
                // are shown in a TextView inside scrollViewComment and the EditText is hidden.
                int scrollViewId = ViewIds2.scrollViewComment;
                ((ScrollView) findCachedView(scrollViewId)).setVisibility(View.VISIBLE);
                // The TextView is capped at three lines and given a Scroller and
                // ScrollingMovementMethod, so a longer comment scrolls inside it rather than
                // growing the card.
                int commentViewId = ViewIds2.textViewComment;
                ((TextView) findCachedView(commentViewId)).setText(comments);
                ((EditText) findCachedView(ViewIds2.editTextComment)).setVisibility(View.GONE);
                ((TextView) findCachedView(commentViewId)).setScroller(new Scroller(this.getApplicationContext()));
                ((TextView) findCachedView(commentViewId)).setMaxLines(3);
                ((TextView) findCachedView(commentViewId)).setVerticalScrollBarEnabled(true);
                ((TextView) findCachedView(commentViewId)).setMovementMethod(new ScrollingMovementMethod());
                // Let the comment text scroll on its own while the outer scroll view keeps working
                ((ScrollView) findCachedView(scrollViewId)).setOnTouchListener((view, event) -> onScrollViewTouched(activity, view, event));
                ((TextView) findCachedView(commentViewId)).setOnTouchListener((view, event) -> onCommentTouched(activity, view, event));
                // Holds the closed-by TextView of whichever layout is chosen below, so a single
                // setText after the branch fills the right one.
                int closedById;
                // ignoreCase is false, so only the exact "not_an_issue" picks that layout; any
                // other status, null included, shows the issue-closed layout.
                if (StringsKt.equals(data.getStatus(), "not_an_issue", false)) {
                    ((ConstraintLayout) findCachedView(ViewIds2.layoutNotAnIssueClosed)).setVisibility(View.VISIBLE);
                    ((TextView) findCachedView(ViewIds2.textNotAnIssueClosedAt)).setText(data.getAlertClosedAt());
                    closedById = ViewIds2.textNotAnIssueClosedBy;
                }
                else {
                    ((ConstraintLayout) findCachedView(ViewIds2.layoutIssueClosed)).setVisibility(View.VISIBLE);
                    ((TextView) findCachedView(ViewIds2.textIssueClosedAt)).setText(data.getAlertClosedAt());
                    closedById = ViewIds2.textIssueClosedBy;
                }
                ((TextView) findCachedView(closedById)).setText(data.getAlertClosedBy());
            }
        }
    }
    
    @Override
    public void onEmptyResponse() {
    }
    
    @Override
    public void showError(final String s) {
        // Hides the dialog shown in onCreate or onSubmitClicked, then shows the message as a
        // toast; the screen stays open.
        DialogHelper.instance.hideProgressDialog();
        DialogHelper.instance.showToast(this, s);
    }
    
    @Override
    public void onUpdateSuccess(final String s) {
        // After a successful update the message appears in a dialog whose OK closes this screen.
        DialogHelper.instance.hideProgressDialog();
        this.showAlertDialog(s);
    }
    
    @Override
    public void onRequestCompleted() {
    }
    
    @Override
    public void onAlertsFetched(final MPAlertsResponse mpAlertsResponse) {
    }

    public static final void onDialogOkClicked(ManPowerDuplicateCheckInDetailsActivity activity, DialogInterface dialog, int which) {
        // Closes the activity once the user confirms the update message.
        activity.finish();
    }

    /**
     * Does nothing while the right tilt URL is null; otherwise passes the URL, a right-tilt
     * drawable and a title to ContactActions.showImage.
     */
    public static final void onRightSelfieClicked(ObjectRef exRightSelfie, ManPowerDuplicateCheckInDetailsActivity activity, View view) {
        String url = (String) exRightSelfie.element;
        ContactActions helper = ContactActions.INSTANCE;
        if (url == null) {
            return;
        }
        helper.showImage(activity, url, com.peldera.myleadsanalytics.R.drawable.right_tilt_selfie, "Right Tilt Selfie");
    }

    /**
     * Does nothing while the new user's image URL is null; otherwise passes it to
     * ContactActions.showImage with the frontal drawable and title.
     */
    public static final void onNewFrontalSelfieClicked(ObjectRef newFrontalSelfie, ManPowerDuplicateCheckInDetailsActivity activity, View view) {
        String url = (String) newFrontalSelfie.element;
        ContactActions helper = ContactActions.INSTANCE;
        if (url == null) {
            return;
        }
        helper.showImage(activity, url, com.peldera.myleadsanalytics.R.drawable.frontal_selfie, "Frontal Selfie");
    }

    /**
     * A touch on the outer scroll view lets the comment's parent chain intercept again, so a drag
     * outside the comment scrolls the page; returning false leaves the event to normal handling.
     */
    public static final boolean onScrollViewTouched(ManPowerDuplicateCheckInDetailsActivity activity, View view, MotionEvent event) {
        ((TextView) activity.findCachedView(ViewIds2.textViewComment)).getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }

    /**
     * A touch on the comment asks its parent chain not to intercept, so the drag scrolls the
     * three-line text instead of the page; returning false keeps the TextView's own scrolling
     * active.
     */
    public static final boolean onCommentTouched(ManPowerDuplicateCheckInDetailsActivity activity, View view, MotionEvent event) {
        ((TextView) activity.findCachedView(ViewIds2.textViewComment)).getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * Does nothing while the left tilt URL is null; otherwise passes it to
     * ContactActions.showImage with the left-tilt drawable and title.
     */
    public static final void onLeftSelfieClicked(ObjectRef exLeftSelfie, ManPowerDuplicateCheckInDetailsActivity activity, View view) {
        String url = (String) exLeftSelfie.element;
        ContactActions helper = ContactActions.INSTANCE;
        if (url == null) {
            return;
        }
        helper.showImage(activity, url, com.peldera.myleadsanalytics.R.drawable.left_tilt_selfie, "Left Tilt Selfie");
    }

    /**
     * Does nothing while the existing frontal URL is null; otherwise passes it to
     * ContactActions.showImage with the frontal drawable and title.
     */
    public static final void onExistingFrontalSelfieClicked(ObjectRef exFrontalSelfie, ManPowerDuplicateCheckInDetailsActivity activity, View view) {
        String url = (String) exFrontalSelfie.element;
        ContactActions helper = ContactActions.INSTANCE;
        if (url == null) {
            return;
        }
        helper.showImage(activity, url, com.peldera.myleadsanalytics.R.drawable.frontal_selfie, "Frontal Selfie");
    }

    /**
     * Gives the not-an-issue card a blue background with white text, resets the other card to its
     * bordered look with blue text and turns the submit button blue. Tapping it again reapplies
     * the same state.
     */
    public static final void onNotAnIssueClicked(ManPowerDuplicateCheckInDetailsActivity activity, View view) {
        ((Button) activity.findCachedView(ViewIds2.buttonSubmitAlert)).setBackgroundResource(com.peldera.myleadsanalytics.R.drawable.blue_btn);
        ((LinearLayout) activity.findCachedView(ViewIds2.cardViewNotAnIssue)).setBackgroundResource(com.peldera.myleadsanalytics.R.drawable.blue_btn);
        ((TextView) activity.findCachedView(ViewIds2.textViewNotAnIssue)).setTextColor(activity.getColor(com.peldera.myleadsanalytics.R.color.white));
        ((LinearLayout) activity.findCachedView(ViewIds2.cardViewOpenIssue)).setBackgroundResource(com.peldera.myleadsanalytics.R.drawable.blue_border_white_color);
        ((TextView) activity.findCachedView(ViewIds2.textViewOpenIssue)).setTextColor(ContextCompat.getColor(activity, com.peldera.myleadsanalytics.R.color.blue_colorbtn));
        // The same value onDuplicateRegResponse checks when it picks the not-an-issue closed
        // layout.
        activity.selectedStatus = "not_an_issue";
    }

    /**
     * Mirror of onNotAnIssueClicked: the issue card is highlighted and the not-an-issue card is
     * reset.
     */
    public static final void onIssueClicked(ManPowerDuplicateCheckInDetailsActivity activity, View view) {
        ((Button) activity.findCachedView(ViewIds2.buttonSubmitAlert)).setBackgroundResource(com.peldera.myleadsanalytics.R.drawable.blue_btn);
        ((LinearLayout) activity.findCachedView(ViewIds2.cardViewNotAnIssue)).setBackgroundResource(com.peldera.myleadsanalytics.R.drawable.blue_border_white_color);
        ((TextView) activity.findCachedView(ViewIds2.textViewNotAnIssue)).setTextColor(ContextCompat.getColor(activity, com.peldera.myleadsanalytics.R.color.blue_colorbtn));
        ((LinearLayout) activity.findCachedView(ViewIds2.cardViewOpenIssue)).setBackgroundResource(com.peldera.myleadsanalytics.R.drawable.blue_btn);
        ((TextView) activity.findCachedView(ViewIds2.textViewOpenIssue)).setTextColor(activity.getColor(com.peldera.myleadsanalytics.R.color.white));
        // Any value other than "not_an_issue" returned later as the alert status shows the
        // issue-closed layout.
        activity.selectedStatus = "issue";
    }

    /**
     * alertId is the intent extra captured in onCreate and may be null. Once a status is chosen,
     * this shows the progress dialog and sends that status with the EditText's current text, which
     * may be empty.
     */
    public static final void onSubmitClicked(ManPowerDuplicateCheckInDetailsActivity activity, String alertId, View view) {
        if (activity.selectedStatus != null) {
            DialogHelper.instance.showProgressDialog(activity);
            activity.updateAlert(alertId, activity.selectedStatus, "com.peldera.myleadsanalytics",
                    ((EditText) activity.findCachedView(ViewIds2.editTextComment)).getText().toString());
        }
        else {
            // No request is sent and no progress dialog is shown while no card has been tapped.
            DialogHelper.instance.showToast(activity.getApplicationContext(), "Please Select Status");
        }
    }
}
