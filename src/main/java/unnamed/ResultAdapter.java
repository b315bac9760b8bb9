/*
 * Shows DetailData records as swipeable cards in a RecyclerView, with new records appended through
 * addResults. onCreateViewHolder inflates one card, and onBindViewHolder hands the record to
 * ResultViewHolder.bind. bind chooses between two layouts, fills the text and three
 * achieved/target figures, then calls bindCard through bindResult to attach click handlers. Taps
 * on the card's text areas report the bound position to the OnItemClickListener. The five icons
 * start contact actions through ContactActions and then close the row's swipe layout. One
 * ResultStateStore, shared by all rows, is registered with each row's swipe layout by position and
 * is saved to and restored from a Bundle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.utils.swipeview.SwipeRevealLayout;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {
    /**
     * Used by every contact action as the Context handed to ContactActions.
     */
    public final Context context;
    /**
     * Only written by setSelectedPosition; nothing in this class reads it.
     */
    public int selectedPosition;
    /**
     * Backing list for every position-based lookup; it only grows, through addResults.
     */
    public ArrayList<DetailData> items;
    /**
     * One store for all rows, so the swipe state of every row can be saved and restored together
     * with saveState and restoreState.
     */
    public final ResultStateStore stateHelper;
    /**
     * Receives the row position when any of the card's text or container views is tapped.
     */
    public final OnItemClickListener listener;

    /**
     * Callback that receives the position captured when the row was bound, not a position looked
     * up at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Both arguments are checked for null and throw immediately, so a misconfigured screen fails
     * on construction rather than on first bind or click.
     */
    public ResultAdapter(Context context, OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.stateHelper = new ResultStateStore();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows every record
     * twice; notifyDataSetChanged then rebinds the whole list.
     */
    public final void addResults(List<DetailData> resultList) {
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        this.items.addAll(resultList);
        notifyDataSetChanged();
    }

    /**
     * Delegates to ArrayList.get, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public final DetailData getItem(int position) {
        return this.items.get(position);
    }

    public final int getResultCount() {
        return this.items.size();
    }

    // 各行を個別のビュータイプとして扱う
    @Override
    public int getItemViewType(int position) {
        // Because onCreateViewHolder ignores viewType, this means the pool never hands a holder
        // bound at one position to another position.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ResultViewHolder viewHolder, int position) {
        // A null element in items fails the expression check below before bind runs.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
        viewHolder.bind((DetailData) obj, position);
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tl_card_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new ResultViewHolder(itemView);
    }

    public final void restoreState(Bundle bundle) {
        // Passes the bundle straight to the shared store; it should run before rows are bound so
        // restored state applies when each row registers.
        this.stateHelper.restoreStates(bundle);
    }

    public final void saveState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Writes the swipe state of all registered rows into outState for later restoreState.
        this.stateHelper.saveStates(outState);
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    /**
     * Called at the end of every bind, so listeners are set again on each rebind; each lambda
     * captures this row's record and position i.
     */
    public final void bindCard(final ResultViewHolder resultViewHolder, final int i, final DetailData detailData) {
        // These six views all route to the same row-click callback; missing views come back null
        // and are skipped by setItemClickListeners.
        setItemClickListeners(new View[]{(TextView) resultViewHolder.itemView.findViewById(ViewIds2.userNameText), (TextView) resultViewHolder.itemView.findViewById(ViewIds2.loginIdText), (ConstraintLayout) resultViewHolder.itemView.findViewById(ViewIds2.cardLayout), (TextView) resultViewHolder.itemView.findViewById(ViewIds2.detailsText), resultViewHolder.itemView.findViewById(ViewIds2.loginIdContainer), resultViewHolder.itemView.findViewById(ViewIds2.metricsContainer)}, i);
        ImageView imageView = (ImageView) resultViewHolder.itemView.findViewById(ViewIds2.callIcon);
        if (imageView != null) {
            imageView.setOnClickListener(v -> dialLead(detailData, resultViewHolder, v));
        }
        ImageView imageView2 = (ImageView) resultViewHolder.itemView.findViewById(ViewIds2.smsIcon);
        if (imageView2 != null) {
            imageView2.setOnClickListener(v -> smsLead(detailData, resultViewHolder, v));
        }
        ImageView imageView3 = (ImageView) resultViewHolder.itemView.findViewById(ViewIds2.emailIcon);
        if (imageView3 != null) {
            imageView3.setOnClickListener(v -> emailLead(detailData, resultViewHolder, v));
        }
        ImageView imageView4 = (ImageView) resultViewHolder.itemView.findViewById(ViewIds2.whatsAppIcon);
        if (imageView4 != null) {
            imageView4.setOnClickListener(v -> whatsAppLead(detailData, resultViewHolder, v));
        }
        ImageView imageView5 = (ImageView) resultViewHolder.itemView.findViewById(ViewIds2.dialerIcon);
        if (imageView5 != null) {
            imageView5.setOnClickListener(v -> openDialer(detailData, resultViewHolder, v));
        }
    }

    /**
     * Null entries are ignored so a layout variant lacking some of these views still works.
     */
    public final void setItemClickListeners(View[] viewArr, final int i) {
        for (View view : viewArr) {
            if (view != null) {
                // The position is captured here, so a tap reports the value from the last bind
                // even if the list changes afterward.
                view.setOnClickListener(v -> onViewItemClick(i, v));
            }
        }
    }

    /**
     * The view argument is not used; only the captured position reaches the listener.
     */
    public void onViewItemClick(int position, View v) {
        this.listener.onItemClick(position);
    }

    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        @SuppressLint("SetTextI18n")
        public final void bind(DetailData result, int position) {
            Intrinsics.checkNotNullParameter(result, "result");
            // Same store instance for every row, reached through the static accessor.
            ResultStateStore stateStore = getStateHelper(ResultAdapter.this);
            SwipeRevealLayout swipeCard = (SwipeRevealLayout) this.itemView.findViewById(ViewIds2.swipeLayout);
            // Registers this row's swipe layout with the store under its position as text, e.g.
            // row 3 uses the key "3", so saved state follows the position rather than the record.
            stateStore.bind(swipeCard, String.valueOf(position));

            // Whitespace-only names count as missing, e.g. "  " trims to length 0.
            boolean isUserMissing = StringsKt.trim(result.getUser_name()).toString().length() == 0;

            // Summary layout is used only when both user name and lead id are blank; a blank name
            // with a lead id still falls to the detail layout in the else branch.
            if (isUserMissing && StringsKt.trim(result.getLead_id()).toString().length() == 0) {
                // ユーザー名とリード ID が空の場合: ログイン ID と実績だけを表示
                View loginContainer = this.itemView.findViewById(ViewIds2.loginIdContainer);
                // The login id text is looked up inside the login id container, not across the
                // whole card.
                TextView tvContainerLoginId = loginContainer != null ? (TextView) loginContainer.findViewById(ViewIds2.containerLoginIdText) : null;
                if (tvContainerLoginId != null) tvContainerLoginId.setText(result.getLogin_id());

                CardView myCard = this.itemView.findViewById(ViewIds2.profileCard);
                if (myCard != null) myCard.setVisibility(View.GONE);

                View tlContainer = this.itemView.findViewById(ViewIds2.loginIdContainer);
                if (tlContainer != null) tlContainer.setVisibility(View.VISIBLE);

                View divider = this.itemView.findViewById(ViewIds2.divider);
                if (divider != null) divider.setVisibility(View.GONE);

                View perfMetrics = this.itemView.findViewById(ViewIds2.metricsContainer);
                if (perfMetrics != null) perfMetrics.setVisibility(View.VISIBLE);

                TextView tvPosition = this.itemView.findViewById(ViewIds2.positionText);
                if (tvPosition != null) tvPosition.setVisibility(View.GONE);
                TextView tvPositionLabel = this.itemView.findViewById(ViewIds2.positionLabel);
                if (tvPositionLabel != null) tvPositionLabel.setVisibility(View.GONE);

                // 背景をハイライト
                View metricsForBackground = this.itemView.findViewById(ViewIds2.metricsContainer);
                if (metricsForBackground != null) {
                    // In this branch the highlight background is looked up inside the metrics
                    // container; the other branch searches the whole card.
                    ConstraintLayout myCartRoot = metricsForBackground.findViewById(ViewIds2.cardBackground);
                    if (myCartRoot != null) myCartRoot.setBackgroundResource(R.drawable.yellow_highlight_card_view);
                }

                // KPI 値
                TextView tvKpiDev = this.itemView.findViewById(ViewIds2.metricsContainer).findViewById(ViewIds2.gfText);
                if (tvKpiDev != null) tvKpiDev.setText(result.getGf_achieved() + " / " + result.getGf_target());

                View metricsForBank = this.itemView.findViewById(ViewIds2.metricsContainer);
                TextView tvKpiBank = metricsForBank != null ? (TextView) metricsForBank.findViewById(ViewIds2.yfText) : null;
                if (tvKpiBank != null) tvKpiBank.setText(result.getYf_achieved() + " / " + result.getYf_target());

                View metricsForRetail = this.itemView.findViewById(ViewIds2.metricsContainer);
                TextView tvKpiRetail = metricsForRetail != null ? (TextView) metricsForRetail.findViewById(ViewIds2.retailText) : null;
                if (tvKpiRetail != null) tvKpiRetail.setText(result.getRetail_achieved() + " / " + result.getRetail_target());

            } else {
                // Every view whose visibility the summary branch changes is set back here, because
                // a bound row view may have shown the other layout before.
                View divider = this.itemView.findViewById(ViewIds2.divider);
                if (divider != null) divider.setVisibility(View.VISIBLE);

                View perfMetrics = this.itemView.findViewById(ViewIds2.metricsContainer);
                if (perfMetrics != null) perfMetrics.setVisibility(View.GONE);

                CardView myCard = this.itemView.findViewById(ViewIds2.profileCard);
                if (myCard != null) myCard.setVisibility(View.VISIBLE);

                View tlContainer = this.itemView.findViewById(ViewIds2.loginIdContainer);
                if (tlContainer != null) tlContainer.setVisibility(View.GONE);

                TextView tvUser = this.itemView.findViewById(ViewIds2.userNameText);
                if (tvUser != null) tvUser.setText(result.getUser_name());
                TextView tvLoginId = this.itemView.findViewById(ViewIds2.loginIdText);
                if (tvLoginId != null) tvLoginId.setText(result.getLogin_id());

                TextView tvPosition = this.itemView.findViewById(ViewIds2.positionText);
                // Only this branch fills the position text; the summary branch hides it and its
                // label.
                if (tvPosition != null) tvPosition.setText(result.getPosition_name());

                ConstraintLayout myCartRoot = this.itemView.findViewById(ViewIds2.cardBackground);
                if (myCartRoot != null) myCartRoot.setBackgroundResource(R.drawable.yellow_highlight_card_view);

                // KPI 値
                TextView tvKpiDev = this.itemView.findViewById(ViewIds2.gfText);
                if (tvKpiDev != null) tvKpiDev.setText(result.getGf_achieved() + " / " + result.getGf_target());

                TextView tvKpiBank = this.itemView.findViewById(ViewIds2.yfText);
                if (tvKpiBank != null) tvKpiBank.setText(result.getYf_achieved() + " / " + result.getYf_target());

                TextView tvKpiRetail = this.itemView.findViewById(ViewIds2.retailText);
                if (tvKpiRetail != null) tvKpiRetail.setText(result.getRetail_achieved() + " / " + result.getRetail_target());
            }

            // Attaches click handlers after the layout is filled; runs for both branches.
            bindResult(ResultAdapter.this, this, position, result);
        }

        public ResultViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

    }

    
    /**
     * Static bridge that lets the inner holder reach the adapter's bindCard for a given adapter
     * instance.
     */
    public static final void bindResult(ResultAdapter resultAdapter, ResultViewHolder resultViewHolder, int i, DetailData detailData) {
        resultAdapter.bindCard(resultViewHolder, i, detailData);
    }
    
    /**
     * Static accessor the holder uses to reach the shared state store.
     */
    public static final ResultStateStore getStateHelper(ResultAdapter resultAdapter) {
        return resultAdapter.stateHelper;
    }
    
    /**
     * Sends the lead's phone number, lead id and three fields from the current login session to
     * ContactActions.callContact, then closes the row's swipe layout.
     */
    private void dialLead(DetailData detailData, ResultViewHolder resultViewHolder, View view) {
        ContactActions contactUtils = ContactActions.INSTANCE;
        Context context = this.context;
        String phone_number = detailData.getPhone_number();
        Data loginData = SessionHolder.SESSION.getInstance().getLoginData();
        // With no login data, String.valueOf receives null and passes the text "null", not a Java
        // null.
        String valueOf = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
        // Session login data is read again for each field rather than kept from the first read.
        Data loginData2 = SessionHolder.SESSION.getInstance().getLoginData();
        String valueOf2 = String.valueOf(loginData2 != null ? loginData2.getPostn_type_cd() : null);
        String lead_id = detailData.getLead_id();
        Data loginData3 = SessionHolder.SESSION.getInstance().getLoginData();
        String valueOf3 = String.valueOf(loginData3 != null ? loginData3.getDivision_id() : null);
        contactUtils.callContact(context, phone_number, valueOf, valueOf2, lead_id, valueOf3);

        // Closing after the action leaves the row folded again once the user returns to the list.
        SwipeRevealLayout itemCard = resultViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (itemCard != null) {
            itemCard.close(true);
        }
    }
    
    /**
     * Same session fields and lead id as dialLead, but routed to ContactActions.sendSms with an
     * empty string as the second argument.
     */
    private void smsLead(DetailData detailData, ResultViewHolder resultViewHolder, View view) {
        ContactActions contactUtils = ContactActions.INSTANCE;
        Context context = this.context;
        String phone_number = detailData.getPhone_number();
        Data loginData = SessionHolder.SESSION.getInstance().getLoginData();
        String valueOf = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
        Data loginData2 = SessionHolder.SESSION.getInstance().getLoginData();
        String valueOf2 = String.valueOf(loginData2 != null ? loginData2.getPostn_type_cd() : null);
        String lead_id = detailData.getLead_id();
        Data loginData3 = SessionHolder.SESSION.getInstance().getLoginData();
        String valueOf3 = String.valueOf(loginData3 != null ? loginData3.getDivision_id() : null);
        contactUtils.sendSms(context, "", phone_number, valueOf, valueOf2, lead_id, valueOf3);

        SwipeRevealLayout itemCard = resultViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (itemCard != null) {
            itemCard.close(true);
        }
    }
    
    /**
     * Uses the lead's email id instead of the phone number; otherwise mirrors smsLead, including
     * the empty second argument.
     */
    private void emailLead(DetailData detailData, ResultViewHolder resultViewHolder, View view) {
        ContactActions contactUtils = ContactActions.INSTANCE;
        Context context = this.context;
        String email_id = detailData.getEmail_id();
        Data loginData = SessionHolder.SESSION.getInstance().getLoginData();
        String valueOf = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
        Data loginData2 = SessionHolder.SESSION.getInstance().getLoginData();
        String valueOf2 = String.valueOf(loginData2 != null ? loginData2.getPostn_type_cd() : null);
        String lead_id = detailData.getLead_id();
        Data loginData3 = SessionHolder.SESSION.getInstance().getLoginData();
        String valueOf3 = String.valueOf(loginData3 != null ? loginData3.getDivision_id() : null);
        contactUtils.sendEmail(context, "", email_id, valueOf, valueOf2, lead_id, valueOf3);

        SwipeRevealLayout itemCard = resultViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (itemCard != null) {
            itemCard.close(true);
        }
    }
    
    /**
     * Mirrors dialLead but hands the same values to ContactActions.openWhatsApp.
     */
    private void whatsAppLead(DetailData detailData, ResultViewHolder resultViewHolder, View view) {
        ContactActions contactUtils = ContactActions.INSTANCE;
        Context context = this.context;
        String phone_number = detailData.getPhone_number();
        Data loginData = SessionHolder.SESSION.getInstance().getLoginData();
        String valueOf = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
        Data loginData2 = SessionHolder.SESSION.getInstance().getLoginData();
        String valueOf2 = String.valueOf(loginData2 != null ? loginData2.getPostn_type_cd() : null);
        String lead_id = detailData.getLead_id();
        Data loginData3 = SessionHolder.SESSION.getInstance().getLoginData();
        String valueOf3 = String.valueOf(loginData3 != null ? loginData3.getDivision_id() : null);
        contactUtils.openWhatsApp(context, phone_number, valueOf, valueOf2, lead_id, valueOf3);

        SwipeRevealLayout itemCard = resultViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (itemCard != null) {
            itemCard.close(true);
        }
    }
    
    /**
     * Unlike the other icon handlers, passes only the phone number, with no session fields or lead
     * id, and then closes the swipe layout.
     */
    private void openDialer(DetailData detailData, ResultViewHolder resultViewHolder, View view) {
        ContactActions.INSTANCE.dial(this.context, detailData.getPhone_number());

        SwipeRevealLayout itemCard = resultViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (itemCard != null) {
            itemCard.close(true);
        }
    }
}
