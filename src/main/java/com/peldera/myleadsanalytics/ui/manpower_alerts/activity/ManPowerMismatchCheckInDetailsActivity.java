/*
 * Shows one face-mismatch check-in alert and, while it is still open, lets the user mark it as an
 * issue or not an issue. onCreate reads the alert id and status from the launching Intent, shows a
 * progress dialog and asks the presenter for the alert's details. onDuplicateRegResponse receives
 * the answer and fills the text fields, loads four selfie images through Glide, and wires the tap
 * handlers. It then chooses which controls to show from the logged-in role and the alert status.
 * The two status rows record the choice in selectedStatus; the submit button sends it with the
 * typed comment, and onUpdateSuccess shows the server's message, whose OK button closes the
 * screen.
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
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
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
import unnamed.ContactActions;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.request.target.CustomTarget;
import unnamed.HierarchyRole;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LeadViewModel;
import unnamed.MpAlertMismatchCheckInBinding;
import unnamed.MpAlertsPresenter;
import unnamed.MpAlertsView;
import unnamed.NetworkUtils;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Ref.ObjectRef;
import unnamed.SessionHolder;
import kotlin.text.StringsKt;
import com.bumptech.glide.request.transition.Transition;
import unnamed.DialogHelper;
import unnamed.ViewIds2;

/**
 * The base class takes the binding type and presenter type; the presenter reports back through the
 * MpAlertsView callbacks below.
 */
public final class ManPowerMismatchCheckInDetailsActivity extends BaseActivity<MpAlertMismatchCheckInBinding, MpAlertsPresenter> implements MpAlertsView {
    /**
     * Holds the views found by getCachedView, keyed by view id, so each id is looked up in the
     * layout only once while it resolves.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Stays null until a status row is tapped; submitStatus refuses to send while it is null. It
     * is only ever set to "issue" or "not_an_issue".
     */
    public String selectedStatus;
    public LeadViewModel alertHelper = new LeadViewModel();
    /**
     * The same instance is returned by getPresenter, attached in onCreate, and used for both the
     * details request and the update request.
     */
    public MpAlertsPresenter presenter = new MpAlertsPresenter();
    /**
     * Overwritten in onCreate from the "alert_status" extra, which may be null. Only the exact,
     * case-sensitive value "open" selects the editable layout.
     */
    public String alertStatus = "";

    @Override
    public int getBindingVariable() {
        return 105;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mp_alert_mismatch_chek_in;
    }

    @Override
    public MpAlertsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onEmptyResponse() {
        NotImplementedError notImplementedError;
        notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        throw notImplementedError;
    }

    @Override
    public void showError(String throwable) {
        // A null message fails here, before the progress dialog is hidden.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Closes the progress dialog opened by onCreate or submitStatus, so a failed request does
        // not leave the screen blocked.
        DialogHelper.INSTANCE.hideProgressDialog();
        DialogHelper.INSTANCE.showToast(this, throwable);
    }

