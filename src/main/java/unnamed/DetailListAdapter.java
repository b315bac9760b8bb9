/*
 * Shows a list of DetailData rows in a RecyclerView, each row a swipeable card that displays
 * either a user's details or a bare login id, together with three achieved-over-target figures.
 * addItems appends to the backing list and redraws every row. onBindViewHolder hands each row to
 * ItemViewHolder.bind, which picks the block to show, fills its text and then calls back into
 * bindItem to attach click handlers. Taps on the card's text and layouts report the row position
 * to the OnItemClickListener, while the swipe-revealed icons pass the row's phone or email and the
 * session's ids to ContactActions. Swipe states live in one ResultStateStore that the host saves
 * to and restores from a Bundle.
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

/**
 * One card layout serves every row; which of its two blocks is shown is decided per row in
 * ItemViewHolder.bind.
 */
public final class DetailListAdapter extends RecyclerView.Adapter<DetailListAdapter.ItemViewHolder> {
    /**
     * Used only when an action icon is tapped, to hand to ContactActions; inflation uses the
     * parent's context instead.
     */
    public final Context context;
    /**
     * Starts empty and only grows through addItems, so a position indexes straight into this list.
     */
    public ArrayList<DetailData> items;
    /**
     * Receives the row position whenever one of the card's tappable views is clicked.
     */
    public final DetailListAdapter.OnItemClickListener listener;
    public int expandedPosition;
    /**
     * One store shared by every holder, keyed by the row position as a string, so swipe state
     * follows the position rather than the holder instance.
     */
    public final ResultStateStore swipeStates;

    public DetailListAdapter(Context context1, DetailListAdapter.OnItemClickListener listener1) {
        super();
        this.context = context1;
        this.listener = listener1;
        this.items = new ArrayList();
        this.swipeStates = new ResultStateStore();
    }

    /**
     * Appends in the given order after the rows already present, with no check for duplicates, so
     * a row added twice is shown twice; an empty list still triggers a full refresh.
     */
    public final void addItems(List<DetailData> resultList) {
        this.items.addAll(resultList);
        // Rebinds every visible row, not just the new ones; this also renews the positions
        // captured by each row's click handlers.
        this.notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1, as ArrayList.get
     * does.
     */
    public final DetailData getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns the same count as getItemCount, for callers outside RecyclerView.
     */
    public final int getSize() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(DetailListAdapter.ItemViewHolder viewHolder, int position) {
        // The position is passed on as well because bind uses it both as the swipe-state key and
        // as the value reported on taps.
        DetailData item = this.items.get(position);
        viewHolder.bind(item, position);
    }

    @Override
    public DetailListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; every view type
        // gets this same layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sm_list_card_view, parent, false);
        return new DetailListAdapter.ItemViewHolder(itemView);
    }

    /**
     * Delegates to the same store that saveInstanceState writes to, so the states written into
     * outState are the ones read back here.
     */
    public final void restoreInstanceState(Bundle savedInstanceState) {
        this.swipeStates.restoreStates(savedInstanceState);
    }

    public final void saveInstanceState(Bundle outState) {
        this.swipeStates.saveStates(outState);
    }

