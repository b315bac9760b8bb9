/*
 * Adapter that shows a list of RegionData rows. Each row is filled in RegionViewHolder.bind from
 * the region at its position, and then bindHolder wires taps to a RegionClickListener by position.
 * addRegions appends and refreshes every row, while updateRegion replaces one region and refreshes
 * only that row. Each row's product section and expand icon follow its region's isExpand flag,
 * which the adapter never changes itself. A toggle therefore shows only after a changed RegionData
 * goes through updateRegion.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionData;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;
import kotlin.Unit;

public final class RegionListAdapter2 extends RecyclerView.Adapter<RegionListAdapter2.RegionViewHolder> {
    public final Context context;
    /**
     * getRegion, onBindViewHolder and updateRegion index this list directly, so a position outside
     * it throws IndexOutOfBoundsException.
     */
    public ArrayList<RegionData> regions;
    public final RegionClickListener listener;

    /**
     * Both callbacks receive the adapter position captured when the row was last bound.
     */
    public interface RegionClickListener {
        void onRegionSelected(int position);
        void onExpandToggled(int position);
    }

    public RegionListAdapter2(Context context, RegionClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.regions = new ArrayList<>();
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.missed_activity_region_list_item, parent, false);
        return new RegionViewHolder(view);
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows its rows twice;
     * notifyDataSetChanged then rebinds every row.
     */
    public void addRegions(List<RegionData> resultList) {
        this.regions.addAll(resultList);
        notifyDataSetChanged();
    }

    public RegionData getRegion(int position) {
        return regions.get(position);
    }

    @Override
    public void onBindViewHolder(RegionViewHolder viewHolder, int position) {
        RegionData orgDetail = regions.get(position);
        viewHolder.bind(orgDetail, position);
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public final class RegionViewHolder extends RecyclerView.ViewHolder {
        public RegionViewHolder(View view) {
            super(view);
        }

        /**
         * Each view is looked up by id and null-checked, so a layout lacking one of these ids just
         * skips that part. Views are reset every time because rows are recycled and may still show
         * a previous region's state.
         */
        public void bind(RegionData result, int position) {
            ImageView icon = itemView.findViewById(ViewIds2.imgCall);
            if (icon != null) icon.setVisibility(View.VISIBLE);

            // A null or empty login id gives a gray icon and a no-op listener, which also replaces
            // any listener left by a recycled row. Otherwise the icon is blue and opens the
            // contact options.
            if (result.getRm_login_id() == null || result.getRm_login_id().length() == 0) {
                ImageView icon2 = itemView.findViewById(ViewIds2.imgCall);
                if (icon2 != null) {
                    icon2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_call_gray));
                }
                ImageView icon21 = itemView.findViewById(ViewIds2.imgCall);
                if (icon21 != null) {
                    icon21.setOnClickListener(view -> {});
                }
            } else {
                ImageView icon2 = itemView.findViewById(ViewIds2.imgCall);
                if (icon2 != null) {
                    icon2.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_call_blue));
                }
                ImageView icon22 = itemView.findViewById(ViewIds2.imgCall);
                if (icon22 != null) {
                    icon22.setOnClickListener(view -> {
                        // The name passed is first and last name joined by a space, with "RM" as
                        // the label.
                        ContactActions.INSTANCE.showContactOptions(
                                getContext(),
                                result.getRm_mobile_number(),
                                result.getRm_email_id(),
                                result.getRm_first_name() + " " + result.getRm_last_name(),
                                "RM"
                        );
                    });
                }
            }

            // The two missed counts are made visible before their text is set further down.
            TextView followupCount1 = itemView.findViewById(ViewIds2.txtMissedFollowupCount);
            if (followupCount1 != null) followupCount1.setVisibility(View.VISIBLE);
            TextView testdriveCount1 = itemView.findViewById(ViewIds2.txtMissedTestDriveCount);
            if (testdriveCount1 != null) testdriveCount1.setVisibility(View.VISIBLE);

            TextView regCountTxt = itemView.findViewById(ViewIds2.txtRegCount);
            if (regCountTxt != null) regCountTxt.setText(String.valueOf(result.getReg_count()));

            TextView regionTxt = itemView.findViewById(ViewIds2.txtRegion);
            if (regionTxt != null) regionTxt.setText(result.getRm_div_region());

            TextView rmNameTxt = itemView.findViewById(ViewIds2.txtRmName);
            if (rmNameTxt != null) {
                rmNameTxt.setText(result.getRm_first_name() + " " + result.getRm_last_name());
            }

            TextView followupCount = itemView.findViewById(ViewIds2.txtMissedFollowupCount);
            if (followupCount != null)
                followupCount.setText(String.valueOf(result.getMissed_followup_count()));

            TextView testdriveCount = itemView.findViewById(ViewIds2.txtMissedTestDriveCount);
            if (testdriveCount != null)
                testdriveCount.setText(String.valueOf(result.getMissed_testdrive_count()));

            TextView testdriveDetailsTxt = itemView.findViewById(ViewIds2.txtTestDriveBeyond3Days);
            if (testdriveDetailsTxt != null)
                testdriveDetailsTxt.setText(String.valueOf(result.getTest_drive_beyond3days_count()));

            // Stays null when there are no product details, so the list is hidden below
            Unit unit = null;
            // For example, a null list skips this block, so the later null check hides the
            // section. An empty list, or a collapsed row, hides it. A non-empty list on an
            // expanded row shows it.
            ArrayList<ProductData> productList = result.getPpl_details();
            if (productList != null) {
                if (productList.isEmpty() || !result.isExpand()) {
                    LinearLayout expandLayout = itemView.findViewById(ViewIds2.layoutProducts);
                    if (expandLayout != null) expandLayout.setVisibility(View.GONE);
                    RecyclerView recyclerView = itemView.findViewById(ViewIds2.rvProducts);
                    if (recyclerView != null) recyclerView.setVisibility(View.GONE);
                } else {
                    LinearLayout expandLayout = itemView.findViewById(ViewIds2.layoutProducts);
                    if (expandLayout != null) expandLayout.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView = itemView.findViewById(ViewIds2.rvProducts);
                    if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);

                    // A new vertical layout manager and a new ProductAdapter2 are created on every
                    // bind of an expanded row.
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);

                    RecyclerView recyclerView1 = itemView.findViewById(ViewIds2.rvProducts);
                    if (recyclerView1 != null) recyclerView1.setLayoutManager(manager);

                    RecyclerView recyclerView2 = itemView.findViewById(ViewIds2.rvProducts);
                    if (recyclerView2 != null)
                        recyclerView2.setAdapter(new ProductAdapter2(getContext(), productList));

                }
                // Set whichever branch ran, so the hiding step below only runs when the product
                // list is null.
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                LinearLayout expandLayout = itemView.findViewById(ViewIds2.layoutProducts);
                if (expandLayout != null) expandLayout.setVisibility(View.GONE);
                RecyclerView recyclerView = itemView.findViewById(ViewIds2.rvProducts);
                if (recyclerView != null) recyclerView.setVisibility(View.GONE);
            }

            ImageButton expand = itemView.findViewById(ViewIds2.btnExpand);
            if (expand != null) {
                // A collapsed row shows the expand-more icon, and an expanded row shows the
                // expand-less icon.
                expand.setImageResource(!result.isExpand() ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
            }

            // Listeners are wired after the content so that each bind refreshes the position they
            // capture.
            bindHolder(this, position);
        }
    }

    /**
     * The position is captured in the lambdas. It stays correct because addRegions only appends,
     * updateRegion keeps positions, and both trigger a rebind.
     */
    public void bindHolder(RegionViewHolder holder, int position) {
        ImageButton expand = holder.itemView.findViewById(ViewIds2.btnExpand);
        if (expand != null) expand.setOnClickListener(view -> listener.onExpandToggled(position));

        // Tapping the name, the count, the region or the card all report the same row selection.
        View[] clickableViews = {
                holder.itemView.findViewById(ViewIds2.txtRmName),
                holder.itemView.findViewById(ViewIds2.txtRegCount),
                holder.itemView.findViewById(ViewIds2.txtRegion),
                holder.itemView.findViewById(ViewIds2.cardRegion)
        };
        setRowClickListeners(clickableViews, position);
    }

    public void setRowClickListeners(View[] views, int position) {
        for (View view : views) {
            // Views missing from the layout come back null and are skipped.
            if (view != null) view.setOnClickListener(view1 -> listener.onRegionSelected(position));
        }
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Replaces the region in place and rebinds only that row, which picks up its new expand state
     * and counts.
     */
    public void updateRegion(int position, RegionData orgDetail) {
        regions.set(position, orgDetail);
        notifyItemChanged(position);
    }
}
