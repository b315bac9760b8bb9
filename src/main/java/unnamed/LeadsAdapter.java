/*
 * Feeds a RecyclerView with lead rows: addItems appends DetailData and refreshes,
 * onCreateViewHolder inflates one card layout, and onBindViewHolder passes each row to
 * LeadViewHolder.bind. bind registers the row's swipe layout with the shared ResultStateStore,
 * fills the texts, then calls bindViewHolder. That wires text and container taps to the
 * ItemClickListener and five contact icons to static handlers. Each contact handler except dial
 * reads the signed-in user's login, position type and division from SessionManager. It passes them
 * with the lead's id and phone or email to ContactActions, then closes the row's swipe layout.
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

/**
 * Shows DetailData rows as swipeable cards. Swipe state lives in ResultStateStore, keyed by row
 * position, and survives through saveState and restoreState.
 */
public final class LeadsAdapter extends RecyclerView.Adapter<LeadsAdapter.LeadViewHolder> {
    /**
     * Used only as the argument to ContactActions in the click handlers; layouts are inflated from
     * the parent's context instead.
     */
    public final Context context;
    /**
     * Only grows inside this class: addItems appends, and no method here removes or clears rows,
     * so a second load shows the old and new rows together.
     */
    public ArrayList<DetailData> items;
    public final ItemClickListener listener;
    public int selectedPosition;
    /**
     * One store for all rows; states are keyed by the position string, so they follow positions,
     * not particular leads.
     */
    public final ResultStateStore stateSaver;

    /**
     * Receives the adapter position of the row whose name, login, details, info, teams or more
     * view was tapped.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public final class LeadViewHolder extends RecyclerView.ViewHolder {

        public LeadViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        @SuppressLint({"SetTextI18n"})
        public final void bind(DetailData result, int position) {
            View view;
            TextView tv;
            Intrinsics.checkNotNullParameter(result, "result");
            ResultStateStore viewBinderHelper = LeadsAdapter.access$getStateSaver(LeadsAdapter.this);
            // Registers this row's swipe layout with the shared store under its position as text,
            // e.g. row 3 under "3".
            viewBinderHelper.bind((SwipeRevealLayout) this.itemView.findViewById(ViewIds2.swipeLayout), String.valueOf(position));
            LeadsAdapter leadsAdapter = LeadsAdapter.this;
            // If user name or lead id has length zero after trim, binding stops here.
            // The row keeps the inflated layout's texts and visibility and gets no click
            // listeners.
            if (!(StringsKt.trim(result.getUser_name()).toString().length() > 0) || !(StringsKt.trim(result.getLead_id()).toString().length() > 0)) {
                return;
            }

            // The next four blocks show the dot layout and members card and hide the more button
            // and teams container; each view is skipped if the layout lacks it.
            View dotLayout = this.itemView.findViewById(ViewIds2.dotLayout);
            if (dotLayout != null) {
                dotLayout.setVisibility(View.VISIBLE);
            }

            View moreButton = this.itemView.findViewById(ViewIds2.moreButton);
            if (moreButton != null) {
                moreButton.setVisibility(View.GONE);
            }

            CardView membersContainer = (CardView) this.itemView.findViewById(ViewIds2.membersContainer);
            if (membersContainer != null) {
                membersContainer.setVisibility(View.VISIBLE);
            }

            View teamsContainer = this.itemView.findViewById(ViewIds2.teamsContainer);
            if (teamsContainer != null) {
                teamsContainer.setVisibility(View.GONE);
            }

            tv = (TextView) this.itemView.findViewById(ViewIds2.userName);
            if (tv != null) {
                tv.setText(result.getUser_name());
            }

            tv = (TextView) this.itemView.findViewById(ViewIds2.loginId);
            if (tv != null) {
                tv.setText(result.getLogin_id());
            }

            view = (ConstraintLayout) this.itemView.findViewById(ViewIds2.cardLayout);
            if (view != null) {
                view.setBackgroundResource(R.drawable.blue_highlight_card_view);
            }

            // Each metric reads achieved over target, e.g. 12 achieved and 20 target give "12 /
            // 20"; the same pattern is used for YF and retail below.
            String gfStr = String.valueOf(result.getGf_achieved() + " / " + result.getGf_target());
            tv = (TextView) this.itemView.findViewById(ViewIds2.gfText);
            if (tv != null) {
                tv.setText(gfStr);
            }

            String yfStr = String.valueOf(result.getYf_achieved() + " / " + result.getYf_target());
            tv = (TextView) this.itemView.findViewById(ViewIds2.yfText);
            if (tv != null) {
                tv.setText(yfStr);
            }

            String retailStr = String.valueOf(result.getRetail_achieved() + " / " + result.getRetail_target());
            tv = (TextView) this.itemView.findViewById(ViewIds2.retailText);
            if (tv != null) {
                tv.setText(retailStr);
            }

            tv = (TextView) this.itemView.findViewById(ViewIds2.positionNameText);
            if (tv != null) {
                tv.setText(result.getPosition_name());
            }

            // Listeners are attached last and only for rows that passed the name and lead id check
            // above.
            LeadsAdapter.bindViewHolder(leadsAdapter, this, position, result);
        }
    }

    /**
     * Both arguments must be non-null. The list starts empty, and one ResultStateStore keeps swipe
     * state for all rows.
     */
    public LeadsAdapter(Context context, ItemClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.stateSaver = new ResultStateStore();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the RecyclerView reuses a holder only for a row
        // at the same position, never for a row elsewhere in the list.
        return position;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(LeadViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // ArrayList.get throws IndexOutOfBoundsException for a position outside the list.
        Object object = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "items[position]");
        viewHolder.bind((DetailData) object, position);
    }

