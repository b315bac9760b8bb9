/*
 * RecyclerView adapter that shows lead-hierarchy rows as swipeable cards inflated from
 * tl_card_view, with contact actions behind the swipe. Rows arrive through appendResults.
 * onBindViewHolder hands each item to LeadViewHolder.bind, which picks one of two card layouts,
 * fills the achieved/target figures, and then calls bindLead to attach handlers. Taps on the name,
 * login id, details and container areas report the row position to the ItemClickListener. The
 * call, SMS, email, dialer and chat buttons pass the lead and the signed-in user's session data to
 * ContactActions and then close the swipe. ResultStateStore keeps per-row swipe state and moves it
 * through a Bundle.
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

public final class LeadCardAdapter2 extends RecyclerView.Adapter<LeadCardAdapter2.LeadViewHolder> {

    /**
     * Display-order list of rows. Within this class it only grows through appendResults, so
     * existing rows keep their positions.
     */
    public ArrayList<DetailData> items;
    public final ItemClickListener listener;
    public int selectedPosition;
    public final Context context;
    /**
     * Shared by every holder. Each row's SwipeRevealLayout is registered here under its position
     * as text, and saveState and restoreState move this store's state through a Bundle.
     */
    public final ResultStateStore stateManager = new ResultStateStore();

    /**
     * Both arguments must be non-null, or Intrinsics throws. The list starts empty, so
     * getItemCount is 0 until the first appendResults.
     */
    public LeadCardAdapter2(Context context, ItemClickListener itemClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemClickListener, "listener");
        this.context = context;
        this.listener = itemClickListener;
        this.items = new ArrayList<>();
    }

    /**
     * New rows go after the existing ones. The full data-set change makes every visible row rebind
     * rather than only the inserted range. An empty list still triggers that refresh.
     */
    public final void appendResults(List<DetailData> resultList) {
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        this.items.addAll(resultList);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size()-1.
     */
    public final DetailData getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Returns the same value as getItemCount.
     */
    public final int size() {
        return this.items.size();
    }

    /**
     * Receives the adapter position of a tapped card area, as captured when that row was last
     * bound.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Keeps no view references of its own. Every bind looks its views up by id in itemView and
     * null-checks each lookup, so an id that is absent from the layout is simply skipped.
     */
    public final class LeadViewHolder extends RecyclerView.ViewHolder {
        public LeadViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        @SuppressLint("SetTextI18n")
        public final void bind(DetailData result, int position) {
            Intrinsics.checkNotNullParameter(result, "result");
            // The swipe layout is registered with the adapter's state store before any content is
            // set, keyed by the position as text; for example, row 3 uses the key "3".
            LeadCardAdapter2.getStateManager(LeadCardAdapter2.this).bind((SwipeRevealLayout) itemView.findViewById(ViewIds2.swipeLayout), String.valueOf(position));

            // Without a user name and a lead id only the login id and the targets are shown.
            if (StringsKt.trim(result.getUser_name()).toString().length() == 0 && StringsKt.trim(result.getLead_id()).toString().length() == 0) {
                // Reached only when both trimmed values are empty, so whitespace counts as empty:
                // a user name of "  " with a lead id of "" lands here. A non-blank value in either
                // field selects the else branch.
                View containerLayout = itemView.findViewById(ViewIds2.containerLayout);
                TextView loginID = containerLayout != null ? (TextView) containerLayout.findViewById(ViewIds2.containerLoginIdText) : null;
                if (loginID != null)
                    loginID.setText(result.getLogin_id());

                // This branch hides the hierarchy card, the left box, the designation and the
                // region name. It shows the container and the right box, which is the reverse of
                // the else branch.
                CardView hierarchyCardView = (CardView) itemView.findViewById(ViewIds2.hierarchyCard);
                if (hierarchyCardView != null)
                    hierarchyCardView.setVisibility(View.GONE);

                containerLayout = itemView.findViewById(ViewIds2.containerLayout);
                if (containerLayout != null)
                    containerLayout.setVisibility(View.VISIBLE);

                View lhsBox = itemView.findViewById(ViewIds2.lhsBox);
                if (lhsBox != null)
                    lhsBox.setVisibility(View.GONE);

                View rhsBox = itemView.findViewById(ViewIds2.rhsBox);
                if (rhsBox != null)
                    rhsBox.setVisibility(View.VISIBLE);

                TextView tv_designation = (TextView) itemView.findViewById(ViewIds2.designationText);
                if (tv_designation != null)
                    tv_designation.setVisibility(View.GONE);

                TextView tv_region_name = (TextView) itemView.findViewById(ViewIds2.regionNameText);
                if (tv_region_name != null)
                    tv_region_name.setVisibility(View.GONE);

                // Here the highlight background and the three figures are looked up inside rhsBox,
                // not directly in itemView as the else branch does.
                View includeLayout = itemView.findViewById(ViewIds2.rhsBox);
                if (includeLayout != null) {
                    ConstraintLayout cardViewBackground = (ConstraintLayout) includeLayout.findViewById(ViewIds2.cardBackground);
                    if (cardViewBackground != null)
                        cardViewBackground.setBackgroundResource(R.drawable.blue_highlight_card_view);
                }

                // Each figure reads as achieved, then target. For example, an achieved value of 4
                // with a target of 10 shows "4 / 10".
                includeLayout = itemView.findViewById(ViewIds2.rhsBox);
                TextView gf_txt = includeLayout != null ? (TextView) includeLayout.findViewById(ViewIds2.gfText) : null;
                if (gf_txt != null)
                    gf_txt.setText(result.getGf_achieved() + " / " + result.getGf_target());

                includeLayout = itemView.findViewById(ViewIds2.rhsBox);
                TextView yf_txt = includeLayout != null ? (TextView) includeLayout.findViewById(ViewIds2.yfText) : null;
                if (yf_txt != null)
                    yf_txt.setText(result.getYf_achieved() + " / " + result.getYf_target());

                includeLayout = itemView.findViewById(ViewIds2.rhsBox);
                TextView retail_txt = includeLayout != null ? (TextView) includeLayout.findViewById(ViewIds2.retailText) : null;
                if (retail_txt != null)
                    retail_txt.setText(result.getRetail_achieved() + " / " + result.getRetail_target());
            } else {
                // The hierarchy layout: the left box and the hierarchy card are shown, the
                // container and right box are hidden, and the name, login id and designation are
                // filled.
                View lhsBox = itemView.findViewById(ViewIds2.lhsBox);
                if (lhsBox != null)
                    lhsBox.setVisibility(View.VISIBLE);

                View rhsBox = itemView.findViewById(ViewIds2.rhsBox);
                if (rhsBox != null)
                    rhsBox.setVisibility(View.GONE);

                CardView hierarchyCardView = (CardView) itemView.findViewById(ViewIds2.hierarchyCard);
                if (hierarchyCardView != null)
                    hierarchyCardView.setVisibility(View.VISIBLE);

                View containerLayout = itemView.findViewById(ViewIds2.containerLayout);
                if (containerLayout != null)
                    containerLayout.setVisibility(View.GONE);

                TextView nameText = (TextView) itemView.findViewById(ViewIds2.userNameText);
                if (nameText != null)
                    nameText.setText(result.getUser_name());

                TextView loginId = (TextView) itemView.findViewById(ViewIds2.loginIdText);
                if (loginId != null)
                    loginId.setText(result.getLogin_id());

                // The designation text shows the position name. The region text is neither shown
                // nor hidden in this branch, so it keeps whatever visibility it already had.
                TextView tv_designation = (TextView) itemView.findViewById(ViewIds2.designationText);
                if (tv_designation != null)
                    tv_designation.setText(result.getPosition_name());

                ConstraintLayout cardViewBackground = (ConstraintLayout) itemView.findViewById(ViewIds2.cardBackground);
                if (cardViewBackground != null)
                    cardViewBackground.setBackgroundResource(R.drawable.blue_highlight_card_view);

                TextView gf_txt = (TextView) itemView.findViewById(ViewIds2.gfText);
                if (gf_txt != null)
                    gf_txt.setText(result.getGf_achieved() + " / " + result.getGf_target());

                TextView yf_txt = (TextView) itemView.findViewById(ViewIds2.yfText);
                if (yf_txt != null)
                    yf_txt.setText(result.getYf_achieved() + " / " + result.getYf_target());

                TextView retail_txt = (TextView) itemView.findViewById(ViewIds2.retailText);
                if (retail_txt != null)
                    retail_txt.setText(result.getRetail_achieved() + " / " + result.getRetail_target());
            }

            // Handlers are attached after the content, and they capture this bind's position and
            // result.
            LeadCardAdapter2.bindLead(LeadCardAdapter2.this, this, position, result);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type. As a result,
        // RecyclerView only hands back a recycled holder for the same position.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(LeadViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The position passed here is the same one the click listeners capture and the swipe state
        // is keyed under.
        DetailData result = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(result, "items[position]");
        viewHolder.bind(result, position);
    }

    @Override
    public LeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself. The
        // viewType is not used, so every row inflates tl_card_view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tl_card_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new LeadViewHolder(view);
    }

    /**
     * Each lambda captures this bind's result and holder, so a rebind replaces the listeners with
     * ones for the new data. An action button that is not found in the layout is left without a
     * listener.
     */
    public final void bindItemViews(LeadCardAdapter2.LeadViewHolder viewHolder, final int position, final DetailData result) {
        setClickListeners(new View[]{
                (TextView) viewHolder.itemView.findViewById(ViewIds2.userNameText),
                (TextView) viewHolder.itemView.findViewById(ViewIds2.loginIdText),
                (ConstraintLayout) viewHolder.itemView.findViewById(ViewIds2.detailsLayout),
                (TextView) viewHolder.itemView.findViewById(ViewIds2.detailsText),
                viewHolder.itemView.findViewById(ViewIds2.containerLayout), viewHolder.itemView.findViewById(ViewIds2.rhsBox)
        }, position);

        ImageView imageView = (ImageView) viewHolder.itemView.findViewById(ViewIds2.callButton);
        if (imageView != null) {
            imageView.setOnClickListener(view -> LeadCardAdapter2.startCall(this, result, viewHolder, view));
        }

        ImageView imageView2 = (ImageView) viewHolder.itemView.findViewById(ViewIds2.smsButton);
        if (imageView2 != null) {
            imageView2.setOnClickListener(view -> LeadCardAdapter2.startSms(this, result, viewHolder, view));
        }

        ImageView imageView3 = (ImageView) viewHolder.itemView.findViewById(ViewIds2.emailButton);
        if (imageView3 != null) {
            imageView3.setOnClickListener(view -> LeadCardAdapter2.startEmail(this, result, viewHolder, view));
        }

        ImageView imageView4 = (ImageView) viewHolder.itemView.findViewById(ViewIds2.dialerButton);
        if (imageView4 != null) {
            imageView4.setOnClickListener(view -> LeadCardAdapter2.startDialer(this, result, viewHolder, view));
        }

        ImageView imageView5 = (ImageView) viewHolder.itemView.findViewById(ViewIds2.chatButton);
        if (imageView5 != null) {
            imageView5.setOnClickListener(view -> LeadCardAdapter2.openChat(this, result, viewHolder, view));
        }
    }

    /**
     * Passes the Bundle straight to the state store. Unlike saveState, the argument here is not
     * null-checked.
     */
    public final void restoreState(Bundle state) {
        this.stateManager.restoreStates(state);
    }

    public final void saveState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        this.stateManager.saveStates(outState);
    }

    /**
     * Every non-null view gets a listener that reports the same position, so tapping any of these
     * areas reports the whole row. Null entries in the array are skipped.
     */
    public final void setClickListeners(View[] views, int position) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(clickedView -> LeadCardAdapter2.notifyItemClicked(this, position, clickedView));
            }
        }
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static final void bindLead(LeadCardAdapter2 adapter, LeadCardAdapter2.LeadViewHolder viewHolder, int position, DetailData result) {
        adapter.bindItemViews(viewHolder, position, result);
    }

    /**
     * Listener body for the call button. User login, position type and division id are each read
     * fresh from the session's user data. When no user data is loaded, String.valueOf turns the
     * missing value into the text "null", and that text is what ContactActions receives.
     */
    public static final void startCall(LeadCardAdapter2 adapter, DetailData result, LeadViewHolder viewHolder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        Intrinsics.checkNotNullParameter(viewHolder, "$this_onViewClickListener");
        ContactActions contactDialogs = ContactActions.INSTANCE;
        Context context = adapter.context;
        String phoneNumber = result.getPhone_number();
        SessionHolder.Companion session = SessionHolder.Companion;
        Data loginData = session.getInstance().getUserData();
        String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
        Data positionData = session.getInstance().getUserData();
        String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
        String leadId = result.getLead_id();
        Data divisionData = session.getInstance().getUserData();
        contactDialogs.callContact(context, phoneNumber, userLogin, positionType, leadId,
                String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));

        // After the action starts, the swipe is closed with animation so the row slides back over
        // its buttons.
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) viewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    /**
     * Uses the same session lookup as startCall. An empty string is passed as the second argument
     * to sendEmail, ahead of the lead's email id.
     */
    public static final void startEmail(LeadCardAdapter2 adapter, DetailData result, LeadViewHolder viewHolder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        Intrinsics.checkNotNullParameter(viewHolder, "$this_onViewClickListener");
        ContactActions contactDialogs = ContactActions.INSTANCE;
        Context context = adapter.context;
        String emailId = result.getEmail_id();
        SessionHolder.Companion session = SessionHolder.Companion;
        Data loginData = session.getInstance().getUserData();
        String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
        Data positionData = session.getInstance().getUserData();
        String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
        String leadId = result.getLead_id();
        Data divisionData = session.getInstance().getUserData();
        contactDialogs.sendEmail(context, "", emailId, userLogin, positionType, leadId,
                String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));

        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) viewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    /**
     * Sends the same data as startCall, but routes it to ContactActions.call instead of
     * callContact.
     */
    public static final void startDialer(LeadCardAdapter2 adapter, DetailData result, LeadViewHolder viewHolder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        Intrinsics.checkNotNullParameter(viewHolder, "$this_onViewClickListener");
        ContactActions contactDialogs = ContactActions.INSTANCE;
        Context context = adapter.context;
        String phoneNumber = result.getPhone_number();
        SessionHolder.Companion session = SessionHolder.Companion;
        Data loginData = session.getInstance().getUserData();
        String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
        Data positionData = session.getInstance().getUserData();
        String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
        String leadId = result.getLead_id();
        Data divisionData = session.getInstance().getUserData();
        contactDialogs.call(context, phoneNumber, userLogin, positionType, leadId,
                String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));

        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) viewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    /**
     * Only the context and the lead's phone number are passed, and no session data is read.
     */
    public static final void openChat(LeadCardAdapter2 adapter, DetailData result, LeadViewHolder viewHolder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        Intrinsics.checkNotNullParameter(viewHolder, "$this_onViewClickListener");

        ContactActions.INSTANCE.openChat(adapter.context, result.getPhone_number());

        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) viewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    /**
     * Uses the same session lookup as startCall, with an empty string passed before the phone
     * number to sendSms.
     */
    public static final void startSms(LeadCardAdapter2 adapter, DetailData result, LeadViewHolder viewHolder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        Intrinsics.checkNotNullParameter(viewHolder, "$this_onViewClickListener");

        ContactActions contactDialogs = ContactActions.INSTANCE;
        Context context = adapter.context;
        String phoneNumber = result.getPhone_number();
        SessionHolder.Companion session = SessionHolder.Companion;
        Data loginData = session.getInstance().getUserData();
        String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
        Data positionData = session.getInstance().getUserData();
        String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
        String leadId = result.getLead_id();
        Data divisionData = session.getInstance().getUserData();
        contactDialogs.sendSms(context, "", phoneNumber, userLogin, positionType, leadId,
                String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));

        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) viewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }
    /**
     * Reports the position that was captured when the row was bound.
     */
    public static final void notifyItemClicked(LeadCardAdapter2 adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onItemClick(position);
    }

    /**
     * Static accessor that the inner holder's bind uses to reach the shared state store.
     */
    public static final ResultStateStore getStateManager(LeadCardAdapter2 adapter) {
        return adapter.stateManager;
    }
}
