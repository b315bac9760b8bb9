/*
 * Shows one resource-management record passed in through the launching Intent and, when that
 * record is pending, lets the user pick approve or reject, type a comment and submit the decision.
 * onCreate reads the extras "data", "status" and "totalcount", lays out the screen through
 * showStatus and then showDetails, stores the record's id and dealer code, and wires three click
 * handlers. The approve and reject handlers restyle the two choice buttons and set
 * submissionStatus. The submit handler checks that field and the comment box, then shows a
 * progress dialog and calls submitRequest, which hands an RMPendingRequest to the presenter. The
 * presenter answers through onSuccess or onError, and both hide the progress dialog. Every view
 * lookup goes through _$_findCachedViewById, which memoizes findViewById results in
 * _$_findViewCache.
 */
package com.peldera.myleadsanalytics.ui.resource_management.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.peldera.myleadsanalytics.data.api.resource_mangement.RMData;
import com.peldera.myleadsanalytics.data.api.resource_mangement.RMPendingRequest;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceMgtDetailsBinding;
import unnamed.ResourceMgtDetailsPresenter;
import unnamed.ResourceMgtDetailsView;
import kotlin.text.StringsKt;
import unnamed.DialogHelper;

/**
 * Implements ResourceMgtDetailsView so the attached presenter can report the submit result back
 * through onSuccess and onError. The generic arguments tie BaseActivity to this screen's binding
 * and presenter types.
 */
public final class ResourceMgtDetailsActivity extends BaseActivity<ResourceMgtDetailsBinding, ResourceMgtDetailsPresenter> implements ResourceMgtDetailsView {
   /**
    * Set in onCreate from data.getDealer_code(), but only when both the "data" and "status" extras
    * are present. Otherwise it stays null.
    */
   public String dealerCode;
   /**
    * The record id as text, from String.valueOf(data.getId()), set under the same condition as
    * dealerCode. If onCreate skips that step, the field stays null and the submit handler passes
    * that null on to submitRequest.
    */
   public String requestId;
   /**
    * Null until the user taps approve or reject. After that it holds "approve" or "reject", and
    * the last tap wins. The submit handler refuses to submit while it is null, and nothing in this
    * class clears it again.
    */
   public String submissionStatus;
   /**
    * Maps view ids to views that have already been found. Only non-null lookups are stored, so an
    * id missing from the layout is searched again on every call. Entries are never removed, so
    * each view stays referenced for the life of the activity.
    */
   public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

   /**
    * Created with the activity and returned by getPresenter. onCreate attaches this view to it,
    * and submitRequest sends the request through the same instance.
    */
   public ResourceMgtDetailsPresenter presenter = new ResourceMgtDetailsPresenter();

