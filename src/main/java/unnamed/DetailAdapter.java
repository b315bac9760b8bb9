/*
 * RecyclerView adapter that shows DetailData rows inside a swipe-to-reveal card. addItems appends
 * rows and refreshes the whole list, and onBindViewHolder hands each row to the holder's bind.
 * bind picks one of two layouts inside the card, then calls bindItem to wire the clicks. Row taps
 * go to the OnItemClickListener with the bound position. The call, SMS, email, chat and
 * save-contact icons pass the row's contact data, plus login data read from the session, to
 * ContactActions and then close the swipe layout. viewBinderHelper binds each row's
 * SwipeRevealLayout under its position as a key, and saveState and restoreState pass a Bundle to
 * it.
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
import kotlin.text.StringsKt;

public final class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DetailViewHolder> {

    public int selectedPosition;
    public final Context context;
    public final OnItemClickListener listener;
    /**
     * Backing list for getItemCount, getItem, getItemSize and binding; within this class only
     * addItems changes it, and only by appending.
     */
    public ArrayList<DetailData> items;
    /**
     * One store per adapter, shared by all rows, keyed by the row position as text.
     */
    public final ResultStateStore viewBinderHelper;

    public DetailAdapter(Context context, OnItemClickListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.viewBinderHelper = new ResultStateStore();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final void addItems(List<DetailData> resultList) {
        // Appends without clearing, so passing the same list twice shows its rows twice;
        // notifyDataSetChanged then rebinds every visible row.
        this.items.addAll(resultList);
        notifyDataSetChanged();
    }

    public final DetailData getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return this.items.get(position);
    }

    public final int getItemSize() {
        return this.items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(DetailViewHolder viewHolder, int position) {
        DetailData item = items.get(position);
        viewHolder.bind(item, position);
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; viewType is not
        // used, since every row inflates tl_card_view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tl_card_view, parent, false);
        DetailViewHolder h = new DetailViewHolder(v);
        return h;
    }

    public final class DetailViewHolder extends RecyclerView.ViewHolder {

        public DetailViewHolder(View view) {
            super(view);
        }

        @SuppressLint("SetTextI18n")
        public final void bind(DetailData result, int position) {
            // The key is the position text, such as "3", so the stored swipe entry belongs to the
            // position rather than to the DetailData.
            viewBinderHelper.bind((SwipeRevealLayout) itemView.findViewById(R.id.swipeItem), String.valueOf(position));
            // The list layout is chosen only when both user_name and lead_id are blank after
            // trimming, for example "  " and "". Because && short-circuits, lead_id is not checked
            // when user_name has text, and any such row takes the card branch instead.
            if (StringsKt.trim(result.getUser_name()).toString().length() == 0
                    && StringsKt.trim(result.getLead_id()).toString().length() == 0) {
                View lLayoutList = itemView.findViewById(R.id.lLayoutList);
                // In this branch the login id goes into the list layout's own listLoginIdText, not
                // into the loginIdText used by the card branch.
                TextView listLoginIdText = lLayoutList != null ? (TextView) lLayoutList.findViewById(R.id.listLoginIdText) : null;
                if (listLoginIdText != null) {
                    listLoginIdText.setText(result.getLogin_id());
                }
                CardView cardView = itemView.findViewById(R.id.cardView);
                if (cardView != null) {
                    cardView.setVisibility(View.GONE);
                }
                if (lLayoutList != null) {
                    lLayoutList.setVisibility(View.VISIBLE);
                }
                View lLayoutLeads = itemView.findViewById(R.id.lLayoutLeads);
                if (lLayoutLeads != null) {
                    lLayoutLeads.setVisibility(View.GONE);
                }
                View lLayoutAchv = itemView.findViewById(R.id.lLayoutAchv);
                if (lLayoutAchv != null) {
                    lLayoutAchv.setVisibility(View.VISIBLE);
                    // Looked up inside lLayoutAchv here but from itemView in the card branch; both
                    // set the same green highlight background.
                    ConstraintLayout cLayoutAchv = lLayoutAchv.findViewById(R.id.cLayoutAchv);
                    if (cLayoutAchv != null) {
                        cLayoutAchv.setBackgroundResource(R.drawable.green_highlight_card_view);
                    }
                }
                TextView res_achieved = lLayoutAchv != null ? (TextView) lLayoutAchv.findViewById(R.id.res_achieved) : null;
                if (res_achieved != null) {
                    // Each line reads achieved / target, so 12 and 20 give "12 / 20"; a null
                    // value, if returned, prints as "null" through string concatenation.
                    res_achieved.setText(result.getGf_achieved() + " / " + result.getGf_target());
                }
                TextView nmc_achieved = lLayoutAchv != null ? (TextView) lLayoutAchv.findViewById(R.id.nmc_achieved) : null;
                if (nmc_achieved != null) {
                    nmc_achieved.setText(result.getYf_achieved() + " / " + result.getYf_target());
                }
                TextView leads_received = lLayoutAchv != null ? (TextView) lLayoutAchv.findViewById(R.id.leads_received) : null;
                if (leads_received != null) {
                    leads_received.setText(result.getRetail_achieved() + " / " + result.getRetail_target());
                }
                // Only this branch hides user_position and user_division; the card branch sets the
                // position text but never changes either view's visibility.
                TextView user_position = itemView.findViewById(R.id.user_position);
                if (user_position != null) {
                    user_position.setVisibility(View.GONE);
                }
                TextView user_division = itemView.findViewById(R.id.user_division);
                if (user_division != null) {
                    user_division.setVisibility(View.GONE);
                }
            } else {
                // Shows the card and leads layout and hides the list and achievement layouts, the
                // reverse of the branch above.
                View lLayoutLeads = itemView.findViewById(R.id.lLayoutLeads);
                if (lLayoutLeads != null) {
                    lLayoutLeads.setVisibility(View.VISIBLE);
                }
                View lLayoutAchv = itemView.findViewById(R.id.lLayoutAchv);
                if (lLayoutAchv != null) {
                    lLayoutAchv.setVisibility(View.GONE);
                }
                CardView cardView = itemView.findViewById(R.id.cardView);
                if (cardView != null) {
                    cardView.setVisibility(View.VISIBLE);
                }
                View lLayoutList = itemView.findViewById(R.id.lLayoutList);
                if (lLayoutList != null) {
                    lLayoutList.setVisibility(View.GONE);
                }
                TextView userName = itemView.findViewById(R.id.userName);
                if (userName != null) {
                    userName.setText(result.getUser_name());
                }
                TextView loginIdText = itemView.findViewById(R.id.loginIdText);
                if (loginIdText != null) {
                    loginIdText.setText(result.getLogin_id());
                }
                ConstraintLayout cLayoutAchv = itemView.findViewById(R.id.cLayoutAchv);
                if (cLayoutAchv != null) {
                    cLayoutAchv.setBackgroundResource(R.drawable.green_highlight_card_view);
                }
                TextView res_achieved = itemView.findViewById(R.id.res_achieved);
                if (res_achieved != null) {
                    res_achieved.setText(result.getGf_achieved() + " / " + result.getGf_target());
                }
                TextView nmc_achieved = itemView.findViewById(R.id.nmc_achieved);
                if (nmc_achieved != null) {
                    nmc_achieved.setText(result.getYf_achieved() + " / " + result.getYf_target());
                }
                TextView leads_received = itemView.findViewById(R.id.leads_received);
                if (leads_received != null) {
                    leads_received.setText(result.getRetail_achieved() + " / " + result.getRetail_target());
                }
                TextView user_position = itemView.findViewById(R.id.user_position);
                if (user_position != null) {
                    user_position.setText(result.getPosition_name());
                }
            }
            // Runs on every bind, including rebinds after notifyDataSetChanged, so each listener
            // is replaced by one that holds the current position and row.
            bindItem(this, position, result);
        }
    }

    public final void bindItem(DetailViewHolder holder, int position, DetailData result) {
        // A tap on any of these six views reports the same position; views missing from the layout
        // come back null and are skipped in setClickListeners.
        setClickListeners(new View[]{
                (TextView) holder.itemView.findViewById(R.id.userName),
                (TextView) holder.itemView.findViewById(R.id.loginIdText),
                (ConstraintLayout) holder.itemView.findViewById(R.id.userDetailsLayout),
                holder.itemView.findViewById(R.id.lLayoutList),
                holder.itemView.findViewById(R.id.lLayoutAchv),
                (TextView) holder.itemView.findViewById(R.id.detailText)}, position);

        // The lambda captures result and holder, and reads the session's login data at tap time,
        // not at bind time. If that data is null, user login, position type and division id each
        // become the text "null" through String.valueOf.
        ImageView ivCall = holder.itemView.findViewById(R.id.ivCall);
        if (ivCall != null) {
            ivCall.setOnClickListener(v -> {
                ContactActions actions = ContactActions.INSTANCE;
                Context ctx = context;
                String phoneNumber = result.getPhone_number();
                SessionHolder.Companion session = SessionHolder.Companion;
                Data loginData = session.getInstance().getLoginData();
                String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
                Data loginData1 = session.getInstance().getLoginData();
                String positionType = String.valueOf(loginData1 != null ? loginData1.getPostn_type_cd() : null);
                String leadId = result.getLead_id();
                Data loginData2 = session.getInstance().getLoginData();
                actions.callContact(ctx, phoneNumber, userLogin, positionType, leadId,
                        String.valueOf(loginData2 != null ? loginData2.getDivision_id() : null));
                // Closes the row's swipe layout, passing true, once the call action has been
                // handed off.
                SwipeRevealLayout swipeLayout = holder.itemView.findViewById(R.id.swipeItem);
                if (swipeLayout != null) {
                    swipeLayout.close(true);
                }
            });
        }

        // Same arguments as the call handler, except that sendSms takes an empty string as its
        // second argument.
        ImageView ivSms = holder.itemView.findViewById(R.id.ivSms);
        if (ivSms != null) {
            ivSms.setOnClickListener(v -> {
                ContactActions actions = ContactActions.INSTANCE;
                Context ctx = context;
                String phoneNumber = result.getPhone_number();
                SessionHolder.Companion session = SessionHolder.Companion;
                Data loginData = session.getInstance().getLoginData();
                String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
                Data loginData1 = session.getInstance().getLoginData();
                String positionType = String.valueOf(loginData1 != null ? loginData1.getPostn_type_cd() : null);
                String leadId = result.getLead_id();
                Data loginData2 = session.getInstance().getLoginData();
                actions.sendSms(ctx, "", phoneNumber, userLogin, positionType, leadId,
                        String.valueOf(loginData2 != null ? loginData2.getDivision_id() : null));
                SwipeRevealLayout swipeLayout = holder.itemView.findViewById(R.id.swipeItem);
                if (swipeLayout != null) {
                    swipeLayout.close(true);
                }
            });
        }

        // Uses the row's email id in place of its phone number; the session arguments are built as
        // in the call handler.
        ImageView ivEmail = holder.itemView.findViewById(R.id.ivEmail);
        if (ivEmail != null) {
            ivEmail.setOnClickListener(v -> {
                ContactActions actions = ContactActions.INSTANCE;
                Context ctx = context;
                String emailId = result.getEmail_id();
                SessionHolder.Companion session = SessionHolder.Companion;
                Data loginData = session.getInstance().getLoginData();
                String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
                Data loginData1 = session.getInstance().getLoginData();
                String positionType = String.valueOf(loginData1 != null ? loginData1.getPostn_type_cd() : null);
                String leadId = result.getLead_id();
                Data loginData2 = session.getInstance().getLoginData();
                actions.sendEmail(ctx, "", emailId, userLogin, positionType, leadId,
                        String.valueOf(loginData2 != null ? loginData2.getDivision_id() : null));
                SwipeRevealLayout swipeLayout = holder.itemView.findViewById(R.id.swipeItem);
                if (swipeLayout != null) {
                    swipeLayout.close(true);
                }
            });
        }

        // Same arguments as the call handler, sent to openChat instead.
        ImageView ivChat = holder.itemView.findViewById(R.id.ivChat);
        if (ivChat != null) {
            ivChat.setOnClickListener(v -> {
                ContactActions actions = ContactActions.INSTANCE;
                Context ctx = context;
                String phoneNumber = result.getPhone_number();
                SessionHolder.Companion session = SessionHolder.Companion;
                Data loginData = session.getInstance().getLoginData();
                String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
                Data loginData1 = session.getInstance().getLoginData();
                String positionType = String.valueOf(loginData1 != null ? loginData1.getPostn_type_cd() : null);
                String leadId = result.getLead_id();
                Data loginData2 = session.getInstance().getLoginData();
                actions.openChat(ctx, phoneNumber, userLogin, positionType, leadId,
                        String.valueOf(loginData2 != null ? loginData2.getDivision_id() : null));
                SwipeRevealLayout swipeLayout = holder.itemView.findViewById(R.id.swipeItem);
                if (swipeLayout != null) {
                    swipeLayout.close(true);
                }
            });
        }

        // Passes only the context and phone number; no session data is read for saving a contact.
        ImageView ivSaveContact = holder.itemView.findViewById(R.id.ivSaveContact);
        if (ivSaveContact != null) {
            ivSaveContact.setOnClickListener(v -> {
                ContactActions.INSTANCE.saveContact(context, result.getPhone_number());
                SwipeRevealLayout swipeLayout = holder.itemView.findViewById(R.id.swipeItem);
                if (swipeLayout != null) {
                    swipeLayout.close(true);
                }
            });
        }
    }

    /**
     * Hands the Bundle to viewBinderHelper so the swipe states can be rebuilt later through
     * restoreState.
     */
    public final void saveState(Bundle outState) {
        viewBinderHelper.saveStates(outState);
    }

    public final void restoreState(Bundle bundle) {
        viewBinderHelper.restoreStates(bundle);
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final void setClickListeners(View[] views, int position) {
        // Each listener captures position as an int, so it reports the position at bind time, not
        // the holder's current adapter position.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(v -> onItemClick(position));
            }
        }
    }

    public final void onItemClick(int position) {
        listener.onItemSelected(position);
    }

    /**
     * Implemented by the host to learn which row was tapped; it receives the position given to
     * setClickListeners.
     */
    public interface OnItemClickListener {
        void onItemSelected(int position);
    }

}
