/*
 * Shows a list of organisation rows with dealer code, name and count, an optional contact icon and
 * an expandable list of products. addItems appends rows and refreshes the whole list, while
 * updateItem swaps one row and rebinds only that row. bind reads the logged-in user's position
 * type from the session to decide whether the contact icon and some labels appear. It then fills
 * the texts, shows or hides the product section from the row's expand flag, and wires clicks last.
 * The toggle button reports onToggleClick and the card reports onDetailClick, both with the
 * position captured at bind time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;

public final class OrgAdapter extends RecyclerView.Adapter<OrgAdapter.OrgViewHolder> {

    public final OrgItemListener listener;
    public final Context context;

    /**
     * Backing list. addItems only appends to it, while updateItem replaces one entry in place.
     */
    public ArrayList<OrgDetail> items = new ArrayList<>();

    public OrgAdapter(Context context, OrgItemListener orgItemListener) {
        this.context = context;
        this.listener = orgItemListener;
    }

    public final void addItems(List<OrgDetail> results) {
        items.addAll(results);
        notifyDataSetChanged();
    }

    public final OrgDetail getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(OrgViewHolder viewHolder, int position) {
        Object item = items.get(position);
        viewHolder.bind((OrgDetail) item, position);
    }

    @Override
    public OrgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_gf_dealership_listview, parent, false);
        return new OrgViewHolder(itemView);

    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class OrgViewHolder extends RecyclerView.ViewHolder {

        public OrgViewHolder(View view) {
            super(view);
        }

        public final void bind(final OrgDetail result, final int position) {
            Data data = SessionHolder.INSTANCE.getInstance().getLoginData();
            // Role stays empty when there is no login data or no position type. An empty role
            // matches none of the roles below, so it takes the hiding branch.
            String role = "";
            if (data != null) {
                String postn_type_cd = data.getPostn_type_cd();
                if (postn_type_cd != null) {
                    role = postn_type_cd;
                }
            }

            // Three roles are matched by their enum names and two by literal text. For example, a
            // position type of ZM shows the call icon, while any other value hides it together
            // with the outlet type, DP name, owner name and old dealer labels.
            if (Objects.equals(role, HierarchyRole.RM.name()) || Objects.equals(role, HierarchyRole.ZM.name()) || Objects.equals(role, HierarchyRole.SHQ.name()) || Objects.equals(role, "EMRG MKT RM") || Objects.equals(role, "EMRG MKT ZM")) {
                ImageView iv_dp_call_icon = itemView.findViewById(ViewIds2.dp_call_icon);
                if (iv_dp_call_icon != null) {
                    iv_dp_call_icon.setVisibility(View.VISIBLE);
                }
                final CharSequence dp_login_id = result.getDp_login_id();
                // An absent or empty DP login id gives a gray icon whose listener does nothing.
                // Setting that listener still matters, because it replaces the dialog listener a
                // recycled row may carry from an earlier item.
                if (dp_login_id == null || dp_login_id.length() == 0) {
                    ImageView iv_dp_call_icon2 = itemView.findViewById(ViewIds2.dp_call_icon);
                    if (iv_dp_call_icon2 != null) {
                        iv_dp_call_icon2.setImageDrawable(ContextCompat.getDrawable(OrgAdapter.this.getContext(), R.drawable.ic_call_gray));
                    }
                    ImageView iv_dp_call_icon3 = itemView.findViewById(ViewIds2.dp_call_icon);
                    if (iv_dp_call_icon3 != null) {
                        iv_dp_call_icon3.setOnClickListener(new View.OnClickListener() {

                            public final void onClick(final View it) {
                                ignoreClick(it);
                            }
                        });
                    }

                } else {
                    ImageView iv_dp_call_icon4 = itemView.findViewById(ViewIds2.dp_call_icon);
                    if (iv_dp_call_icon4 != null) {
                        iv_dp_call_icon4.setImageDrawable(ContextCompat.getDrawable(OrgAdapter.this.getContext(), R.drawable.ic_call_blue));
                    }

                    ImageView iv_dp_call_icon5 = itemView.findViewById(ViewIds2.dp_call_icon);
                    if (iv_dp_call_icon5 != null) {
                        iv_dp_call_icon5.setOnClickListener(new View.OnClickListener() {

                            public final void onClick(final View it) {
                                // Opens the contact dialog with the DP's phone and email, the tag
                                // DP, and a display name made of the first and last name joined by
                                // one space.
                                ContactActions.INSTANCE.showContactDialog(OrgAdapter.this.getContext(), result.getDp_cell_number(), result.getDp_email_address(), result.getDp_first_name() + " " + result.getDp_last_name(), "DP");
                            }
                        });
                    }
                }

            } else {
                ImageView iv_dp_call_icon6 = itemView.findViewById(ViewIds2.dp_call_icon);
                if (iv_dp_call_icon6 != null) {
                    iv_dp_call_icon6.setVisibility(View.GONE);
                }
                TextView outlet_type_label = itemView.findViewById(ViewIds2.outlet_type_label);
                if (outlet_type_label != null) {
                    outlet_type_label.setVisibility(View.GONE);
                }
                TextView dp_name_label = itemView.findViewById(ViewIds2.dp_name_label);
                if (dp_name_label != null) {
                    dp_name_label.setVisibility(View.GONE);
                }
                TextView ownername_Label = itemView.findViewById(ViewIds2.owner_name_label);
                if (ownername_Label != null) {
                    ownername_Label.setVisibility(View.GONE);
                }
                TextView olddealer_Label = itemView.findViewById(ViewIds2.old_dealer_label);
                if (olddealer_Label != null) {
                    olddealer_Label.setVisibility(View.GONE);
                }
            }


            // The count and the toggle button are made visible on every bind, whatever the role.
            TextView textView = itemView.findViewById(ViewIds2.count_text);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            TextView org_count = itemView.findViewById(ViewIds2.count_text);
            if (org_count != null) {
                // String.valueOf turns the count into text, because an int passed to setText would
                // be read as a string resource id.
                org_count.setText(String.valueOf(result.getOrg_count()));
            }
            TextView dealer_code = itemView.findViewById(ViewIds2.dealer_code);
            if (dealer_code != null) {
                dealer_code.setText(result.getDealer_code());
            }
            TextView org_name = itemView.findViewById(ViewIds2.org_name);
            if (org_name != null) {
                org_name.setText(result.getOrg_name());
            }
            ImageButton ib_org_toggle = itemView.findViewById(ViewIds2.toggle_button);
            if (ib_org_toggle != null) {
                ib_org_toggle.setVisibility(View.VISIBLE);
            }
            TextView yellow_form_text = itemView.findViewById(ViewIds2.yellow_form_text);
            if (yellow_form_text != null) {
                yellow_form_text.setText(getContext().getString(R.string.yellow_form_text));
            }


            /* Product List*/

            ArrayList<ProductData> productListResponse = result.getProductListResponse();
            // unit records that the product section was handled. It stays null when the product
            // list is null or empty, and the block after this one then hides the section.
            Unit unit = null;
            if (productListResponse != null) {
                // An empty list is turned into null so that it takes the same path as a missing
                // list.
                Collection collection = !productListResponse.isEmpty() ? productListResponse : null;
                if (collection != null) {
                    // The expand flag lives on the OrgDetail itself, so expansion follows the
                    // data. The listener can flip the flag and hand the row back through
                    // updateItem to rebind just that row.
                    if (result.isExpand()) {
                        LinearLayout ll_expandable_body = itemView.findViewById(ViewIds2.expandable_body);
                        if (ll_expandable_body != null) ll_expandable_body.setVisibility(View.VISIBLE);
                        RecyclerView pipeline_recycler = itemView.findViewById(ViewIds2.product_recycler);
                        if (pipeline_recycler != null)
                            pipeline_recycler.setVisibility(View.VISIBLE);
                        // Each time an expanded row is bound, a new vertical layout manager and a
                        // new ProductAdapter are attached. The adapter is created with the gf tag
                        // and this row's products, so the nested list always shows the current
                        // item's products.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                        RecyclerView product_recycler_view = itemView.findViewById(ViewIds2.product_recycler);
                        if (product_recycler_view != null) product_recycler_view.setLayoutManager(layoutManager);

                        RecyclerView product_recycler = itemView.findViewById(ViewIds2.product_recycler);
                        if (product_recycler != null) {
                            ProductAdapter productReportAdapter = new ProductAdapter("gf", getContext(), productListResponse);
                            product_recycler.setAdapter(productReportAdapter);

                        }

                    } else {
                        // Collapsed rows that have products hide both the body and the nested
                        // list.
                        LinearLayout ll_expandable_body2 = itemView.findViewById(ViewIds2.expandable_body);
                        if (ll_expandable_body2 != null) {
                            ll_expandable_body2.setVisibility(View.GONE);
                        }
                        RecyclerView rv_expandable_body = itemView.findViewById(ViewIds2.product_recycler);
                        if (rv_expandable_body != null) {
                            rv_expandable_body.setVisibility(View.GONE);
                        }
                    }
                    unit = Unit.INSTANCE;
                }
            }
            if (unit == null) {
                LinearLayout ll_expandable_body2 = itemView.findViewById(ViewIds2.expandable_body);
                if (ll_expandable_body2 != null) {
                    ll_expandable_body2.setVisibility(View.GONE);
                }
                RecyclerView rv_expandable_body = itemView.findViewById(ViewIds2.product_recycler);
                if (rv_expandable_body != null) {
                    rv_expandable_body.setVisibility(View.GONE);
                }
            }
            ImageButton ib_org_toggle2 = itemView.findViewById(ViewIds2.toggle_button);
            if (ib_org_toggle2 != null)
                ib_org_toggle2.setImageResource(!result.isExpand() ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);

            // Clicks are wired last, after all views are set up, using the position and item of
            // this bind.
            attachClickListeners(this, position, result);
        }

        // Clicks on the call icon do nothing when the DP has no login id.
        public final void ignoreClick(View view) {
        }
    }

    /**
     * Both listeners are replaced on every bind. The toggle reports only the position, while the
     * card also passes the OrgDetail captured at bind time rather than one read from items at
     * click time.
     */
    public final void attachClickListeners(OrgViewHolder orgViewHolder, int position, OrgDetail orgDetail) {
        ImageButton ib_org_toggle = orgViewHolder.itemView.findViewById(ViewIds2.toggle_button);
        if (ib_org_toggle != null) {
            ib_org_toggle.setOnClickListener(new View.OnClickListener() {

                public final void onClick(View it) {
                    OrgAdapter.this.onToggleClick(position, it);
                }
            });
        }
        CardView crd_org_parent_Row = orgViewHolder.itemView.findViewById(ViewIds2.row_card);
        if (crd_org_parent_Row != null) {
            crd_org_parent_Row.setOnClickListener(new View.OnClickListener() {

                public final void onClick(View it) {
                    OrgAdapter.this.onDetailClick(orgDetail, position, it);
                }
            });
        }


    }

    public final void onToggleClick(int position, View view) {
        this.listener.onToggleClick(position);
    }

    public final void onDetailClick(OrgDetail result, int position, View view) {
        this.listener.onDetailClick(result, position);
    }

    /**
     * Replaces the entry and rebinds only that row. The position must lie within items, because
     * ArrayList.set throws otherwise.
     */
    public final void updateItem(int position, OrgDetail orgDetail) {
        this.items.set(position, orgDetail);
        notifyItemChanged(position);
    }

    /**
     * Receives row events: onToggleClick for the expand button and onDetailClick for taps on the
     * card.
     */
    public interface OrgItemListener {
        void onToggleClick(int position);

        void onDetailClick(OrgDetail orgDetail, int position);
    }
}