    @Override
    public LeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the item view itself; every view
        // type inflates this same card layout.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.ca_list_card_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "itemView");
        return new LeadViewHolder(viewInflate);
    }

    public final void addItems(List<DetailData> resultList) {
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        this.items.addAll(resultList);
        // Refreshes every row, not just the appended range, which also rebinds existing rows.
        notifyDataSetChanged();
    }

    public final DetailData getItem(int position) {
        // Throws IndexOutOfBoundsException for a position below 0 or at least the item count.
        return this.items.get(position);
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final void setItemClickListeners(View[] arr, int position) {
        // Null entries are skipped, since findViewById returns null for ids the layout lacks;
        // every view in the array reports the same position.
        for (View view : arr) {
            if (view != null) {
                view.setOnClickListener(view5 -> onViewClick(this, position, view5));
            }
        }
    }

    /**
     * Unlike saveState, this makes no null check; the Bundle goes straight to ResultStateStore.
     */
    public final void restoreState(Bundle savedInstanceState) {
        this.stateSaver.restoreStates(savedInstanceState);
    }

    /**
     * Requires a non-null Bundle; the store writes its swipe states into it for restoreState to
     * read back later.
     */
    public final void saveState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        this.stateSaver.saveStates(outState);
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public final void setupClickListeners(LeadViewHolder leadViewHolder, int position, DetailData result) {
        // Six views forward taps to the ItemClickListener: user name, login id, details layout,
        // info text, teams container and more button; the last two were set to GONE in bind but
        // still get listeners.
        setItemClickListeners(new View[]{(TextView) leadViewHolder.itemView.findViewById(ViewIds2.userName), (TextView) leadViewHolder.itemView.findViewById(ViewIds2.loginId), (ConstraintLayout) leadViewHolder.itemView.findViewById(ViewIds2.detailsLayout), (TextView) leadViewHolder.itemView.findViewById(ViewIds2.infoText), leadViewHolder.itemView.findViewById(ViewIds2.teamsContainer), leadViewHolder.itemView.findViewById(ViewIds2.moreButton)}, position);
        // Each contact icon gets a lambda that captures this row's DetailData and holder, so a tap
        // acts on the lead bound when the listener was set.
        View reveiled = (ImageView) leadViewHolder.itemView.findViewById(ViewIds2.callIcon);
        if (reveiled != null) {
            reveiled.setOnClickListener(view -> onCallClick(this, result, leadViewHolder, view));
        }

        ImageView icIhsMessage = (ImageView) leadViewHolder.itemView.findViewById(ViewIds2.smsIcon);
        if (icIhsMessage != null) {
            icIhsMessage.setOnClickListener(view -> onSmsClick(this, result, leadViewHolder, view));
        }

        ImageView icIhsVoiceCall = (ImageView) leadViewHolder.itemView.findViewById(ViewIds2.emailIcon);
        if (icIhsVoiceCall != null) {
            icIhsVoiceCall.setOnClickListener(view -> onEmailClick(this, result, leadViewHolder, view));
        }

        ImageView tvPendingsaledate = (ImageView) leadViewHolder.itemView.findViewById(ViewIds2.whatsappIcon);
        if (tvPendingsaledate != null) {
            tvPendingsaledate.setOnClickListener(view -> onWhatsAppClick(this, result, leadViewHolder, view));
        }

        ImageView tvPossiblepurdate = (ImageView) leadViewHolder.itemView.findViewById(ViewIds2.dialIcon);
        if (tvPossiblepurdate != null) {
            tvPossiblepurdate.setOnClickListener(view -> onDialClick(this, result, leadViewHolder, view));
        }
    }

    /**
     * Static bridge called at the end of LeadViewHolder.bind; it only forwards to
     * setupClickListeners.
     */
    public static final void bindViewHolder(LeadsAdapter adapter, LeadViewHolder holder, int i, DetailData dashDetailResult) {
        adapter.setupClickListeners(holder, i, dashDetailResult);
    }

    public static final void onDialClick(LeadsAdapter adapter, DetailData detailData, LeadViewHolder leadViewHolder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(detailData, "$result");
        Intrinsics.checkNotNullParameter(leadViewHolder, "$this_onViewClickListener");
        Context context = adapter.context;
        // Unlike the other contact actions, dialing passes only the phone number, with no user,
        // lead or division details.
        ContactActions.INSTANCE.dial(context, detailData.getPhone_number());
        // Closing the revealed row after the action is handed off returns the card to its closed
        // state; a layout without the swipe view skips this.
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) leadViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    public static final void onWhatsAppClick(LeadsAdapter adapter, DetailData detailData, LeadViewHolder leadViewHolder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(detailData, "$result");
        Intrinsics.checkNotNullParameter(leadViewHolder, "$this_onViewClickListener");
        Context context = adapter.context;
        String phoneNumber = detailData.getPhone_number();
        SessionManager.Companion session = SessionManager.SESSION;
        Data data = session.getInstance().getUserData();
        // String.valueOf turns missing session data into the text "null" rather than a null
        // argument, e.g. with no signed-in user the login, position type and division all become
        // "null".
        String userLogin = String.valueOf(data != null ? data.getUser_login_s() : null);
        Data data1 = session.getInstance().getUserData();
        String positionType = String.valueOf(data1 != null ? data1.getPostn_type_cd() : null);
        String leadId = detailData.getLead_id();
        Data data2 = session.getInstance().getUserData();
        ContactActions.INSTANCE.openWhatsApp(context, phoneNumber, userLogin, positionType, leadId, String.valueOf(data2 != null ? data2.getDivision_id() : null));
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) leadViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    public static final void onEmailClick(LeadsAdapter adapter, DetailData detailData, LeadViewHolder leadViewHolder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(detailData, "$result");
        Intrinsics.checkNotNullParameter(leadViewHolder, "$this_onViewClickListener");
        Context context = adapter.context;
        String emailId = detailData.getEmail_id();
        SessionManager.Companion session = SessionManager.SESSION;
        Data data = session.getInstance().getUserData();
        String userLogin = String.valueOf(data != null ? data.getUser_login_s() : null);
        Data data1 = session.getInstance().getUserData();
        String positionType = String.valueOf(data1 != null ? data1.getPostn_type_cd() : null);
        String leadId = detailData.getLead_id();
        Data data2 = session.getInstance().getUserData();
        // sendEmail gets an empty string before the lead's email address; the SMS handler below
        // passes the phone number the same way.
        ContactActions.INSTANCE.sendEmail(context, "", emailId, userLogin, positionType, leadId, String.valueOf(data2 != null ? data2.getDivision_id() : null));
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) leadViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    public static final void onSmsClick(LeadsAdapter adapter, DetailData detailData, LeadViewHolder leadViewHolder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(detailData, "$result");
        Intrinsics.checkNotNullParameter(leadViewHolder, "$this_onViewClickListener");
        Context context = adapter.context;
        String phoneNumber = detailData.getPhone_number();
        SessionManager.Companion session = SessionManager.SESSION;
        Data data = session.getInstance().getUserData();
        String userLogin = String.valueOf(data != null ? data.getUser_login_s() : null);
        Data data1 = session.getInstance().getUserData();
        String positionType = String.valueOf(data1 != null ? data1.getPostn_type_cd() : null);
        String leadId = detailData.getLead_id();
        Data data2 = session.getInstance().getUserData();
        ContactActions.INSTANCE.sendSms(context, "", phoneNumber, userLogin, positionType, leadId, String.valueOf(data2 != null ? data2.getDivision_id() : null));
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) leadViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    public static final void onCallClick(LeadsAdapter adapter, DetailData detailData, LeadViewHolder leadViewHolder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(detailData, "$result");
        Intrinsics.checkNotNullParameter(leadViewHolder, "$this_onViewClickListener");
        ContactActions contactActions;
        contactActions = ContactActions.INSTANCE;
        Context context = adapter.context;
        String phoneNumber = detailData.getPhone_number();
        SessionManager.Companion session = SessionManager.SESSION;
        Data data = session.getInstance().getUserData();
        String userLogin = String.valueOf(data != null ? data.getUser_login_s() : null);
        Data data1 = session.getInstance().getUserData();
        String positionType = String.valueOf(data1 != null ? data1.getPostn_type_cd() : null);
        String leadId = detailData.getLead_id();
        Data data2 = session.getInstance().getUserData();
        // Same arguments as the WhatsApp handler: context, phone, login, position type, lead id
        // and division.
        contactActions.call(context, phoneNumber, userLogin, positionType, leadId, String.valueOf(data2 != null ? data2.getDivision_id() : null));
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) leadViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    public static final void onViewClick(LeadsAdapter adapter, int i, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Passes only the captured position, not the DetailData, so the listener must look the row
        // up itself.
        adapter.listener.onItemClick(i);
    }

    public static final ResultStateStore access$getStateSaver(LeadsAdapter $this) {
        // Used by LeadViewHolder.bind to reach the adapter's shared store.
        return $this.stateSaver;
    }
}
