/*
 * Feeds lead cards into a RecyclerView, each one inflated from ca_list_card_view and wrapped in a
 * swipe layout that uncovers contact buttons. Data enters through addResults into the items list.
 * onBindViewHolder takes the item at a position and calls the holder's bind, which links the swipe
 * layout to the swipe state store, fills in the text fields and then calls setupClickListeners.
 * Taps on the card body report the position to the ItemClickListener. Each contact button calls
 * ContactActions with the lead's details and the session's login data, then closes the swipe
 * layout. saveState and restoreState pass a Bundle through to the swipe state store.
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

public final class LeadCardAdapter extends RecyclerView.Adapter<LeadCardAdapter.LeadViewHolder> {

    public int selectedIndex;

    public final Context context;

    /**
     * Starts empty and only grows, through addResults, because nothing in this class removes
     * entries. Adapter positions index straight into it.
     */
    public ArrayList<DetailData> items;

    /**
     * Gets the position of a tapped card. Only the card-body views call it; the contact buttons do
     * not.
     */
    public final ItemClickListener listener;

    /**
     * Each card's swipe layout is bound to this store under its position as a string key. The
     * store's state goes into and comes out of a Bundle through saveState and restoreState.
     */
    public final ResultStateStore swipeStateManager;

    /**
     * Card-tap callback. The position is the one captured when the card was last bound.
     */
    public interface ItemClickListener {
        void onItemSelected(int position);
    }

    /**
     * Finds every child view by id on each bind instead of caching them. Any of those views may be
     * missing, and each null result is skipped.
     */
    public final class LeadViewHolder extends RecyclerView.ViewHolder {

        public LeadViewHolder(View view) {
            super(view);
        }

        /**
         * The swipe layout is bound before the check below, so a card that fails the check still
         * has its swipe state linked to its position.
         */
        @SuppressLint("SetTextI18n")
        public final void bind(DetailData result, int position) {
            LeadCardAdapter.getSwipeStateManager(LeadCardAdapter.this).bind((SwipeRevealLayout) this.itemView.findViewById(ViewIds2.swipeLayout), String.valueOf(position));
            // The card is only filled in when both the user name and the lead id are present
            if (StringsKt.trim(result.getUser_name()).toString().length() <= 0 || StringsKt.trim(result.getLead_id()).toString().length() <= 0) {
                // Whitespace-only values count as empty. Returning here skips all visibility, text
                // and listener setup for this card.
                return;
            }
            // Shows the content and the actions card, and hides the empty and loading
            // placeholders.
            View contentView = this.itemView.findViewById(ViewIds2.contentView);
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
            View emptyView = this.itemView.findViewById(ViewIds2.emptyView);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            View actionsCard = (CardView) this.itemView.findViewById(ViewIds2.actionsCard);
            if (actionsCard != null) {
                actionsCard.setVisibility(View.VISIBLE);
            }
            View loadingView = this.itemView.findViewById(ViewIds2.loadingView);
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            TextView userNameText = (TextView) this.itemView.findViewById(ViewIds2.userNameText);
            if (userNameText != null) {
                userNameText.setText(result.getUser_name());
            }
            TextView loginIdText = (TextView) this.itemView.findViewById(ViewIds2.loginIdText);
            if (loginIdText != null) {
                loginIdText.setText(result.getLogin_id());
            }
            // Every card that gets this far gets the same background; nothing about the position
            // or the data changes it.
            ConstraintLayout cardLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds2.cardLayout);
            if (cardLayout != null) {
                cardLayout.setBackgroundResource(R.drawable.yellow_highlight_card_view);
            }
            result.getGf_achieved();
            TextView gfText = (TextView) this.itemView.findViewById(ViewIds2.gfText);
            if (gfText != null) {
                // Shows the achieved and target values joined by a slash; achieved 3 and target 10
                // gives "3 / 10". If a getter returns a null reference, that side reads "null".
                gfText.setText(result.getGf_achieved() + " / " + result.getGf_target());
            }
            result.getYf_achieved();
            TextView yfText = (TextView) this.itemView.findViewById(ViewIds2.yfText);
            if (yfText != null) {
                yfText.setText(result.getYf_achieved() + " / " + result.getYf_target());
            }
            result.getRetail_achieved();
            TextView retailText = (TextView) this.itemView.findViewById(ViewIds2.retailText);
            if (retailText != null) {
                retailText.setText(result.getRetail_achieved() + " / " + result.getRetail_target());
            }
            TextView positionText = (TextView) this.itemView.findViewById(ViewIds2.positionText);
            if (positionText != null) {
                positionText.setText(result.getPosition_name());
            }
            // Listeners are attached last, and only for cards that passed the name and lead id
            // check.
            LeadCardAdapter.bindCard(LeadCardAdapter.this, this, position, result);
        }
    }

    /**
     * The context stored here is used for the contact actions. Inflation uses the parent's
     * context.
     */
    public LeadCardAdapter(Context context, ItemClickListener itemClickListener) {
        super();
        this.context = context;
        this.listener = itemClickListener;
        this.items = new ArrayList<>();
        this.swipeStateManager = new ResultStateStore();
    }

    /**
     * Static accessor the inner holder uses to reach the swipe store.
     */
    public static final ResultStateStore getSwipeStateManager(LeadCardAdapter leadCardAdapter) {
        return leadCardAdapter.swipeStateManager;
    }

    /**
     * Passes straight to setupClickListeners.
     */
    public static final void bindCard(LeadCardAdapter leadCardAdapter, LeadViewHolder holder, int position, DetailData result) {
        leadCardAdapter.setupClickListeners(holder, position, result);
    }

    /**
     * Reads the session login data three times, once for each field. If the Data object is
     * missing, String.valueOf turns the null into the text "null", so the call receives "null" for
     * that field rather than failing.
     */
    public static final void onCallClick(LeadCardAdapter leadCardAdapter, DetailData detailData, LeadViewHolder leadViewHolder, View view) {
        ContactActions contactActions = ContactActions.INSTANCE;
        Context context = leadCardAdapter.context;
        String phone_number = detailData.getPhone_number();
        SessionHolder.SessionManager sessionManager = SessionHolder.SESSION;
        Data userData = sessionManager.getInstance().getLoginData();
        String userLogin = String.valueOf(userData != null ? userData.getUser_login_s() : null);
        Data positionData = sessionManager.getInstance().getLoginData();
        String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
        String leadId = detailData.getLead_id();
        Data divisionData = sessionManager.getInstance().getLoginData();
        contactActions.call(context, phone_number, userLogin, positionType, leadId, String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));
        // Closes the uncovered button row after the action has been started.
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) leadViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    /**
     * Same flow as onCallClick, except sendSms gets an empty string before the phone number.
     */
    public static final void onSmsClick(LeadCardAdapter leadCardAdapter, DetailData detailData, LeadViewHolder leadViewHolder, View view) {
        ContactActions contactActions = ContactActions.INSTANCE;
        Context context = leadCardAdapter.context;
        String phone_number = detailData.getPhone_number();
        SessionHolder.SessionManager sessionManager = SessionHolder.SESSION;
        Data userData = sessionManager.getInstance().getLoginData();
        String userLogin = String.valueOf(userData != null ? userData.getUser_login_s() : null);
        Data positionData = sessionManager.getInstance().getLoginData();
        String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
        String leadId = detailData.getLead_id();
        Data divisionData = sessionManager.getInstance().getLoginData();
        contactActions.sendSms(context, "", phone_number, userLogin, positionType, leadId, String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) leadViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    /**
     * Same flow as onSmsClick, but with the lead's email address in place of the phone number.
     */
    public static final void onEmailClick(LeadCardAdapter leadCardAdapter, DetailData detailData, LeadViewHolder leadViewHolder, View view) {
        ContactActions contactActions = ContactActions.INSTANCE;
        Context context = leadCardAdapter.context;
        String email_id = detailData.getEmail_id();
        SessionHolder.SessionManager sessionManager = SessionHolder.SESSION;
        Data userData = sessionManager.getInstance().getLoginData();
        String userLogin = String.valueOf(userData != null ? userData.getUser_login_s() : null);
        Data positionData = sessionManager.getInstance().getLoginData();
        String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
        String leadId = detailData.getLead_id();
        Data divisionData = sessionManager.getInstance().getLoginData();
        contactActions.sendEmail(context, "", email_id, userLogin, positionType, leadId, String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) leadViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    /**
     * Same arguments as onCallClick, passed to openChat.
     */
    public static final void onChatClick(LeadCardAdapter leadCardAdapter, DetailData detailData, LeadViewHolder leadViewHolder, View view) {
        ContactActions contactActions = ContactActions.INSTANCE;
        Context context = leadCardAdapter.context;
        String phone_number = detailData.getPhone_number();
        SessionHolder.SessionManager sessionManager = SessionHolder.SESSION;
        Data userData = sessionManager.getInstance().getLoginData();
        String userLogin = String.valueOf(userData != null ? userData.getUser_login_s() : null);
        Data positionData = sessionManager.getInstance().getLoginData();
        String positionType = String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null);
        String leadId = detailData.getLead_id();
        Data divisionData = sessionManager.getInstance().getLoginData();
        contactActions.openChat(context, phone_number, userLogin, positionType, leadId, String.valueOf(divisionData != null ? divisionData.getDivision_id() : null));
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) leadViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    /**
     * Unlike the other actions, this passes only the context and the phone number, with no session
     * or lead details.
     */
    public static final void onDialClick(LeadCardAdapter leadCardAdapter, DetailData detailData, LeadViewHolder leadViewHolder, View view) {
        ContactActions.INSTANCE.dial(leadCardAdapter.context, detailData.getPhone_number());
        SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) leadViewHolder.itemView.findViewById(ViewIds2.swipeLayout);
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    /**
     * The tapped view is ignored; only the position captured at bind time reaches the listener.
     */
    public static final void onItemClick(LeadCardAdapter leadCardAdapter, int i, View view) {
        leadCardAdapter.listener.onItemSelected(i);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView therefore only reuses
     * a holder for the same position, and the type passed to onCreateViewHolder is that position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Appends rather than replaces, so adding the same list twice shows its items twice.
     * notifyDataSetChanged redraws every row, not just the new ones.
     */
    public final void addResults(List<DetailData> resultList) {
        this.items.addAll(resultList);
        notifyDataSetChanged();
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public final DetailData getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Gives the same value as getItemCount.
     */
    public final int getResultCount() {
        return this.items.size();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(LeadViewHolder leadViewHolder, int position) {
        DetailData detailData = this.items.get(position);
        leadViewHolder.bind(detailData, position);
    }

    @Override
    public LeadViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ca_list_card_view, viewGroup, false);
        return new LeadViewHolder(view);
    }

    /**
     * Sets every listener again on each bind, which replaces the ones from an earlier bind of this
     * holder. Each listener captures this call's result and position. A button missing from the
     * layout gets no listener.
     */
    public final void setupClickListeners(LeadViewHolder holder, int position, DetailData result) {
        // All six of these card-body views report a tap as selecting this position. Views not
        // found come through as null and are skipped.
        attachClickListeners(new View[]{(TextView) holder.itemView.findViewById(ViewIds2.userNameText), (TextView) holder.itemView.findViewById(ViewIds2.loginIdText), (ConstraintLayout) holder.itemView.findViewById(ViewIds2.detailsLayout), (TextView) holder.itemView.findViewById(ViewIds2.detailsText), holder.itemView.findViewById(ViewIds2.loadingView), holder.itemView.findViewById(ViewIds2.emptyView)}, position);
        ImageView callButton = (ImageView) holder.itemView.findViewById(ViewIds2.callButton);
        if (callButton != null) {
            callButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    LeadCardAdapter.onCallClick(LeadCardAdapter.this, result, holder, v);
                }
            });
        }
        ImageView smsButton = (ImageView) holder.itemView.findViewById(ViewIds2.smsButton);
        if (smsButton != null) {
            smsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    LeadCardAdapter.onSmsClick(LeadCardAdapter.this, result, holder, v);
                }
            });
        }
        ImageView emailButton = (ImageView) holder.itemView.findViewById(ViewIds2.emailButton);
        if (emailButton != null) {
            emailButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    LeadCardAdapter.onEmailClick(LeadCardAdapter.this, result, holder, v);
                }
            });
        }
        ImageView chatButton = (ImageView) holder.itemView.findViewById(ViewIds2.chatButton);
        if (chatButton != null) {
            chatButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    LeadCardAdapter.onChatClick(LeadCardAdapter.this, result, holder, v);
                }
            });
        }
        ImageView dialButton = (ImageView) holder.itemView.findViewById(ViewIds2.dialButton);
        if (dialButton != null) {
            dialButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    LeadCardAdapter.onDialClick(LeadCardAdapter.this, result, holder, v);
                }
            });
        }
    }

    /**
     * Passes the Bundle to the swipe store. It is the counterpart of saveState.
     */
    public final void restoreState(Bundle state) {
        this.swipeStateManager.restoreStates(state);
    }

    public final void saveState(Bundle outState) {
        this.swipeStateManager.saveStates(outState);
    }

    /**
     * Each non-null view gets its own listener that captures i.
     */
    public final void attachClickListeners(View[] views, int i) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        LeadCardAdapter.onItemClick(LeadCardAdapter.this, i, v);
                    }
                });
            }
        }
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }
}
