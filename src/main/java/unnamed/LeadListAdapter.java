/*
 * Shows a list of DetailData rows in a RecyclerView, each inflated from one card layout and filled
 * in one of two shapes: a person row with name, organisation, division, position and target
 * figures, or, when user name and lead id are both blank, a row with the login id and the target
 * figures only. Each bind registers the row's swipe layout with a ResultStateStore under its
 * position and wires click handlers. Most row areas report the position to the
 * OnPositionClickListener, while the call, SMS, email, chat and dial buttons pass the lead's
 * contact data and the session user's data to ContactActions and then close the swipe layout.
 * saveState and restoreState pass a Bundle to that same store.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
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

public final class LeadListAdapter extends RecyclerView.Adapter<LeadListAdapter.LeadViewHolder> {
    /**
     * Used only by the contact handlers, which pass it to ContactActions.
     */
    public final Context context;
    public final OnPositionClickListener listener;
    /**
     * Backing list that addItems only ever grows; RecyclerView position i shows items.get(i).
     */
    public ArrayList<DetailData> items;
    /**
     * Holds swipe state keyed by the string form of the row position; bind fills it and
     * saveState/restoreState carry it across recreation.
     */
    public final ResultStateStore swipeStateHelper;
    public int selectedPosition;

    public interface OnPositionClickListener {
        void onItemClick(int position);
    }

    public LeadListAdapter(Context context, OnPositionClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.swipeStateHelper = new ResultStateStore();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Appends without checking for duplicates and then redraws the whole list, so adding the same
     * list twice shows each item twice. Rows already present keep their positions, so their swipe
     * keys stay the same.
     */
    public final void addItems(List<DetailData> resultList) {
        this.items.addAll(resultList);
        notifyDataSetChanged();
    }

    public final DetailData getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Returns the same value as getItemCount.
     */
    public final int getItemTotal() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(LeadViewHolder viewHolder, int position) {
        DetailData detailData = this.items.get(position);
        viewHolder.bind(detailData, position);
    }

    @Override
    public LeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sm_list_card_view, parent, false);
        return new LeadViewHolder(view);
    }

    public final class LeadViewHolder extends RecyclerView.ViewHolder {
        public LeadViewHolder(View view) {
            super(view);
        }

        /**
         * Both branches set the visibility of all four containers (login, user card, user info,
         * targets), because one card layout serves both row shapes and every part must be put into
         * a known state.
         */
        public final void bind(DetailData result, int position) {
            // Keeps the swipe state of each row under its position
            swipeStateHelper.bind(itemView.findViewById(ViewIds2.swipeLayout), String.valueOf(position));

            // Rows without user name and lead id show the login id and the target figures only
            boolean isAchievementItem = StringsKt.trim(result.getUser_name()).toString().length() == 0 && StringsKt.trim(result.getLead_id()).toString().length() == 0;

            // Example: a user name of "  " and a lead id of "" both trim to empty, so this branch
            // runs. A non-blank value in either field sends the row to the else branch.
            if (isAchievementItem) {
                View loginLayout = itemView.findViewById(ViewIds2.loginLayout);
                TextView login_id = null;
                if (loginLayout != null) {
                    login_id = loginLayout.findViewById(ViewIds2.loginIdText);
                }
                if (login_id != null) {
                    login_id.setText(result.getLogin_id());
                }
                CardView cardView = itemView.findViewById(ViewIds2.userCard);
                if (cardView != null) {
                    cardView.setVisibility(View.GONE);
                }
                // This is the login layout found above, looked up again. Showing it while hiding
                // the user card and user info leaves only the login id and the targets visible.
                View leadContactDetailsLayout = itemView.findViewById(ViewIds2.loginLayout);
                if (leadContactDetailsLayout != null) {
                    leadContactDetailsLayout.setVisibility(View.VISIBLE);
                }
                View leadListOptions = itemView.findViewById(ViewIds2.userInfoLayout);
                if (leadListOptions != null) {
                    leadListOptions.setVisibility(View.GONE);
                }
                View leadStatisticsLayout = itemView.findViewById(ViewIds2.targetsLayout);
                if (leadStatisticsLayout != null) {
                    leadStatisticsLayout.setVisibility(View.VISIBLE);
                }
                // The highlight background goes on the targets container inside the targets
                // layout, not on the layout itself.
                View rowItemOne = itemView.findViewById(ViewIds2.targetsLayout);
                if (rowItemOne != null) {
                    ConstraintLayout rowItemOnContainer = rowItemOne.findViewById(ViewIds2.targetsContainer);
                    if (rowItemOnContainer != null) {
                        rowItemOnContainer.setBackgroundResource(R.drawable.yellow_highlight_card_view);
                    }
                }

                View leadGFStatistics = itemView.findViewById(ViewIds2.targetsLayout);
                TextView gfTexView = null;
                if (leadGFStatistics != null) {
                    gfTexView = leadGFStatistics.findViewById(ViewIds2.gfText);
                }

                if (gfTexView != null) {
                    // Each figure reads "achieved / target"; for example, 3 achieved and 10
                    // targeted gives "3 / 10".
                    gfTexView.setText((result.getGf_achieved() + " / " + result.getGf_target()));
                }

                View leadGFStatisticsVal = itemView.findViewById(ViewIds2.targetsLayout);
                TextView yfTexView = null;
                if (leadGFStatisticsVal != null) {
                    yfTexView = leadGFStatisticsVal.findViewById(ViewIds2.yfText);
                }

                if (yfTexView != null) {
                    yfTexView.setText((result.getYf_achieved() + " / " + result.getYf_target()));
                }

                View leadRetailStatistics = itemView.findViewById(ViewIds2.targetsLayout);
                TextView retailTexView = null;
                if (leadRetailStatistics != null) {
                    retailTexView = leadRetailStatistics.findViewById(ViewIds2.retailText);
                }
                if (retailTexView != null) {
                    retailTexView.setText((result.getRetail_achieved() + " / " + result.getRetail_target()));
                }

            } else {

                // Reverses each visibility set in the other branch: user info and user card are
                // shown, and the targets and login layouts are hidden.
                View leadListOptions = itemView.findViewById(ViewIds2.userInfoLayout);
                if (leadListOptions != null) {
                    leadListOptions.setVisibility(View.VISIBLE);
                }
                View leadStatisticsLayout = itemView.findViewById(ViewIds2.targetsLayout);
                if (leadStatisticsLayout != null) {
                    leadStatisticsLayout.setVisibility(View.GONE);
                }
                CardView cardView = itemView.findViewById(ViewIds2.userCard);
                if (cardView != null) {
                    cardView.setVisibility(View.VISIBLE);
                }
                View leadContactDetailsLayout = itemView.findViewById(ViewIds2.loginLayout);
                if (leadContactDetailsLayout != null) {
                    leadContactDetailsLayout.setVisibility(View.GONE);
                }

                TextView userName = itemView.findViewById(ViewIds2.userNameText);
                if (userName != null) {
                    userName.setText(result.getUser_name());
                }

                TextView org_name = itemView.findViewById(ViewIds2.orgNameText);
                if (org_name != null) {
                    org_name.setText(result.getOrg_name());
                }

                TextView div_name = itemView.findViewById(ViewIds2.divNameText);
                if (div_name != null) {
                    div_name.setText(result.getDiv_name());
                }

                TextView position_name = itemView.findViewById(ViewIds2.positionNameText);
                if (position_name != null) {
                    position_name.setText(result.getPosition_name());
                }

                // Fills the same target views as the other branch, but here they are found
                // directly from itemView rather than through the targets layout.
                ConstraintLayout rowItemOne = itemView.findViewById(ViewIds2.targetsContainer);
                if (rowItemOne != null) {
                    rowItemOne.setBackgroundResource(R.drawable.yellow_highlight_card_view);
                }

                TextView gfTexView = itemView.findViewById(ViewIds2.gfText);
                if (gfTexView != null) {
                    gfTexView.setText((result.getGf_achieved() + " / " + result.getGf_target()));
                }

                TextView yfTexView = itemView.findViewById(ViewIds2.yfText);
                if (yfTexView != null) {
                    yfTexView.setText((result.getYf_achieved() + " / " + result.getYf_target()));
                }

                TextView retailTexView = itemView.findViewById(ViewIds2.retailText);
                if (retailTexView != null) {
                    retailTexView.setText((result.getRetail_achieved() + " / " + result.getRetail_target()));
                }

            }

            // Runs on every bind so the lambdas capture this position and this DetailData, not
            // those of an earlier bind.
            setupItemListeners(this, position, result);
        }
    }


    /**
     * Wires two kinds of click. The seven areas in the array report only the position to the
     * listener, while the five action buttons act on the lead's own contact fields. Views not
     * found in the layout are skipped.
     */
    public final void setupItemListeners(LeadViewHolder holder, int position, DetailData result) {

        // The login and targets layouts are in this list, so a target row also reports its
        // position when clicked.
        setClickListeners(new View[]{

                holder.itemView.findViewById(ViewIds2.userNameText),
                holder.itemView.findViewById(ViewIds2.orgNameText),
                holder.itemView.findViewById(ViewIds2.divNameText),
                holder.itemView.findViewById(ViewIds2.detailText),
                holder.itemView.findViewById(ViewIds2.loginLayout),
                holder.itemView.findViewById(ViewIds2.targetsLayout),
                holder.itemView.findViewById(ViewIds2.cardLayout)

        }, position);

        // Each button handler receives the holder so it can close that row's swipe layout once the
        // action has been started.
        AppCompatImageView call = holder.itemView.findViewById(ViewIds2.callButton);
        if (call != null) {
            call.setOnClickListener(item -> onCallClick(LeadListAdapter.this, result, holder, item));
        }

        AppCompatImageView sms = holder.itemView.findViewById(ViewIds2.smsButton);
        if (sms != null) {
            sms.setOnClickListener(item -> onSmsClick(LeadListAdapter.this, result, holder, item));
        }

        ImageView email = holder.itemView.findViewById(ViewIds2.emailButton);
        if (email != null) {
            email.setOnClickListener(item -> onEmailClick(LeadListAdapter.this, result, holder, item));
        }

        ImageView chat = holder.itemView.findViewById(ViewIds2.chatButton);
        if (chat != null) {
            chat.setOnClickListener(item -> onChatClick(LeadListAdapter.this, result, holder, item));
        }

        ImageView dial = holder.itemView.findViewById(ViewIds2.dialButton);
        if (dial != null) {
            dial.setOnClickListener(item -> onDialClick(LeadListAdapter.this, result, holder, item));
        }

    }

    /**
     * Delegates to the swipe state store that bind fills position by position.
     */
    public final void restoreState(Bundle state) {
        swipeStateHelper.restoreStates(state);
    }

    /**
     * Writes into outState through the same store that restoreState reads from.
     */
    public final void saveState(Bundle outState) {
        swipeStateHelper.saveStates(outState);
    }

    /**
     * Each listener captures the position the row had when it was bound. Null entries, meaning
     * views absent from the layout, are skipped.
     */
    public final void setClickListeners(View[] viewArray, int position) {
        for (View view : viewArray) {
            if (view != null) {
                view.setOnClickListener(item -> onPositionClick(LeadListAdapter.this, position, item));
            }
        }
    }

    /**
     * The clicked view is ignored; only the position is forwarded.
     */
    public static final void onPositionClick(LeadListAdapter adapter, int position, View item) {
        adapter.listener.onItemClick(position);
    }

    /**
     * Reads the session user data three times, with a separate null check each time. When it is
     * null, String.valueOf turns the null into the text "null", so ContactActions receives "null"
     * for login, position type and division rather than a null reference. The swipe layout is
     * closed after the call returns.
     */
    public static final void onCallClick(LeadListAdapter adapter, DetailData result, LeadViewHolder this_onViewClickListener, View item) {
        String phoneNumber = result.getPhone_number();
        Data userData = SessionHolder.session.getSessionData().getUserData();
        String userLogin = String.valueOf(userData != null ? userData.getUser_login_s() : null);
        Data positionData = SessionHolder.session.getSessionData().getUserData();
        String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
        String leadId = result.getLead_id();
        Data divisionData = SessionHolder.session.getSessionData().getUserData();
        ContactActions.INSTANCE.call(adapter.context,
                phoneNumber,
                userLogin,
                positionType,
                leadId,
                String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));
        SwipeRevealLayout swipeLayout = this_onViewClickListener.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeLayout != null) {
            swipeLayout.close(true);
        }
    }

    /**
     * Follows the same flow as onCallClick, but sendSms takes an empty string as an extra argument
     * before the phone number.
     */
    public static final void onSmsClick(LeadListAdapter adapter, DetailData result, LeadViewHolder this_onViewClickListener, View item) {
        String phoneNumber = result.getPhone_number();
        Data userData = SessionHolder.session.getSessionData().getUserData();
        String userLogin = String.valueOf(userData != null ? userData.getUser_login_s() : null);
        Data positionData = SessionHolder.session.getSessionData().getUserData();
        String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
        String leadId = result.getLead_id();
        Data divisionData = SessionHolder.session.getSessionData().getUserData();
        ContactActions.INSTANCE.sendSms(adapter.context,
                "",
                phoneNumber,
                userLogin,
                positionType,
                leadId,
                String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));
        SwipeRevealLayout swipeLayout = this_onViewClickListener.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeLayout != null) {
            swipeLayout.close(true);
        }
    }

    /**
     * Works like onSmsClick, but passes the lead's email id where the phone number would go.
     */
    public static final void onEmailClick(LeadListAdapter adapter, DetailData result, LeadViewHolder this_onViewClickListener, View item) {
        String emailId = result.getEmail_id();
        Data userData = SessionHolder.session.getSessionData().getUserData();
        String userLogin = String.valueOf(userData != null ? userData.getUser_login_s() : null);
        Data positionData = SessionHolder.session.getSessionData().getUserData();
        String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
        String leadId = result.getLead_id();
        Data divisionData = SessionHolder.session.getSessionData().getUserData();
        ContactActions.INSTANCE.sendEmail(adapter.context,
                "",
                emailId,
                userLogin,
                positionType,
                leadId,
                String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));
        SwipeRevealLayout swipeLayout = this_onViewClickListener.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeLayout != null) {
            swipeLayout.close(true);
        }
    }

    /**
     * Passes the same arguments as onCallClick, this time to openChat.
     */
    public static final void onChatClick(LeadListAdapter adapter, DetailData result, LeadViewHolder this_onViewClickListener, View item) {
        String phoneNumber = result.getPhone_number();
        Data userData = SessionHolder.session.getSessionData().getUserData();
        String userLogin = String.valueOf(userData != null ? userData.getUser_login_s() : null);
        Data positionData = SessionHolder.session.getSessionData().getUserData();
        String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
        String leadId = result.getLead_id();
        Data divisionData = SessionHolder.session.getSessionData().getUserData();
        ContactActions.INSTANCE.openChat(adapter.context,
                phoneNumber,
                userLogin,
                positionType,
                leadId,
                String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));
        SwipeRevealLayout swipeLayout = this_onViewClickListener.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeLayout != null) {
            swipeLayout.close(true);
        }
    }

    /**
     * Unlike the other actions, passes only the phone number, with no session user data and no
     * lead id.
     */
    public static final void onDialClick(LeadListAdapter adapter, DetailData result, LeadViewHolder this_onViewClickListener, View item) {
        ContactActions.INSTANCE.dial(adapter.context, result.getPhone_number());
        SwipeRevealLayout swipeLayout = this_onViewClickListener.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeLayout != null) {
            swipeLayout.close(true);
        }
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