   /**
    * Marks approve as the chosen option. The approve box gets the filled green background with a
    * white icon and label. The reject box goes back to its red border, with its icon and label in
    * the reject colour. The submit button takes the blue_btn background. Tapping reject afterwards
    * runs the mirror handler, which swaps these styles back, so at most one option looks active.
    */
   public static final void onApproveClicked$lambda$4(ResourceMgtDetailsActivity activity, View view) {
      ((Button)activity._$_findCachedViewById(R.id.btn_submit)).setBackgroundResource(R.drawable.blue_btn);
      ((LinearLayout)activity._$_findCachedViewById(R.id.ll_mtp_reject)).setBackgroundResource(R.drawable.red_border);
      ((LinearLayout)activity._$_findCachedViewById(R.id.ll_mtp_approve)).setBackgroundResource(R.drawable.green_btn_active);
      ((ImageView)activity._$_findCachedViewById(R.id.mtp_reject_icon)).setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.reject_color), PorterDuff.Mode.SRC_IN);
      ((TextView)activity._$_findCachedViewById(R.id.txt_mtp_reject)).setTextColor(activity.getColor(R.color.reject_color));
      ((ImageView)activity._$_findCachedViewById(R.id.mtp_approve_icon)).setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
      ((TextView)activity._$_findCachedViewById(R.id.txt_mtp_approve)).setTextColor(activity.getColor(R.color.white));
      // This exact string goes to the presenter as the status field. For example, approving record
      // 42 with comment "ok" sends RMPendingRequest("42", "approve", "ok").
      activity.submissionStatus = "approve";
   }

   /**
    * Mirror of the approve handler. The reject box gets the filled red background with a white
    * icon and label. The approve box goes back to its blue border, with its icon and label in the
    * approve colour. The submit button again takes the blue_btn background.
    */
   public static final void onRejectClicked$lambda$5(ResourceMgtDetailsActivity activity, View view) {
      ((Button)activity._$_findCachedViewById(R.id.btn_submit)).setBackgroundResource(R.drawable.blue_btn);
      ((LinearLayout)activity._$_findCachedViewById(R.id.ll_mtp_approve)).setBackgroundResource(R.drawable.blue_border);
      ((LinearLayout)activity._$_findCachedViewById(R.id.ll_mtp_reject)).setBackgroundResource(R.drawable.red_btn_active);
      ((ImageView)activity._$_findCachedViewById(R.id.mtp_reject_icon)).setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
      ((TextView)activity._$_findCachedViewById(R.id.txt_mtp_reject)).setTextColor(activity.getColor(R.color.white));
      ((ImageView)activity._$_findCachedViewById(R.id.mtp_approve_icon)).setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.approve_color), PorterDuff.Mode.SRC_IN);
      ((TextView)activity._$_findCachedViewById(R.id.txt_mtp_approve)).setTextColor(activity.getColor(R.color.approve_color));
      // Replaces any earlier "approve", so the status sent is whichever option was tapped last.
      activity.submissionStatus = "reject";
   }

   /**
    * Validates in a fixed order: a submission status must be chosen first, then the comment must
    * be non-empty. Only when both pass does anything reach the presenter. Each failure shows a
    * one-button alert and leaves every input as it was.
    */
   public static final void onSubmitClicked$lambda$6(ResourceMgtDetailsActivity activity, View view) {
      if (activity.submissionStatus != null) {
         // Only the length is tested, so a comment of spaces only, such as "   ", counts as filled
         // and is submitted. This differs from showDetails, which uses isBlank.
         CharSequence comment = ((EditText)activity._$_findCachedViewById(R.id.et_comment)).getText().toString();
         boolean empty;
         if (comment != null && comment.length() != 0) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            // Shown before the request starts. onSuccess and onError both hide it, so each submit
            // path that reaches the presenter must end in one of those callbacks or the dialog
            // stays up.
            DialogHelper.instance.showProgressDialog(activity);
            // requestId comes from onCreate, and the comment is read from the EditText at the
            // moment of the tap. submitRequest bundles the three values in the order id, status,
            // comment.
            activity.submitRequest(activity.requestId, activity.submissionStatus, ((EditText)activity._$_findCachedViewById(R.id.et_comment)).getText().toString());
         } else {
            // The status is set but the comment is empty. No progress dialog is shown and nothing
            // is sent.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Please Enter Acme Comments");
            builder.setPositiveButton(
               "OK", (dialog, which) -> ResourceMgtDetailsActivity.onSubmitClicked$lambda$6$lambda$1(dialog, which)
            );
            builder.show();
         }
      } else {
         // No approve or reject has been tapped yet. This check runs before the comment is looked
         // at, so an empty comment is not reported until a status is chosen.
         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         builder.setMessage("Please Select Submission Status");
         builder.setPositiveButton(
            "OK", (dialog, which) -> ResourceMgtDetailsActivity.onSubmitClicked$lambda$6$lambda$0(dialog, which)
         );
         builder.show();
      }
   }

   /**
    * OK only dismisses the alert. The chosen status and any typed text remain, so the user can fix
    * the input and tap submit again.
    */
   public static final void onSubmitClicked$lambda$6$lambda$0(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   /**
    * Same as the other OK handler: it dismisses the alert and changes no state.
    */
   public static final void onSubmitClicked$lambda$6$lambda$1(DialogInterface dialog, int which) {
      dialog.dismiss();
   }

   /**
    * The OK action of the success dialog built in showMessageDialog. It closes this screen and
    * starts ResourceMgtActivity with a fresh Intent that carries no extras. The context comes from
    * the dialog builder, which was created with this activity.
    */
   public static final void submitRequest$lambda$3(ResourceMgtDetailsActivity activity, AlertDialog.Builder $this_apply, DialogInterface dialog, int which) {
      activity.finish();
      activity.startActivity(new Intent($this_apply.getContext(), ResourceMgtActivity.class));
   }

   @Override
   public int getBindingVariable() {
      return 74;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_resource_mgt_details;
   }

   /**
    * Always returns the same field instance, so attachView in onCreate and submitPendingRequest in
    * submitRequest act on one presenter.
    */
   @Override
   public ResourceMgtDetailsPresenter getPresenter() {
      return this.presenter;
   }

   // Looks up a view by id once and keeps it for later calls.
   public View _$_findCachedViewById(int id) {
      // Example: the first call with R.id.et_comment misses the map, calls findViewById and stores
      // the result. Later calls return the stored view without searching the hierarchy again.
      Map<Integer, View> cache = this._$_findViewCache;
      View view = cache.get(id);
      if (view == null) {
         view = findViewById(id);
         if (view != null) {
            cache.put(id, view);
         } else {
            view = null;
         }
      }
      return view;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The toolbar must be installed as the support action bar before getSupportActionBar is
      // called below, or that call would not return an action bar for it.
      this.setSupportActionBar((CenteredToolbar)_$_findCachedViewById(R.id.toolbar));
      // Attached before any click listener is wired, so a submit can only happen once the
      // presenter has a view to call back.
      this.getPresenter().attachView(this);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         // Shows the up arrow. Its tap is handled in onOptionsItemSelected.
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // May be null if the extra is absent. showStatus accepts a null record, but showDetails and
      // the id fields are only filled when it is present.
      RMData data = (RMData) this.getIntent().getSerializableExtra("data");
      String status = this.getIntent().getStringExtra("status");
      // Passed to showStatus, which runs it through String.valueOf. A missing extra is therefore
      // displayed as the text "null".
      String totalCount = this.getIntent().getStringExtra("totalcount");
      ((EditText)this._$_findCachedViewById(R.id.et_comment)).setEnabled(true);
      // showStatus runs first, even when data is null, so the pending or read-only layout is
      // chosen from the status alone.
      if (status != null) {
         this.showStatus(status, data, totalCount);
      }

      // Both extras are required here. When they are present, the detail fields are filled and
      // dealerCode and requestId are set, and submit depends on requestId.
      if (data != null && status != null) {
         this.showDetails(data, status, totalCount);
         this.dealerCode = data.getDealer_code();
         this.requestId = String.valueOf(data.getId());
      }

      ((LinearLayout)this._$_findCachedViewById(R.id.ll_mtp_approve))
         .setOnClickListener(view -> ResourceMgtDetailsActivity.onApproveClicked$lambda$4(this, view));
      ((LinearLayout)this._$_findCachedViewById(R.id.ll_mtp_reject))
         .setOnClickListener(view -> ResourceMgtDetailsActivity.onRejectClicked$lambda$5(this, view));
      ((Button)this._$_findCachedViewById(R.id.btn_submit))
         .setOnClickListener(view -> ResourceMgtDetailsActivity.onSubmitClicked$lambda$6(this, view));
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // When the selected item's id equals this platform constant, the back behaviour runs. The
      // call still falls through to the superclass afterwards.
      if (item.getItemId() == 16908332) {
         this.onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onError(String throwable) {
      // Errors hide the progress dialog and show a toast; the screen stays open.
      DialogHelper.instance.hideProgressDialog();
      // The presenter's message is shown as a toast. submissionStatus and the comment text are
      // kept, so tapping submit again retries with the same values.
      DialogHelper.instance.showToast(this, throwable);
   }

   @Override
   public void onSuccess(String messageString) {
      // The progress dialog is hidden before the result dialog appears, so the two are never on
      // screen together.
      DialogHelper.instance.hideProgressDialog();
      this.showMessageDialog(messageString);
   }

   /**
    * Fills each detail TextView from the record with the same two-step rule. A null or empty value
    * shows "-". A value that has length but is blank, such as "  ", also shows "-". Anything else
    * is shown exactly as received. For example, industry "Retail" shows "Retail", null shows "-",
    * and " " shows "-". The status and totalCount parameters are not read here.
    */
   public final void showDetails(RMData data, String status, String totalCount) {
      // The flag starts as true and is reassigned for every field before use, so one variable
      // serves all the blocks below.
      CharSequence value = data.getIndustry();
      boolean empty = true;
      if (value != null && value.length() != 0) {
         empty = false;
      }

      // The second check runs only after the length test passes. It catches whitespace-only values
      // that the first test lets through.
      if (!empty) {
         value = data.getIndustry();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_industry)).setText(data.getIndustry());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_industry)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_industry)).setText("-");
      }

      // From here on, each block repeats the industry logic for one getter and one TextView id.
      // Changing the placeholder means editing every block.
      value = data.getPosition_type();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getPosition_type();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_position)).setText(data.getPosition_type());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_position)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_position)).setText("-");
      }

      value = data.getEducation();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getEducation();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_education)).setText(data.getEducation());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_education)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_education)).setText("-");
      }

      value = data.getFirst_name();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getFirst_name();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_fname)).setText(data.getFirst_name());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_fname)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_fname)).setText("-");
      }

      value = data.getLast_name();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getLast_name();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_lname)).setText(data.getLast_name());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_lname)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_lname)).setText("-");
      }

      // Years of experience is handled as text and shown verbatim, with no number parsing or unit
      // added.
      value = data.getYears_of_experience();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getYears_of_experience();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_experience)).setText(data.getYears_of_experience());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_experience)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_experience)).setText("-");
      }

      value = data.getPrevious_company();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getPrevious_company();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_pcompany)).setText(data.getPrevious_company());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_pcompany)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_pcompany)).setText("-");
      }

      // Shown exactly as stored, with no masking or formatting.
      value = data.getPan_number();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getPan_number();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_pannumber)).setText(data.getPan_number());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_pannumber)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_pannumber)).setText("-");
      }

      value = data.getDegree();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getDegree();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_degree)).setText(data.getDegree());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_degree)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_degree)).setText("-");
      }

      value = data.getInstitution();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getInstitution();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_institution)).setText(data.getInstitution());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_institution)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_institution)).setText("-");
      }

      // The driving-licence value is a string from the record and is displayed as received.
      value = data.getHas_driving_license();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getHas_driving_license();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_driving_license)).setText(data.getHas_driving_license());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_driving_license)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_driving_license)).setText("-");
      }

      value = data.getPhone_number();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getPhone_number();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_mobile)).setText(data.getPhone_number());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_mobile)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_mobile)).setText("-");
      }

      value = data.getEmail();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getEmail();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_email)).setText(data.getEmail());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_email)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_email)).setText("-");
      }

      // Dates such as birth, creation and joining are shown in whatever text form the record
      // carries. No date parsing happens here.
      value = data.getDate_of_birth();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getDate_of_birth();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_dob)).setText(data.getDate_of_birth());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_dob)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_dob)).setText("-");
      }

      value = data.getGender();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getGender();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_whichsex)).setText(data.getGender());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_whichsex)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_whichsex)).setText("-");
      }

      // Writes txt_mtp_created_date. A later block writes the same view from the same getter, so
      // both writes end with the same text.
      value = data.getCreated_dt();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getCreated_dt();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_created_date)).setText(data.getCreated_dt());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_created_date)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_mtp_created_date)).setText("-");
      }

      value = data.getDealer_name();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getDealer_name();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_dealer_name)).setText(data.getDealer_name());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_dealer_name)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_mtp_dealer_name)).setText("-");
      }

      value = data.getDivision_name();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getDivision_name();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_new_division)).setText(data.getDivision_name());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_new_division)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_mtp_new_division)).setText("-");
      }

      value = data.getCreated_dt();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getCreated_dt();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_created_date)).setText(data.getCreated_dt());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_created_date)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_mtp_created_date)).setText("-");
      }

      // Fills the creator's name into txt_mtp_created_by, with the same blank handling as the
      // other fields.
      value = data.getCreated_by();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getCreated_by();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_created_by)).setText(data.getCreated_by());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_created_by)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_mtp_created_by)).setText("-");
      }

      value = data.getDate_of_joining();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getDate_of_joining();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_dateofjoining)).setText(data.getDate_of_joining());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_dateofjoining)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_dateofjoining)).setText("-");
      }

      // The action type is shown as text only. It has no effect on which buttons or panels are
      // visible.
      value = data.getAction_type();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getAction_type();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_related_action_type)).setText(data.getAction_type());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_related_action_type)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_mtp_related_action_type)).setText("-");
      }

      // The dealer code is displayed in txt_rm_centre. onCreate also copies the same getter's
      // value into dealerCode.
      value = data.getDealer_code();
      if (value != null && value.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if (!empty) {
         value = data.getDealer_code();
         if (value != null && !StringsKt.isBlank((String)value)) {
            empty = false;
         } else {
            empty = true;
         }

         if (!empty) {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_centre)).setText(data.getDealer_code());
         } else {
            ((TextView)this._$_findCachedViewById(R.id.txt_rm_centre)).setText("-");
         }
      } else {
         ((TextView)this._$_findCachedViewById(R.id.txt_rm_centre)).setText("-");
      }
   }

   /**
    * Shows the presenter's message in a themed dialog. Because setCancelable(false) is set, back
    * presses and outside taps do not dismiss it, so OK is the only way out, and OK leaves this
    * screen.
    */
   public final void showMessageDialog(String message) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
      builder.setMessage(message);
      // The builder is passed into the callback so the Intent it creates can use the builder's
      // context.
      builder.setPositiveButton(this.getString(R.string.ok), (dialog, which) -> ResourceMgtDetailsActivity.submitRequest$lambda$3(this, builder, dialog, which));
      builder.setCancelable(false);
      builder.show();
   }

   /**
    * Chooses between two layouts by exact, case-sensitive equality with "pending".
    * Intrinsics.areEqual also returns false for null. Pending shows the approve/reject popup and
    * an editable comment row and hides the status panel. Any other status disables the comment
    * box, sets its text to black, hides the popup and the comment row, and shows the status panel.
    */
   public final void showStatus(String status, RMData data, String totalCount) {
      ((TextView)this._$_findCachedViewById(R.id.totalcount)).setText(String.valueOf(totalCount));
      if (Intrinsics.areEqual(status, "pending")) {
         ((ConstraintLayout)this._$_findCachedViewById(R.id.ll_mtp_popup)).setVisibility(View.VISIBLE);
         ((LinearLayout)this._$_findCachedViewById(R.id.ll_mtp_status)).setVisibility(View.GONE);
         ((LinearLayout)this._$_findCachedViewById(R.id.ll_mtp_comment)).setVisibility(View.VISIBLE);
         ((EditText)this._$_findCachedViewById(R.id.et_comment)).setEnabled(true);
      } else {
         ((EditText)this._$_findCachedViewById(R.id.et_comment)).setEnabled(false);
         ((EditText)this._$_findCachedViewById(R.id.et_comment)).setTextColor(this.getColor(R.color.black));
         ((ConstraintLayout)this._$_findCachedViewById(R.id.ll_mtp_popup)).setVisibility(View.GONE);
         ((LinearLayout)this._$_findCachedViewById(R.id.ll_mtp_status)).setVisibility(View.VISIBLE);
         ((LinearLayout)this._$_findCachedViewById(R.id.ll_mtp_comment)).setVisibility(View.GONE);
      }

      // Without a record, only the layout choice above applies, and the comment and status panels
      // keep their layout defaults.
      if (data != null) {
         // Sets the comment box text. A non-empty getTml_comments value is shown as is. An empty
         // value shows "-" for a non-pending record and "" for a pending one, so the user starts
         // typing into an empty field.
         CharSequence value = data.getTml_comments();
         boolean empty = true;
         if (value != null && value.length() != 0) {
            empty = false;
         }

         if (!empty) {
            ((EditText)this._$_findCachedViewById(R.id.et_comment)).setText(data.getTml_comments());
         } else if (!Intrinsics.areEqual(status, "pending")) {
            ((EditText)this._$_findCachedViewById(R.id.et_comment)).setText("-");
         } else {
            ((EditText)this._$_findCachedViewById(R.id.et_comment)).setText("");
         }

         // Only an exact "approved" keeps the approve styling. Any other submitted status, null
         // included, gets the reject colour, a white cross icon and the labels "Rejected By:" and
         // "Rejected Date:".
         if (Intrinsics.areEqual(data.getSubmitted_status(), "approved")) {
            ((LinearLayout)this._$_findCachedViewById(R.id.ll_mtp_status)).setBackgroundColor(this.getColor(R.color.approve_color));
            // The submitter name decides both fields. If it is empty, the name and the date both
            // show "-", even when a date exists. The date itself is not checked.
            value = data.getSubmitted_by();
            if (value != null && value.length() != 0) {
               empty = false;
            } else {
               empty = true;
            }

            if (!empty) {
               ((TextView)this._$_findCachedViewById(R.id.txt_rm_submitted_by)).setText(data.getSubmitted_by());
               ((TextView)this._$_findCachedViewById(R.id.txt_rm_submitted_date)).setText(data.getSubmitted_dt());
            } else {
               ((TextView)this._$_findCachedViewById(R.id.txt_rm_submitted_by)).setText("-");
               ((TextView)this._$_findCachedViewById(R.id.txt_rm_submitted_date)).setText("-");
            }
         } else {
            ((LinearLayout)this._$_findCachedViewById(R.id.ll_mtp_status)).setBackgroundColor(this.getColor(R.color.reject_color));
            ((ImageView)this._$_findCachedViewById(R.id.approve_icon)).setImageDrawable(this.getDrawable(R.drawable.cross_icon));
            ((ImageView)this._$_findCachedViewById(R.id.approve_icon))
               .setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_submitted_by)).setText("Rejected By:");
            ((TextView)this._$_findCachedViewById(R.id.txt_mtp_submitted_date)).setText("Rejected Date:");
            // Same rule as the approved branch: the submitted date is shown only when the
            // submitter name is non-empty.
            CharSequence submittedBy = data.getSubmitted_by();
            if (submittedBy != null && submittedBy.length() != 0) {
               empty = false;
            } else {
               empty = true;
            }

            if (!empty) {
               ((TextView)this._$_findCachedViewById(R.id.txt_rm_submitted_by)).setText(data.getSubmitted_by());
               ((TextView)this._$_findCachedViewById(R.id.txt_rm_submitted_date)).setText(data.getSubmitted_dt());
            } else {
               ((TextView)this._$_findCachedViewById(R.id.txt_rm_submitted_by)).setText("-");
               ((TextView)this._$_findCachedViewById(R.id.txt_rm_submitted_date)).setText("-");
            }
         }
      }
   }

   /**
    * Wraps the three values into RMPendingRequest in the order id, status, comment and hands it to
    * the presenter. The outcome arrives asynchronously through onSuccess or onError, not as a
    * return value.
    */
   public final void submitRequest(String id, String status, String comment) {
      this.presenter.submitPendingRequest(new RMPendingRequest(id, status, comment));
   }
}
