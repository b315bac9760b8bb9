/*
 * Shows a list of ZoneData rows in a RecyclerView and forwards taps to a ZoneListener. addZones
 * appends and redraws everything, while updateZone swaps one item and redraws only that row. Each
 * bind goes through ZoneViewHolder.bind, which fills the call icon, count, name, zone and an
 * optional nested product list, then attaches click listeners that carry the row's position. The
 * adapter never changes a zone's expand flag itself, so a row opens or closes only when updated
 * data is passed in.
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
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneData;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ZoneListAdapter extends RecyclerView.Adapter<ZoneListAdapter.ZoneViewHolder> {
    public final Context context;
    public final ZoneListener listener;
    /**
     * Backs every position; within this class it is only appended to or updated in place, never
     * shrunk.
     */
    public ArrayList<ZoneData> zones;

    public interface ZoneListener {
        void onExpand(int position);

        void onItemClick(ZoneData data, int position);
    }

    public ZoneListAdapter(Context context, ZoneListener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        this.zones = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so passing the same items twice shows them twice;
     * notifyDataSetChanged rebinds every row.
     */
    public final void addZones(List<ZoneData> list) {
        Intrinsics.checkNotNullParameter(list, "resultList");
        this.zones.addAll(list);
        notifyDataSetChanged();
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Positions outside 0..size-1 throw IndexOutOfBoundsException from ArrayList.
     */
    public final ZoneData getZone(int position) {
        return this.zones.get(position);
    }

    @Override
    public void onBindViewHolder(ZoneViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ZoneData zoneData = this.zones.get(position);
        Intrinsics.checkNotNullExpressionValue(zoneData, "regionList[position]");
        viewHolder.bind(zoneData, position);
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's params resolve against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_yf_zone_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new ZoneViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.zones.size();
    }

    /**
     * The position must already exist; set replaces without changing the count, and only that row
     * rebinds. Example: with 3 zones, updateZone(1, d) rebinds row 1 only.
     */
    public final void updateZone(int position, ZoneData orgDetail) {
        Intrinsics.checkNotNullParameter(orgDetail, "orgDetail");
        this.zones.set(position, orgDetail);
        notifyItemChanged(position);
    }

    /**
     * Called on every bind, so each listener captures the position and ZoneData of the latest
     * bind; a view that isn't found simply gets no listener.
     */
    public final void setClickListeners(ZoneViewHolder viewHolder, final int position, final ZoneData result) {
        ImageButton expandButton = viewHolder.itemView.findViewById(ViewIds2.btnExpand);
        if (expandButton != null) {
            expandButton.setOnClickListener(view -> {
                ZoneListAdapter.this.listener.onExpand(position);
            });
        }
        CardView cardItem = viewHolder.itemView.findViewById(ViewIds2.cardZone);
        if (cardItem != null) {
            cardItem.setOnClickListener(view -> {
                ZoneListAdapter.this.listener.onItemClick(result, position);
            });
        }
    }

    /**
     * Inner, not static, so bind can reach the adapter's context and setClickListeners.
     */
    public final class ZoneViewHolder extends RecyclerView.ViewHolder {
        public ZoneViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        public final void bind(final ZoneData result, int position) {
            Intrinsics.checkNotNullParameter(result, "result");
            CharSequence zm_login_id = result.getZm_login_id();
            // Null or empty login id gives a gray icon and an empty listener. Both branches set a
            // listener because row views are recycled and would otherwise keep the previous zone's
            // dialog listener.
            if (zm_login_id == null || zm_login_id.length() == 0) {
                ImageView callIcon = (ImageView) this.itemView.findViewById(ViewIds2.ivCall);
                if (callIcon != null) {
                    callIcon.setImageDrawable(ContextCompat.getDrawable(ZoneListAdapter.this.getContext(), R.drawable.ic_call_gray));
                }
                ImageView callButton = (ImageView) this.itemView.findViewById(ViewIds2.ivCall);
                if (callButton != null) {
                    // Without a login id the call icon does nothing.
                    callButton.setOnClickListener(view -> {
                    });
                }
            } else {
                ImageView callIcon = (ImageView) this.itemView.findViewById(ViewIds2.ivCall);
                if (callIcon != null) {
                    callIcon.setImageDrawable(ContextCompat.getDrawable(ZoneListAdapter.this.getContext(), R.drawable.ic_call_blue));
                }
                ImageView callButton = (ImageView) this.itemView.findViewById(ViewIds2.ivCall);
                if (callButton != null) {
                    callButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Values are read at tap time from the ZoneData captured at bind; the
                            // name is first and last joined by a space, and the role label is
                            // fixed to "ZM".
                            Context context = ZoneListAdapter.this.getContext();
                            String zm_mobile_number = result.getZm_mobile_number();
                            String zm_login_id = result.getZm_login_id();
                            String fullName = result.getZm_first_name() + " " + result.getZm_last_name();
                            ContactActions.INSTANCE.showContactDialog(context, zm_mobile_number, zm_login_id, fullName, "ZM");
                        }
                    });
                }
            }
            // The count view is shown on every bind, with getCount converted by String.valueOf.
            TextView countText = (TextView) this.itemView.findViewById(ViewIds2.tvCount);
            if (countText != null) {
                countText.setVisibility(View.VISIBLE);
            }
            TextView countValue = (TextView) this.itemView.findViewById(ViewIds2.tvCount);
            if (countValue != null) {
                countValue.setText(String.valueOf(result.getCount()));
            }
            CharSequence zm_first_name = result.getZm_first_name();
            // The name is set only when both parts are non-empty. Otherwise the view is
            // left empty.
            TextView nameClear = (TextView) this.itemView.findViewById(ViewIds2.tvZmName);
            // Clearing first keeps a recycled row from showing the previous zone's name. Example:
            // with a first name present and an empty last name, the view stays blank.
            if (nameClear != null) {
                nameClear.setText("");
            }
            if (!(zm_first_name == null || zm_first_name.length() == 0)) {
                CharSequence zm_last_name = result.getZm_last_name();
                if (!(zm_last_name == null || zm_last_name.length() == 0)) {
                    TextView nameText = (TextView) this.itemView.findViewById(ViewIds2.tvZmName);
                    if (nameText != null) {
                        nameText.setText(result.getZm_first_name() + " " + result.getZm_last_name());
                    }
                }
            }
            CharSequence zm_zone = result.getZm_zone();
            // The zone label follows the same rule: it is cleared, then written only for a non-empty value.
            TextView zoneClear = (TextView) this.itemView.findViewById(ViewIds2.tvZone);
            if (zoneClear != null) {
                zoneClear.setText("");
            }
            if (!(zm_zone == null || zm_zone.length() == 0)) {
                TextView tmTitle = (TextView) this.itemView.findViewById(ViewIds2.tvZone);
                if (tmTitle != null) {
                    tmTitle.setText(result.getZm_zone());
                }
            }
            // The expand button is visible on every row, even when there are no product details to
            // open.
            ImageView expandButton = (ImageButton) this.itemView.findViewById(ViewIds2.btnExpand);
            if (expandButton != null) {
                expandButton.setVisibility(View.VISIBLE);
            }
            ArrayList<ProductData> ppl_details = result.getPpl_details();
            // Details show only when the list is non-empty and the zone is expanded. Example: an
            // expanded zone with an empty list keeps both views hidden, and a collapsed zone with
            // three products hides them too.
            if ((ppl_details == null || ppl_details.isEmpty()) || !result.isExpand()) {
                LinearLayout detailsLayout = (LinearLayout) this.itemView.findViewById(ViewIds2.llPplDetails);
                if (detailsLayout != null) {
                    detailsLayout.setVisibility(View.GONE);
                }
                RecyclerView rvPPLList = (RecyclerView) this.itemView.findViewById(ViewIds2.rvPPLList);
                if (rvPPLList != null) {
                    rvPPLList.setVisibility(View.GONE);
                }
            } else {
                LinearLayout detailsLayout = (LinearLayout) this.itemView.findViewById(ViewIds2.llPplDetails);
                if (detailsLayout != null) {
                    detailsLayout.setVisibility(View.VISIBLE);
                }
                RecyclerView rvPPLList2 = (RecyclerView) this.itemView.findViewById(ViewIds2.rvPPLList);
                if (rvPPLList2 != null) {
                    rvPPLList2.setVisibility(View.VISIBLE);
                }
                // A fresh vertical LayoutManager and ProductAdapter (given "yf") are set on every
                // expanded bind, so the nested list reflects this zone's current products.
                LinearLayoutManager layoutManager = new LinearLayoutManager(ZoneListAdapter.this.getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                RecyclerView rvPPLList3 = (RecyclerView) this.itemView.findViewById(ViewIds2.rvPPLList);
                if (rvPPLList3 != null) {
                    rvPPLList3.setLayoutManager(layoutManager);
                }
                RecyclerView rvPPLList4 = (RecyclerView) this.itemView.findViewById(ViewIds2.rvPPLList);
                if (rvPPLList4 != null) {
                    rvPPLList4.setAdapter(new ProductAdapter("yf", ZoneListAdapter.this.getContext(), ppl_details));
                }
            }
            ImageView expandIcon = (ImageButton) this.itemView.findViewById(ViewIds2.btnExpand);
            if (expandIcon != null) {
                // The icon follows the same flag, expand_less when open and expand_more when
                // closed, whether or not details exist.
                expandIcon.setImageResource(!result.isExpand() ? R.drawable.ic_expand_more : R.drawable.ic_expand_less);
            }
            ZoneListAdapter.this.setClickListeners(this, position, result);
        }
    }
}
