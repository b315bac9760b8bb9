/*
 * Shows OrgDetail rows in a RecyclerView and reports row clicks to a DealershipListener. The
 * adapter owns the item list: addItems appends and refreshes everything, and updateItem replaces
 * one row and refreshes only that row. onCreateViewHolder inflates each row, and onBindViewHolder
 * hands the item and its position to the holder's bind. bind sets texts, visibility and icons from
 * the item and the logged-in user's position type. It then calls back into bindClickListeners to
 * wire the delete button and card. An expanded row with products gets a nested product list.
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
import java.util.List;
import androidx.core.content.ContextCompat;
import kotlin.Unit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class DealershipAdapter extends RecyclerView.Adapter<DealershipAdapter.DealershipViewHolder> {

    /**
     * Used for drawables, the nested layout manager, the ProductAdapter and the contact options
     * call.
     */
    public final Context context;
    public final DealershipListener listener;
    /**
     * Backing list owned by the adapter; positions reported to the listener index into it.
     */
    public ArrayList<OrgDetail> items;

    /**
     * Both arguments must be non-null, or the Kotlin null checks throw at construction.
     */
    public DealershipAdapter(Context context, DealershipListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList();
    }

    /**
     * Static bridge that the holder's bind calls last, after the row's views are set.
     */
    public static final void bindItem(DealershipAdapter adapter, DealershipViewHolder holder, int pos, OrgDetail orgDetail) {
        adapter.bindClickListeners(holder, pos, orgDetail);
    }

    /**
     * Reports only the row position; the item itself is not passed.
     */
    public static final void onDeleteClicked(DealershipAdapter adapter, int pos, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onDeleteClicked(pos);
    }

    public static final void onDetailClicked(DealershipAdapter adapter, OrgDetail orgDetail, int pos, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(orgDetail, "$result");
        adapter.listener.onItemClicked(orgDetail, pos);
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows those rows twice;
     * notifyDataSetChanged then rebinds every row.
     */
    public final void addItems(List<OrgDetail> resultList) {
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        this.items.addAll(resultList);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1, as ArrayList.get
     * does.
     */
    public final OrgDetail getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public void onBindViewHolder(DealershipViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // i is the adapter position; it is passed on unchanged and captured by the row's click
        // listeners.
        OrgDetail orgDetail = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(orgDetail, "orgList[position]");
        OrgDetail org = orgDetail;
        viewHolder.bind(org, i);
    }

    @Override
    public DealershipViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so that RecyclerView can add the row itself; parent is still
        // passed so the row's layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_gf_dealership_listview, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new DealershipViewHolder(view);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Each bind sets fresh listeners, replacing any left on a recycled row, so clicks report the
     * item and position of the latest bind. A view missing from the row is skipped.
     */
    public final void bindClickListeners(
            final DealershipViewHolder holder, final int pos, final OrgDetail orgDetail) {
        ImageButton deleteButton = (ImageButton) holder.itemView.findViewById(R.id.deleteButton);
        if (deleteButton != null) {
            deleteButton.setOnClickListener(v -> onDeleteClicked(DealershipAdapter.this, pos, v));
        }
        CardView cardVisit = (CardView) holder.itemView.findViewById(R.id.cardVisit);
        if (cardVisit != null) {
            cardVisit.setOnClickListener(v -> onDetailClicked(DealershipAdapter.this, orgDetail, pos, v));
        }
    }

    /**
     * pos must already exist in the list, or ArrayList.set throws; only that row is redrawn.
     */
    public final void updateItem(int pos, OrgDetail orgDetail) {
        Intrinsics.checkNotNullParameter(orgDetail, "orgDetail");
        this.items.set(pos, orgDetail);
        notifyItemChanged(pos);
    }

    /**
     * Receives row events; each position is the adapter position as of the row's last bind.
     */
    public interface DealershipListener {
        void onItemClicked(OrgDetail orgDetail, int pos);

        void onDeleteClicked(int pos);
    }

    public final class DealershipViewHolder extends RecyclerView.ViewHolder {

        public DealershipViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        public final void bind(final OrgDetail orgDetail, final int pos) {
            Intrinsics.checkNotNullParameter(orgDetail, "result");
            // Falls back to an empty string when there is no login data or no position type. The
            // empty string matches none of the role names below, so such a user sees the reduced
            // row.
            String postn_cd = "";
            Data session = SessionHolder.SESSION.getInstance().getLoginData();
            if (session != null) {
                String cd = session.getPostn_type_cd();
                if (cd == null) {
                    cd = "";
                }
                postn_cd = cd;
            }
            // Five position types see the DP call icon: the names of RM, ZM and SHQ in
            // HierarchyRole, and the two literal strings. Every other type takes the else branch,
            // which hides the RM number, the ledger and DP labels, the DP contact name and the
            // call icon.
            if (Intrinsics.areEqual(postn_cd, HierarchyRole.RM.name()) ||
                    Intrinsics.areEqual(postn_cd, HierarchyRole.ZM.name()) ||
                    Intrinsics.areEqual(postn_cd, HierarchyRole.SHQ.name()) ||
                    Intrinsics.areEqual(postn_cd, "EMRG MKT RM") ||
                    Intrinsics.areEqual(postn_cd, "EMRG MKT ZM")) {

                ImageView dpCallImage = (ImageView) this.itemView.findViewById(R.id.dp_call_image);
                if (dpCallImage != null) {
                    dpCallImage.setVisibility(View.VISIBLE);
                }

                // Without a DP login the call icon is greyed out and inactive
                if (orgDetail.getDp_login_id() == null || (Intrinsics.areEqual(orgDetail.getDp_login_id(), ""))) {
                    ImageView dpCallImage1 = (ImageView) this.itemView.findViewById(R.id.dp_call_image);
                    if (dpCallImage1 != null) {
                        dpCallImage1.setImageDrawable(ContextCompat.getDrawable(DealershipAdapter.this.getContext(), R.drawable.ic_call_gray));
                    }
                    ImageView dpCallImage2 = (ImageView) this.itemView.findViewById(R.id.dp_call_image);
                    if (dpCallImage2 != null) {
                        // The no-op listener replaces any call listener a recycled row may still
                        // hold from an earlier item that had a DP login.
                        dpCallImage2.setOnClickListener(v -> doNothing(v));
                    }
                } else {
                    ImageView dpCallImage1 = (ImageView) this.itemView.findViewById(R.id.dp_call_image);
                    if (dpCallImage1 != null) {
                        dpCallImage1.setImageDrawable(ContextCompat.getDrawable(DealershipAdapter.this.getContext(), R.drawable.ic_call_blue));
                    }
                    ImageView dpCallImage2 = (ImageView) this.itemView.findViewById(R.id.dp_call_image);
                    if (dpCallImage2 != null) {
                        // Opens contact options for the item captured at this bind.
                        dpCallImage2.setOnClickListener(v -> onDpCallClicked(DealershipAdapter.this, orgDetail, v));
                    }
                }
            } else {
                TextView rmNo = (TextView) this.itemView.findViewById(R.id.rm_no);
                if (rmNo != null) {
                    rmNo.setVisibility(View.GONE);
                }

                TextView lblLedger = (TextView) this.itemView.findViewById(R.id.lbl_ledger);
                if (lblLedger != null) {
                    lblLedger.setVisibility(View.GONE);
                }

                TextView lblDp = (TextView) this.itemView
                        .findViewById(R.id.lbl_dp);
                if (lblDp != null) {
                    lblDp.setVisibility(View.GONE);
                }

                TextView dpContactName = (TextView) this.itemView.findViewById(R.id.dp_contact_name);
                if (dpContactName != null) {
                    dpContactName.setVisibility(View.GONE);
                }

                ImageView imgDpCall = (ImageView) this.itemView.findViewById(R.id.dp_call_image);
                if (imgDpCall != null) {
                    imgDpCall.setVisibility(View.GONE);
                }
            }
            // The ledger count is shown for every role, as the decimal text of org_count.
            TextView ledgerCount = (TextView) this.itemView.findViewById(R.id.ledger_count);
            if (ledgerCount != null) {
                ledgerCount.setVisibility(View.VISIBLE);
            }

            TextView ledgerCount1 = (TextView) this.itemView.findViewById(R.id.ledger_count);
            if (ledgerCount1 != null) {
                ledgerCount1.setText(String.valueOf(orgDetail.getOrg_count()));
            }

            TextView dpName = (TextView) this.itemView.findViewById(R.id.dp_name);
            if (dpName != null) {
                // The dp_name view shows the dealer code.
                dpName.setText(orgDetail.getDealer_code());
            }

            TextView orgNameText = (TextView) this.itemView.findViewById(R.id.orgNameText);
            if (orgNameText != null) {
                orgNameText.setText(orgDetail.getOrg_name());
            }

            ImageButton deleteButton = (ImageButton) this.itemView.findViewById(R.id.deleteButton);
            if (deleteButton != null) {
                deleteButton.setVisibility(View.VISIBLE);
            }

            // unitResult stays null only when the product list itself is null, which selects the
            // hide block below. Example: a null list is hidden there, an empty list or a collapsed
            // row is hidden in the inner else, and a non-empty list on an expanded row is shown.
            Unit unitResult = null;
            ArrayList<ProductData> productListResponse = orgDetail.getProductListResponse();
            if (productListResponse != null) {
                if (!productListResponse.isEmpty() && orgDetail.isExpand()) {

                    LinearLayout productLayout = (LinearLayout) this.itemView.findViewById(R.id.llDealershipBottom);
                    if (productLayout != null) {
                        productLayout.setVisibility(View.VISIBLE);
                    }

                    RecyclerView productList = (RecyclerView) this.itemView.findViewById(R.id.product_list);
                    if (productList != null) {
                        productList.setVisibility(View.VISIBLE);
                    }

                    // A new layout manager and ProductAdapter are created on every bind of an
                    // expanded row, so the nested list shows this item's products.
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(DealershipAdapter.this.getContext());
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                    RecyclerView productList1 = (RecyclerView) this.itemView.findViewById(R.id.product_list);
                    if (productList1 != null) {
                        productList1.setLayoutManager(mLayoutManager);
                    }

                    RecyclerView productList2 = (RecyclerView) this.itemView.findViewById(R.id.product_list);
                    if (productList2 != null) {
                        productList2.setAdapter(new ProductAdapter(DealershipAdapter.this.getContext(), productListResponse));
                    }
                } else {

                    LinearLayout llDealershipBottom = (LinearLayout) this.itemView.findViewById(R.id.llDealershipBottom);
                    if (llDealershipBottom != null) {
                        llDealershipBottom.setVisibility(View.GONE);
                    }

                    RecyclerView productList = (RecyclerView) this.itemView.findViewById(R.id.product_list);
                    if (productList != null) {
                        productList.setVisibility(View.GONE);
                    }
                }
                unitResult = Unit.INSTANCE;
            }
            // No product list at all: hide the product section
            if (unitResult == null) {
                LinearLayout llDealershipBottom = (LinearLayout) this.itemView.findViewById(R.id.llDealershipBottom);
                if (llDealershipBottom != null) {
                    llDealershipBottom.setVisibility(View.GONE);
                }

                RecyclerView productList = (RecyclerView) this.itemView.findViewById(R.id.product_list);
                if (productList != null) {
                    productList.setVisibility(View.GONE);
                }
            }

            ImageView deleteButtonImage = (ImageButton) this.itemView.findViewById(R.id.deleteButton);
            if (deleteButtonImage != null) {
                // The icon is expand-less when the row is expanded and expand-more otherwise; the
                // button's click is still reported through onDeleteClicked.
                deleteButtonImage.setImageResource(!orgDetail.isExpand() ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
            }

            // Runs last, so the click wiring uses this bind's position and item.
            DealershipAdapter.bindItem(DealershipAdapter.this, this, pos, orgDetail);
        }

        /**
         * Consumes the click without any effect.
         */
        public static void doNothing(View v) {
            // Absolutely nothing
        }

        /**
         * Joins the first and last name with a space, tags the contact as "DP", and passes the
         * cell number and email to ContactActions unchanged.
         */
        public static void onDpCallClicked(DealershipAdapter adapter, OrgDetail orgDetail, View v) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(orgDetail, "$result");
            ContactActions.INSTANCE.showContactOptions(adapter.getContext(), orgDetail.getDp_cell_number(), orgDetail.getDp_email_address(), orgDetail.getDp_first_name() + " " + orgDetail.getDp_last_name(), "DP");
        }
    }
}
