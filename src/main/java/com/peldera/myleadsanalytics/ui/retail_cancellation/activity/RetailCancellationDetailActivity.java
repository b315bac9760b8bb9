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
 * Detail screen for one retail cancellation request. It shows the record passed in the intent and
 * an embedded dashboard for that record's dealer. It also offers a role-dependent status picker
 * for sending a decision with remarks.
 */
public final class RetailCancellationDetailActivity extends BaseActivity<RetailCancellationBinding, RetailCancellationPresenter> implements RetailCancellationView
{
    /**
     * Lookup cache for getViewById. Only views that were found are stored, so a missing id is
     * looked up again on every call.
     */
    public Map<Integer, View> viewCache;
    
    public RetailCancellationPresenter presenter;
    public String tableauUrl;
    public String siteName;
    public Docs docs;
    public String rowId;
    public String submittedStatus;
    /**
     * Holds the spinner choice. It stays null until the spinner reports a selection, and the
     * submit click refuses null or the "select status" placeholder.
     */
    public String selectedStatus;
    /**
     * Stays null when there is no login data or position type. Then no role branch matches in
     * updateStatusUi or setupStatusSpinner.
     */
    public String userRole;
    /**
     * Acts only on LOAD_PAGE_ACTION broadcasts that carry a "token" extra; every other intent is
     * ignored. Registered in onCreate through registerTokenReceiver.
     */
    public final BroadcastReceiver tokenReceiver;
    
