/*
 * RecyclerView adapter for a list of zone entries. Each card shows a zone manager's name, a zone
 * label, a count, a call button and an expandable product list. addZones appends entries and
 * updateZone replaces one, and each triggers a redraw of the affected rows. On bind, the holder
 * looks up each view by id and resets text and visibility so recycled rows show no stale data. It
 * then rewires the call, expand and card listeners for that position, and expand and card taps are
 * forwarded to the ZoneActionListener.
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
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneData;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ZoneListAdapter2 extends RecyclerView.Adapter<ZoneListAdapter2.ZoneViewHolder> {
    public final Context context;
    /**
     * Receives card and expand taps; the constructor requires it to be non-null.
     */
    public final ZoneActionListener listener;
    /**
     * The backing list starts empty. It grows only through addZones and changes in place only
     * through updateZone.
     */
    public ArrayList<ZoneData> zones;

    public interface ZoneActionListener {
        /**
         * Called with the bound entry and the position it had when it was bound.
         */
        void onZoneClick(ZoneData zone, int position);

        /**
         * Called with the position only; the adapter never flips the expanded state itself.
         */
        void onExpandClick(int position);
    }

    public ZoneListAdapter2(Context context, ZoneActionListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        this.zones = new ArrayList<>();
    }

    public final Context getContext() {
        return this.context;
    }

    public final void addZones(List<ZoneData> resultList) {
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        // The list is appended to, not replaced. notifyDataSetChanged redraws every row, and an
        // empty input list still triggers a full redraw.
        this.zones.addAll(resultList);
        notifyDataSetChanged();
    }

    public final ZoneData getZone(int position) {
        // Throws IndexOutOfBoundsException when position is outside the range 0 to size minus 1.
        return this.zones.get(position);
    }

    public final void updateZone(int position, ZoneData orgDetail) {
        Intrinsics.checkNotNullParameter(orgDetail, "orgDetail");
        // Replaces the entry and redraws only that row, so a new isExpand value takes effect when
        // the row is rebound. An out-of-range position throws.
        this.zones.set(position, orgDetail);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return this.zones.size();
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is inflated with attachToRoot false because RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_yf_zone_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new ZoneViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ZoneViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ZoneData result = this.zones.get(position);
        Intrinsics.checkNotNullExpressionValue(result, "regionList[position]");
        // The position is passed through so that the click listeners report the index the row had
        // at bind time.
        viewHolder.bind(result, position);
    }

    public final class ZoneViewHolder extends RecyclerView.ViewHolder {
        public ZoneViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        public final void bind(ZoneData result, int position) {
            Intrinsics.checkNotNullParameter(result, "result");
            CharSequence loginId = result.getZm_login_id();
            // A null or empty login id gives a grey icon and a listener that does nothing. That
            // listener replaces any active listener left on a recycled row.
            if (loginId == null || loginId.length() == 0) {
                View itemView = this.itemView;
                int callIconId = ViewIds2.imgCall;
                ImageView callIcon = (ImageView) itemView.findViewById(callIconId);
                if (callIcon != null) {
                    callIcon.setImageDrawable(ContextCompat.getDrawable(ZoneListAdapter2.this.getContext(),
                            R.drawable.ic_call_gray));
                }
                // The same id is looked up again, so both lookups return the same view.
                ImageView callButton = (ImageView) this.itemView.findViewById(callIconId);
                if (callButton != null) {
                    callButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ZoneListAdapter2.ZoneViewHolder.onDisabledCallClick(view);
                        }
                    });
                }
            } else {
                // With a login id present, the icon is blue and a tap opens the contact dialog for
                // this entry.
                View itemView = this.itemView;
                int callIconId = ViewIds2.imgCall;
                ImageView callIcon = (ImageView) itemView.findViewById(callIconId);
                if (callIcon != null) {
                    callIcon.setImageDrawable(ContextCompat.getDrawable(ZoneListAdapter2.this.getContext(),
                            R.drawable.ic_call_blue));
                }
                ImageView callButton = (ImageView) this.itemView.findViewById(callIconId);
                if (callButton != null) {
                    // The adapter is captured for the listener, which runs after bind has
                    // returned.
                    final ZoneListAdapter2 zoneListAdapter = ZoneListAdapter2.this;
                    callButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            ZoneListAdapter2.ZoneViewHolder.onCallClick(zoneListAdapter, result, view);
                        }
                    });
                }
            }
            // The count view is forced visible on every bind, and the count is shown through
            // String.valueOf, so 0 appears as 0.
            TextView countView = (TextView) this.itemView.findViewById(ViewIds2.txtCount);
            if (countView != null) {
                countView.setVisibility(View.VISIBLE);
            }
            TextView countText = (TextView) this.itemView.findViewById(ViewIds2.txtCount);
            if (countText != null) {
                countText.setText(String.valueOf(result.getCount()));
            }
            // The name is cleared first so that a recycled row never keeps the previous entry's
            // name.
            TextView clearedName = (TextView) this.itemView.findViewById(ViewIds2.txtName);
            if (clearedName != null) {
                clearedName.setText("");
            }
            // The name is set only when both parts are non-empty. For example, a first name with
            // an empty last name leaves the field blank.
            CharSequence firstName = result.getZm_first_name();
            if (!(firstName == null || firstName.length() == 0)) {
                CharSequence lastName = result.getZm_last_name();
                if (!(lastName == null || lastName.length() == 0)) {
                    TextView nameText = (TextView) this.itemView.findViewById(ViewIds2.txtName);
                    if (nameText != null) {
                        nameText.setText(result.getZm_first_name() + " " + result.getZm_last_name());
                    }
                }
            }
            // The zone label uses the same pattern: it is cleared first and set only when the zone
            // is non-empty.
            TextView clearedZone = (TextView) this.itemView.findViewById(ViewIds2.txtZone);
            if (clearedZone != null) {
                clearedZone.setText("");
            }
            CharSequence zone = result.getZm_zone();
            if (!(zone == null || zone.length() == 0)) {
                TextView zoneText = (TextView) this.itemView.findViewById(ViewIds2.txtZone);
                if (zoneText != null) {
                    zoneText.setText(result.getZm_zone());
                }
            }
            int expandButtonId = ViewIds2.btnExpand;
            ImageButton expandButton = (ImageButton) this.itemView.findViewById(expandButtonId);
            if (expandButton != null) {
                expandButton.setVisibility(View.VISIBLE);
            }
            // Products are shown only when the list is non-empty and the entry is expanded.
            // Otherwise both the container and the list are hidden, so an expanded entry with an
            // empty list still shows nothing.
            final ArrayList<ProductData> productData = result.getPpl_details();
            if (!(productData == null || productData.isEmpty()) && result.isExpand()) {
                LinearLayout productLayout = (LinearLayout) this.itemView.findViewById(ViewIds2.layoutProducts);
                if (productLayout != null) {
                    productLayout.setVisibility(View.VISIBLE);
                }
                RecyclerView productList = (RecyclerView) this.itemView.findViewById(ViewIds2.rvProducts);
                if (productList != null) {
                    productList.setVisibility(View.VISIBLE);
                }
                // A new layout manager and a new ProductAdapter are created on every bind of an
                // expanded row.
                LinearLayoutManager layoutManager = new LinearLayoutManager(ZoneListAdapter2.this.getContext());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                RecyclerView managedList = (RecyclerView) this.itemView.findViewById(ViewIds2.rvProducts);
                if (managedList != null) {
                    managedList.setLayoutManager(layoutManager);
                }
                RecyclerView adaptedList = (RecyclerView) this.itemView.findViewById(ViewIds2.rvProducts);
                if (adaptedList != null) {
                    adaptedList.setAdapter(new ProductAdapter(ZoneListAdapter2.this.getContext(), productData));
                }
            } else {
                LinearLayout productLayout = (LinearLayout) this.itemView.findViewById(ViewIds2.layoutProducts);
                if (productLayout != null) {
                    productLayout.setVisibility(View.GONE);
                }
                RecyclerView productList = (RecyclerView) this.itemView.findViewById(ViewIds2.rvProducts);
                if (productList != null) {
                    productList.setVisibility(View.GONE);
                }
            }
            ImageButton expandIcon = (ImageButton) this.itemView.findViewById(expandButtonId);
            if (expandIcon != null) {
                // The icon follows isExpand even when the product list is empty and therefore
                // hidden.
                expandIcon.setImageResource(result.isExpand() ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
            }
            // Listeners are reattached on every bind so that they capture this bind's position and
            // entry.
            ZoneListAdapter2.rebindItem(ZoneListAdapter2.this, this, position, result);
        }

        /**
         * No-op listener used for rows without a login id.
         */
        public static final void onDisabledCallClick(View view) {
        }

        /**
         * Opens the contact dialog with the mobile number, the login id, the first and last name
         * joined by one space, and the label ZM.
         */
        public static final void onCallClick(ZoneListAdapter2 adapter, ZoneData result, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(result, "$result");
            ContactActions.INSTANCE.showContactDialog(adapter.getContext(), result.getZm_mobile_number(),
                    result.getZm_login_id(), result.getZm_first_name() + " " + result.getZm_last_name(),
                    "ZM");
        }
    }

    /**
     * Static bridge from the holder's bind to setClickListeners on the adapter.
     */
    public static final void rebindItem(ZoneListAdapter2 adapter, ZoneViewHolder holder, int position, ZoneData result) {
        adapter.setClickListeners(holder, position, result);
    }

    /**
     * Both listeners capture the position from bind. If a row moves without being rebound, its
     * taps still report the old index.
     */
    public final void setClickListeners(ZoneViewHolder holder, int position, ZoneData result) {
        final ZoneListAdapter2 adapter = this;
        ImageButton imageButton = (ImageButton) holder.itemView.findViewById(ViewIds2.btnExpand);
        if (imageButton != null) {
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ZoneListAdapter2.onExpandButtonClick(adapter, position, view);
                }
            });
        }
        CardView cardView = (CardView) holder.itemView.findViewById(ViewIds2.cardView);
        if (cardView != null) {
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ZoneListAdapter2.onCardClick(adapter, result, position, view);
                }
            });
        }
    }

    /**
     * Forwards only the position, so the listener must fetch the entry itself, for example with
     * getZone.
     */
    public static final void onExpandButtonClick(ZoneListAdapter2 adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onExpandClick(position);
    }

    /**
     * Sends the entry captured at bind time together with its position.
     */
    public static final void onCardClick(ZoneListAdapter2 adapter, ZoneData result, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        adapter.listener.onZoneClick(result, position);
    }
}
