/*
 * Shows region records in a RecyclerView, each card with a name, region text, a contact icon and,
 * when expanded, a nested product list. addRegions appends records and redraws the whole list.
 * onBindViewHolder passes each record and its position to the holder's bindData, which fills the
 * views and wires the clicks. Card taps go to the OnRegionClickListener given at construction,
 * with the record and its position, and any expand toggling is left to that listener. Contact taps
 * open contact options built from the record's phone, email and full name.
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
import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionData;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class RegionListAdapter3 extends RecyclerView.Adapter<RegionListAdapter3.RegionViewHolder> {
    public final Context context;
    public final OnRegionClickListener listener;
    /**
     * Starts empty and only grows; the positions reported to the listener index into this list.
     */
    public ArrayList<RegionData> regionList;

    public interface OnRegionClickListener {
        /**
         * Receives the tapped record and the adapter position it was bound at.
         */
        void onRegionClick(RegionData regionDataMT, int i);
    }

    public RegionListAdapter3(Context context, OnRegionClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.regionList = new ArrayList<>();
    }

    public final Context getContext() {
        return this.context;
    }

    public final class RegionViewHolder extends RecyclerView.ViewHolder {
        public RegionViewHolder(View view) {
            super(view);
        }

        public final void bindData(final RegionData result, int i) {
            // Every view is looked up by id and null-checked, so a layout that lacks one simply
            // skips that step.
            ImageView imageView = (ImageView) this.itemView.findViewById(ViewIds2.ivContact);
            if (imageView != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        RegionListAdapter3.RegionViewHolder.onContactClicked(RegionListAdapter3.this, result, view);
                    }
                });
            }
            TextView textView = (TextView) this.itemView.findViewById(ViewIds2.txtInfo);
            if (textView != null) {
                // Info text and the expand button are hidden on every row, yet the button's icon
                // is still set further down.
                textView.setVisibility(View.GONE);
            }
            TextView textView2 = (TextView) this.itemView.findViewById(ViewIds2.txtName);
            if (textView2 != null) {
                // The full name joins first and last name with one space, so first A and last B
                // shows "A B". A null part appears as the text null.
                textView2.setText(result.getRm_first_name() + ' ' + result.getRm_last_name());
            }
            TextView textView3 = (TextView) this.itemView.findViewById(ViewIds2.txtRegion);
            if (textView3 != null) {
                textView3.setText(result.getRm_div_region());
            }
            ImageButton imageButton = (ImageButton) this.itemView.findViewById(ViewIds2.btnExpand);
            if (imageButton != null) {
                imageButton.setVisibility(View.GONE);
            }
            ArrayList<ProductData> ppl_details = result.getPpl_details();
            // unit stays null only when the product list itself is null, and that selects the
            // fallback below, which hides the product section.
            Unit unit = null;
            if (ppl_details != null) {
                RegionListAdapter3 regionListAdapter = RegionListAdapter3.this;
                // Products show only when the list has items and the record is flagged expanded.
                // An empty list or a collapsed record hides both product views.
                if (!ppl_details.isEmpty() && result.isExpand()) {
                    LinearLayout linearLayout = (LinearLayout) this.itemView.findViewById(ViewIds2.llProducts);
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(ViewIds2.rvProducts);
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // Each bind of an expanded row builds a new layout manager and ProductAdapter,
                    // so a recycled row shows this record's products rather than those of the
                    // previous record.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(regionListAdapter.getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    RecyclerView recyclerView2 = (RecyclerView) this.itemView.findViewById(ViewIds2.rvProducts);
                    if (recyclerView2 != null) {
                        recyclerView2.setLayoutManager(linearLayoutManager);
                    }
                    RecyclerView recyclerView3 = (RecyclerView) this.itemView.findViewById(ViewIds2.rvProducts);
                    if (recyclerView3 != null) {
                        recyclerView3.setAdapter(new ProductAdapter(regionListAdapter.getContext(), ppl_details));
                    }
                } else {
                    LinearLayout linearLayout2 = (LinearLayout) this.itemView.findViewById(ViewIds2.llProducts);
                    if (linearLayout2 != null) {
                        linearLayout2.setVisibility(View.GONE);
                    }
                    RecyclerView recyclerView4 = (RecyclerView) this.itemView.findViewById(ViewIds2.rvProducts);
                    if (recyclerView4 != null) {
                        recyclerView4.setVisibility(View.GONE);
                    }
                }
                unit = Unit.INSTANCE;
            }
            // No product details at all: hide the product section
            if (unit == null) {
                LinearLayout linearLayout3 = (LinearLayout) this.itemView.findViewById(ViewIds2.llProducts);
                if (linearLayout3 != null) {
                    linearLayout3.setVisibility(View.GONE);
                }
                RecyclerView recyclerView5 = (RecyclerView) this.itemView.findViewById(ViewIds2.rvProducts);
                if (recyclerView5 != null) {
                    recyclerView5.setVisibility(View.GONE);
                }
            }
            ImageButton imageButton2 = (ImageButton) this.itemView.findViewById(ViewIds2.btnExpand);
            if (imageButton2 != null) {
                // Shows the expand-more icon when the row is collapsed and the expand-less icon
                // when it is expanded.
                imageButton2.setImageResource(!result.isExpand() ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
            }
            // Wired after the views are filled, capturing this bind's position and record.
            RegionListAdapter3.this.setCardClickListener(this, i, result);
        }

        public static final void onContactClicked(RegionListAdapter3 adapter, RegionData result, View view) {
            // The display name is built the same way as the name row, and is passed with the fixed
            // label "DP".
            ContactActions.INSTANCE.showContactOptions(adapter.getContext(), result.getRm_mobile_number(), result.getRm_email_id(), result.getRm_first_name() + ' ' + result.getRm_last_name(), "DP");
        }
    }

    public final void addRegions(List<RegionData> resultList) {
        // Appends rather than replaces, so passing the same records twice lists them twice.
        // notifyDataSetChanged then rebinds every row.
        this.regionList.addAll(resultList);
        notifyDataSetChanged();
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.myteam_region_list_item, parent, false);
        return new RegionViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.regionList.size();
    }

    @Override
    public void onBindViewHolder(RegionViewHolder viewHolder, int i) {
        viewHolder.bindData(this.regionList.get(i), i);
    }

    public final void setCardClickListener(final RegionViewHolder regionViewHolder, final int i, final RegionData regionDataMT) {
        CardView cardView = (CardView) regionViewHolder.itemView.findViewById(ViewIds2.cardRegion);
        if (cardView == null) {
            return;
        }
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Passes the position captured when the row was last bound.
                RegionListAdapter3.onCardClicked(RegionListAdapter3.this, regionDataMT, i, view);
            }
        });
    }

    public static final void onCardClicked(RegionListAdapter3 adapter, RegionData result, int i, View view) {
        adapter.listener.onRegionClick(result, i);
    }
}
