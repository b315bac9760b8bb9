/*
 * Shows lead detail rows in a RecyclerView, each row a swipeable card. A row shows a person's
 * details, or, when both user name and lead id are blank, only the login id with target and
 * achievement figures. Rows are appended through addItems and bound by LeadViewHolder.bind. bind
 * fills the visible section, sends taps on the row's main views to the OnItemClickListener with
 * the row's position, and wires the swipe action icons to ContactActions using login,
 * position-type and division values from the current session. ResultStateStore keeps each row's
 * swipe state keyed by the position string, and saveState and restoreState move that state through
 * a Bundle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public final class LeadDetailAdapter extends RecyclerView.Adapter<LeadDetailAdapter.LeadViewHolder> {
    public final Context context;
    public final OnItemClickListener listener;
    /**
     * Grows only through addItems, since no method here removes entries, and adapter positions
     * index straight into it.
     */
    public ArrayList<DetailData> items;
    public int selectedPosition;
    /**
     * Holds each row's swipe state under the row's position string; bind registers every row's
     * swipe layout with it, and saveState and restoreState carry it across a Bundle.
     */
    public final ResultStateStore presenter;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public LeadDetailAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        presenter = new ResultStateStore();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position. onCreateViewHolder ignores viewType and always inflates
        // the same layout.
        return position;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<DetailData> resultList) {
        // Appends rather than replaces, so passing the same list twice shows every entry twice.
        // The full notifyDataSetChanged redraws the old rows as well as the new ones.
        this.items.addAll(resultList);
        notifyDataSetChanged();
    }

    public DetailData getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size() - 1.
        return items.get(position);
    }

    public int size() {
        return items.size();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LeadViewHolder viewHolder, int position) {
        // Because items are only appended, an existing row's position never shifts, so the
        // position that bind captures in its click listeners keeps pointing at the same entry.
        DetailData result = items.get(position);
        viewHolder.bind(result, position);
    }

    @NonNull
    @Override
    public LeadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only for its layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sm_list_card_view, parent, false);
        return new LeadViewHolder(view);
    }

    public final class LeadViewHolder extends RecyclerView.ViewHolder {
        public LeadViewHolder(@NonNull View view) {
            super(view);
        }

        @SuppressLint("SetTextI18n")
        public void bind(DetailData result, int position) {
            // The store keys rows by the position as a string, so row 3 is kept under "3" and gets
            // back the swipe state saved for that position.
            presenter.bind((SwipeRevealLayout) itemView.findViewById(R.id.swipeLayout), String.valueOf(position));
            // Blank means empty after trimming whitespace, so a user name of "  " counts as
            // missing. Both the user name and the lead id must be blank to take the login-only
            // layout.
            if (StringsKt.trim(result.getUser_name()).toString().length() == 0 && StringsKt.trim(result.getLead_id()).toString().length() == 0) {
                // No user mapped: show the login id and the target card only
                View loginContainer = itemView.findViewById(R.id.view44);
                // The login id field is searched only inside the view44 container, not across the
                // whole row.
                TextView loginIdView = loginContainer != null ? (TextView) loginContainer.findViewById(R.id.login_id) : null;
                if (loginIdView != null) {
                    loginIdView.setText(result.getLogin_id());
                }
                // Both branches set the visibility of all four sections explicitly, so a holder
                // bound before with the other layout does not keep stale sections. Here the
                // employee card and achievement section are hidden, and the login container and
                // target section are shown.
                CardView empCardView = (CardView) itemView.findViewById(R.id.emp_card_view);
                if (empCardView != null) {
                    empCardView.setVisibility(View.GONE);
                }
                View loginView = itemView.findViewById(R.id.view44);
                if (loginView != null) {
                    loginView.setVisibility(View.VISIBLE);
                }
                View achievementView = itemView.findViewById(R.id.achivement);
                if (achievementView != null) {
                    achievementView.setVisibility(View.GONE);
                }
                View targetView = itemView.findViewById(R.id.targetAndAchievement);
                if (targetView != null) {
                    targetView.setVisibility(View.VISIBLE);
                }
                View targetContainer = itemView.findViewById(R.id.targetAndAchievement);
                if (targetContainer != null) {
                    // The highlight background goes on the inner layout inside the target section,
                    // whereas the other branch takes the first view with that id anywhere in the
                    // row.
                    ConstraintLayout innerLayout = (ConstraintLayout) targetContainer.findViewById(R.id.inner);
                    if (innerLayout != null) {
                        innerLayout.setBackgroundResource(R.drawable.blue_highlight_card_view);
                    }
                }
                View gfContainer = itemView.findViewById(R.id.targetAndAchievement);
                TextView gfView = gfContainer != null ? (TextView) gfContainer.findViewById(R.id.goldenfleetvolume) : null;
                if (gfView != null) {
                    // Each figure reads achieved, then target, so 12 achieved against 40 shows "12
                    // / 40"; string concatenation prints a null object value as "null".
                    gfView.setText(result.getGf_achieved() + " / " + result.getGf_target());
                }
                View yfContainer = itemView.findViewById(R.id.targetAndAchievement);
                TextView yfView = yfContainer != null ? (TextView) yfContainer.findViewById(R.id.yearlyvolume) : null;
                if (yfView != null) {
                    yfView.setText(result.getYf_achieved() + " / " + result.getYf_target());
                }
                View retailContainer = itemView.findViewById(R.id.targetAndAchievement);
                TextView retailView = retailContainer != null ? (TextView) retailContainer.findViewById(R.id.retailvolume) : null;
                if (retailView != null) {
                    retailView.setText(result.getRetail_achieved() + " / " + result.getRetail_target());
                }
            }else {
                // A mapped user gets the employee card and the achievement section, while the
                // login container and target section are hidden.
                View achievementView = itemView.findViewById(R.id.achivement);
                if (achievementView != null) {
                    achievementView.setVisibility(View.VISIBLE);
                }
                View targetView = itemView.findViewById(R.id.targetAndAchievement);
                if (targetView != null) {
                    targetView.setVisibility(View.GONE);
                }
                CardView empCardView = (CardView) itemView.findViewById(R.id.emp_card_view);
                if (empCardView != null) {
                    empCardView.setVisibility(View.VISIBLE);
                }
                View loginView = itemView.findViewById(R.id.view44);
                if (loginView != null) {
                    loginView.setVisibility(View.GONE);
                }
                // These lookups search the whole row, so each one finds the first view with that
                // id anywhere in the layout.
                TextView userNameView = (TextView) itemView.findViewById(R.id.username);
                if (userNameView != null) {
                    userNameView.setText(result.getUser_name());
                }
                TextView orgNameView = (TextView) itemView.findViewById(R.id.organization_name);
                if (orgNameView != null) {
                    orgNameView.setText(result.getOrg_name());
                }
                TextView divNameView = (TextView) itemView.findViewById(R.id.division_name);
                if (divNameView != null) {
                    divNameView.setText(result.getDiv_name());
                }
                TextView positionNameView = (TextView) itemView.findViewById(R.id.position_name);
                if (positionNameView != null) {
                    positionNameView.setText(result.getPosition_name());
                }
                ConstraintLayout innerLayout = (ConstraintLayout) itemView.findViewById(R.id.inner);
                if (innerLayout != null) {
                    innerLayout.setBackgroundResource(R.drawable.blue_highlight_card_view);
                }
                TextView gfView = (TextView) itemView.findViewById(R.id.goldenfleetvolume);
                if (gfView != null) {
                    gfView.setText(result.getGf_achieved() + " / " + result.getGf_target());
                }
                TextView yfView = (TextView) itemView.findViewById(R.id.yearlyvolume);
                if (yfView != null) {
                    yfView.setText(result.getYf_achieved() + " / " + result.getYf_target());
                }
                TextView retailView = (TextView) itemView.findViewById(R.id.retailvolume);
                if (retailView != null) {
                    retailView.setText(result.getRetail_achieved() + " / " + result.getRetail_target());
                }
            }

            // Each contact listener reads the session when tapped, not when bound, so it uses
            // whichever login is current at click time. A missing login makes String.valueOf turn
            // each value into the string "null" rather than passing null.
            View.OnClickListener onCallViewClickListener = v -> {
                Data loginData = SessionHolder.SESSION.getSession().getLoginData();
                String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
                Data positionData = SessionHolder.SESSION.getSession().getLoginData();
                String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
                Data divisionData = SessionHolder.SESSION.getSession().getLoginData();
                ContactActions.INSTANCE.callContact(context,
                        result.getPhone_number(),
                        userLogin,
                        positionType,
                        result.getLead_id(),
                        String.valueOf(divisionData != null ? divisionData.getDivision_id() : null)
                );
                // Every contact action ends by closing the row's swipe layout, found by the same
                // id that bind registered with the state store.
                SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) itemView.findViewById(R.id.swipeLayout);
                if (swipeRevealLayout != null) {
                    swipeRevealLayout.close(true);
                }
            };
            View.OnClickListener onSmsClickListener = v -> {
                Data loginData = SessionHolder.SESSION.getSession().getLoginData();
                String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
                Data positionData = SessionHolder.SESSION.getSession().getLoginData();
                String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
                Data divisionData = SessionHolder.SESSION.getSession().getLoginData();
                // The SMS and email actions pass an empty string as their second argument, ahead
                // of the phone number or address; the call and the fourth action take no such
                // argument.
                ContactActions.INSTANCE.sendSms(context,
                        "",
                        result.getPhone_number(),
                        userLogin,
                        positionType,
                        result.getLead_id(),
                        String.valueOf(divisionData != null ? divisionData.getDivision_id() : null)
                );
                SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) itemView.findViewById(R.id.swipeLayout);
                if (swipeRevealLayout != null) {
                    swipeRevealLayout.close(true);
                }
            };
            View.OnClickListener onMailClickListener = v -> {
                Data loginData = SessionHolder.SESSION.getSession().getLoginData();
                String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
                Data positionData = SessionHolder.SESSION.getSession().getLoginData();
                String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
                Data divisionData = SessionHolder.SESSION.getSession().getLoginData();
                ContactActions.INSTANCE.sendEmail(context,
                        "",
                        result.getEmail_id(),
                        userLogin,
                        positionType,
                        result.getLead_id(),
                        String.valueOf(divisionData != null ? divisionData.getDivision_id() : null)
                );
                SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) itemView.findViewById(R.id.swipeLayout);
                if (swipeRevealLayout != null) {
                    swipeRevealLayout.close(true);
                }
            };
            View.OnClickListener onWhatsappClickListener = v -> {
                Data loginData = SessionHolder.SESSION.getSession().getLoginData();
                String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
                Data positionData = SessionHolder.SESSION.getSession().getLoginData();
                String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
                Data divisionData = SessionHolder.SESSION.getSession().getLoginData();
                ContactActions.INSTANCE.openWhatsApp(context,
                        result.getPhone_number(),
                        userLogin,
                        positionType,
                        result.getLead_id(),
                        String.valueOf(divisionData != null ? divisionData.getDivision_id() : null)
                );
                SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) itemView.findViewById(R.id.swipeLayout);
                if (swipeRevealLayout != null) {
                    swipeRevealLayout.close(true);
                }
            };

            // All these views report a tap as an item click for this row. Any of them missing from
            // the layout comes back null from findViewById and is skipped.
            setClickListeners(
                    new View[]{
                            itemView.findViewById(R.id.username),
                            itemView.findViewById(R.id.organization_name),
                            itemView.findViewById(R.id.division_name),
                            itemView.findViewById(R.id.buy_evaluate_container),
                            itemView.findViewById(R.id.swipeRevealLayout),
                            itemView.findViewById(R.id.targetAndAchievement),
                            itemView.findViewById(R.id.view44)
                    }, position);
            // Unlike the four actions above, dialing passes only the phone number and reads no
            // session data.
            View.OnClickListener onDialClickListener = v -> {
                ContactActions.INSTANCE.dial(context, result.getPhone_number());
                SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) itemView.findViewById(R.id.swipeLayout);
                if (swipeRevealLayout != null) {
                    swipeRevealLayout.close(true);
                }
            };
            // The two arrays are paired by index: the first view gets the first listener, and so
            // on. Their orders must stay in step, or an icon would trigger another icon's action.
            setViewClickListeners(
                    new View[]{
                            itemView.findViewById(R.id.call_imageView),
                            itemView.findViewById(R.id.msg_imageView),
                            itemView.findViewById(R.id.mail_imageView),
                            itemView.findViewById(R.id.whatsapp_imageView),
                            itemView.findViewById(R.id.call_this_person)
                    },  new View.OnClickListener[]{
                            onCallViewClickListener,
                            onSmsClickListener,
                            onMailClickListener,
                            onWhatsappClickListener,
                            onDialClickListener
                    });
        }

        /**
         * Expects onClickListeners to be at least as long as views. A null view leaves its
         * listener unset, and the loop stops at the length of views.
         */
        public void setViewClickListeners(View[] views, View.OnClickListener[] onClickListeners) {
            for (int i = 0; i < views.length; i++) {
                if (views[i] != null) {
                    views[i].setOnClickListener(onClickListeners[i]);
                }
            }
        }
    }

    /**
     * Each view gets its own lambda capturing the same position, so a tap on any of them reports
     * the same row.
     */
    public void setClickListeners(View[] views, int position) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(v -> onItemClicked(v, position));
            }
        }
    }

    private void onItemClicked(View view, int position) {
        // The tapped view is dropped; only the position reaches the listener, which can read the
        // entry through getItem.
        listener.onItemClick(position);
    }


    public void restoreState(Bundle bundle) {
        // Delegates to the swipe-state store, so row states saved by saveState under position
        // strings apply again to the same positions.
        presenter.restoreStates(bundle);
    }

    public void saveState(Bundle outState) {
        presenter.saveStates(outState);
    }

    public void setScrollPosition(int scrollPosition) {
        // Only stores the value; nothing in this class scrolls the list.
        this.selectedPosition = scrollPosition;
    }
}
