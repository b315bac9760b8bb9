/*
 * Shows one retail invoice cancellation request, lets a reviewer choose a new status and submit it
 * with remarks, and embeds a dashboard for the request's dealer in a WebView. onCreate reads the
 * record, status and total count from the launching Intent and the role from the session, lays out
 * and fills the views, builds the status list, then calls fetchDetails. The token it requests
 * reaches loadDashboard through onTokenReceived or the LOAD_PAGE_ACTION broadcast. Submissions go
 * through onSubmitClick and submitCancellation to the presenter; errors and messages open a dialog
 * whose OK button closes the screen.
 */
package com.peldera.myleadsanalytics.ui.retail_cancellation.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Docs;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RCRequest;
import com.peldera.myleadsanalytics.data.api.tabluaeToken.TabluaeTokenResp;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.HierarchyRole;
import unnamed.AppConfig;
import unnamed.AppLogger;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NetworkUtils;
import kotlin.jvm.internal.Ref.ObjectRef;
import unnamed.PreferenceStore;
import unnamed.RetailCancellationBinding;
import unnamed.RetailCancellationPresenter;
import unnamed.RetailCancellationView;
import unnamed.SessionHolder;
import unnamed.StatusSpinnerAdapter;
import kotlin.text.StringsKt;
import unnamed.DialogHelper;
import unnamed.ViewIds2;

/**
 * Fields are filled in onCreate and by the spinner listener and read later on submission; userRole
 * in particular must be set before updateStatusUi and setupStatusSpinner run, since both branch on
 * it.
 */
public final class RetailCancellationDetailActivity extends BaseActivity<RetailCancellationBinding, RetailCancellationPresenter> implements RetailCancellationView
{
    /**
     * Cache of views keyed by id, filled lazily by getViewById; only the key is used for lookups,
     * so the insertion order of the LinkedHashMap plays no part.
     */
    public Map<Integer, View> viewCache;
    
    /**
     * Created in the constructor and returned by getPresenter; onCreate attaches this activity to
     * it before fetchDetails makes the first request.
     */
    public RetailCancellationPresenter presenter;
    /**
     * Dashboard URL with the dealer code filled in; starts empty and is set by loadDashboard just
     * before loadTableauHtml reads it for the embedded element's src.
     */
    public String tableauUrl;
    /**
     * Holds the sitename from the token response, which onTokenReceived saves and passes on as the
     * dashboard token.
     */
    public String siteName;
    /**
     * Request record from the Intent's "data" extra; may be null, in which case bindDocs is
     * skipped and the dealer code in the dashboard URL becomes the text "null".
     */
    public Docs docs;
    /**
     * Row id sent as the single entry of the submit request; stays null when no record or no
     * status was passed.
     */
    public String rowId;
    public String submittedStatus;
    /**
     * Status chosen in the spinner; null until the listener first fires, and equal to the
     * placeholder string while no real status is picked. onSubmitClick rejects both cases.
     */
    public String selectedStatus;
    /**
     * Position type code from the login data; stays null without login data or a code, and then
     * none of the role branches in this class match.
     */
    public String userRole;
    /**
     * Reacts to LOAD_PAGE_ACTION broadcasts carrying a "token" extra by loading the dashboard with
     * it; registered in registerTokenReceiver.
     */
    public final BroadcastReceiver tokenReceiver;
    