    /**
     * Runs at the end of every bind and replaces every listener, so a reused holder never keeps an
     * earlier row's result or position; each handler captures this row's result.
     */
    public final void bindItem(DetailListAdapter.ItemViewHolder holder, int position, DetailData result) {
        // All seven views report the same position; views that the layout lacks come back null and
        // are skipped inside setClickListeners.
        this.setClickListeners(new View[]{(TextView) holder.itemView.findViewById(ViewIds2.userNameText), (TextView) holder.itemView.findViewById(ViewIds2.orgNameText), (TextView) holder.itemView.findViewById(ViewIds2.divNameText), (TextView) holder.itemView.findViewById(ViewIds2.detailsText), (ConstraintLayout) holder.itemView.findViewById(ViewIds2.cardContentLayout), holder.itemView.findViewById(ViewIds2.loginLayout), holder.itemView.findViewById(ViewIds2.loginTargetsLayout)}, position);
        // findViewById returns null when the id is not in the inflated tree, which is why each
        // icon is null-checked before its listener is set.
        View actionView = (AppCompatImageView) holder.itemView.findViewById(ViewIds2.callIcon);
        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    // The login data is read from SessionManager at tap time, not at bind time, so
                    // the ids sent reflect the session as it is when the icon is pressed.
                    ContactActions contacts = ContactActions.INSTANCE;
                    Context context = DetailListAdapter.this.context;
                    String phone_number = result.getPhone_number();
                    Data loginData = SessionManager.SESSION.getInstance().getLoginData();
                    // With no login data stored, String.valueOf turns the null into the text
                    // "null", which is then passed on as the id.
                    String loginId = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
                    Data positionData = SessionManager.SESSION.getInstance().getLoginData();
                    String postnType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
                    String leadId = result.getLead_id();
                    Data divisionData = SessionManager.SESSION.getInstance().getLoginData();
                    contacts.callContact(context, phone_number, loginId, postnType, leadId, String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));

