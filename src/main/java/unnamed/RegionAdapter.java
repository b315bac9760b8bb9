/*
 * Shows zone rows from a private copy of the list given to setItems, and redraws everything each
 * time that list is replaced. Each bind fills in the zone, the manager's full name and the count,
 * hides the expand button, and sets up two clicks. The call icon opens ContactActions' dialog for
 * the zone manager. A row tap passes the current adapter position to the OnItemClickListener,
 * which can read the row back through getItem.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneData;

import java.util.ArrayList;
import java.util.List;

/** Plain zone rows (zone, zone manager, count); the call icon offers the zone manager's contacts, a tap reports the row's position. */
public final class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.ZoneRowHolder> {
    public final Context context;
    public final OnItemClickListener listener;
    /**
     * This list belongs to the adapter: setItems clears and refills it, so later changes to the
     * caller's list do not show here.
     */
    public final ArrayList<ZoneData> zones = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public RegionAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void setItems(List<ZoneData> list) {
        zones.clear();
        zones.addAll(list);
        notifyDataSetChanged();
    }

    public final ZoneData getItem(int position) {
        return zones.get(position);
    }

    @Override
    public ZoneRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZoneRowHolder(LayoutInflater.from(context).inflate(R.layout.live_yf_zone_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ZoneRowHolder holder, int position) {
        ZoneData zone = zones.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvZone)).setText(zone.getZm_zone());
        ((TextView) holder.itemView.findViewById(R.id.tvZmName)).setText(zone.getZm_first_name() + " " + zone.getZm_last_name());
        ((TextView) holder.itemView.findViewById(R.id.tvCount)).setText(String.valueOf(zone.getCount()));
        // The row layout has an expand button that these plain rows never use, so it is hidden on
        // every bind.
        holder.itemView.findViewById(R.id.btnExpand).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.ivCall).setOnClickListener(view -> ContactActions.INSTANCE.showContactDialog(context,
                zone.getZm_mobile_number(), zone.getZm_email_id(), zone.getZm_first_name() + " " + zone.getZm_last_name(), "ZM"));
        // The position is read when the tap happens, not captured at bind time, so it follows the
        // row after later moves.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return zones.size();
    }

    public static final class ZoneRowHolder extends RecyclerView.ViewHolder {
        public ZoneRowHolder(View view) {
            super(view);
        }
    }
}
