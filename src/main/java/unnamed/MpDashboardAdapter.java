/*
 * Binds a list of manpower dashboard entries to rows, one per entry, combining fields into three
 * text lines. The list is kept as passed, not copied. Changes the caller makes to it appear only
 * once the RecyclerView is notified, and this adapter has no method that does so.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardItem;

import java.util.List;

/**
 * The rows of a manpower dashboard list: the consultant, the division and the action with its date.
 */
public final class MpDashboardAdapter extends RecyclerView.Adapter<MpDashboardAdapter.ItemHolder> {
    public final List<MpDashboardItem> items;

    public MpDashboardAdapter(List<MpDashboardItem> items) {
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mp_dashboard_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MpDashboardItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txtMpItemName)).setText(item.getFull_name() + " (" + item.getLogin_id() + ")");
        ((TextView) holder.itemView.findViewById(R.id.txtMpItemDivision)).setText(item.getDivision_name());
        ((TextView) holder.itemView.findViewById(R.id.txtMpItemAction)).setText(item.getAction_type() + " · " + item.getReg_created_date());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View view) {
            super(view);
        }
    }
}