                    // After the action starts, the row's swipe layout is closed so the card no
                    // longer shows the revealed icons.
                    SwipeRevealLayout swipeLayout = (SwipeRevealLayout) holder.itemView.findViewById(ViewIds2.swipeLayout);
                    if (swipeLayout != null) {
                        swipeLayout.close(true);
                    }
                }
            });
        }

        // The same variable is reused for each icon; the SMS handler sends the same phone and ids
        // as the call handler, with an empty string as the extra second argument.
        actionView = (AppCompatImageView) holder.itemView.findViewById(ViewIds2.smsIcon);

        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    ContactActions contacts = ContactActions.INSTANCE;
                    Context context = DetailListAdapter.this.context;
                    String phone_number = result.getPhone_number();
                    Data loginData = SessionManager.SESSION.getInstance().getLoginData();
                    String loginId = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
                    Data positionData = SessionManager.SESSION.getInstance().getLoginData();
                    String postnType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
                    String leadId = result.getLead_id();
                    Data divisionData = SessionManager.SESSION.getInstance().getLoginData();
                    contacts.sendSms(context, "", phone_number, loginId, postnType, leadId, String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));

                    SwipeRevealLayout swipeLayout = (SwipeRevealLayout) holder.itemView.findViewById(ViewIds2.swipeLayout);
                    if (swipeLayout != null) {
                        swipeLayout.close(true);
                    }
                }
            });
        }

        // The email handler sends the row's email id in place of the phone number, again with an
        // empty second argument.
        actionView = (ImageView) holder.itemView.findViewById(ViewIds2.emailIcon);
        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    ContactActions contacts = ContactActions.INSTANCE;
                    Context context = DetailListAdapter.this.context;
                    String emailId = result.getEmail_id();
                    Data loginData = SessionManager.SESSION.getInstance().getLoginData();
                    String loginId = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
                    Data positionData = SessionManager.SESSION.getInstance().getLoginData();
                    String postnType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
                    String leadId = result.getLead_id();
                    Data divisionData = SessionManager.SESSION.getInstance().getLoginData();

                    contacts.sendEmail(context, "", emailId, loginId, postnType, leadId, String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));

                    SwipeRevealLayout swipeLayout = (SwipeRevealLayout) holder.itemView.findViewById(ViewIds2.swipeLayout);
                    if (swipeLayout != null) {
                        swipeLayout.close(true);
                    }
                }
            });
        }

        // The chat handler passes exactly the same arguments as the call handler, only to
        // openChat.
        actionView = (ImageView) holder.itemView.findViewById(ViewIds2.chatIcon);
        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    ContactActions contacts = ContactActions.INSTANCE;
                    Context context = DetailListAdapter.this.context;
                    String phone_number = result.getPhone_number();
                    Data loginData = SessionManager.SESSION.getInstance().getLoginData();
                    String loginId = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
                    Data positionData = SessionManager.SESSION.getInstance().getLoginData();
                    String postnType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
                    String leadId = result.getLead_id();
                    Data divisionData = SessionManager.SESSION.getInstance().getLoginData();
                    contacts.openChat(context, phone_number, loginId, postnType, leadId, String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));

                    SwipeRevealLayout swipeLayout = (SwipeRevealLayout) holder.itemView.findViewById(ViewIds2.swipeLayout);
                    if (swipeLayout != null) {
                        swipeLayout.close(true);
                    }
                }
            });
        }

        actionView = (ImageView) holder.itemView.findViewById(ViewIds2.dialIcon);
        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    // Dialling uses only the context and the phone number; no session ids or lead
                    // id are sent.
                    ContactActions.INSTANCE.dial(DetailListAdapter.this.context, result.getPhone_number());
                    SwipeRevealLayout swipeLayout = (SwipeRevealLayout) holder.itemView.findViewById(ViewIds2.swipeLayout);
                    if (swipeLayout != null) {
                        swipeLayout.close(true);
                    }
                }
            });
        }

    }

    /**
     * Each listener reports the position captured at bind time; because addItems rebinds all rows,
     * that value is renewed whenever the list changes.
     */
    public final void setClickListeners(View[] views, int position) {
        for (View view : views) {
            // Null entries, for views missing from the layout, are skipped rather than failing the
            // whole bind.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View it) {
                        DetailListAdapter.this.listener.onItemClick(position);
                    }
                });
            }
        }

    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position, e.g. a holder made for row 5 is only rebound to row 5.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final void setExpandedPosition(int position) {
        this.expandedPosition = position;
    }

    /**
     * An inner class so that bind can reach the adapter's swipeStates and bindItem.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }

        public final void bind(DetailData result, int position) {
            // Binds this row's swipe layout under its position as a string, e.g. row 3 under "3".
            DetailListAdapter.this.swipeStates.bind((SwipeRevealLayout) this.itemView.findViewById(ViewIds2.swipeLayout), String.valueOf(position));

            // Both values must be empty after trim for the login layout; either one non-empty
            // selects the user card. Each branch sets all four block visibilities, so a holder is
            // fully set whatever it showed before.
            if (StringsKt.trim(result.getUser_name()).toString().length() == 0 && StringsKt.trim(result.getLead_id()).toString().length() == 0) {
                // rows without a user and lead show the login id with their own targets block
                View loginLayout = this.itemView.findViewById(ViewIds2.loginLayout);
                // The login id text is looked up inside the login block rather than from the row
                // root.
                TextView loginIdText = loginLayout != null ? (TextView) loginLayout.findViewById(ViewIds2.loginIdText) : null;
                if (loginIdText != null) {
                    loginIdText.setText(result.getLogin_id());
                }

                View userCard = (CardView) this.itemView.findViewById(ViewIds2.userCard);
                if (userCard != null) {
                    userCard.setVisibility(View.GONE);
                }

                View loginView = this.itemView.findViewById(ViewIds2.loginLayout);
                if (loginView != null) {
                    loginView.setVisibility(View.VISIBLE);
                }

                View userTargets = this.itemView.findViewById(ViewIds2.userTargetsLayout);
                if (userTargets != null) {
                    userTargets.setVisibility(View.GONE);
                }

                View loginTargets = this.itemView.findViewById(ViewIds2.loginTargetsLayout);
                if (loginTargets != null) {
                    loginTargets.setVisibility(View.VISIBLE);
                }

                // Both branches give the targets background the same green highlight.
                View backgroundParent = this.itemView.findViewById(ViewIds2.loginTargetsLayout);
                if (backgroundParent != null) {
                    View background = (ConstraintLayout) backgroundParent.findViewById(ViewIds2.targetsBackground);
                    if (background != null) {
                        background.setBackgroundResource(R.drawable.green_highlight_card_view);
                    }
                }

                // The three figure views are looked up inside the login targets block in this
                // branch; e.g. achieved 12 and target 20 shows "12 / 20".
                View gfParent = this.itemView.findViewById(ViewIds2.loginTargetsLayout);
                TextView gfText = gfParent != null ? (TextView) gfParent.findViewById(ViewIds2.gfText) : null;
                if (gfText != null) {
                    gfText.setText(result.getGf_achieved() + " / " + result.getGf_target());
                }

                View yfParent = this.itemView.findViewById(ViewIds2.loginTargetsLayout);
                TextView yfText = yfParent != null ? (TextView) yfParent.findViewById(ViewIds2.yfText) : null;
                if (yfText != null) {
                    yfText.setText(result.getYf_achieved() + " / " + result.getYf_target());
                }

                View retailParent = this.itemView.findViewById(ViewIds2.loginTargetsLayout);
                TextView retailText = retailParent != null ? (TextView) retailParent.findViewById(ViewIds2.retailText) : null;
                if (retailText != null) {
                    retailText.setText(result.getRetail_achieved() + " / " + result.getRetail_target());
                }
            } else {
                // This branch shows the user card and user targets block and hides the two login
                // blocks.
                View userTargets = this.itemView.findViewById(ViewIds2.userTargetsLayout);
                if (userTargets != null) {
                    userTargets.setVisibility(View.VISIBLE);
                }

                View loginTargets = this.itemView.findViewById(ViewIds2.loginTargetsLayout);
                if (loginTargets != null) {
                    loginTargets.setVisibility(View.GONE);
                }

                View userCard = (CardView) this.itemView.findViewById(ViewIds2.userCard);
                if (userCard != null) {
                    userCard.setVisibility(View.VISIBLE);
                }

                View loginLayout = this.itemView.findViewById(ViewIds2.loginLayout);
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.GONE);
                }

                // The user card's four text fields are filled from the row's name, organisation,
                // division and position.
                TextView userNameText = (TextView) this.itemView.findViewById(ViewIds2.userNameText);
                if (userNameText != null) {
                    userNameText.setText(result.getUser_name());
                }

                TextView orgNameText = (TextView) this.itemView.findViewById(ViewIds2.orgNameText);
                if (orgNameText != null) {
                    orgNameText.setText(result.getOrg_name());
                }

                TextView divNameText = (TextView) this.itemView.findViewById(ViewIds2.divNameText);
                if (divNameText != null) {
                    divNameText.setText(result.getDiv_name());
                }

                TextView positionNameText = (TextView) this.itemView.findViewById(ViewIds2.positionNameText);
                if (positionNameText != null) {
                    positionNameText.setText(result.getPosition_name());
                }

                // Unlike the login branch, the background and figure views here are looked up from
                // the row root, not scoped to a targets block.
                View background = (ConstraintLayout) this.itemView.findViewById(ViewIds2.targetsBackground);
                if (background != null) {
                    background.setBackgroundResource(R.drawable.green_highlight_card_view);
                }

                // Same achieved-over-target format as the login branch, e.g. 7 and 10 gives "7 /
                // 10".
                TextView gfText = (TextView) this.itemView.findViewById(ViewIds2.gfText);
                if (gfText != null) {
                    gfText.setText(result.getGf_achieved() + " / " + result.getGf_target());
                }

                TextView yfText = (TextView) this.itemView.findViewById(ViewIds2.yfText);
                if (yfText != null) {
                    yfText.setText(result.getYf_achieved() + " / " + result.getYf_target());
                }

                TextView retailText = (TextView) this.itemView.findViewById(ViewIds2.retailText);
                if (retailText != null) {
                    retailText.setText(result.getRetail_achieved() + " / " + result.getRetail_target());
                }
            }

            // Listeners are attached last, after the text is set, and capture this row's result
            // and position.
            DetailListAdapter.this.bindItem(this, position, result);
        }
    }

    /**
     * Implemented by the host; gets the position captured when the row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