    /**
     * tableauUrl and siteName start empty rather than null, and the presenter exists before
     * onCreate attaches the view to it.
     */
    public RetailCancellationDetailActivity() {
        super();
        viewCache = new LinkedHashMap<>();
        this.tableauUrl = "";
        this.siteName = "";
        this.presenter = new RetailCancellationPresenter();
        this.tokenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Ignores null intents, other actions and intents without a "token" extra, so
                // loadDashboard only runs here when the extra is present.
                if (intent != null && Intrinsics.areEqual(intent.getAction(), "LOAD_PAGE_ACTION") && intent.hasExtra("token")) {
                    RetailCancellationDetailActivity.this.loadDashboard(intent.getStringExtra("token"));
                }
            }
        };
    }
    
    @Override
    public int getScreenId() {
        return 69;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_details_retail_cancellation;
    }
    
    @Override
    public void onError(final String throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Errors end in the same dialog as messages, so after OK the activity finishes.
        this.showErrorDialog(throwable);
    }
    
    @Override
    public void onTokenReceived(final TabluaeTokenResp responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        // The response's sitename is what is used as the token below; it is kept in the field and
        // saved under "retailDetail_token".
        this.siteName = responseData.getSitename();
        final PreferenceStore instance = new PreferenceStore(this);
        // String.valueOf turns a null sitename into the text "null" before it is stored.
        instance.putString("retailDetail_token", String.valueOf(this.siteName));
        this.loadDashboard(this.siteName);
    }
    
    @Override
    public void onMessage(final String messageString) {
        Intrinsics.checkNotNullParameter(messageString, "messageString");
        this.showErrorDialog(messageString);
    }
    
    /**
     * Returns the view for an id, calling findViewById only on a cache miss; a missing view (null)
     * is not cached, so every later call for that id searches the hierarchy again.
     */
    public View getViewById(final int viewId) {
        final Map<Integer, View> viewCache = this.viewCache;
        final Integer value = viewId;
        View value2;
        // The assignment inside the condition reads the cache once; a hit skips the lookup and is
        // returned directly.
        if ((value2 = viewCache.get(value)) == null) {
            final View viewById = this.findViewById(viewId);
            if (viewById != null) {
                viewCache.put(value, viewById);
                value2 = viewById;
            }
            else {
                value2 = null;
            }
        }
        return value2;
    }
    
    /**
     * Requests a dashboard token only when online; offline it shows a toast and nothing loads. The
     * progress dialog appears only if the window has focus, which it may not yet have when this
     * runs at the end of onCreate. The dialog is hidden by LoadingWebViewClient when a page
     * finishes or by showErrorDialog.
     */
    public final void fetchDetails() {
        if (NetworkUtils.holder.isOnline(this)) {
            if (this.hasWindowFocus()) {
                DialogHelper.instance.showProgressDialog(this);
            }
            this.getPresenter().getTableauToken();
            // Records the request time in epoch milliseconds, stored as a decimal string under
            // "retail_cancellation_detail_token_update_time".
            final long currentTimeMillis = System.currentTimeMillis();
            new PreferenceStore(this).putString("retail_cancellation_detail_token_update_time", String.valueOf(currentTimeMillis));
        }
        else {
            DialogHelper.instance.showToast(this, this.getString(R.string.no_internet));
        }
    }
    
    /**
     * Copies the record's fields into the detail text views; status is not read here. Each lookup
     * is cast and used directly, so every id must exist in the layout. totalCount comes from the
     * Intent, and if that extra is missing String.valueOf shows it as "null".
     */
    public final void bindDocs(final Docs docsData, final String status, final String totalCount)
    {
        final TextView dealerName = (TextView)this.getViewById(ViewIds2.tvDealerName);
        dealerName.setText(docsData.getDEALER_NAME());
        
        final TextView dealerCode = (TextView)this.getViewById(ViewIds2.tvDealerCode);
        dealerCode.setText(docsData.getDLR_CODE());
        
        final TextView invoiceNumber = (TextView)this.getViewById(ViewIds2.tvInvoiceNumber);
        invoiceNumber.setText(docsData.getINVOICE_NUMBER());
        
        final TextView invoiceDate = (TextView)this.getViewById(ViewIds2.tvInvoiceDate);
        invoiceDate.setText(docsData.getINVOICE_DATE());
        
        final TextView requestDate = (TextView)this.getViewById(ViewIds2.tvRequestDate);
        requestDate.setText(docsData.getCANCELLATION_REQ_DATE());
        
        final TextView chassisNumber = (TextView)this.getViewById(ViewIds2.tvChassisNumber);
        chassisNumber.setText(docsData.getCHASSIS());
        
        final TextView product = (TextView)this.getViewById(ViewIds2.tvProduct);
        product.setText(docsData.getPL());
        
        final TextView cancellationCount = (TextView)this.getViewById(ViewIds2.tvCancellationCount);
        cancellationCount.setText(docsData.getCNCL_COUNT());
        
        final TextView dealerRegion = (TextView)this.getViewById(ViewIds2.tvDealerRegion);
        dealerRegion.setText(docsData.getDEALER_REGION());
        
        final TextView bpName = (TextView)this.getViewById(ViewIds2.tvDealerName);
        bpName.setText(docsData.getDEALER_NAME());
        
        final TextView bpCode = (TextView)this.getViewById(ViewIds2.tvDealerCode);
        bpCode.setText(docsData.getDLR_CODE());
        
        final TextView cancellationReason = (TextView)this.getViewById(ViewIds2.tvCancellationReason);
        cancellationReason.setText(docsData.getCANCELLATION_REASON());
        
        final TextView dealerRemark = (TextView)this.getViewById(ViewIds2.tvDealerRemark);
        dealerRemark.setText(docsData.getDEALER_REMARKS());
        
        final TextView tvSubmittedDate = (TextView)this.getViewById(ViewIds2.tvSubmittedDate);
        tvSubmittedDate.setText(docsData.getSUBMITTED_DATE());
        
        final TextView tvSubmittedBy = (TextView)this.getViewById(ViewIds2.tvSubmittedBy);
        tvSubmittedBy.setText(docsData.getSUBMITTED_BY());
        
        final TextView tvSubmittedComments = (TextView)this.getViewById(ViewIds2.tvSubmittedComments);
        tvSubmittedComments.setText(docsData.getCNCL_TML_COMMENTS());
        
        final TextView tvPhysicalPresence = (TextView)this.getViewById(ViewIds2.tvPhysicalPresence);
        tvPhysicalPresence.setText(docsData.getCHASSIS_PHY_STAT());
        
        final TextView submittedStatusBp = (TextView)this.getViewById(ViewIds2.submittedStatusBp);
        submittedStatusBp.setText(docsData.getSUBMITTED_STATUS());
        
        final TextView totlaRem = (TextView)this.getViewById(ViewIds2.tvTotalCount);
        totlaRem.setText(String.valueOf(totalCount));
    }
    
    @Override
    public RetailCancellationPresenter getPresenter() {
        return this.presenter;
    }
    
    /**
     * Sets visibility in three passes whose order matters, since later setVisibility calls
     * override earlier ones: first DAM users lose the edit controls, then the request status picks
     * which sections show, then the record's submitted status styles the status header. Status
     * matching in the second pass is exact and case-sensitive; in the third it ignores case and
     * compares against string resources.
     */
    public final void updateStatusUi(final String status, final Docs docs)
    {
        // print adds no newline, so these two debug values run together on standard output.
        System.out.print("bv status:" + status);
        System.out.print("bv userRole:" + this.userRole);
        // DAM users get a read-only view: remarks field, submit button and both text layouts are
        // hidden. The second pass shows rl_bp_text_layout again for "Inprogress" and other
        // statuses, but for "pending" it stays hidden.
        if (Intrinsics.areEqual(this.userRole, HierarchyRole.DAM.name())) {
            final EditText venStatus = (EditText)this.getViewById(ViewIds2.venStatus);
            venStatus.setVisibility(View.GONE);
            
            final Button selectSndBtn = (Button)this.getViewById(ViewIds2.select_snd_btn);
            selectSndBtn.setVisibility(View.GONE);
            
            final TextView tvSubmittedByVS = (TextView)this.getViewById(ViewIds2.tvSubmittedByVS);
            tvSubmittedByVS.setVisibility(View.GONE);
            
            final LinearLayout rlBpTextLayout = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
            rlBpTextLayout.setVisibility(View.GONE);
            
            final LinearLayout rlTextLayout = (LinearLayout)this.getViewById(ViewIds2.rl_text_layout);
            rlTextLayout.setVisibility(View.GONE);
        }
        // For "pending", DAM users see the submission details and the WebView; other roles see the
        // comments, the ftsTab area and the WebView, with the header layout hidden.
        if (Intrinsics.areEqual(status, "pending")) {
            if (Intrinsics.areEqual(this.userRole, HierarchyRole.DAM.name())) {
                final TextView tvBlueSubmittedByVS = (TextView)this.getViewById(ViewIds2.tvBlueSubmittedByVS);
                tvBlueSubmittedByVS.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedDate = (TextView)this.getViewById(ViewIds2.tvSubmittedDate);
                tvSubmittedDate.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedBy = (TextView)this.getViewById(ViewIds2.tvSubmittedBy);
                tvSubmittedBy.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedByBp = (TextView)this.getViewById(ViewIds2.tvSubmittedByBp);
                tvSubmittedByBp.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedDateBp = (TextView)this.getViewById(ViewIds2.tvSubmittedDateBp);
                tvSubmittedDateBp.setVisibility(View.VISIBLE);
                
                final TextView submittedStatusBp = (TextView)this.getViewById(ViewIds2.submittedStatusBp);
                submittedStatusBp.setVisibility(View.VISIBLE);
                
                final WebView webViewPending = (WebView)this.getViewById(ViewIds2.webView_Pending);
                webViewPending.setVisibility(View.VISIBLE);
            }
            else {
                final TextView tvCommentsLabel = (TextView)this.getViewById(ViewIds2.tvCommentsLabel);
                tvCommentsLabel.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedComments = (TextView)this.getViewById(ViewIds2.tvSubmittedComments);
                tvSubmittedComments.setVisibility(View.VISIBLE);
                
                final LinearLayout ftsTab = (LinearLayout)this.getViewById(ViewIds2.ftsTab);
                ftsTab.setVisibility(View.VISIBLE);
                
                final WebView webViewPending = (WebView)this.getViewById(ViewIds2.webView_Pending);
                webViewPending.setVisibility(View.VISIBLE);
                
                final LinearLayout rlBpTextLayout2 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                rlBpTextLayout2.setVisibility(View.GONE);
            }
        }
        else {
            // "Inprogress" shows both submission blocks and the header layout, and hides ftsTab
            // and the comment views.
            if (Intrinsics.areEqual(status, "Inprogress")) {
                final LinearLayout rlBpTextLayout3 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                rlBpTextLayout3.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedByBp2 = (TextView)this.getViewById(ViewIds2.tvSubmittedByBp);
                tvSubmittedByBp2.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedDateBp2 = (TextView)this.getViewById(ViewIds2.tvSubmittedDateBp);
                tvSubmittedDateBp2.setVisibility(View.VISIBLE);
                
                final TextView submittedStatusBp2 = (TextView)this.getViewById(ViewIds2.submittedStatusBp);
                submittedStatusBp2.setVisibility(View.VISIBLE);
                
                final TextView tvBlueSubmittedByVS2 = (TextView)this.getViewById(ViewIds2.tvBlueSubmittedByVS);
                tvBlueSubmittedByVS2.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedDate2 = (TextView)this.getViewById(ViewIds2.tvSubmittedDate);
                tvSubmittedDate2.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedBy2 = (TextView)this.getViewById(ViewIds2.tvSubmittedBy);
                tvSubmittedBy2.setVisibility(View.VISIBLE);
                
                final LinearLayout ftsTab2 = (LinearLayout)this.getViewById(ViewIds2.ftsTab);
                ftsTab2.setVisibility(View.GONE);
                
                final TextView tvCommentsLabel3 = (TextView)this.getViewById(ViewIds2.tvCommentsLabel);
                tvCommentsLabel3.setVisibility(View.GONE);
                
                final TextView tvSubmittedComments2 = (TextView)this.getViewById(ViewIds2.tvSubmittedComments);
                tvSubmittedComments2.setVisibility(View.GONE);
            }
            else {
                // Any other status, including null, shows the same blocks as "Inprogress" but
                // leaves the comment views as they were.
                final TextView tvBlueSubmittedByVS3 = (TextView)this.getViewById(ViewIds2.tvBlueSubmittedByVS);
                tvBlueSubmittedByVS3.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedDate3 = (TextView)this.getViewById(ViewIds2.tvSubmittedDate);
                tvSubmittedDate3.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedBy3 = (TextView)this.getViewById(ViewIds2.tvSubmittedBy);
                tvSubmittedBy3.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedByBp3 = (TextView)this.getViewById(ViewIds2.tvSubmittedByBp);
                tvSubmittedByBp3.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedDateBp3 = (TextView)this.getViewById(ViewIds2.tvSubmittedDateBp);
                tvSubmittedDateBp3.setVisibility(View.VISIBLE);
                
                final TextView submittedStatusBp3 = (TextView)this.getViewById(ViewIds2.submittedStatusBp);
                submittedStatusBp3.setVisibility(View.VISIBLE);
                
                final LinearLayout ftsTab3 = (LinearLayout)this.getViewById(ViewIds2.ftsTab);
                ftsTab3.setVisibility(View.GONE);
                
                final LinearLayout rlBpTextLayout4 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                rlBpTextLayout4.setVisibility(View.VISIBLE);
                
                final LinearLayout ftsTab4 = (LinearLayout)this.getViewById(ViewIds2.ftsTab);
                ftsTab4.setVisibility(View.GONE);
            }
        }
        // With no record the header keeps the colours, icon and texts it had from the layout.
        if (docs != null) {
            // Approved: white tint and text on the approve colour with the check icon; the title
            // text itself is not changed in this branch.
            if (StringsKt.equals(docs.getSUBMITTED_STATUS(), this.getString(R.string.approved), true)) {
                final LinearLayout rlBpTextLayout5 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                rlBpTextLayout5.setBackgroundColor(this.getColor(R.color.approve_color));
                final ImageView ivBpIconSmall = (ImageView)this.getViewById(ViewIds2.ivStatusIcon);
                ivBpIconSmall.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                ivBpIconSmall.setImageDrawable(this.getDrawable(R.drawable.green_check_mark));
                final TextView tvStatusTitle = (TextView)this.getViewById(ViewIds2.tvStatusTitle);
                tvStatusTitle.setTextColor(this.getColor(R.color.white));
                final TextView tvStatusBy = (TextView)this.getViewById(ViewIds2.tvStatusBy);
                tvStatusBy.setTextColor(this.getColor(R.color.white));
                final TextView tvStatusDateLabel = (TextView)this.getViewById(ViewIds2.tvStatusDateLabel);
                tvStatusDateLabel.setTextColor(this.getColor(R.color.white));
                final TextView tvStatusDate = (TextView)this.getViewById(ViewIds2.tvStatusDate);
                tvStatusDate.setTextColor(this.getColor(R.color.white));
            }
            else if (StringsKt.equals(docs.getSUBMITTED_STATUS(), this.getString(R.string.Rejected), true)) {
                // Rejected: cross icon and reject colour, with the title and date label switched
                // to their rejected texts and all header text white.
                final LinearLayout rlBpTextLayout6 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                rlBpTextLayout6.setBackgroundColor(this.getColor(R.color.reject_color));
                final ImageView ivBpIconReject = (ImageView)this.getViewById(ViewIds2.ivStatusIcon);
                ivBpIconReject.setImageDrawable(this.getDrawable(R.drawable.cross_icon));
                ivBpIconReject.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                final TextView tvStatusTitle2 = (TextView)this.getViewById(ViewIds2.tvStatusTitle);
                tvStatusTitle2.setText(this.getString(R.string.rejected_by));
                final TextView tvStatusTitle3 = (TextView)this.getViewById(ViewIds2.tvStatusTitle);
                tvStatusTitle3.setTextColor(this.getColor(R.color.white));
                final TextView tvStatusBy2 = (TextView)this.getViewById(ViewIds2.tvStatusBy);
                tvStatusBy2.setTextColor(this.getColor(R.color.white));
                final TextView tvStatusDateLabel2 = (TextView)this.getViewById(ViewIds2.tvStatusDateLabel);
                tvStatusDateLabel2.setTextColor(this.getColor(R.color.white));
                final TextView tvStatusDateLabel3 = (TextView)this.getViewById(ViewIds2.tvStatusDateLabel);
                tvStatusDateLabel3.setText(this.getString(R.string.rejected_date));
                final TextView tvStatusDate2 = (TextView)this.getViewById(ViewIds2.tvStatusDate);
                tvStatusDate2.setTextColor(this.getColor(R.color.white));
            }
            else {
                // statusTitle follows the last resource compared, so when a comparison matches it
                // already names the title to show. Example: if the status equals the Sent_to_NSH
                // text in any case, the ZM comparison fails, statusTitle becomes Sent_to_NSH, the
                // second comparison succeeds and that text becomes the header title.
                final String submittedStatus = docs.getSUBMITTED_STATUS();
                final Context context3 = this;
                // Title shown in the status header
                int statusTitle = R.string.Sent_to_ZM_Approval;
                boolean sentForApproval = StringsKt.equals(submittedStatus, context3.getString(statusTitle), true);
                if (!sentForApproval) {
                    final String submittedStatus2 = docs.getSUBMITTED_STATUS();
                    statusTitle = R.string.Sent_to_NSH;
                    sentForApproval = StringsKt.equals(submittedStatus2, context3.getString(statusTitle), true);
                }
                boolean showStatusTitle = true;
                if (sentForApproval) {
                    // Both sent states share the black-tinted check icon and the sent_to_nsh
                    // background.
                    final ImageView ivBpIconSent = (ImageView)this.getViewById(ViewIds2.ivStatusIcon);
                    ivBpIconSent.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.black), PorterDuff.Mode.SRC_IN);
                    ivBpIconSent.setImageDrawable(this.getDrawable(R.drawable.green_check_mark));
                    final LinearLayout rlBpTextLayoutSent = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                    rlBpTextLayoutSent.setBackgroundColor(this.getColor(R.color.sent_to_nsh));
                }
                else {
                    final String submittedStatus3 = docs.getSUBMITTED_STATUS();
                    statusTitle = R.string.Need_Modification;
                    if (StringsKt.equals(submittedStatus3, context3.getString(statusTitle), true)) {
                        // Need modification uses the same icon with its own background;
                        // statusTitle already holds Need_Modification for the title.
                        final ImageView ivBpIconNeedModification = (ImageView)this.getViewById(ViewIds2.ivStatusIcon);
                        ivBpIconNeedModification.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.black), PorterDuff.Mode.SRC_IN);
                        ivBpIconNeedModification.setImageDrawable(this.getDrawable(R.drawable.green_check_mark));
                        final LinearLayout rlBpTextLayoutNeedModification = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                        rlBpTextLayoutNeedModification.setBackgroundColor(this.getColor(R.color.need_modification));
                    }
                    else if (!StringsKt.equals(docs.getSUBMITTED_STATUS(), this.getString(R.string.expired), true)) {
                        // A status matching none of the known strings, null included, hides the
                        // header and sets neutral colours; showStatusTitle false keeps the title
                        // text from being overwritten.
                        final LinearLayout rlBpTextLayout7 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                        rlBpTextLayout7.setVisibility(View.GONE);
                        
                        final LinearLayout rlBpTextLayout8 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                        rlBpTextLayout8.setBackgroundColor(this.getColor(R.color.colorLightGray));
                        final TextView tvStatusTitle4 = (TextView)this.getViewById(ViewIds2.tvStatusTitle);
                        tvStatusTitle4.setTextColor(this.getColor(R.color.black));
                        final TextView tvStatusBy3 = (TextView)this.getViewById(ViewIds2.tvStatusBy);
                        tvStatusBy3.setTextColor(this.getColor(R.color.black));
                        final TextView tvStatusDateLabel4 = (TextView)this.getViewById(ViewIds2.tvStatusDateLabel);
                        tvStatusDateLabel4.setTextColor(this.getColor(R.color.black));
                        showStatusTitle = false;
                    }
                    else {
                        // Expired gets its own icon, background and title string.
                        statusTitle = R.string.expired;
                        final ImageView ivBpIconExpired = (ImageView)this.getViewById(ViewIds2.ivStatusIcon);
                        ivBpIconExpired.setImageDrawable(this.getDrawable(R.drawable.expired_icon));
                        final LinearLayout rlBpTextLayout9 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                        rlBpTextLayout9.setBackgroundColor(this.getColor(R.color.expired));
                    }
                }
                // Reached for the sent, need-modification and expired cases: sets the title from
                // statusTitle, black text and the submitted-date label.
                if (showStatusTitle) {
                    final TextView tvStatusTitle5 = (TextView)this.getViewById(ViewIds2.tvStatusTitle);
                    tvStatusTitle5.setText(this.getString(statusTitle));
                    final TextView tvStatusTitle6 = (TextView)this.getViewById(ViewIds2.tvStatusTitle);
                    tvStatusTitle6.setTextColor(this.getColor(R.color.black));
                    final TextView tvStatusBy4 = (TextView)this.getViewById(ViewIds2.tvStatusBy);
                    tvStatusBy4.setTextColor(this.getColor(R.color.black));
                    final TextView tvStatusDateLabel5 = (TextView)this.getViewById(ViewIds2.tvStatusDateLabel);
                    tvStatusDateLabel5.setTextColor(this.getColor(R.color.black));
                    final TextView tvStatusDateLabel6 = (TextView)this.getViewById(ViewIds2.tvStatusDateLabel);
                    tvStatusDateLabel6.setText(this.getString(R.string.submitted_date_colon));
                }
                // The status date text is black in every case reached inside this branch.
                final TextView tvStatusDate4 = (TextView)this.getViewById(ViewIds2.tvStatusDate);
                tvStatusDate4.setTextColor(this.getColor(R.color.black));
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    /**
     * Order matters: the presenter is attached before fetchDetails asks it for a token, userRole
     * is set before updateStatusUi and setupStatusSpinner branch on it, and the receiver is
     * registered before fetchDetails runs.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RetailCancellationDetailActivity activity = this;
        final CenteredToolbar toolbarCancellationDetails = (CenteredToolbar) activity.getViewById(ViewIds2.toolbarCancellationDetails);
        
        activity.setSupportActionBar(toolbarCancellationDetails);
        
        activity.getPresenter().attachView(activity);
        final ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // getSerializableExtra returns null when "data" is absent; the cast keeps null, which
        // updateStatusUi and the bind step check for.
        docs = (Docs) activity.getIntent().getSerializableExtra("data");
        final String status = activity.getIntent().getStringExtra("status");
        final String totalCount = activity.getIntent().getStringExtra("totalcount");
        // userRole keeps its previous value, null on first creation, when there is no login data
        // or no position type code.
        final Data user = SessionHolder.SESSION.getInstance().getLoginData();
        if (user != null) {
            final String postnTypeCd = user.getPostn_type_cd();
            if (postnTypeCd != null) {
                activity.userRole = postnTypeCd;
            }
        }
        // rl_text_layout shows for every status except exactly "submitted" and "Inprogress"; DAM
        // users have it hidden again inside updateStatusUi. With a null status neither the layout
        // nor updateStatusUi is touched.
        if (status != null) {
            if (!Intrinsics.areEqual(status, "submitted") && !Intrinsics.areEqual(status, "Inprogress")) {
                final LinearLayout rlTextLayout = (LinearLayout)activity.getViewById(ViewIds2.rl_text_layout);
                rlTextLayout.setVisibility(View.VISIBLE);
            }
            else {
                final LinearLayout rlTextLayout2 = (LinearLayout)activity.getViewById(ViewIds2.rl_text_layout);
                rlTextLayout2.setVisibility(View.GONE);
            }
            activity.updateStatusUi(status, activity.docs);
        }
        // Both the record and the status are required to fill the fields; the rowId set here is
        // what onSubmitClick sends.
        if (activity.docs != null && status != null) {
            activity.bindDocs(activity.docs, status, totalCount);
            activity.submittedStatus = activity.docs.getSUBMITTED_STATUS();
            activity.rowId = activity.docs.getROW_ID();
        }
        activity.setupStatusSpinner();
        final Button selectSndBtn = (Button)activity.getViewById(ViewIds2.select_snd_btn);
        // The lambda forwards to the static onSubmitClick with this activity.
        selectSndBtn.setOnClickListener(view -> onSubmitClick(activity, view));
        activity.registerTokenReceiver();
        // Four lookups of the same WebView, served from viewCache after the first, enable
        // JavaScript, wide viewport, overview mode and DOM storage before any page is loaded.
        final WebView viewPendingWebview = (WebView) activity.getViewById(ViewIds2.webView_Pending);
        final WebSettings pendingWebSettings = (viewPendingWebview != null) ? viewPendingWebview.getSettings() : null;
        if (pendingWebSettings != null) {
            pendingWebSettings.setJavaScriptEnabled(true);
        }
        final WebView webViewPendingWebviewForWideViewport = (WebView) activity.getViewById(ViewIds2.webView_Pending);
        final WebSettings pendingWebSettingsWide = (webViewPendingWebviewForWideViewport != null) ? webViewPendingWebviewForWideViewport.getSettings() : null;
        if (pendingWebSettingsWide != null) {
            pendingWebSettingsWide.setUseWideViewPort(true);
        }
        final WebView webViewPendingWebviewForOverviewMode = (WebView) activity.getViewById(ViewIds2.webView_Pending);
        final WebSettings pendingWebSettingsOverview = (webViewPendingWebviewForOverviewMode != null) ? webViewPendingWebviewForOverviewMode.getSettings() : null;
        if (pendingWebSettingsOverview != null) {
            pendingWebSettingsOverview.setLoadWithOverviewMode(true);
        }
        final WebView webViewPendingWebviewForDomStorage = (WebView) activity.getViewById(ViewIds2.webView_Pending);
        final WebSettings pendingWebSettingsKt = (webViewPendingWebviewForDomStorage != null) ? webViewPendingWebviewForDomStorage.getSettings() : null;
        if (pendingWebSettingsKt != null) {
            pendingWebSettingsKt.setDomStorageEnabled(true);
        }
        // LoadingWebViewClient hides the progress dialog when a page finishes; loadDashboard later
        // replaces it with InAppWebViewClient.
        final WebView pendingWebView = (WebView) activity.getViewById(ViewIds2.webView_Pending);
        if (pendingWebView != null) {
            final LoadingWebViewClient loadingClient = new LoadingWebViewClient();
            pendingWebView.setWebViewClient(loadingClient);
        }
        // Runs last, once views, spinner and receiver are in place.
        activity.fetchDetails();
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's up arrow acts like back; the call still falls through to the superclass,
        // whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    
    // Embeds the Tableau dashboard for the current dealer, authenticated with the given token
    public final void loadTableauHtml(final String token) {
        // Builds a page with a module script loaded from the dashboard base URL and a tableau-viz
        // element whose src and token attributes are HTML-escaped, so quotes in the URL or token
        // cannot end the attribute early. A null token becomes the text "null" through
        // String.valueOf. tableauUrl must already be set, which loadDashboard does just before
        // calling here.
        final String htmlContent = "<html>" + "<head>" + "<script type='module' src='" + AppConfig.instance.getDashboardUrl("https://analytics.example") + "/javascripts/api/tableau.embedding.3.latest.min.js'></script>" + "</head>" + "<body>" + "<tableau-viz id='tableauViz' src='" + TextUtils.htmlEncode(String.valueOf(tableauUrl)) + "' device='phone' toolbar='yes' token='" + TextUtils.htmlEncode(String.valueOf(token)) + "' </tableau-viz>" + "</body>" + "</html>";
        final WebView tableauWebView = (WebView) this.getViewById(ViewIds2.webView_Pending);
        // With a null base URL the page loads as about:blank, so the script and dashboard are
        // reached only through the absolute URLs in the markup.
        tableauWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }
    
    /**
     * Shows the WebView, enables JavaScript and cookies, including third-party ones, swaps in
     * InAppWebViewClient, resolves the dashboard URL for the record's dealer and loads the
     * embedding page. Reached from onTokenReceived and tokenReceiver; each call reloads the page.
     */
    public void loadDashboard(String token) {
        final AppLogger logger = AppLogger.instance;
        // Logs only whether a token arrived, never its value.
        logger.log("response:---" + (token == null ? "null" : "[hidden]"));
        ((WebView) this.getViewById(ViewIds2.webView_Pending)).setVisibility(View.VISIBLE);
        final WebSettings settings = ((WebView) this.getViewById(ViewIds2.webView_Pending)).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView_Pending.settings");
        settings.setJavaScriptEnabled(true);
        // createInstance must precede getInstance, which throws if no instance was created.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        final CookieManager cookieManager = CookieManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(cookieManager, "getInstance()");
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are allowed per WebView, so this setting covers only the dashboard
        // view.
        CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) this.getViewById(ViewIds2.webView_Pending), true);
        ((WebView) this.getViewById(ViewIds2.webView_Pending)).setWebViewClient(new InAppWebViewClient());
        // DEALERCODE is a placeholder substituted below. Example: dealer code 1234 ends the URL
        // with "?Dealer Code=1234"; with no record the concatenation inserts the text "null".
        String dashboardUrl = AppConfig.instance.getDashboardUrl("https://analytics.example") + "/#/site/RETAILSITE/views/RetailCancellationDashboard/RetailCancellationSummary?Dealer Code=DEALERCODE";
        String placeholder = "DEALERCODE";
        Docs currentDocs = this.docs;
        // Replaces every occurrence, matching case exactly because ignoreCase is false.
        dashboardUrl = StringsKt.replace(dashboardUrl, placeholder, "" + (currentDocs != null ? currentDocs.getDLR_CODE() : null), false);
        tableauUrl = dashboardUrl;
        Intrinsics.checkNotNull(dashboardUrl);
        placeholder = "DEALERCODE";
        currentDocs = this.docs;
        // Logs the resolved URL; since the placeholder is already gone, this second replace
        // changes nothing unless the dealer code itself contains DEALERCODE.
        logger.log("response:strurl---" + StringsKt.replace(dashboardUrl, placeholder, "" + (currentDocs != null ? currentDocs.getDLR_CODE() : null), false));
        this.loadTableauHtml(token);
    }
    
    /**
     * Sends one row as a single-element list with the chosen status and remarks; a null rowId
     * becomes the text "null". The progress dialog shown here is hidden by showErrorDialog if an
     * error or message comes back.
     */
    public final void submitCancellation(final String rowId, final String status, final String remarks) {
        final ArrayList<String> rowIdList = new ArrayList<String>();
        rowIdList.add(String.valueOf(rowId));
        final RCRequest request = new RCRequest(rowIdList, status, remarks);
        DialogHelper.instance.showProgressDialog(this);
        this.presenter.submitRetailCancellation(request);
    }
    
    public final void registerTokenReceiver() {
        // Registered as not exported, so only broadcasts from this app reach the receiver on
        // every release.
        ContextCompat.registerReceiver(this, this.tokenReceiver, new IntentFilter("LOAD_PAGE_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    
    /**
     * Builds three status lists, each starting with the selectstatus placeholder, then Rejected, a
     * role-specific step and Need_Modification, and attaches the one for the user's role: RM roles
     * get Sent_to_ZM_Approval, ZM roles Sent_to_NSH and SHQ approved. Any other role, a null
     * userRole included, gets no adapter.
     */
    public final void setupStatusSpinner() {
        // The lists sit in Ref holders that the listener reads by position, so each list must keep
        // the same order as the adapter built from it.
        final ObjectRef<List<String>> nshStatuses = new ObjectRef<List<String>>();
        nshStatuses.element = new ArrayList<String>();
        final ObjectRef<List<String>> zmStatuses = new ObjectRef<List<String>>();
        zmStatuses.element = new ArrayList<String>();
        final ObjectRef<List<String>> cnStatuses = new ObjectRef<List<String>>();
        cnStatuses.element = new ArrayList<String>();
        ((ArrayList<String>) zmStatuses.element).add(this.getResources().getString(R.string.selectstatus));
        ((ArrayList<String>) zmStatuses.element).add(this.getResources().getString(R.string.Rejected));
        ((ArrayList<String>) zmStatuses.element).add(this.getResources().getString(R.string.Sent_to_ZM_Approval));
        ((ArrayList<String>) zmStatuses.element).add(this.getResources().getString(R.string.Need_Modification));
        ((ArrayList<String>) nshStatuses.element).add(this.getResources().getString(R.string.selectstatus));
        ((ArrayList<String>) nshStatuses.element).add(this.getResources().getString(R.string.Rejected));
        ((ArrayList<String>) nshStatuses.element).add(this.getResources().getString(R.string.Sent_to_NSH));
        ((ArrayList<String>) nshStatuses.element).add(this.getResources().getString(R.string.Need_Modification));
        ((ArrayList<String>) cnStatuses.element).add(this.getResources().getString(R.string.selectstatus));
        ((ArrayList<String>) cnStatuses.element).add(this.getResources().getString(R.string.Rejected));
        ((ArrayList<String>) cnStatuses.element).add(this.getResources().getString(R.string.approved));
        ((ArrayList<String>) cnStatuses.element).add(this.getResources().getString(R.string.Need_Modification));
        final StatusSpinnerAdapter zmAdapter = new StatusSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, zmStatuses.element);
        final StatusSpinnerAdapter nshAdapter = new StatusSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, nshStatuses.element);
        final StatusSpinnerAdapter cnAdapter = new StatusSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, cnStatuses.element);
        // Roles are matched both by the enum name and by the literal "EMRG MKT" variants, exactly
        // and case-sensitively.
        if (Intrinsics.areEqual(this.userRole, HierarchyRole.RM.name()) || Intrinsics.areEqual(this.userRole, "EMRG MKT RM")) {
            ((AppCompatSpinner) this.getViewById(ViewIds2.statusSpin)).setAdapter(zmAdapter);
        } else if (Intrinsics.areEqual(this.userRole, HierarchyRole.ZM.name()) || Intrinsics.areEqual(this.userRole, "EMRG MKT ZM")) {
            ((AppCompatSpinner) this.getViewById(ViewIds2.statusSpin)).setAdapter(nshAdapter);
        } else if (Intrinsics.areEqual(this.userRole, HierarchyRole.SHQ.name())) {
            ((AppCompatSpinner) this.getViewById(ViewIds2.statusSpin)).setAdapter(cnAdapter);
        }
        ((AppCompatSpinner) this.getViewById(ViewIds2.statusSpin)).setDropDownWidth(1000);
        ((AppCompatSpinner) this.getViewById(ViewIds2.statusSpin)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                // Maps the position back through the same role test used to pick the adapter, so
                // position 2 yields Sent_to_NSH for a ZM user and approved for an SHQ user. For
                // roles with no adapter selectedStatus is left unchanged.
                if (!Intrinsics.areEqual(RetailCancellationDetailActivity.this.userRole, HierarchyRole.RM.name()) && !Intrinsics.areEqual(RetailCancellationDetailActivity.this.userRole, "EMRG MKT RM")) {
                    if (Intrinsics.areEqual(RetailCancellationDetailActivity.this.userRole, HierarchyRole.ZM.name()) || Intrinsics.areEqual(RetailCancellationDetailActivity.this.userRole, "EMRG MKT ZM")) {
                        RetailCancellationDetailActivity.this.selectedStatus = nshStatuses.element.get(position);
                    } else if (Intrinsics.areEqual(RetailCancellationDetailActivity.this.userRole, HierarchyRole.SHQ.name())) {
                        RetailCancellationDetailActivity.this.selectedStatus = cnStatuses.element.get(position);
                    }
                }
                else {
                    RetailCancellationDetailActivity.this.selectedStatus = zmStatuses.element.get(position);
                }
                // The button background shows readiness: blue once a real status is chosen, gray
                // while the placeholder at position 0 is selected; onSubmitClick checks the same
                // condition again.
                if (RetailCancellationDetailActivity.this.selectedStatus != null && !Intrinsics.areEqual(RetailCancellationDetailActivity.this.selectedStatus, RetailCancellationDetailActivity.this.getResources().getString(R.string.selectstatus))) {
                    ((Button)RetailCancellationDetailActivity.this.getViewById(ViewIds2.select_snd_btn)).setBackgroundResource(R.drawable.blue_btn);
                } else {
                    ((Button)RetailCancellationDetailActivity.this.getViewById(ViewIds2.select_snd_btn)).setBackgroundResource(R.drawable.graybtn);
                }
            }
            
            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });
    }
    
    /**
     * Not cancelable, so the only way out is OK, which finishes the activity. It also hides any
     * progress dialog left by fetchDetails or submitCancellation.
     */
    public final void showErrorDialog(final String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        dialog.setMessage(message);
        final RetailCancellationDetailActivity activity = this;
        dialog.setPositiveButton(getString(R.string.ok), (dialogInterface, which) -> onErrorDialogOk(activity, dialogInterface, which));
        dialog.setCancelable(false);
        dialog.show();
        DialogHelper.instance.hideProgressDialog();
    }
    
    /**
     * Submits only when a real status is selected, taking the remarks from the venStatus field,
     * which updateStatusUi hides for DAM users together with this button. Otherwise a toast shows
     * the placeholder text as a prompt.
     */
    public static final void onSubmitClick(RetailCancellationDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if ((activity.selectedStatus != null) && (!Intrinsics.areEqual(activity.selectedStatus, activity.getResources().getString(R.string.selectstatus)))) {
            activity.submitCancellation(activity.rowId, activity.selectedStatus, ((EditText)activity.getViewById(ViewIds2.venStatus)).getText().toString());
        }
        else {
            DialogHelper.instance.showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.selectstatus));
        }
    }

    /**
     * Closes the screen whatever dialog or button index is passed; both arguments are ignored.
     */
    public static final void onErrorDialogOk(RetailCancellationDetailActivity activity, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
