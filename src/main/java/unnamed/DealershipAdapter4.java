/*
 * Shows dealership records in a RecyclerView, one card per record, and reports taps back to the
 * owner through OnItemClickListener. Records arrive through addItems, which appends them to the
 * items list. onCreateViewHolder inflates a card, and onBindViewHolder hands the record at that
 * position to the holder's bind. bind fills in the code, the name and three achieved-over-target
 * figures. It shows or hides the contact and call views according to the logged-in user's position
 * type from the session. Last, it wires the card's tap targets through bindViewsOf, so each tapped
 * view reports only the position it was bound with.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail;

import java.util.ArrayList;
import java.util.List;

public final class DealershipAdapter4 extends RecyclerView.Adapter<DealershipAdapter4.DealershipViewHolder> {
    public final Context context;
    /**
     * Backing list that only addItems ever appends to; getItemCount and getItem read it directly,
     * so any position used with it must be below its size.
     */
    public ArrayList<OrgDetail> items;
    public final OnItemClickListener listener;

    public DealershipAdapter4(Context context, OnItemClickListener onItemClickListener) {
        super();
        this.context = context;
        this.listener = onItemClickListener;
        this.items = new ArrayList<>();
    }

    /**
     * Forwards to bindClickListeners; bind calls it last, after all card contents are set.
     */
    public static final void bindViewsOf(DealershipAdapter4 adapter, DealershipViewHolder holder, int position) {
        adapter.bindClickListeners(holder, position);
    }

    /**
     * Runs on every tap set up by setItemClickListener and passes only the bound position to the
     * owner's listener; the tapped view itself is not forwarded.
     */
    public static final void notifyItemSelected(DealershipAdapter4 adapter, int position, View view) {
        adapter.listener.onItemClick(position);
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each record twice;
     * notifyDataSetChanged then redraws every row, so 3 rows plus a list of 2 gives 5.
     */
    public final void addItems(List<OrgDetail> resultList) {
        items.addAll(resultList);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size-1, as ArrayList.get does.
     */
    public final OrgDetail getItem(int position) {
        return items.get(position);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(DealershipViewHolder viewHolder, int position) {
        OrgDetail item = items.get(position);
        viewHolder.bind(item, position);
    }

    @Override
    public DealershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dealership_list_view, parent, false);
        return new DealershipViewHolder(itemView);
    }

    /**
     * The org name, the dealer info, the dealer code and the whole card all lead to the same item
     * click; setItemClickListener's null check skips any of them that are missing from the layout.
     */
    public final void bindClickListeners(DealershipViewHolder holder, int position) {
        setItemClickListener(new View[]{(TextView) holder.itemView.findViewById(ViewIds2.orgNameText),
                (TextView) holder.itemView.findViewById(ViewIds2.dealerInfoText),
                (TextView) holder.itemView.findViewById(ViewIds2.dealerCodeText),
                (CardView) holder.itemView.findViewById(ViewIds2.dealershipCard)}, position);
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The position is captured in each lambda at bind time, and a recycled view gets a fresh
     * listener on every bind, so it never reports an older position.
     */
    public final void setItemClickListener(View[] views, int position) {
        for (View view : views) {
            if (view != null) {
                DealershipAdapter4 adapter = this;
                view.setOnClickListener(clicked -> notifyItemSelected(adapter, position, clicked));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final class DealershipViewHolder extends RecyclerView.ViewHolder {
        public DealershipViewHolder(View itemView) {
            super(itemView);
        }

        public static final void onCallDisabledClick(View view) {
        }

        /**
         * Opens the contact options for the dealer principal with the cell number, the email, a
         * display name built as first name, space, last name (first "A" and last "B" give "A B"),
         * and the fixed label "DP".
         */
        public static final void onCallClick(DealershipAdapter4 adapter, OrgDetail result, View view) {
            ContactActions.INSTANCE.showContactOptions(adapter.getContext(), result.getDp_cell_number(),
                    result.getDp_email_address(), result.getDp_first_name() + " " + result.getDp_last_name(), "DP");
        }

        @SuppressLint({"SetTextI18n"})
        public final void bind(OrgDetail result, int position) {
            // A missing session login or a null position type both fall back to an empty string,
            // which matches none of the allowed roles and so takes the hiding branch.
            Data data = SessionHolder.SESSION.getInstance().getLoginData();
            String postnTypeCd;
            if (data == null || (postnTypeCd = data.getPostn_type_cd()) == null) {
                postnTypeCd = "";
            }
            // The contact details and call action are only shown to RM, ZM, SHQ and emerging-market positions
            if (!postnTypeCd.equals(HierarchyRole.RM.name()) && !postnTypeCd.equals(HierarchyRole.ZM.name())
                    && !postnTypeCd.equals(HierarchyRole.SHQ.name()) && !postnTypeCd.equals("EMRG MKT RM")
                    && !postnTypeCd.equals("EMRG MKT ZM")) {
                View contactTitle = (TextView) this.itemView.findViewById(ViewIds2.contactTitleText);
                if (contactTitle != null) {
                    contactTitle.setVisibility(View.GONE);
                }
                View contactName = (TextView) this.itemView.findViewById(ViewIds2.contactNameText);
                if (contactName != null) {
                    contactName.setVisibility(View.GONE);
                }
                View contactInfoTitle = (TextView) this.itemView.findViewById(ViewIds2.contactInfoTitleText);
                if (contactInfoTitle != null) {
                    contactInfoTitle.setVisibility(View.GONE);
                }
                View contactInfo = (TextView) this.itemView.findViewById(ViewIds2.contactInfoText);
                if (contactInfo != null) {
                    contactInfo.setVisibility(View.GONE);
                }
                ImageView callIcon = (ImageView) this.itemView.findViewById(ViewIds2.callIcon);
                if (callIcon != null) {
                    callIcon.setVisibility(View.GONE);
                }
            } else {
                // Only the call icon is made visible here; its image and click action depend on
                // whether the record has a dealer-principal login id.
                View itemView = this.itemView;
                int callIconId = ViewIds2.callIcon;
                ImageView callIcon = (ImageView) itemView.findViewById(callIconId);
                if (callIcon != null) {
                    callIcon.setVisibility(View.VISIBLE);
                }
                CharSequence dpLoginId = result.getDp_login_id();
                if (dpLoginId == null || dpLoginId.length() == 0) {
                    // No login id: show a disabled call icon that does nothing on click
                    ImageView icon = (ImageView) this.itemView.findViewById(callIconId);
                    if (icon != null) {
                        icon.setImageDrawable(ContextCompat.getDrawable(DealershipAdapter4.this.getContext(), R.drawable.ic_call_gray));
                    }
                    // Holders are recycled, so the listener is replaced with a no-op; without
                    // that, a view last bound to a record with a login id would still open the
                    // contact options.
                    View clickTarget = (ImageView) this.itemView.findViewById(callIconId);
                    if (clickTarget != null) {
                        clickTarget.setOnClickListener(clicked -> onCallDisabledClick(clicked));
                    }
                } else {
                    ImageView icon = (ImageView) this.itemView.findViewById(callIconId);
                    if (icon != null) {
                        icon.setImageDrawable(ContextCompat.getDrawable(DealershipAdapter4.this.getContext(), R.drawable.ic_call_blue));
                    }
                    View clickTarget = (ImageView) this.itemView.findViewById(callIconId);
                    if (clickTarget != null) {
                        DealershipAdapter4 adapter = DealershipAdapter4.this;
                        // The click uses the record captured at bind time, not whatever sits at
                        // that position later.
                        clickTarget.setOnClickListener(clicked -> onCallClick(adapter, result, clicked));
                    }
                }
            }
            TextView dealerCode = (TextView) this.itemView.findViewById(ViewIds2.dealerCodeText);
            if (dealerCode != null) {
                dealerCode.setText(result.getDealer_code());
            }
            TextView orgName = (TextView) this.itemView.findViewById(ViewIds2.orgNameText);
            if (orgName != null) {
                orgName.setText(result.getOrg_name());
            }
            // The stats group and the yellow card background are set on every bind, whatever the
            // role.
            View statsGroup = this.itemView.findViewById(ViewIds2.statsGroup);
            if (statsGroup != null) {
                statsGroup.setVisibility(View.VISIBLE);
            }
            View cardLayout = (ConstraintLayout) this.itemView.findViewById(ViewIds2.cardLayout);
            if (cardLayout != null) {
                cardLayout.setBackgroundResource(R.drawable.yellow_highlight_card_view);
            }
            result.getGf_achieved();
            TextView gfText = (TextView) this.itemView.findViewById(ViewIds2.gfText);
            if (gfText != null) {
                // Each figure reads achieved, slash, target; for example, 12 achieved of a target
                // of 20 gives "12 / 20".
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
            // Tap wiring comes after both role branches, so it runs for every record.
            DealershipAdapter4.bindViewsOf(DealershipAdapter4.this, this, position);
        }
    }
}
