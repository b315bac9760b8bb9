/*
 * Shows a list of RegionData rows, each with a name, region, count and call button, plus an
 * optional expanded list of products drawn by a nested ProductAdapter. RegionViewHolder.bind fills
 * a row and then calls bindRegionItem to attach its expand and card click handlers. The adapter
 * never changes a row's expanded flag itself: it reports taps to RegionActionListener, and a row
 * changes only after updateRegion stores new data and rebinds it.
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
import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionData;

import java.util.ArrayList;
import java.util.List;

public final class RegionListAdapter extends RecyclerView.Adapter<RegionListAdapter.RegionViewHolder> {
    /**
     * Used for the icon drawables, the nested list's layout manager and adapter, and the contact
     * dialog.
     */
    public final Context context;
    /**
     * Receives expand-button taps and card taps, each with the adapter position captured when the
     * row was last bound.
     */
    public final RegionActionListener listener;
    /**
     * Backing list; starts empty, is filled by addRegions and is changed in place by updateRegion.
     */
    public ArrayList<RegionData> regionList;

    public interface RegionActionListener {
        /**
         * Gets only the row position; getRegion gives the matching RegionData.
         */
        void onExpandToggled(int i);

        void onRegionSelected(RegionData regionData, int i);
    }

    /**
     * Static bridge that lets the view holder hand itself to bindRegionItem at the end of bind.
     */
    public static final void bindRegionHolder(RegionListAdapter regionListAdapter, RegionViewHolder regionViewHolder, int i, RegionData regionData) {
        regionListAdapter.bindRegionItem(regionViewHolder, i, regionData);
    }

    public RegionListAdapter(Context context, RegionActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.regionList = new ArrayList<>();
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows every region twice; the
     * full refresh then redraws all rows.
     */
    public final void addRegions(List<RegionData> resultList) {
        this.regionList.addAll(resultList);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1, as ArrayList.get does.
     */
    public final RegionData getRegion(int position) {
        return this.regionList.get(position);
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed so the layout's params resolve against it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_gf_region_listview, parent, false);
        return new RegionViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RegionViewHolder viewHolder, int position) {
        RegionData regionData = this.regionList.get(position);
        viewHolder.bind(regionData, position);
    }

    @Override
    public int getItemCount() {
        return this.regionList.size();
    }

    public final class RegionViewHolder extends RecyclerView.ViewHolder {
        public RegionViewHolder(View view) {
            super(view);
        }

        /**
         * Fills every view in the row from one RegionData. Each visual state is set on both
         * branches, so a recycled row never keeps the previous region's icon, click listener or
         * expanded product list.
         */
        public final void bind(RegionData result, int i) {
            CharSequence rm_login_id = result.getRm_login_id();
            // Without a login id the RM cannot be contacted, so the call icon is greyed out and inert
            if (rm_login_id == null || rm_login_id.length() == 0) {
                ImageView imageView = (ImageView) this.itemView.findViewById(ViewIds2.callButton);
                if (imageView != null) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(RegionListAdapter.this.getContext(), R.drawable.ic_call_gray));
                }
                ImageView imageView2 = (ImageView) this.itemView.findViewById(ViewIds2.callButton);
                if (imageView2 != null) {
                    imageView2.setOnClickListener(view -> RegionListAdapter.RegionViewHolder.onCallUnavailableClick(view));
                }
            } else {
                // With a login id, the blue icon opens the contact dialog for this row's RM.
                ImageView imageView3 = (ImageView) this.itemView.findViewById(ViewIds2.callButton);
                if (imageView3 != null) {
                    imageView3.setImageDrawable(ContextCompat.getDrawable(RegionListAdapter.this.getContext(), R.drawable.ic_call_blue));
                }
                ImageView imageView4 = (ImageView) this.itemView.findViewById(ViewIds2.callButton);
                if (imageView4 != null) {
                    RegionListAdapter adapter = RegionListAdapter.this;
                    imageView4.setOnClickListener(view -> RegionListAdapter.RegionViewHolder.onCallClick(adapter, result, view));
                }
            }
            TextView textView = (TextView) this.itemView.findViewById(ViewIds2.countText);
            boolean noProducts = false;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            TextView textView2 = (TextView) this.itemView.findViewById(ViewIds2.countText);
            if (textView2 != null) {
                textView2.setText(String.valueOf(result.getLive_yellow_form_count()));
            }
            // The full name is the first and last name joined by one space; the same string is
            // passed to the contact dialog.
            TextView textView3 = (TextView) this.itemView.findViewById(ViewIds2.nameText);
            if (textView3 != null) {
                textView3.setText(result.getRm_first_name() + " " + result.getRm_last_name());
            }
            TextView textView4 = (TextView) this.itemView.findViewById(ViewIds2.regionText);
            if (textView4 != null) {
                textView4.setText(result.getRm_div_region());
            }
            // The expand button is shown on every row, including rows with no products.
            ImageButton imageButton = (ImageButton) this.itemView.findViewById(ViewIds2.expandButton);
            if (imageButton != null) {
                imageButton.setVisibility(View.VISIBLE);
            }
            ArrayList<ProductData> ppl_details = result.getPpl_details();
            RegionListAdapter regionListAdapter = RegionListAdapter.this;
            // A null or empty product list counts as no products, which keeps the section hidden
            // even when the row is marked expanded.
            if (ppl_details == null || ppl_details.isEmpty()) {
                noProducts = true;
            }
            if (noProducts || !result.isExpand()) {
                LinearLayout linearLayout = (LinearLayout) this.itemView.findViewById(ViewIds2.productHeader);
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
                RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(ViewIds2.productList);
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                LinearLayout linearLayout2 = (LinearLayout) this.itemView.findViewById(ViewIds2.productHeader);
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.VISIBLE);
                }
                RecyclerView recyclerView2 = (RecyclerView) this.itemView.findViewById(ViewIds2.productList);
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(View.VISIBLE);
                }
                // A new vertical layout manager and a new ProductAdapter are created on each bind
                // of an expanded row, so the nested list always reflects the current ppl_details.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(regionListAdapter.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                RecyclerView recyclerView3 = (RecyclerView) this.itemView.findViewById(ViewIds2.productList);
                if (recyclerView3 != null) {
                    recyclerView3.setLayoutManager(linearLayoutManager);
                }
                RecyclerView recyclerView4 = (RecyclerView) this.itemView.findViewById(ViewIds2.productList);
                if (recyclerView4 != null) {
                    recyclerView4.setAdapter(new ProductAdapter("yf", regionListAdapter.getContext(), ppl_details));
                }
            }
            // The icon follows isExpand alone, so an expanded row with no products still shows the
            // collapse icon.
            ImageButton imageButton2 = (ImageButton) this.itemView.findViewById(ViewIds2.expandButton);
            if (imageButton2 != null) {
                imageButton2.setImageResource(!result.isExpand() ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
            }
            // Click handlers are attached last, through bindRegionHolder, using the position and
            // data of this bind.
            RegionListAdapter.bindRegionHolder(RegionListAdapter.this, this, i, result);
        }

        public static final void onCallUnavailableClick(View view) {
        }

        /**
         * Passes the mobile number, email, full name and the label "RM" to the shared contact
         * dialog.
         */
        public static final void onCallClick(RegionListAdapter adapter, RegionData result, View view) {
            ContactActions.INSTANCE.showContactDialog(adapter.getContext(), result.getRm_mobile_number(), result.getRm_email_id(), result.getRm_first_name() + " " + result.getRm_last_name(), "RM");
        }
    }

    /**
     * Forwards only the position; the data object is not passed.
     */
    public static final void onExpandClick(RegionListAdapter adapter, int i, View view) {
        adapter.listener.onExpandToggled(i);
    }

    /**
     * The lambdas capture position and result as of this bind; after updateRegion the row is
     * rebound and these handlers are replaced with ones holding the new RegionData.
     */
    public final void bindRegionItem(RegionViewHolder holder, int position, RegionData result) {
        ImageButton imageButton = (ImageButton) holder.itemView.findViewById(ViewIds2.expandButton);
        if (imageButton != null) {
            RegionListAdapter adapter = this;
            imageButton.setOnClickListener(view -> RegionListAdapter.onExpandClick(adapter, position, view));
        }
        CardView cardView = (CardView) holder.itemView.findViewById(ViewIds2.regionCard);
        if (cardView != null) {
            RegionListAdapter adapter = this;
            cardView.setOnClickListener(view -> RegionListAdapter.onRegionClick(adapter, result, position, view));
        }
    }

    public static final void onRegionClick(RegionListAdapter adapter, RegionData result, int i, View view) {
        adapter.listener.onRegionSelected(result, i);
    }

    /**
     * Replaces one entry and redraws only that row; the position must be inside the current list,
     * or ArrayList.set throws.
     */
    public final void updateRegion(int position, RegionData orgDetail) {
        this.regionList.set(position, orgDetail);
        notifyItemChanged(position);
    }
}