    @Override
    public void onDuplicateRegResponse(MPAlertDuplicateRegResponse responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        DialogHelper.INSTANCE.hideProgressDialog();
        // Every view change below depends on this payload; when it is null the method only hides
        // the dialog and the screen keeps its layout defaults.
        DuplicateRegData responseBody = responseData.getData();
        if (responseBody != null) {
            // The holders let the tap listeners created further down read these values after this
            // method returns; each listener keeps the holder, not a copy.
            ObjectRef exEmpName = new ObjectRef();
            ExistingUserDetails existingUserDetails = responseBody.getExistingUserDetails();
            String fullName;
            // The name comes from the existing user's details. When those details or the name are
            // null, the inner check compares null with an empty string, which is false, so the
            // else branch reads the same null again. Every path therefore ends with the getter's
            // own value, e.g. "A B" stays "A B" and a missing name stays null.
            if ((existingUserDetails != null ? existingUserDetails.getFullName() : null) == null) {
                ExistingUserDetails existingUserDetails2 = responseBody.getExistingUserDetails();
                if (Intrinsics.areEqual(existingUserDetails2 != null ? existingUserDetails2.getFullName() : null, "")) {
                    fullName = "-";
                } else {
                    ExistingUserDetails existingUserDetails3 = responseBody.getExistingUserDetails();
                    fullName = existingUserDetails3 != null ? existingUserDetails3.getFullName() : null;
                }
            } else {
                ExistingUserDetails existingUserDetails4 = responseBody.getExistingUserDetails();
                fullName = existingUserDetails4 != null ? existingUserDetails4.getFullName() : null;
            }
            exEmpName.element = fullName;
            // Same three-way pattern as the name; the login id shown is whatever the existing
            // user's details return, or null when the details are absent.
            String loginId;
            ExistingUserDetails existingUserDetails5 = responseBody.getExistingUserDetails();
            if ((existingUserDetails5 != null ? existingUserDetails5.getLoginId() : null) == null) {
                ExistingUserDetails existingUserDetails6 = responseBody.getExistingUserDetails();
                if (Intrinsics.areEqual(existingUserDetails6 != null ? existingUserDetails6.getLoginId() : null, "")) {
                    loginId = "-";
                } else {
                    ExistingUserDetails existingUserDetails7 = responseBody.getExistingUserDetails();
                    loginId = existingUserDetails7 != null ? existingUserDetails7.getLoginId() : null;
                }
            } else {
                ExistingUserDetails existingUserDetails8 = responseBody.getExistingUserDetails();
                loginId = existingUserDetails8 != null ? existingUserDetails8.getLoginId() : null;
            }
            // Starts as a dash, but both branches below assign the new user's check-in value, so
            // the field shows that value, null included.
            String checkInAt = "-";
            String createdDate;
            // The alert's own creation date, read from the response itself rather than from either
            // user's details.
            if (responseBody.getAlertCreatedDate() == null) {
                if (Intrinsics.areEqual(responseBody.getAlertCreatedDate(), "")) {
                    createdDate = "-";
                } else {
                    createdDate = responseBody.getAlertCreatedDate();
                }
            } else {
                createdDate = responseBody.getAlertCreatedDate();
            }
            // The condition below is true for any non-null text and also for null, since null does
            // not equal an empty string. The shown comment is therefore the response's value in
            // every case.
            String comments = "-";
            if (responseBody.getComments() != null || !Intrinsics.areEqual(responseBody.getComments(), "")) {
                comments = responseBody.getComments();
            }
            // The dealer, division and registration date below follow the same pattern and all
            // describe the existing, already registered user.
            String dealerName;
            ExistingUserDetails existingUserDetails9 = responseBody.getExistingUserDetails();
            if ((existingUserDetails9 != null ? existingUserDetails9.getDealerName() : null) == null) {
                ExistingUserDetails existingUserDetails10 = responseBody.getExistingUserDetails();
                if (Intrinsics.areEqual(existingUserDetails10 != null ? existingUserDetails10.getDealerName() : null, "")) {
                    dealerName = "-";
                } else {
                    ExistingUserDetails existingUserDetails11 = responseBody.getExistingUserDetails();
                    dealerName = existingUserDetails11 != null ? existingUserDetails11.getDealerName() : null;
                }
            } else {
                ExistingUserDetails existingUserDetails12 = responseBody.getExistingUserDetails();
                dealerName = existingUserDetails12 != null ? existingUserDetails12.getDealerName() : null;
            }
            String divisionName;
            ExistingUserDetails existingUserDetails13 = responseBody.getExistingUserDetails();
            if ((existingUserDetails13 != null ? existingUserDetails13.getDivisionName() : null) == null) {
                ExistingUserDetails existingUserDetails14 = responseBody.getExistingUserDetails();
                if (Intrinsics.areEqual(existingUserDetails14 != null ? existingUserDetails14.getDivisionName() : null, "")) {
                    divisionName = "-";
                } else {
                    ExistingUserDetails existingUserDetails15 = responseBody.getExistingUserDetails();
                    divisionName = existingUserDetails15 != null ? existingUserDetails15.getDivisionName() : null;
                }
            } else {
                ExistingUserDetails existingUserDetails16 = responseBody.getExistingUserDetails();
                divisionName = existingUserDetails16 != null ? existingUserDetails16.getDivisionName() : null;
            }
            String regDate;
            ExistingUserDetails existingUserDetails17 = responseBody.getExistingUserDetails();
            if ((existingUserDetails17 != null ? existingUserDetails17.getRegistrationDate() : null) == null) {
                ExistingUserDetails existingUserDetails18 = responseBody.getExistingUserDetails();
                if (Intrinsics.areEqual(existingUserDetails18 != null ? existingUserDetails18.getRegistrationDate() : null, "")) {
                    regDate = "-";
                } else {
                    ExistingUserDetails existingUserDetails19 = responseBody.getExistingUserDetails();
                    regDate = existingUserDetails19 != null ? existingUserDetails19.getRegistrationDate() : null;
                }
            } else {
                ExistingUserDetails existingUserDetails20 = responseBody.getExistingUserDetails();
                regDate = existingUserDetails20 != null ? existingUserDetails20.getRegistrationDate() : null;
            }
            // The email, phone number and name sit in holders because openContactOptions needs all
            // three when the contact icon is tapped.
            ObjectRef exEmailId = new ObjectRef();
            String email;
            ExistingUserDetails existingUserDetails21 = responseBody.getExistingUserDetails();
            if ((existingUserDetails21 != null ? existingUserDetails21.getEmail() : null) == null) {
                ExistingUserDetails existingUserDetails22 = responseBody.getExistingUserDetails();
                if (Intrinsics.areEqual(existingUserDetails22 != null ? existingUserDetails22.getEmail() : null, "")) {
                    email = "-";
                } else {
                    ExistingUserDetails existingUserDetails23 = responseBody.getExistingUserDetails();
                    email = existingUserDetails23 != null ? existingUserDetails23.getEmail() : null;
                }
            } else {
                ExistingUserDetails existingUserDetails24 = responseBody.getExistingUserDetails();
                email = existingUserDetails24 != null ? existingUserDetails24.getEmail() : null;
            }
            exEmailId.element = email;
            ObjectRef exPhoneNumber = new ObjectRef();
            String phoneNumber;
            ExistingUserDetails existingUserDetails25 = responseBody.getExistingUserDetails();
            if ((existingUserDetails25 != null ? existingUserDetails25.getPhoneNumber() : null) == null) {
                ExistingUserDetails existingUserDetails26 = responseBody.getExistingUserDetails();
                if (Intrinsics.areEqual(existingUserDetails26 != null ? existingUserDetails26.getPhoneNumber() : null, "")) {
                    phoneNumber = "-";
                } else {
                    ExistingUserDetails existingUserDetails27 = responseBody.getExistingUserDetails();
                    phoneNumber = existingUserDetails27 != null ? existingUserDetails27.getPhoneNumber() : null;
                }
            } else {
                ExistingUserDetails existingUserDetails28 = responseBody.getExistingUserDetails();
                phoneNumber = existingUserDetails28 != null ? existingUserDetails28.getPhoneNumber() : null;
            }
            exPhoneNumber.element = phoneNumber;
            // Only the check-in time and the check-in face image come from the new user's details;
            // every other field describes the existing user.
            ExistingUserDetails newUserDetails = responseBody.getNewUserDetails();
            if ((newUserDetails != null ? newUserDetails.getUserCheckinAt() : null) == null) {
                ExistingUserDetails newUserDetails2 = responseBody.getNewUserDetails();
                if (!Intrinsics.areEqual(newUserDetails2 != null ? newUserDetails2.getUserCheckinAt() : null, "")) {
                    ExistingUserDetails newUserDetails3 = responseBody.getNewUserDetails();
                    checkInAt = newUserDetails3 != null ? newUserDetails3.getUserCheckinAt() : null;
                }
            } else {
                ExistingUserDetails newUserDetails4 = responseBody.getNewUserDetails();
                checkInAt = newUserDetails4 != null ? newUserDetails4.getUserCheckinAt() : null;
            }
            // The three pose URLs of the existing user are compared on screen with the new
            // check-in image read just below. Any of them may be null.
            ObjectRef leftSelfie = new ObjectRef();
            ExistingUserDetails existingUserDetails29 = responseBody.getExistingUserDetails();
            leftSelfie.element = existingUserDetails29 != null ? existingUserDetails29.getLeftTiltPose() : null;
            ObjectRef lRightSelfie = new ObjectRef();
            ExistingUserDetails existingUserDetails30 = responseBody.getExistingUserDetails();
            lRightSelfie.element = existingUserDetails30 != null ? existingUserDetails30.getRightTiltPose() : null;
            ObjectRef exFrontalSelfie = new ObjectRef();
            ExistingUserDetails existingUserDetails31 = responseBody.getExistingUserDetails();
            exFrontalSelfie.element = existingUserDetails31 != null ? existingUserDetails31.getFrontalPose() : null;
            ObjectRef mismatchFrontal = new ObjectRef();
            ExistingUserDetails newUserDetails5 = responseBody.getNewUserDetails();
            // The face image captured at the check-in that raised the alert.
            mismatchFrontal.element = newUserDetails5 != null ? newUserDetails5.getUserFaceImageUrl() : null;
            ((TextView) getCachedView(ViewIds2.tvAlertCreatedDate)).setText(createdDate);
            ((TextView) getCachedView(ViewIds2.tvLoginId)).setText(loginId);
            ((TextView) getCachedView(ViewIds2.tvEmpName)).setText((String) exEmpName.element);
            ((TextView) getCachedView(ViewIds2.tvEmail)).setText((String) exEmailId.element);
            ((TextView) getCachedView(ViewIds2.tvPhoneNumber)).setText((String) exPhoneNumber.element);
            ((TextView) getCachedView(ViewIds2.tvDivision)).setText(divisionName);
            ((TextView) getCachedView(ViewIds2.tvRegistrationDate)).setText(regDate);
            ((TextView) getCachedView(ViewIds2.tvDealerName)).setText(dealerName);
            ((TextView) getCachedView(ViewIds2.tvCheckInAt)).setText(checkInAt);
            // Glide loads each URL off the main thread and calls onResourceReady when the bitmap
            // is decoded. The four loads are independent, so images may appear in any order, and a
            // failed load leaves its view unchanged.
            Glide.with(this).asBitmap().load((String) leftSelfie.element).into(new CustomTarget<Bitmap>() {
                // Nothing is cleared here; the bitmap already set on the ImageView stays in place.
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The bitmap is set into the cached view looked up through the outer activity,
                    // not through a view kept by this target.
                    Intrinsics.checkNotNullParameter(resource, "resource");
                    ((ImageView) ManPowerMismatchCheckInDetailsActivity.this.getCachedView(ViewIds2.ivLeftTiltSelfie)).setImageBitmap(resource);
                }
            });
            // Right tilt pose of the existing user, shown the same way as the left one.
            Glide.with(this).asBitmap().load((String) lRightSelfie.element).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Intrinsics.checkNotNullParameter(resource, "resource");
                    ((ImageView) ManPowerMismatchCheckInDetailsActivity.this.getCachedView(ViewIds2.ivRightTiltSelfie)).setImageBitmap(resource);
                }
            });
            // Frontal pose of the existing user; the tap handler below opens it at full size.
            Glide.with(this).asBitmap().load((String) exFrontalSelfie.element).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Intrinsics.checkNotNullParameter(resource, "resource");
                    ((ImageView) ManPowerMismatchCheckInDetailsActivity.this.getCachedView(ViewIds2.ivFrontalSelfie)).setImageBitmap(resource);
                }
            });
            // New check-in face image, placed next to the existing poses for comparison.
            Glide.with(this).asBitmap().load((String) mismatchFrontal.element).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Intrinsics.checkNotNullParameter(resource, "resource");
                    ((ImageView) ManPowerMismatchCheckInDetailsActivity.this.getCachedView(ViewIds2.ivMismatchSelfie)).setImageBitmap(resource);
                }
            });
            ((ImageView) getCachedView(ViewIds2.ivLeftTiltSelfie)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Passes the holder, so the tap reads the URL set by this response; a null URL
                    // makes the tap do nothing.
                    ManPowerMismatchCheckInDetailsActivity.showLeftTiltSelfie(leftSelfie, ManPowerMismatchCheckInDetailsActivity.this, view);
                }
            });
            ((ImageView) getCachedView(ViewIds2.ivFrontalSelfie)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ManPowerMismatchCheckInDetailsActivity.showFrontalSelfie(exFrontalSelfie, ManPowerMismatchCheckInDetailsActivity.this, view);
                }
            });
            ((ImageView) getCachedView(ViewIds2.ivRightTiltSelfie)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ManPowerMismatchCheckInDetailsActivity.showRightTiltSelfie(lRightSelfie, ManPowerMismatchCheckInDetailsActivity.this, view);
                }
            });
            ((ImageView) getCachedView(ViewIds2.ivMismatchSelfie)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ManPowerMismatchCheckInDetailsActivity.showMismatchSelfie(mismatchFrontal, ManPowerMismatchCheckInDetailsActivity.this, view);
                }
            });
            ((ImageView) getCachedView(ViewIds2.ivContact)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The phone, email and name holders are read at tap time; no contact options
                    // open unless a phone number is set.
                    ManPowerMismatchCheckInDetailsActivity.openContactOptions(exPhoneNumber, ManPowerMismatchCheckInDetailsActivity.this, exEmailId, exEmpName, view);
                }
            });
            // The session's login data decides whether this user may act on the alert.
            Data loginUserDetails = SessionHolder.Companion.getSESSION().getLoginData();
            // String.valueOf turns a missing role or missing login data into the text "null",
            // which never matches the DGM name, so such users take the first branch. Only a role
            // text exactly equal to the DGM enum name reaches the view-only layout at the end.
            if (!Intrinsics.areEqual(String.valueOf(loginUserDetails != null ? loginUserDetails.getPostn_type_cd() : null), HierarchyRole.DGM.name())) {
                // For non-DGM users an open alert shows the status choices, the submit row and the
                // comment input, and nothing else is changed.
                if (Intrinsics.areEqual(this.alertStatus, "open")) {
                    ((ConstraintLayout) getCachedView(ViewIds2.clStatusOptions)).setVisibility(View.VISIBLE);
                    ((LinearLayout) getCachedView(ViewIds2.llSubmit)).setVisibility(View.VISIBLE);
                    ((LinearLayout) getCachedView(ViewIds2.llComments)).setVisibility(View.VISIBLE);
                    // The early return keeps the closed-alert panels hidden while the alert is
                    // open.
                    return;
                }
                ((ConstraintLayout) getCachedView(ViewIds2.clStatusOptions)).setVisibility(View.GONE);
                ((LinearLayout) getCachedView(ViewIds2.llSubmit)).setVisibility(View.GONE);
                ((LinearLayout) getCachedView(ViewIds2.llComments)).setVisibility(View.VISIBLE);
                ((ScrollView) getCachedView(ViewIds2.svComments)).setVisibility(View.VISIBLE);
                ((TextView) getCachedView(ViewIds2.tvComments)).setText(comments);
                ((EditText) getCachedView(ViewIds2.etComments)).setVisibility(View.GONE);
                ((TextView) getCachedView(ViewIds2.tvComments)).setScroller(new Scroller(getApplicationContext()));
                ((TextView) getCachedView(ViewIds2.tvComments)).setMaxLines(3);
                ((TextView) getCachedView(ViewIds2.tvComments)).setVerticalScrollBarEnabled(true);
                ((TextView) getCachedView(ViewIds2.tvComments)).setMovementMethod(new ScrollingMovementMethod());
                // Let the comment text scroll on its own inside the outer scroll view
                ((ScrollView) getCachedView(ViewIds2.svComments)).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View view, MotionEvent motionEvent) {
                        boolean releaseParentTouchOnText;
                        releaseParentTouchOnText = ManPowerMismatchCheckInDetailsActivity.releaseParentTouchOnText(ManPowerMismatchCheckInDetailsActivity.this, view, motionEvent);
                        return releaseParentTouchOnText;
                    }
                });
                ((TextView) getCachedView(ViewIds2.tvComments)).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View view, MotionEvent motionEvent) {
                        boolean blockParentTouchOnText;
                        blockParentTouchOnText = ManPowerMismatchCheckInDetailsActivity.blockParentTouchOnText(ManPowerMismatchCheckInDetailsActivity.this, view, motionEvent);
                        return blockParentTouchOnText;
                    }
                });
                // The comparison is case-sensitive. Any status other than exactly "not_an_issue",
                // null included, shows the issue-closed panel; e.g. "issue" or "Not_An_Issue" both
                // go to the first branch.
                if (!StringsKt.equals(responseBody.getStatus(), "not_an_issue", false)) {
                    ((ConstraintLayout) getCachedView(ViewIds2.clIssueClosed)).setVisibility(View.VISIBLE);
                    ((TextView) getCachedView(ViewIds2.tvIssueClosedAt)).setText(responseBody.getAlertClosedAt());
                    ((TextView) getCachedView(ViewIds2.tvIssueClosedBy)).setText(responseBody.getAlertClosedBy());
                    // Each branch shows only its own closed panel, with the closing time and the
                    // closing user from the response.
                    return;
                } else {
                    ((ConstraintLayout) getCachedView(ViewIds2.clNotAnIssueClosed)).setVisibility(View.VISIBLE);
                    ((TextView) getCachedView(ViewIds2.tvNotAnIssueClosedAt)).setText(responseBody.getAlertClosedAt());
                    ((TextView) getCachedView(ViewIds2.tvNotAnIssueClosedBy)).setText(responseBody.getAlertClosedBy());
                    return;
                }
            }
            // DGM users never get the status options or the submit row; for an open alert even the
            // comment section is hidden, so the screen is read-only.
            if (Intrinsics.areEqual(this.alertStatus, "open")) {
                ((ConstraintLayout) getCachedView(ViewIds2.clStatusOptions)).setVisibility(View.GONE);
                ((LinearLayout) getCachedView(ViewIds2.llSubmit)).setVisibility(View.GONE);
                ((LinearLayout) getCachedView(ViewIds2.llComments)).setVisibility(View.GONE);
                // The return skips the closed-alert setup, since an open alert has no closing time
                // or closing user to show.
                return;
            }
            ((ConstraintLayout) getCachedView(ViewIds2.clStatusOptions)).setVisibility(View.GONE);
            ((LinearLayout) getCachedView(ViewIds2.llSubmit)).setVisibility(View.GONE);
            ((LinearLayout) getCachedView(ViewIds2.llComments)).setVisibility(View.VISIBLE);
            ((ScrollView) getCachedView(ViewIds2.svComments)).setVisibility(View.VISIBLE);
            ((TextView) getCachedView(ViewIds2.tvComments)).setText(comments);
            ((EditText) getCachedView(ViewIds2.etComments)).setVisibility(View.GONE);
            ((TextView) getCachedView(ViewIds2.tvComments)).setScroller(new Scroller(getApplicationContext()));
            ((TextView) getCachedView(ViewIds2.tvComments)).setMaxLines(3);
            ((TextView) getCachedView(ViewIds2.tvComments)).setVerticalScrollBarEnabled(true);
            ((TextView) getCachedView(ViewIds2.tvComments)).setMovementMethod(new ScrollingMovementMethod());
            ((ScrollView) getCachedView(ViewIds2.svComments)).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    boolean releaseParentTouchOnTextOpen;
                    releaseParentTouchOnTextOpen = ManPowerMismatchCheckInDetailsActivity.releaseParentTouchOnTextOpen(ManPowerMismatchCheckInDetailsActivity.this, view, motionEvent);
                    return releaseParentTouchOnTextOpen;
                }
            });
            ((TextView) getCachedView(ViewIds2.tvComments)).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    boolean blockParentTouchOnTextOpen;
                    blockParentTouchOnTextOpen = ManPowerMismatchCheckInDetailsActivity.blockParentTouchOnTextOpen(ManPowerMismatchCheckInDetailsActivity.this, view, motionEvent);
                    return blockParentTouchOnTextOpen;
                }
            });
            // Same case-sensitive check as in the non-DGM branch; a null status also shows the
            // issue-closed panel.
            if (!StringsKt.equals(responseBody.getStatus(), "not_an_issue", false)) {
                ((ConstraintLayout) getCachedView(ViewIds2.clIssueClosed)).setVisibility(View.VISIBLE);
                ((TextView) getCachedView(ViewIds2.tvIssueClosedAt)).setText(responseBody.getAlertClosedAt());
                ((TextView) getCachedView(ViewIds2.tvIssueClosedBy)).setText(responseBody.getAlertClosedBy());
            } else {
                ((ConstraintLayout) getCachedView(ViewIds2.clNotAnIssueClosed)).setVisibility(View.VISIBLE);
                ((TextView) getCachedView(ViewIds2.tvNotAnIssueClosedAt)).setText(responseBody.getAlertClosedAt());
                ((TextView) getCachedView(ViewIds2.tvNotAnIssueClosedBy)).setText(responseBody.getAlertClosedBy());
            }
        }
    }

    @Override
    public void onAlertsFetched(MPAlertsResponse responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        NotImplementedError notImplementedError;
        notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        throw notImplementedError;
    }

    @Override
    public void onRequestCompleted() {
        NotImplementedError notImplementedError;
        notImplementedError = new NotImplementedError("An operation is not implemented: Not yet implemented");
        throw notImplementedError;
    }

    /**
     * Called after the presenter sends the update built in submitAlertUpdate.
     */
    @Override
    public void onUpdateSuccess(String messageString) {
        Intrinsics.checkNotNullParameter(messageString, "messageString");
        // Hides the dialog opened by submitStatus before the message dialog appears.
        DialogHelper.INSTANCE.hideProgressDialog();
        showMessageDialog(messageString);
    }

    /**
     * The order matters: the toolbar must be installed before getSupportActionBar returns it, and
     * the presenter must be attached before the request goes out so that its callbacks reach this
     * screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((CenteredToolbar) getCachedView(ViewIds2.toolbar));
        // Registers this activity as the view that receives onDuplicateRegResponse, showError and
        // onUpdateSuccess.
        getPresenter().attachView(this);
        // getSupportActionBar can return null, so both action-bar calls are guarded.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle("Mismatch Face at Check-In Details");
        }
        // The id may be null if the extra is absent; it is also captured by the submit listener
        // below.
        String alertId = getIntent().getStringExtra("alert_id");
        // Replaces the empty default with the extra's value, which may be null. A null or any
        // value other than "open" leads to the closed-alert layouts later.
        this.alertStatus = getIntent().getStringExtra("alert_status");
        // With no network no request is made and the screen keeps its layout defaults, but the
        // listeners below are still set.
        if (NetworkUtils.INSTANCE.isNetworkAvailable(this)) {
            // Stays null when no alert id was passed, and that null request is still handed to the
            // presenter.
            MPAlertDuplicateRegRequest request = null;
            if (alertId != null) {
                // The request carries the package string and the alert id; its result fills the
                // screen.
                request = new MPAlertDuplicateRegRequest("com.peldera.myleadsanalytics", alertId);
            }
            // The progress dialog shown here is hidden in onDuplicateRegResponse or showError.
            DialogHelper.INSTANCE.showProgressDialog(this);
            // The answer arrives in onDuplicateRegResponse or showError.
            presenter.deleteDuplicateReg(request);
        } else {
            // Only a toast is shown; there is no retry, and the user must reopen the screen once
            // the network is back.
            DialogHelper.INSTANCE.showToast(this, getString(R.string.action_check_network));
        }
        ((LinearLayout) getCachedView(ViewIds2.llNotAnIssue)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ManPowerMismatchCheckInDetailsActivity.selectNotAnIssue(ManPowerMismatchCheckInDetailsActivity.this, view);
            }
        });
        ((LinearLayout) getCachedView(ViewIds2.llIssue)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ManPowerMismatchCheckInDetailsActivity.selectIssue(ManPowerMismatchCheckInDetailsActivity.this, view);
            }
        });
        ((Button) getCachedView(ViewIds2.btnSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The alert id read earlier in onCreate is passed to every submit; it can be null
                // when the extra was missing.
                ManPowerMismatchCheckInDetailsActivity.submitStatus(ManPowerMismatchCheckInDetailsActivity.this, alertId, view);
            }
        });
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home because onCreate enabled the home-as-up
     * display.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Up behaves like the back button, closing this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The base handler is still called for every item, including home after onBackPressed.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the update request from the id, the chosen status, the package string and the
     * comment. The presenter answers through onUpdateSuccess or showError.
     */
    public final void submitAlertUpdate(String alertId, String status, String packageName, String comment) {
        MPAlertUpdateRequest request;
        request = new MPAlertUpdateRequest(alertId, status, packageName, comment);
        presenter.updateMpAlert(request);
    }

    /**
     * The only dialog on this screen; it is built on the app's AlertDialog theme.
     */
    public final void showMessageDialog(String messageString) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        alertDialog.setMessage(messageString);
        // Pressing OK closes the whole activity, not only the dialog.
        alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                ManPowerMismatchCheckInDetailsActivity.onDialogOk(ManPowerMismatchCheckInDetailsActivity.this, dialogInterface, i);
            }
        });
        // Back and outside taps cannot dismiss the dialog, so OK is the only way out, and it
        // always finishes the screen.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Called from the dialog's OK button; the button index and dialog are not used.
     */
    public static final void onDialogOk(ManPowerMismatchCheckInDetailsActivity activity, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Set on the scroll view around the comment. Giving the parent back the right to intercept
     * touches lets the outer area scroll normally. Returning false leaves the event to the view's
     * own handling.
     */
    public static final boolean releaseParentTouchOnText(ManPowerMismatchCheckInDetailsActivity activity, View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((TextView) activity.getCachedView(ViewIds2.tvComments)).getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }

    /**
     * Set on the comment text. Touches that start on the text stop its parent from taking the
     * gesture, so ScrollingMovementMethod can scroll inside the three visible lines. Returning
     * false keeps that scrolling active.
     */
    public static final boolean blockParentTouchOnText(ManPowerMismatchCheckInDetailsActivity activity, View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((TextView) activity.getCachedView(ViewIds2.tvComments)).getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * Does the same as blockParentTouchOnText and is the one wired in the DGM branch of
     * onDuplicateRegResponse.
     */
    public static final boolean blockParentTouchOnTextOpen(ManPowerMismatchCheckInDetailsActivity activity, View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((TextView) activity.getCachedView(ViewIds2.tvComments)).getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * Does the same as releaseParentTouchOnText, for the DGM branch.
     */
    public static final boolean releaseParentTouchOnTextOpen(ManPowerMismatchCheckInDetailsActivity activity, View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((TextView) activity.getCachedView(ViewIds2.tvComments)).getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }

    /**
     * Opens the stored left tilt image at full size. The drawable and the title are passed to
     * ContactActions.showImage together with the URL.
     */
    public static final void showLeftTiltSelfie(ObjectRef exleftSelfie, ManPowerMismatchCheckInDetailsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(exleftSelfie, "$exleftSelfie");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Read at tap time from the holder filled by onDuplicateRegResponse.
        String image = (String) exleftSelfie.element;
        ContactActions contactActions = ContactActions.INSTANCE;
        // Without an image URL the tap does nothing. The URL is taken from the last
        // response.
        if (image == null) {
            return;
        }
        contactActions.showImage(activity, image, R.drawable.left_tilt_selfie, "Left Tilt Selfie");
    }

    /**
     * Same as the left tilt viewer, for the existing user's frontal pose.
     */
    public static final void showFrontalSelfie(ObjectRef exFrontalSelfie, ManPowerMismatchCheckInDetailsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(exFrontalSelfie, "$exFrontalSelfie");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String image = (String) exFrontalSelfie.element;
        ContactActions contactActions = ContactActions.INSTANCE;
        if (image == null) {
            return;
        }
        contactActions.showImage(activity, image, R.drawable.frontal_selfie, "Frontal Selfie");
    }

    /**
     * Same as the left tilt viewer, for the existing user's right tilt pose.
     */
    public static final void showRightTiltSelfie(ObjectRef exlRightSelfie, ManPowerMismatchCheckInDetailsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(exlRightSelfie, "$exlRightSelfie");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String image = (String) exlRightSelfie.element;
        ContactActions contactActions = ContactActions.INSTANCE;
        if (image == null) {
            return;
        }
        contactActions.showImage(activity, image, R.drawable.right_tilt_selfie, "Right Tilt Selfie");
    }

    /**
     * Opens the new check-in face image; like the others it does nothing while the URL is null.
     */
    public static final void showMismatchSelfie(ObjectRef mismatchFrontal, ManPowerMismatchCheckInDetailsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(mismatchFrontal, "$mismatchFrontal");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String image = (String) mismatchFrontal.element;
        ContactActions contactActions = ContactActions.INSTANCE;
        if (image == null) {
            return;
        }
        contactActions.showImage(activity, image, R.drawable.right_tilt_selfie, "Frontal Selfie");
    }

    /**
     * Runs when the contact icon is tapped and hands the existing user's details to
     * ContactActions.showContactOptions.
     */
    public static final void openContactOptions(ObjectRef exPhoneNumber, ManPowerMismatchCheckInDetailsActivity activity, ObjectRef exEmailId, ObjectRef exEmpName, View it) {
        Intrinsics.checkNotNullParameter(exPhoneNumber, "$exPhoneNumber");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(exEmailId, "$exEmailId");
        Intrinsics.checkNotNullParameter(exEmpName, "$exEmpName");
        String phoneNumber = (String) exPhoneNumber.element;
        // The phone number is the only value checked; a null email or name is passed on as is.
        if (phoneNumber == null) {
            return;
        }
        // The phone holder is read twice, once as the second argument and again as the last, so
        // both carry the same number.
        ContactActions.INSTANCE.showContactOptions(activity, phoneNumber, (String) exEmailId.element, (String) exEmpName.element, (String) exPhoneNumber.element);
    }

    /**
     * Runs when the submit button is tapped; the alert id is the one captured in onCreate.
     */
    public static final void submitStatus(ManPowerMismatchCheckInDetailsActivity activity, String alertId, View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Until one of the two status rows is tapped nothing is sent, e.g. an immediate tap on
        // submit only shows the toast.
        if (activity.selectedStatus == null) {
            DialogHelper.INSTANCE.showToast(activity.getApplicationContext(), "Please Select Status");
            return;
        }
        // Blocks the screen until onUpdateSuccess or showError hides the dialog.
        DialogHelper.INSTANCE.showProgressDialog(activity);
        // The comment text is sent exactly as typed, even when empty. The reply arrives in
        // onUpdateSuccess or showError.
        activity.submitAlertUpdate(alertId, activity.selectedStatus, "com.peldera.myleadsanalytics", ((EditText) activity.getCachedView(ViewIds2.etComments)).getText().toString());
    }

    /**
     * Highlights the "not an issue" row, restyles the other row as unselected, and gives the
     * submit button its filled style.
     */
    public static final void selectNotAnIssue(ManPowerMismatchCheckInDetailsActivity activity, View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((Button) activity.getCachedView(ViewIds2.btnSubmit)).setBackgroundResource(R.drawable.blue_btn);
        ((LinearLayout) activity.getCachedView(ViewIds2.llNotAnIssue)).setBackgroundResource(R.drawable.blue_btn);
        ((TextView) activity.getCachedView(ViewIds2.tvNotAnIssue)).setTextColor(activity.getColor(R.color.white));
        ((LinearLayout) activity.getCachedView(ViewIds2.llIssue)).setBackgroundResource(R.drawable.blue_border_white_color);
        ((TextView) activity.getCachedView(ViewIds2.tvIssue)).setTextColor(ContextCompat.getColor(activity, R.color.blue_colorbtn));
        // This exact text is sent as the status in the update request.
        activity.selectedStatus = "not_an_issue";
    }

    /**
     * The mirror of selectNotAnIssue; tapping the rows in turn simply overwrites selectedStatus,
     * so the last tap wins.
     */
    public static final void selectIssue(ManPowerMismatchCheckInDetailsActivity activity, View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((Button) activity.getCachedView(ViewIds2.btnSubmit)).setBackgroundResource(R.drawable.blue_btn);
        ((LinearLayout) activity.getCachedView(ViewIds2.llNotAnIssue)).setBackgroundResource(R.drawable.blue_border_white_color);
        ((TextView) activity.getCachedView(ViewIds2.tvNotAnIssue)).setTextColor(ContextCompat.getColor(activity, R.color.blue_colorbtn));
        ((LinearLayout) activity.getCachedView(ViewIds2.llIssue)).setBackgroundResource(R.drawable.blue_btn);
        ((TextView) activity.getCachedView(ViewIds2.tvIssue)).setTextColor(activity.getColor(R.color.white));
        // Sent as the status; a later tap on the other row replaces it.
        activity.selectedStatus = "issue";
    }

    // Looks a view up by id once and keeps it for later calls
    public View getCachedView(int i) {
        // The map is filled lazily, so the first call for an id costs a findViewById and later
        // calls return the stored view.
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        // Only a found view is stored, so an id missing from the layout is searched again on every
        // call and null is returned each time.
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(Integer.valueOf(i), view);
            }
        }
        // Callers cast the result to the expected widget type straight away, so a wrong id fails
        // at the cast or on use.
        return view;
    }
}
