/*
 * Shows a list of OrgDetail rows in a RecyclerView, using the missed_activity_dealership_list_item
 * layout, and reports taps on a row back to a DealershipClickListener by adapter position.
 * onCreateViewHolder inflates the row, and onBindViewHolder hands the row's OrgDetail to
 * DealershipViewHolder.bind. bind fills the texts, picks which DP details to show from the
 * logged-in role in SessionHolder, and shows or hides the nested product list. It then calls
 * bindHolder through rebindHolder to attach the click listeners. Rows are appended with addResults
 * or replaced with updateItem, and bind draws the expanded state from OrgDetail.isExpand(), so
 * changing that flag and calling updateItem redraws the row.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DealershipListAdapter2 extends RecyclerView.Adapter<DealershipListAdapter2.DealershipViewHolder> {

    /**
     * Used for loading the call-icon drawables, for building the nested product list's layout
     * manager and adapter, and for passing to ContactActions.
     */
    public final Context context;
    public final DealershipClickListener listener;
    /**
     * Backing list whose index is the adapter position; addResults grows it and updateItem
     * replaces entries in place.
     */
    public ArrayList<OrgDetail> orgList;

    public DealershipListAdapter2(Context context, DealershipClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        this.orgList = new ArrayList<OrgDetail>();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same page shows those rows twice;
     * notifyDataSetChanged rebinds every visible row, even when results is empty.
     */
    public final void addResults(List<OrgDetail> results) {
        Intrinsics.checkNotNullParameter(results, "resultList");
        orgList.addAll(results);
        notifyDataSetChanged();
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for a position outside 0..size-1.
     */
    public final OrgDetail getItem(int position) {
        return orgList.get(position);
    }

    @Override
    public void onBindViewHolder(DealershipViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Object item = orgList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "orgList[position]");
        viewHolder.bind((OrgDetail) item, position);
    }

    @Override
    public DealershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.missed_activity_dealership_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new DealershipViewHolder(itemView);
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return orgList.size();
    }

    /**
     * Only the one row is redrawn; position must already exist in orgList or ArrayList.set throws.
     */
    public final void updateItem(int position, OrgDetail orgDetail) {
        Intrinsics.checkNotNullParameter(orgDetail, "orgDetail");
        orgList.set(position, orgDetail);
        notifyItemChanged(position);
    }

    /**
     * Static bridge that bind, inside the inner holder, uses to reach the adapter's bindHolder for
     * the same holder and position.
     */
    public static final void rebindHolder(DealershipListAdapter2 adapter, DealershipViewHolder holder, int position) {
        adapter.bindHolder(holder, position);
    }

    /**
     * Looks up each child with findViewById on every bind instead of caching it, and every lookup
     * is null-checked, so an id missing from the layout is simply skipped.
     */
    public final class DealershipViewHolder extends RecyclerView.ViewHolder {

        public DealershipViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        public final void bind(OrgDetail result, int position) {
            Intrinsics.checkNotNullParameter(result, "result");
            String roleType;
            // The role is read from the session on every bind; missing login data or a null
            // position type both become "", which takes the hidden branch.
            Data loginData = SessionHolder.SESSION.getSession().getLoginData();
            if (loginData != null) {
                String postnTypeCd = loginData.getPostn_type_cd();
                if (postnTypeCd != null) {
                    roleType = postnTypeCd;
                } else {
                    roleType = "";
                }
            } else {
                roleType = "";
            }
            // Only RM, ZM and SHQ (HierarchyRole names) and the two literal "EMRG MKT" roles show
            // the DP name and call icon; any other role, including "", hides the DP name, DP
            // rating, average rating, DP label and call icon.
            if (!Intrinsics.areEqual(roleType, HierarchyRole.RM.name()) && !Intrinsics.areEqual(roleType, HierarchyRole.ZM.name()) && !Intrinsics.areEqual(roleType, HierarchyRole.SHQ.name()) && !Intrinsics.areEqual(roleType, "EMRG MKT RM") && !Intrinsics.areEqual(roleType, "EMRG MKT ZM")) {
                TextView dpNameTextView = (TextView) this.itemView.findViewById(ViewIds2.tv_dp_name);
                if (dpNameTextView != null) {
                    dpNameTextView.setVisibility(View.GONE);
                }
                TextView dpRatingTextView = (TextView) this.itemView.findViewById(ViewIds2.tv_dp_rating);
                if (dpRatingTextView != null) {
                    dpRatingTextView.setVisibility(View.GONE);
                }

                TextView tvAvgRating = (TextView) this.itemView.findViewById(ViewIds2.tv_avg_rating);
                if (tvAvgRating != null) {
                    tvAvgRating.setVisibility(View.GONE);
                }

                TextView tvDP = (TextView) this.itemView.findViewById(ViewIds2.tv_dp);
                if (tvDP != null) {
                    tvDP.setVisibility(View.GONE);
                }
                ImageView org_phone = (ImageView) this.itemView.findViewById(ViewIds2.iv_org_phone);
                if (org_phone != null) {
                    org_phone.setVisibility(View.GONE);
                }
            } else {
                // Visibility is set explicitly because a recycled row view keeps whatever
                // visibility its last bind gave it.
                ImageView org_phone = (ImageView) this.itemView.findViewById(ViewIds2.iv_org_phone);
                if (org_phone != null) {
                    org_phone.setVisibility(View.VISIBLE);
                }
                TextView dpNameTextView = (TextView) this.itemView.findViewById(ViewIds2.tv_dp_name);
                if (dpNameTextView != null) {
                    // Java string concatenation writes "null" for either part if the getter
                    // returns null.
                    dpNameTextView.setText(result.getDp_first_name() + " " + result.getDp_last_name());
                }
                // A null or empty DP login id selects the grey icon with a do-nothing listener;
                // otherwise the blue icon opens contact options.
                boolean cellIsNullOrEmpty = result.getDp_login_id() != null ? result.getDp_login_id().length() == 0 : true;
                if (cellIsNullOrEmpty) {
                    ImageView org_phone_grey = (ImageView) this.itemView.findViewById(ViewIds2.iv_org_phone);
                    if (org_phone_grey != null) {
                        org_phone_grey.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_call_gray));
                    }
                    ImageView org_phone_grey2 = (ImageView) this.itemView.findViewById(ViewIds2.iv_org_phone);
                    if (org_phone_grey2 != null) {
                        // A listener is set even in the grey case so that one left over from a
                        // recycled blue row is replaced.
                        org_phone_grey2.setOnClickListener(it -> noopClick(it));
                    }
                } else {
                    ImageView org_phone_blue = (ImageView) this.itemView.findViewById(ViewIds2.iv_org_phone);
                    if (org_phone_blue != null) {
                        org_phone_blue.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_call_blue));
                    }
                    ImageView org_phone_blue2 = (ImageView) this.itemView.findViewById(ViewIds2.iv_org_phone);
                    if (org_phone_blue2 != null) {
                        // The lambda captures this row's result, so a tap opens the contact
                        // options for the DP of the row it was bound to.
                        org_phone_blue2.setOnClickListener(it -> onContactClick(DealershipListAdapter2.this, result, it));
                    }
                }
            }

            // The follow-up and test-drive counts are made visible on every bind, whatever the
            // role.
            TextView tvVisible1 = (TextView) this.itemView.findViewById(ViewIds2.tv_followup_count);
            if (tvVisible1 != null) {
                tvVisible1.setVisibility(View.VISIBLE);
            }
            TextView tvVisible2 = (TextView) this.itemView.findViewById(ViewIds2.tv_testdrive_count);
            if (tvVisible2 != null) {
                tvVisible2.setVisibility(View.VISIBLE);
            }
            TextView textView = (TextView) this.itemView.findViewById(ViewIds2.tv_org_count);
            if (textView != null) {
                // The counts go through String.valueOf because setText with an int would be read
                // as a string resource id.
                textView.setText(String.valueOf(result.getOrg_count()));
            }
            TextView textView2 = (TextView) this.itemView.findViewById(ViewIds2.tv_dealer_code);
            if (textView2 != null) {
                textView2.setText(result.getDealer_code());
            }
            TextView textView3 = (TextView) this.itemView.findViewById(ViewIds2.tv_org_name);
            if (textView3 != null) {
                textView3.setText(result.getOrg_name());
            }
            TextView textView4 = (TextView) this.itemView.findViewById(ViewIds2.tv_followup_count);
            if (textView4 != null) {
                textView4.setText(String.valueOf(result.getFollowup_count()));
            }
            TextView textView5 = (TextView) this.itemView.findViewById(ViewIds2.tv_testdrive_count);
            if (textView5 != null) {
                textView5.setText(String.valueOf(result.getTestdrive_count()));
            }
            TextView textView6 = (TextView) this.itemView.findViewById(ViewIds2.tv_td_beyond_3_days_count);
            if (textView6 != null) {
                textView6.setText(String.valueOf(result.getTd_beyond3days_Count()));
            }
            // Three outcomes: a non-empty list on an expanded row shows ll_expand and rv_products;
            // a non-null list otherwise hides both; a null list leaves productsHandled null, and
            // the block below hides both.
            ArrayList<ProductData> productListResponse = result.getProductListResponse();
            Unit productsHandled = null;
            if (productListResponse != null) {
                ArrayList<ProductData> productsResponse = productListResponse;
                if (!productsResponse.isEmpty() && result.isExpand()) {
                    LinearLayout llExpand = (LinearLayout) this.itemView.findViewById(ViewIds2.ll_expand);
                    if (llExpand != null) {
                        llExpand.setVisibility(View.VISIBLE);
                    }
                    RecyclerView rvProducts = (RecyclerView) this.itemView.findViewById(ViewIds2.rv_products);
                    if (rvProducts != null) {
                        rvProducts.setVisibility(View.VISIBLE);
                    }
                    // A new vertical layout manager and ProductAdapter2 are built on every bind of
                    // an expanded row, so the nested list always reflects the current
                    // productListResponse.
                    androidx.recyclerview.widget.LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                    mLayoutManager.setOrientation(androidx.recyclerview.widget.LinearLayoutManager.VERTICAL);
                    RecyclerView rvProducts2 = (RecyclerView) this.itemView.findViewById(ViewIds2.rv_products);
                    if (rvProducts2 != null) {
                        rvProducts2.setLayoutManager(mLayoutManager);
                    }
                    RecyclerView rvProducts3 = (RecyclerView) this.itemView.findViewById(ViewIds2.rv_products);
                    if (rvProducts3 != null) {
                        rvProducts3.setAdapter(new ProductAdapter2(getContext(), productsResponse));
                    }
                } else {
                    LinearLayout llExpand2 = (LinearLayout) this.itemView.findViewById(ViewIds2.ll_expand);
                    if (llExpand2 != null) {
                        llExpand2.setVisibility(View.GONE);
                    }
                    RecyclerView rvProducts4 = (RecyclerView) this.itemView.findViewById(ViewIds2.rv_products);
                    if (rvProducts4 != null) {
                        rvProducts4.setVisibility(View.GONE);
                    }
                }
                // Marker meaning only that the non-null branch ran, so the null-list fallback
                // below is skipped.
                productsHandled = Unit.INSTANCE;
            }
            if (productsHandled == null) {
                LinearLayout llExpand3 = (LinearLayout) this.itemView.findViewById(ViewIds2.ll_expand);
                if (llExpand3 != null) {
                    llExpand3.setVisibility(View.GONE);
                }
                RecyclerView rvProducts5 = (RecyclerView) this.itemView.findViewById(ViewIds2.rv_products);
                if (rvProducts5 != null) {
                    rvProducts5.setVisibility(View.GONE);
                }
            }
             ImageButton deTab = (ImageButton) this.itemView.findViewById(ViewIds2.ib_expand);
             if (deTab != null) {
                 // A collapsed row shows ic_expand_more and an expanded row shows ic_expand_less.
                 deTab.setImageResource(!result.isExpand() ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
             }
             // Listeners are attached after the content and capture this bind's position.
             rebindHolder(DealershipListAdapter2.this, this, position);
        }

        /**
         * Opens ContactActions' options with the DP's cell number, email and "first last" name,
         * labelled "DP".
         */
        public static final void onContactClick(DealershipListAdapter2 adapter, OrgDetail result, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(result, "$result");
            ContactActions.INSTANCE.showContactOptions(adapter.getContext(),
                    result.getDp_cell_number(),
                    result.getDp_email_address(),
                    result.getDp_first_name() + " " + result.getDp_last_name(),
                    "DP");
        }

        /**
         * Swallows taps on the grey call icon.
         */
        public static final void noopClick(View it) {
        }
    }

    /**
     * The expand button reports onSecondAction and the name, count, dealer code and card report
     * onFirstAction, each with the position given to the most recent bind of this holder.
     */
    public final void bindHolder(DealershipViewHolder holder, int position) {
        final View deLayout = (ImageButton) holder.itemView.findViewById(ViewIds2.ib_expand);
        if (deLayout != null) {
            deLayout.setOnClickListener(view -> forwardSecondClick(DealershipListAdapter2.this, position, view));
        }

        // Any entry can be null if its id isn't found; attachClickListeners skips those.
        final View[] actionViews = {
                (TextView) holder.itemView.findViewById(ViewIds2.tv_org_name),
                (TextView) holder.itemView.findViewById(ViewIds2.tv_org_count),
                (TextView) holder.itemView.findViewById(ViewIds2.tv_dealer_code),
                (CardView) holder.itemView.findViewById(ViewIds2.cv_dealership),
        };
        attachClickListeners(actionViews, position);
    }

    public final void attachClickListeners(View[] views, int position) {
        for (View view : views) {
            if (view != null) view.setOnClickListener(v -> forwardFirstClick(DealershipListAdapter2.this, position, v));
        }
    }

    // trampolines called from the click listeners set in bindHolder/attachClickListeners
    public static final void forwardFirstClick(DealershipListAdapter2 adapter, int position, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The adapter changes nothing on a tap; what the position means is left to the listener.
        adapter.listener.onFirstAction(position);
    }

    public static final void forwardSecondClick(DealershipListAdapter2 adapter, int position, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onSecondAction(position);
    }

    /**
     * Both callbacks receive the adapter position, which indexes orgList and can be read back with
     * getItem.
     */
    public interface DealershipClickListener {
        void onFirstAction(int position);
        void onSecondAction(int position);
    }
}