    public RetailCancellationDetailActivity() {
        super();
        viewCache = new LinkedHashMap<>();
        this.tableauUrl = "";
        this.siteName = "";
        this.presenter = new RetailCancellationPresenter();
        this.tokenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // The extra can exist without being a String. In that case getStringExtra yields
                // null, and loadTableauHtml embeds the text "null" as the token.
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
    
    /**
     * Every error ends in the blocking dialog, and its OK button finishes the activity.
     */
    @Override
    public void onError(final String throwable) {
        Intrinsics.checkNotNullParameter((Object)throwable, "throwable");
        this.showErrorDialog(throwable);
    }
    
    /**
     * The site name from the response is what gets stored and what gets passed to loadDashboard as
     * the token. When the response has no site name, String.valueOf stores the text "null".
     */
    @Override
    public void onTokenReceived(final TabluaeTokenResp responseData) {
        Intrinsics.checkNotNullParameter((Object)responseData, "responseData");
        this.siteName = responseData.getSitename();
        final PreferenceStore instance = new PreferenceStore((Context)this);
        final String putString = "retailDetail_token";
        final String valueOf = String.valueOf(this.siteName);
        instance.putString(putString, (String)valueOf);
        this.loadDashboard(this.siteName);
    }
    
    /**
     * Messages share the error dialog, so dismissing one also closes this screen.
     */
    @Override
    public void onMessage(final String messageString) {
        Intrinsics.checkNotNullParameter((Object)messageString, "messageString");
        this.showErrorDialog(messageString);
    }
    
    /**
     * Returns the cached view for the id, or finds it and caches it. Returns null when the layout
     * has no such view.
     */
    public View getViewById(final int viewId) {
        final Map<Integer, View> viewCache = this.viewCache;
        final Integer value = viewId;
        View value2;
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
     * When online, requests a fresh dashboard token. Offline, it only shows a toast: nothing is
     * sent and the stored update time is left as it was.
     */
    public final void fetchDetails() {
        if (NetworkUtils.holder.isOnline((Context)this)) {
            // The progress dialog is shown only if the window has focus. Called from onCreate, the
            // window normally has not gained focus yet.
            if (this.hasWindowFocus()) {
                DialogHelper.instance.showProgressDialog((Context)this);
            }
            this.getPresenter().getTableauToken();
            // The stamp records when the request was sent, not when a token arrived, so a failed
            // request still updates it.
            final long currentTimeMillis = System.currentTimeMillis();
            new PreferenceStore((Context)this).putString("retail_cancellation_detail_token_update_time", String.valueOf(currentTimeMillis));
        }
        else {
            final DialogHelper instance = DialogHelper.instance;
            final Context context = (Context)this;
            final int messageRes = R.string.no_internet;
            instance.showToast(context, this.getString(messageRes));
        }
    }
    
    /**
     * Copies the record's fields into the detail views. docsData must be non-null; onCreate only
     * calls this when both the record and the status exist. A null field shows as empty text.
     */
    public final void bindDocs(final Docs docsData, final String status, final String totalCount)
    {
        final TextView dealerName = (TextView)this.getViewById(ViewIds2.tvDealerName);
        final TextView textAlias = dealerName;
        
        final Docs docsData2 = docsData;
        final String dealerName2 = docsData2.getDEALER_NAME();
        textAlias.setText(dealerName2);
        
        final TextView dealerCode = (TextView)this.getViewById(ViewIds2.tvDealerCode);
        final TextView textAlias2 = dealerCode;
        
        final Docs docsData3 = docsData;
        final String dealerCode2 = docsData3.getDLR_CODE();
        textAlias2.setText(dealerCode2);
        
        final TextView invoiceNumber = (TextView)this.getViewById(ViewIds2.tvInvoiceNumber);
        final TextView textAlias3 = invoiceNumber;
        
        final Docs docsData4 = docsData;
        final String invoiceNumber2 = docsData4.getINVOICE_NUMBER();
        textAlias3.setText(invoiceNumber2);
        
        final TextView invoiceDate = (TextView)this.getViewById(ViewIds2.tvInvoiceDate);
        final TextView textAlias4 = invoiceDate;
        
        final Docs docsData5 = docsData;
        final String invoiceDate2 = docsData5.getINVOICE_DATE();
        textAlias4.setText(invoiceDate2);
        
        final TextView requestDate = (TextView)this.getViewById(ViewIds2.tvRequestDate);
        final TextView textAlias5 = requestDate;
        
        final Docs docsData6 = docsData;
        final String cancellationReqDate = docsData6.getCANCELLATION_REQ_DATE();
        textAlias5.setText(cancellationReqDate);
        
        final TextView chassisNumber = (TextView)this.getViewById(ViewIds2.tvChassisNumber);
        final TextView textAlias6 = chassisNumber;
        
        final Docs docsData7 = docsData;
        final String chassis = docsData7.getCHASSIS();
        textAlias6.setText(chassis);
        
        final TextView product = (TextView)this.getViewById(ViewIds2.tvProduct);
        final TextView textAlias7 = product;
        
        final Docs docsData8 = docsData;
        final String pl = docsData8.getPL();
        textAlias7.setText(pl);
        
        final TextView cancellationCount = (TextView)this.getViewById(ViewIds2.tvCancellationCount);
        final TextView textAlias8 = cancellationCount;
        
        final Docs docsData9 = docsData;
        final String cnclCount = docsData9.getCNCL_COUNT();
        textAlias8.setText(cnclCount);
        
        final TextView dealerRegion = (TextView)this.getViewById(ViewIds2.tvDealerRegion);
        final TextView textAlias9 = dealerRegion;
        
        final Docs docsData10 = docsData;
        final String dealerRegion2 = docsData10.getDEALER_REGION();
        textAlias9.setText(dealerRegion2);
        
        final TextView bpName = (TextView)this.getViewById(ViewIds2.tvDealerName);
        final TextView textAlias10 = bpName;
        
        final Docs docsData11 = docsData;
        final String dealerName3 = docsData11.getDEALER_NAME();
        textAlias10.setText(dealerName3);
        
        final TextView bpCode = (TextView)this.getViewById(ViewIds2.tvDealerCode);
        final TextView textAlias11 = bpCode;
        
        final Docs docsData12 = docsData;
        final String dealerCode3 = docsData12.getDLR_CODE();
        textAlias11.setText(dealerCode3);
        
        final TextView cancellationReason = (TextView)this.getViewById(ViewIds2.tvCancellationReason);
        final TextView textAlias12 = cancellationReason;
        
        final Docs docsData13 = docsData;
        final String cancellationReason2 = docsData13.getCANCELLATION_REASON();
        textAlias12.setText(cancellationReason2);
        
        final TextView dealerRemark = (TextView)this.getViewById(ViewIds2.tvDealerRemark);
        final TextView textAlias13 = dealerRemark;
        
        final Docs docsData14 = docsData;
        final String dealerRemarks = docsData14.getDEALER_REMARKS();
        textAlias13.setText(dealerRemarks);
        
        final TextView tvSubmittedDate = (TextView)this.getViewById(ViewIds2.tvSubmittedDate);
        final TextView textAlias14 = tvSubmittedDate;
        
        final Docs docsData15 = docsData;
        final String submittedDate = docsData15.getSUBMITTED_DATE();
        textAlias14.setText(submittedDate);
        
        final TextView tvSubmittedBy = (TextView)this.getViewById(ViewIds2.tvSubmittedBy);
        final TextView textAlias15 = tvSubmittedBy;
        
        final Docs docsData16 = docsData;
        final String submittedBy = docsData16.getSUBMITTED_BY();
        textAlias15.setText(submittedBy);
        
        final TextView tvSubmittedComments = (TextView)this.getViewById(ViewIds2.tvSubmittedComments);
        final TextView textAlias16 = tvSubmittedComments;
        
        final Docs docsData17 = docsData;
        final String cnclTmlComments = docsData17.getCNCL_TML_COMMENTS();
        textAlias16.setText(cnclTmlComments);
        
        final TextView tvPhysicalPresence = (TextView)this.getViewById(ViewIds2.tvPhysicalPresence);
        final TextView textAlias17 = tvPhysicalPresence;
        
        final Docs docsData18 = docsData;
        final String chassisPhyStat = docsData18.getCHASSIS_PHY_STAT();
        textAlias17.setText(chassisPhyStat);
        
        final TextView submittedStatusBp = (TextView)this.getViewById(ViewIds2.submittedStatusBp);
        final TextView textAlias18 = submittedStatusBp;
        
        final Docs docsData19 = docsData;
        final String submittedStatus = docsData19.getSUBMITTED_STATUS();
        textAlias18.setText(submittedStatus);
        
        final TextView totlaRem = (TextView)this.getViewById(ViewIds2.tvTotalCount);
        final TextView textAlias19 = totlaRem;
        
        // String.valueOf shows the literal "null" when the intent had no "totalcount" extra.
        final String toString = String.valueOf(totalCount);
        textAlias19.setText(toString);
    }
    
    @Override
    public RetailCancellationPresenter getPresenter() {
        return this.presenter;
    }
    
    /**
     * First sets visibility by user role and list status. Then it sets the header colours, icon
     * and texts from the record's SUBMITTED_STATUS. onCreate calls it once, always with a non-null
     * status.
     */
    public final void updateStatusUi(final String status, final Docs docs)
    {
        final String bvStatus = "bv status:" + status;
        System.out.print(bvStatus);
        final String bvUserRole = "bv userRole:" + this.userRole;
        System.out.print(bvUserRole);
        // DAM users get a read-only view. The remarks field, the send button and both text layouts
        // are hidden before the status branches run. Later branches can still make
        // rl_bp_text_layout visible again.
        if (Intrinsics.areEqual(this.userRole, HierarchyRole.DAM.name())) {
            final EditText venStatus = (EditText)this.getViewById(ViewIds2.venStatus);
            final EditText editTextAlias = venStatus;
            editTextAlias.setVisibility(View.GONE);
            
            final Button selectSndBtn = (Button)this.getViewById(ViewIds2.select_snd_btn);
            final Button buttonAlias = selectSndBtn;
            buttonAlias.setVisibility(View.GONE);
            
            final TextView tvSubmittedByVS = (TextView)this.getViewById(ViewIds2.tvSubmittedByVS);
            final TextView textAlias = tvSubmittedByVS;
            textAlias.setVisibility(View.GONE);
            
            final LinearLayout rlBpTextLayout = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
            final LinearLayout linearLayoutAlias = rlBpTextLayout;
            linearLayoutAlias.setVisibility(View.GONE);
            
            final LinearLayout rlTextLayout = (LinearLayout)this.getViewById(ViewIds2.rl_text_layout);
            final LinearLayout linearLayoutAlias2 = rlTextLayout;
            linearLayoutAlias2.setVisibility(View.GONE);
        }
        // "pending" and "Inprogress" are compared exactly, case included. Any other value takes
        // the last branch.
        if (Intrinsics.areEqual(status, "pending")) {
            if (Intrinsics.areEqual(this.userRole, HierarchyRole.DAM.name())) {
                final TextView tvBlueSubmittedByVS = (TextView)this.getViewById(ViewIds2.tvBlueSubmittedByVS);
                final TextView textAlias2 = tvBlueSubmittedByVS;
                textAlias2.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedDate = (TextView)this.getViewById(ViewIds2.tvSubmittedDate);
                final TextView textAlias3 = tvSubmittedDate;
                textAlias3.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedBy = (TextView)this.getViewById(ViewIds2.tvSubmittedBy);
                final TextView textAlias4 = tvSubmittedBy;
                textAlias4.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedByBp = (TextView)this.getViewById(ViewIds2.tvSubmittedByBp);
                final TextView textAlias5 = tvSubmittedByBp;
                textAlias5.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedDateBp = (TextView)this.getViewById(ViewIds2.tvSubmittedDateBp);
                final TextView textAlias6 = tvSubmittedDateBp;
                textAlias6.setVisibility(View.VISIBLE);
                
                final TextView submittedStatusBp = (TextView)this.getViewById(ViewIds2.submittedStatusBp);
                final TextView textAlias7 = submittedStatusBp;
                textAlias7.setVisibility(View.VISIBLE);
                
                final WebView webViewPending = (WebView)this.getViewById(ViewIds2.webView_Pending);
                final WebView webViewAlias = webViewPending;
                webViewAlias.setVisibility(View.VISIBLE);
            }
            else {
                // Non-DAM users with a pending request see the comments, the tab and the
                // dashboard, while the header layout stays hidden.
                final TextView tvCommentsLabel = (TextView)this.getViewById(ViewIds2.tvCommentsLabel);
                final TextView textAlias8 = tvCommentsLabel;
                textAlias8.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedComments = (TextView)this.getViewById(ViewIds2.tvSubmittedComments);
                final TextView textAlias9 = tvSubmittedComments;
                textAlias9.setVisibility(View.VISIBLE);
                
                final LinearLayout ftsTab = (LinearLayout)this.getViewById(ViewIds2.ftsTab);
                final LinearLayout linearLayoutAlias3 = ftsTab;
                linearLayoutAlias3.setVisibility(View.VISIBLE);
                
                final WebView webViewPending = (WebView)this.getViewById(ViewIds2.webView_Pending);
                final WebView webViewAlias = webViewPending;
                webViewAlias.setVisibility(View.VISIBLE);
                
                final LinearLayout rlBpTextLayout2 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                final LinearLayout linearLayoutAlias4 = rlBpTextLayout2;
                linearLayoutAlias4.setVisibility(View.GONE);
            }
        }
        else {
            // In progress shows the header layout and the submitter details, and hides the tab and
            // the comments.
            if (Intrinsics.areEqual(status, "Inprogress")) {
                final LinearLayout rlBpTextLayout3 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                final LinearLayout linearLayoutAlias5 = rlBpTextLayout3;
                linearLayoutAlias5.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedByBp2 = (TextView)this.getViewById(ViewIds2.tvSubmittedByBp);
                final TextView textAlias10 = tvSubmittedByBp2;
                textAlias10.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedDateBp2 = (TextView)this.getViewById(ViewIds2.tvSubmittedDateBp);
                final TextView textAlias11 = tvSubmittedDateBp2;
                textAlias11.setVisibility(View.VISIBLE);
                
                final TextView submittedStatusBp2 = (TextView)this.getViewById(ViewIds2.submittedStatusBp);
                final TextView textAlias12 = submittedStatusBp2;
                textAlias12.setVisibility(View.VISIBLE);
                
                final TextView tvBlueSubmittedByVS2 = (TextView)this.getViewById(ViewIds2.tvBlueSubmittedByVS);
                final TextView textAlias13 = tvBlueSubmittedByVS2;
                textAlias13.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedDate2 = (TextView)this.getViewById(ViewIds2.tvSubmittedDate);
                final TextView textAlias14 = tvSubmittedDate2;
                textAlias14.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedBy2 = (TextView)this.getViewById(ViewIds2.tvSubmittedBy);
                final TextView textAlias15 = tvSubmittedBy2;
                textAlias15.setVisibility(View.VISIBLE);
                
                final LinearLayout ftsTab2 = (LinearLayout)this.getViewById(ViewIds2.ftsTab);
                final LinearLayout linearLayoutAlias6 = ftsTab2;
                linearLayoutAlias6.setVisibility(View.GONE);
                
                final TextView tvCommentsLabel3 = (TextView)this.getViewById(ViewIds2.tvCommentsLabel);
                final TextView textAlias16 = tvCommentsLabel3;
                textAlias16.setVisibility(View.GONE);
                
                final TextView tvSubmittedComments2 = (TextView)this.getViewById(ViewIds2.tvSubmittedComments);
                final TextView textAlias17 = tvSubmittedComments2;
                textAlias17.setVisibility(View.GONE);
            }
            else {
                final TextView tvBlueSubmittedByVS3 = (TextView)this.getViewById(ViewIds2.tvBlueSubmittedByVS);
                final TextView textAlias18 = tvBlueSubmittedByVS3;
                textAlias18.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedDate3 = (TextView)this.getViewById(ViewIds2.tvSubmittedDate);
                final TextView textAlias19 = tvSubmittedDate3;
                textAlias19.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedBy3 = (TextView)this.getViewById(ViewIds2.tvSubmittedBy);
                final TextView textAlias20 = tvSubmittedBy3;
                textAlias20.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedByBp3 = (TextView)this.getViewById(ViewIds2.tvSubmittedByBp);
                final TextView textAlias21 = tvSubmittedByBp3;
                textAlias21.setVisibility(View.VISIBLE);
                
                final TextView tvSubmittedDateBp3 = (TextView)this.getViewById(ViewIds2.tvSubmittedDateBp);
                final TextView textAlias22 = tvSubmittedDateBp3;
                textAlias22.setVisibility(View.VISIBLE);
                
                final TextView submittedStatusBp3 = (TextView)this.getViewById(ViewIds2.submittedStatusBp);
                final TextView textAlias23 = submittedStatusBp3;
                textAlias23.setVisibility(View.VISIBLE);
                
                final LinearLayout ftsTab3 = (LinearLayout)this.getViewById(ViewIds2.ftsTab);
                final LinearLayout linearLayoutAlias7 = ftsTab3;
                linearLayoutAlias7.setVisibility(View.GONE);
                
                final LinearLayout rlBpTextLayout4 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                final LinearLayout linearLayoutAlias8 = rlBpTextLayout4;
                linearLayoutAlias8.setVisibility(View.VISIBLE);
                
                final LinearLayout ftsTab4 = (LinearLayout)this.getViewById(ViewIds2.ftsTab);
                ftsTab4.setVisibility(View.GONE);
            }
        }
        // Header styling depends only on the record. Its status is compared, ignoring case,
        // against the app's own string resources, so editing those strings changes which branch
        // matches.
        if (docs != null) {
            // Approved changes only the colours and the icon; the title and date label keep their
            // current texts. Rejected also replaces both texts.
            if (StringsKt.equals(docs.getSUBMITTED_STATUS(), this.getString(R.string.approved), true)) {
                final LinearLayout rlBpTextLayout5 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                final LinearLayout linearLayout = rlBpTextLayout5;
                final int color = R.color.approve_color;
                linearLayout.setBackgroundColor(this.getColor(color));
                final ImageView ivBpIconSmall = (ImageView)this.getViewById(ViewIds2.ivStatusIcon);
                final ImageView imageView = ivBpIconSmall;
                final PorterDuff.Mode inSrc = PorterDuff.Mode.SRC_IN;
                final Context context = this.getApplicationContext();
                final int n = R.color.white;
                imageView.setColorFilter(ContextCompat.getColor(context, n), inSrc);
                final ImageView imageView2 = ivBpIconSmall;
                final ImageView imageView2Alias = imageView2;
                final int drawable = R.drawable.green_check_mark;
                imageView2Alias.setImageDrawable(this.getDrawable(drawable));
                final TextView tvStatusTitle = (TextView)this.getViewById(ViewIds2.tvStatusTitle);
                final TextView textView = tvStatusTitle;
                final int n2 = R.color.white;
                textView.setTextColor(this.getColor(n2));
                final TextView tvStatusBy = (TextView)this.getViewById(ViewIds2.tvStatusBy);
                final TextView textView2 = tvStatusBy;
                final int n3 = R.color.white;
                textView2.setTextColor(this.getColor(n3));
                final TextView tvStatusDateLabel = (TextView)this.getViewById(ViewIds2.tvStatusDateLabel);
                final TextView submittedDateBp = tvStatusDateLabel;
                final int textColor = R.color.white;
                submittedDateBp.setTextColor(this.getColor(textColor));
                final TextView tvStatusDate = (TextView)this.getViewById(ViewIds2.tvStatusDate);
                final TextView textView3 = tvStatusDate;
                final int n4 = R.color.white;
                textView3.setTextColor(this.getColor(n4));
            }
            else if (StringsKt.equals(docs.getSUBMITTED_STATUS(), this.getString(R.string.Rejected), true)) {
                final LinearLayout rlBpTextLayout6 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                final LinearLayout linearLayout2 = rlBpTextLayout6;
                final int color2 = R.color.reject_color;
                linearLayout2.setBackgroundColor(this.getColor(color2));
                final ImageView ivBpIconReject = (ImageView)this.getViewById(ViewIds2.ivStatusIcon);
                final ImageView imageView3 = ivBpIconReject;
                final int rejectIcon = R.drawable.cross_icon;
                imageView3.setImageDrawable(this.getDrawable(rejectIcon));
                final ImageView imageView4 = ivBpIconReject;
                final ImageView imageView3Alias = imageView4;
                final PorterDuff.Mode inSrc2 = PorterDuff.Mode.SRC_IN;
                final Context context2 = this.getApplicationContext();
                final int rejectColor = R.color.white;
                imageView3Alias.setColorFilter(ContextCompat.getColor(context2, rejectColor), inSrc2);
                final TextView tvStatusTitle2 = (TextView)this.getViewById(ViewIds2.tvStatusTitle);
                final TextView textView4 = tvStatusTitle2;
                final String viewText2 = this.getString(R.string.rejected_by);
                textView4.setText((CharSequence)viewText2);
                final TextView tvStatusTitle3 = (TextView)this.getViewById(ViewIds2.tvStatusTitle);
                final TextView textView5 = tvStatusTitle3;
                final int rejectIcon2 = R.color.white;
                textView5.setTextColor(this.getColor(rejectIcon2));
                final TextView tvStatusBy2 = (TextView)this.getViewById(ViewIds2.tvStatusBy);
                final TextView textView6 = tvStatusBy2;
                final int rejectIcon3 = R.color.white;
                textView6.setTextColor(this.getColor(rejectIcon3));
                final TextView tvStatusDateLabel2 = (TextView)this.getViewById(ViewIds2.tvStatusDateLabel);
                final TextView textView7 = tvStatusDateLabel2;
                final int rejectIcon4 = R.color.white;
                textView7.setTextColor(this.getColor(rejectIcon4));
                final TextView tvStatusDateLabel3 = (TextView)this.getViewById(ViewIds2.tvStatusDateLabel);
                final TextView textView8 = tvStatusDateLabel3;
                final String viewText3 = this.getString(R.string.rejected_date);
                textView8.setText((CharSequence)viewText3);
                final TextView tvStatusDate2 = (TextView)this.getViewById(ViewIds2.tvStatusDate);
                final TextView textView9 = tvStatusDate2;
                final int rejectIcon5 = R.color.white;
                textView9.setTextColor(this.getColor(rejectIcon5));
            }
            else {
                // Order matters: statusTitle is overwritten at each check and later used as the
                // header text. For example, a status equal to the Sent_to_NSH string fails the ZM
                // check, then statusTitle becomes Sent_to_NSH, matches, and that title is shown.
                final String submittedStatus = docs.getSUBMITTED_STATUS();
                final Context context3 = (Context)this;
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
                    final ImageView ivBpIconSent = (ImageView)this.getViewById(ViewIds2.ivStatusIcon);
                    ivBpIconSent.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.black), PorterDuff.Mode.SRC_IN);
                    ivBpIconSent.setImageDrawable(this.getDrawable(R.drawable.green_check_mark));
                    final LinearLayout rlBpTextLayoutSent = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                    rlBpTextLayoutSent.setBackgroundColor(this.getColor(R.color.sent_to_nsh));
                }
                else {
                    final String submittedStatus3 = docs.getSUBMITTED_STATUS();
                    statusTitle = R.string.Need_Modification;
                    final String string8 = context3.getString(statusTitle);
                    if (StringsKt.equals(submittedStatus3, string8, true)) {
                        final ImageView ivBpIconNeedModification = (ImageView)this.getViewById(ViewIds2.ivStatusIcon);
                        final ImageView imageView5 = ivBpIconNeedModification;
                        final PorterDuff.Mode inSrc3 = PorterDuff.Mode.SRC_IN;
                        final Context context9 = this.getApplicationContext();
                        final int need_modification_bk_color = R.color.black;
                        imageView5.setColorFilter(ContextCompat.getColor(context9, need_modification_bk_color), inSrc3);
                        final ImageView imageView6 = ivBpIconNeedModification;
                        final ImageView imageView6Alias = imageView6;
                        final int greenCheckMark = R.drawable.green_check_mark;
                        imageView6Alias.setImageDrawable(this.getDrawable(greenCheckMark));
                        final LinearLayout rlBpTextLayoutNeedModification = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                        final LinearLayout needModificationLayout = rlBpTextLayoutNeedModification;
                        final int needModificationLayoutBgColor = R.color.need_modification;
                        needModificationLayout.setBackgroundColor(this.getColor(needModificationLayoutBgColor));
                    }
                    else if (!StringsKt.equals(docs.getSUBMITTED_STATUS(), this.getString(R.string.expired), true)) {
                        final LinearLayout rlBpTextLayout7 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                        final LinearLayout linearLayout3 = rlBpTextLayout7;
                        linearLayout3.setVisibility(View.GONE);
                        
                        final LinearLayout rlBpTextLayout8 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                        final LinearLayout linearLayout4 = rlBpTextLayout8;
                        final int gray = R.color.colorLightGray;
                        linearLayout4.setBackgroundColor(this.getColor(gray));
                        final TextView tvStatusTitle4 = (TextView)this.getViewById(ViewIds2.tvStatusTitle);
                        final TextView textView10 = tvStatusTitle4;
                        final int textColor2 = R.color.black;
                        textView10.setTextColor(this.getColor(textColor2));
                        final TextView tvStatusBy3 = (TextView)this.getViewById(ViewIds2.tvStatusBy);
                        final TextView textView11 = tvStatusBy3;
                        final int n5 = R.color.black;
                        textView11.setTextColor(this.getColor(n5));
                        final TextView tvStatusDateLabel4 = (TextView)this.getViewById(ViewIds2.tvStatusDateLabel);
                        final TextView textView12 = tvStatusDateLabel4;
                        final int textColor3 = R.color.black;
                        textView12.setTextColor(this.getColor(textColor3));
                        showStatusTitle = false;
                    }
                    else {
                        statusTitle = R.string.expired;
                        final ImageView ivBpIconExpired = (ImageView)this.getViewById(ViewIds2.ivStatusIcon);
                        final ImageView expiredImageView = ivBpIconExpired;
                        final int drawable2 = R.drawable.expired_icon;
                        expiredImageView.setImageDrawable(this.getDrawable(drawable2));
                        final LinearLayout rlBpTextLayout9 = (LinearLayout)this.getViewById(ViewIds2.rl_bp_text_layout);
                        final LinearLayout linearLayout5 = rlBpTextLayout9;
                        final int expiredBgColor = R.color.expired;
                        linearLayout5.setBackgroundColor(this.getColor(expiredBgColor));
                    }
                }
                // Runs for the two sent states, Need_Modification and expired. The date colour
                // below is set in every branch of this else.
                if (showStatusTitle) {
                    final TextView tvStatusTitle5 = (TextView)this.getViewById(ViewIds2.tvStatusTitle);
                    tvStatusTitle5.setText((CharSequence)this.getString(statusTitle));
                    final TextView tvStatusTitle6 = (TextView)this.getViewById(ViewIds2.tvStatusTitle);
                    final TextView textView14 = tvStatusTitle6;
                    final int sentToNsh4 = R.color.black;
                    textView14.setTextColor(this.getColor(sentToNsh4));
                    final TextView tvStatusBy4 = (TextView)this.getViewById(ViewIds2.tvStatusBy);
                    final TextView textView15 = tvStatusBy4;
                    final int black = R.color.black;
                    textView15.setTextColor(this.getColor(black));
                    final TextView tvStatusDateLabel5 = (TextView)this.getViewById(ViewIds2.tvStatusDateLabel);
                    final TextView textView16 = tvStatusDateLabel5;
                    final int towardsMin2 = R.color.black;
                    textView16.setTextColor(this.getColor(towardsMin2));
                    final TextView tvStatusDateLabel6 = (TextView)this.getViewById(ViewIds2.tvStatusDateLabel);
                    final TextView textView17 = tvStatusDateLabel6;
                    final String viewText4 = this.getString(R.string.submitted_date_colon);
                    textView17.setText((CharSequence)viewText4);
                }
                final TextView tvStatusDate4 = (TextView)this.getViewById(ViewIds2.tvStatusDate);
                final TextView textView18 = tvStatusDate4;
                final int black2 = R.color.black;
                textView18.setTextColor(this.getColor(black2));
            }
        }
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    /**
     * Order here matters. userRole is read before updateStatusUi and setupStatusSpinner, which
     * both branch on it. The WebView is configured before fetchDetails starts the token request.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RetailCancellationDetailActivity activity = this;
        final CenteredToolbar toolbarCancellationDetails = (CenteredToolbar) activity.getViewById(ViewIds2.toolbarCancellationDetails);
        
        activity.setSupportActionBar(toolbarCancellationDetails);
        
        // Attach before any presenter call so that its callbacks reach this view.
        activity.getPresenter().attachView(activity);
        final ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The record, status and count come from the launching intent and may be missing. The
        // record and the status are checked for null before use.
        docs = (Docs) activity.getIntent().getSerializableExtra("data");
        final String status = activity.getIntent().getStringExtra("status");
        final String totalCount = activity.getIntent().getStringExtra("totalcount");
        final Data user = SessionHolder.SESSION.getInstance().getLoginData();
        if (user != null) {
            final String postnTypeCd = user.getPostn_type_cd();
            if (postnTypeCd != null) {
                activity.userRole = postnTypeCd;
            }
        }
        if (status != null) {
            // The text layout shows for every status except "submitted" and "Inprogress".
            // updateStatusUi runs after this and hides it again for DAM users.
            if (!Intrinsics.areEqual(status, "submitted") && !Intrinsics.areEqual(status, "Inprogress")) {
                final LinearLayout rlTextLayout = (LinearLayout)activity.getViewById(ViewIds2.rl_text_layout);
                final LinearLayout linearLayout = rlTextLayout;
                final int visible = View.VISIBLE;
                linearLayout.setVisibility(visible);
            }
            else {
                final LinearLayout rlTextLayout2 = (LinearLayout)activity.getViewById(ViewIds2.rl_text_layout);
                final LinearLayout linearLayout2 = rlTextLayout2;
                linearLayout2.setVisibility(View.GONE);
            }
            activity.updateStatusUi(status, activity.docs);
        }
        // Without a record, rowId stays null and submitCancellation sends the text "null" as the
        // row id.
        if (activity.docs != null && status != null) {
            activity.bindDocs(activity.docs, status, totalCount);
            activity.submittedStatus = activity.docs.getSUBMITTED_STATUS();
            activity.rowId = activity.docs.getROW_ID();
        }
        // Must follow the userRole assignment, because the adapter is picked by role.
        activity.setupStatusSpinner();
        final Button selectSndBtn = (Button)activity.getViewById(ViewIds2.select_snd_btn);
        selectSndBtn.setOnClickListener(view -> onSubmitClick(activity, view));
        activity.registerTokenReceiver();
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
        // loadDashboard later replaces this client with InAppWebViewClient. From then on, this
        // client's onPageFinished no longer runs.
        final WebView pendingWebView = (WebView) activity.getViewById(ViewIds2.webView_Pending);
        if (pendingWebView != null) {
            final LoadingWebViewClient loadingClient = new LoadingWebViewClient();
            pendingWebView.setWebViewClient(loadingClient);
        }
        activity.fetchDetails();
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter((Object)item, "item");
        // The home arrow behaves like back. The super call still runs, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    
    // Embeds the Tableau dashboard for the current dealer, authenticated with the given token
    public final void loadTableauHtml(final String token) {
        // Both values are HTML-escaped before going into attributes, and a null url or token
        // becomes the text "null". The page loads with about:blank as its base, so the script
        // needs its absolute URL.
        final String htmlContent = "<html>" + "<head>" + "<script type='module' src='" + AppConfig.instance.getDashboardUrl("https://analytics.example") + "/javascripts/api/tableau.embedding.3.latest.min.js'></script>" + "</head>" + "<body>" + "<tableau-viz id='tableauViz' src='" + TextUtils.htmlEncode(String.valueOf(tableauUrl)) + "' device='phone' toolbar='yes' token='" + TextUtils.htmlEncode(String.valueOf(token)) + "' </tableau-viz>" + "</body>" + "</html>";
        final WebView tableauWebView = (WebView) this.getViewById(ViewIds2.webView_Pending);
        tableauWebView.loadDataWithBaseURL((String) null, htmlContent, "text/html", "UTF-8", (String) null);
    }
    
    /**
     * Shows the WebView and enables JavaScript and cookies, third-party ones included, for it.
     * Then it builds the dealer dashboard URL and embeds it with the token.
     */
    public void loadDashboard(String token) {
        final AppLogger logger = AppLogger.instance;
        logger.log("response:---" + (token == null ? "null" : "[hidden]"));
        ((WebView) this.getViewById(ViewIds2.webView_Pending)).setVisibility(View.VISIBLE);
        final WebSettings settings = ((WebView) this.getViewById(ViewIds2.webView_Pending)).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView_Pending.settings");
        settings.setJavaScriptEnabled(true);
        CookieSyncManager.createInstance((Context) this);
        CookieSyncManager.getInstance().startSync();
        final CookieManager cookieManager = CookieManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(cookieManager, "getInstance()");
        cookieManager.setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) this.getViewById(ViewIds2.webView_Pending), true);
        ((WebView) this.getViewById(ViewIds2.webView_Pending)).setWebViewClient(new InAppWebViewClient());
        // DEALERCODE is replaced by the record's dealer code, matching case. For example, code
        // 1234 gives "...RetailCancellationSummary?Dealer Code=1234", and without a record the
        // result is "Dealer Code=null".
        String dashboardUrl = AppConfig.instance.getDashboardUrl("https://analytics.example") + "/#/site/RETAILSITE/views/RetailCancellationDashboard/RetailCancellationSummary?Dealer Code=DEALERCODE";
        String placeholder = "DEALERCODE";
        Docs currentDocs = this.docs;
        dashboardUrl = StringsKt.replace(dashboardUrl, placeholder, "" + (currentDocs != null ? currentDocs.getDLR_CODE() : null), false);
        // loadTableauHtml reads tableauUrl, so it must be set before that call.
        tableauUrl = dashboardUrl;
        Intrinsics.checkNotNull(dashboardUrl);
        placeholder = "DEALERCODE";
        currentDocs = this.docs;
        logger.log("response:strurl---" + StringsKt.replace(dashboardUrl, placeholder, "" + (currentDocs != null ? currentDocs.getDLR_CODE() : null), false));
        this.loadTableauHtml(token);
    }
    
    /**
     * Sends a decision for a single row; the list always holds exactly one id. String.valueOf
     * turns a null row id into "null".
     */
    public final void submitCancellation(final String rowId, final String status, final String remarks) {
        final ArrayList<String> rowIdList = new ArrayList<String>();
        rowIdList.add(String.valueOf(rowId));
        final RCRequest request = new RCRequest(rowIdList, status, remarks);
        DialogHelper.instance.showProgressDialog((Context) this);
        this.presenter.submitRetailCancellation(request);
    }
    
    /**
     * The action here must match the LOAD_PAGE_ACTION check inside tokenReceiver.
     */
    public final void registerTokenReceiver() {
        // Registered as not exported, so only broadcasts from this app reach the receiver on
        // every release.
        ContextCompat.registerReceiver((Context) this, this.tokenReceiver, new IntentFilter("LOAD_PAGE_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    
    /**
     * Fills the status picker for the user's role. Each list starts with the "select status"
     * placeholder, which never counts as a choice. RM roles get the Sent_to_ZM_Approval list, ZM
     * roles the Sent_to_NSH list, and SHQ the approved list. Any other role gets no adapter, so
     * nothing can be selected and submit only shows a toast.
     */
    public final void setupStatusSpinner() {
        // The ObjectRef holders let the anonymous listener below read these lists.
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
        // The listener indexes the same list that its role's adapter shows. Keep the role checks
        // and the item order in step in both places.
        final StatusSpinnerAdapter zmAdapter = new StatusSpinnerAdapter((Context) this, android.R.layout.simple_spinner_dropdown_item, zmStatuses.element);
        final StatusSpinnerAdapter nshAdapter = new StatusSpinnerAdapter((Context) this, android.R.layout.simple_spinner_dropdown_item, nshStatuses.element);
        final StatusSpinnerAdapter cnAdapter = new StatusSpinnerAdapter((Context) this, android.R.layout.simple_spinner_dropdown_item, cnStatuses.element);
        if (Intrinsics.areEqual(this.userRole, HierarchyRole.RM.name()) || Intrinsics.areEqual(this.userRole, "EMRG MKT RM")) {
            ((AppCompatSpinner) this.getViewById(ViewIds2.statusSpin)).setAdapter(zmAdapter);
        } else if (Intrinsics.areEqual(this.userRole, HierarchyRole.ZM.name()) || Intrinsics.areEqual(this.userRole, "EMRG MKT ZM")) {
            ((AppCompatSpinner) this.getViewById(ViewIds2.statusSpin)).setAdapter(nshAdapter);
        } else if (Intrinsics.areEqual(this.userRole, HierarchyRole.SHQ.name())) {
            ((AppCompatSpinner) this.getViewById(ViewIds2.statusSpin)).setAdapter(cnAdapter);
        }
        ((AppCompatSpinner) this.getViewById(ViewIds2.statusSpin)).setDropDownWidth(1000);
        ((AppCompatSpinner) this.getViewById(ViewIds2.statusSpin)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The spinner also reports its initial selection. So this first runs with position 0,
            // which leaves the placeholder selected and the button grey.
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                // These role checks mirror the adapter choice above. For any other role,
                // selectedStatus is left untouched.
                if (!Intrinsics.areEqual(RetailCancellationDetailActivity.this.userRole, HierarchyRole.RM.name()) && !Intrinsics.areEqual(RetailCancellationDetailActivity.this.userRole, "EMRG MKT RM")) {
                    if (Intrinsics.areEqual(RetailCancellationDetailActivity.this.userRole, HierarchyRole.ZM.name()) || Intrinsics.areEqual(RetailCancellationDetailActivity.this.userRole, "EMRG MKT ZM")) {
                        RetailCancellationDetailActivity.this.selectedStatus = (String)nshStatuses.element.get(position);
                    } else if (Intrinsics.areEqual(RetailCancellationDetailActivity.this.userRole, HierarchyRole.SHQ.name())) {
                        RetailCancellationDetailActivity.this.selectedStatus = (String)cnStatuses.element.get(position);
                    }
                }
                else {
                    RetailCancellationDetailActivity.this.selectedStatus = (String)zmStatuses.element.get(position);
                }
                // The button colour is only a hint; the click handler repeats the same check.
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
     * Modal and not cancelable, and its only button finishes the activity. It also hides any
     * progress dialog left open by fetchDetails or submitCancellation.
     */
    public final void showErrorDialog(final String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder((Context) this, R.style.AlertDialogTheme);
        dialog.setMessage(message);
        final RetailCancellationDetailActivity activity = this;
        dialog.setPositiveButton(getString(R.string.ok), (dialogInterface, which) -> onErrorDialogOk(activity, dialogInterface, which));
        dialog.setCancelable(false);
        dialog.show();
        DialogHelper.instance.hideProgressDialog();
    }
    
    /**
     * Click handler for the send button. The remarks come from venStatus and may be empty; only
     * the status must be a real choice.
     */
    public static final void onSubmitClick(RetailCancellationDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        if ((activity.selectedStatus != null) && (!Intrinsics.areEqual(activity.selectedStatus, activity.getResources().getString(R.string.selectstatus)))) {
            activity.submitCancellation(activity.rowId, activity.selectedStatus, ((EditText)activity.getViewById(ViewIds2.venStatus)).getText().toString());
        }
        else {
            DialogHelper.instance.showToast(activity.getApplicationContext(), activity.getResources().getString(R.string.selectstatus));
        }
    }

    /**
     * Dismissing the error or message dialog always closes this screen.
     */
    public static final void onErrorDialogOk(RetailCancellationDetailActivity activity, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
