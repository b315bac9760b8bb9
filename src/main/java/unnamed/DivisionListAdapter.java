/*
 * RecyclerView adapter that lists DivisionDetail rows. Each row shows the division name, outlet
 * type, count and an expand button, with a nested product list under expanded rows.
 * onBindViewHolder hands each item to the holder's bindDivision, which fills the views, decides
 * whether the product section shows and then rebinds click listeners with the current position.
 * Clicks only report positions to the DivisionClickListener: the expand button calls
 * onExpandToggled, and the name, count and card call onRowSelected. The adapter never changes an
 * item's expand flag itself. To open or close a row, a listener must pass the changed item to
 * updateDivision, which replaces it and redraws just that row.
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
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DivisionListAdapter extends RecyclerView.Adapter<DivisionListAdapter.DivisionViewHolder> {
    /**
     * Positions passed to these callbacks are the ones captured when the row was last bound.
     */
    public interface DivisionClickListener {
        void onRowSelected(int position);

        void onExpandToggled(int position);
    }

    public final class DivisionViewHolder extends RecyclerView.ViewHolder {
        public DivisionViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        /**
         * Every view lookup checks for null, so a layout lacking one of these ids just skips that
         * part of the row.
         */
        public final void bindDivision(DivisionDetail divisionDetail, int adapterPosition) {
            Intrinsics.checkNotNullParameter(divisionDetail, "result");
            Data data = SessionHolder.INSTANCE.getInstance().getLoginData();
            if (data != null) {
                data.getPostn_type_cd();
            }
            TextView textView = (TextView) this.itemView.findViewById(ViewIds2.divisionName);
            if (textView != null) {
                textView.setText(divisionDetail.getDiv_name());
            }
            TextView textView_outlet_type = (TextView) this.itemView.findViewById(ViewIds2.outletType);
            if (textView_outlet_type != null) {
                // A null outlet type is shown as the NA string resource rather than left blank.
                String outlet_type = divisionDetail.getOutlet_type();
                if (outlet_type == null) {
                    outlet_type = DivisionListAdapter.this.getContext().getString(R.string.NA);
                }
                textView_outlet_type.setText(outlet_type);
            }
            // The count view and the expand button are made visible on every row, whatever the
            // item holds.
            TextView textView2 = (TextView) this.itemView.findViewById(ViewIds2.divisionCount);
            if (textView2 != null) {
                textView2.setText(String.valueOf(divisionDetail.getDiv_count()));
            }
            TextView textView3 = (TextView) this.itemView.findViewById(ViewIds2.divisionCount);
            if (textView3 != null) {
                textView3.setVisibility(View.VISIBLE);
            }
            ImageButton imageButton = (ImageButton) this.itemView.findViewById(ViewIds2.expandButton);
            if (imageButton != null) {
                imageButton.setVisibility(View.VISIBLE);
            }
            // There are three outcomes. A null product list hides the product section, and so does
            // an empty or collapsed list. Only a non-empty list on an expanded item shows it. For
            // example, isExpand true with zero products still hides the section.
            ArrayList<ProductData> productListResponse = divisionDetail.getProductListResponse();
            Unit unit;
            if (productListResponse != null) {
                DivisionListAdapter divisionListAdapter = DivisionListAdapter.this;
                if (!productListResponse.isEmpty() && divisionDetail.isExpand()) {
                    LinearLayout linearLayout = (LinearLayout) this.itemView.findViewById(ViewIds2.productLayout);
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(ViewIds2.productList);
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // A fresh layout manager and ProductAdapter are attached on each bind, so a
                    // recycled row never shows the previous item's products.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(divisionListAdapter.getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    RecyclerView recyclerView2 = (RecyclerView) this.itemView.findViewById(ViewIds2.productList);
                    if (recyclerView2 != null) {
                        recyclerView2.setLayoutManager(linearLayoutManager);
                    }
                    RecyclerView recyclerView3 = (RecyclerView) this.itemView.findViewById(ViewIds2.productList);
                    if (recyclerView3 != null) {
                        recyclerView3.setAdapter(new ProductAdapter(divisionListAdapter.getContext(), productListResponse));
                    }
                } else {
                    LinearLayout linearLayout2 = (LinearLayout) this.itemView.findViewById(ViewIds2.productLayout);
                    if (linearLayout2 != null) {
                        linearLayout2.setVisibility(View.GONE);
                    }
                    RecyclerView recyclerView4 = (RecyclerView) this.itemView.findViewById(ViewIds2.productList);
                    if (recyclerView4 != null) {
                        recyclerView4.setVisibility(View.GONE);
                    }
                }
                // unit only records whether the list was non-null. A null list leads to the block
                // below, which hides the section the same way the collapsed branch does.
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                LinearLayout linearLayout3 = (LinearLayout) this.itemView.findViewById(ViewIds2.productLayout);
                if (linearLayout3 != null) {
                    linearLayout3.setVisibility(View.GONE);
                }
                RecyclerView recyclerView5 = (RecyclerView) this.itemView.findViewById(ViewIds2.productList);
                if (recyclerView5 != null) {
                    recyclerView5.setVisibility(View.GONE);
                }
            }
            // ic_expand_more is shown when isExpand is false and ic_expand_less when it is true.
            ImageView imageView = (ImageButton) this.itemView.findViewById(ViewIds2.expandButton);
            if (imageView != null) {
                imageView.setImageResource(!divisionDetail.isExpand() ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
            }
            // Listeners are set again on each bind because they capture the position. Without
            // this, a recycled view would report the position of the item it showed before.
            DivisionListAdapter.refreshHolder(DivisionListAdapter.this, this, adapterPosition);
        }
    }

    public final Context context;
    /**
     * Starts empty and only grows through addDivisions or changes in place through updateDivision;
     * nothing here removes entries.
     */
    public ArrayList<DivisionDetail> divisionList;
    public final DivisionClickListener listener;

    public DivisionListAdapter(Context context, DivisionClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        this.divisionList = new ArrayList<>();
    }

    /**
     * Wires the expand button to onExpandToggled and the name, count and card views to
     * onRowSelected, all with the same position.
     */
    public final void bindClickListeners(DivisionViewHolder holder, final int position) {
        ImageButton imageButton = (ImageButton) holder.itemView.findViewById(ViewIds2.expandButton);
        if (imageButton != null) {
            imageButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    DivisionListAdapter.onExpandButtonClick(DivisionListAdapter.this, position, view);
                }
            });
        }
        View[] viewArr = {(TextView) holder.itemView.findViewById(ViewIds2.divisionName), (TextView) holder.itemView.findViewById(ViewIds2.divisionCount), (CardView) holder.itemView.findViewById(ViewIds2.divisionCard)};
        setClickListeners(viewArr, position);
    }

    /**
     * Null entries are skipped, so a view missing from the row layout does not stop the others
     * from getting listeners.
     */
    public final void setClickListeners(View[] views, final int position) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view2) {
                        DivisionListAdapter.onRowClick(DivisionListAdapter.this, position, view2);
                    }
                });
            }
        }
    }

    /**
     * The clicked view is ignored; only the captured position reaches the listener.
     */
    public static final void onExpandButtonClick(DivisionListAdapter divisionListAdapter, int i, View view) {
        Intrinsics.checkNotNullParameter(divisionListAdapter, "this$0");
        divisionListAdapter.listener.onExpandToggled(i);
    }

    public static final void onRowClick(DivisionListAdapter divisionListAdapter, int i, View view) {
        Intrinsics.checkNotNullParameter(divisionListAdapter, "this$0");
        divisionListAdapter.listener.onRowSelected(i);
    }

    public static final void refreshHolder(DivisionListAdapter divisionListAdapter, DivisionViewHolder divisionViewHolder, int i) {
        divisionListAdapter.bindClickListeners(divisionViewHolder, i);
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows every item twice.
     * notifyDataSetChanged then redraws all rows.
     */
    public final void addDivisions(List<DivisionDetail> list) {
        Intrinsics.checkNotNullParameter(list, "resultList");
        this.divisionList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.divisionList.size();
    }

    @Override
    public void onBindViewHolder(DivisionViewHolder divisionViewHolder, int position) {
        Intrinsics.checkNotNullParameter(divisionViewHolder, "viewHolder");
        DivisionDetail divisionDetail = this.divisionList.get(position);
        Intrinsics.checkNotNullExpressionValue(divisionDetail, "orgList[position]");
        divisionViewHolder.bindDivision(divisionDetail, position);
    }

    @Override
    public DivisionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.division_list_view, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new DivisionViewHolder(itemView);
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount minus 1.
     */
    public final DivisionDetail getDivision(int position) {
        return this.divisionList.get(position);
    }

    /**
     * Replaces the item and notifies only that row, which reruns bindDivision for it, so a changed
     * expand flag shows or hides the product list.
     */
    public final void updateDivision(int position, DivisionDetail divisionDetail) {
        Intrinsics.checkNotNullParameter(divisionDetail, "divisionDetail");
        this.divisionList.set(position, divisionDetail);
        notifyItemChanged(position);
    }
}
