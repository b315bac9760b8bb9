/*
 * Adapter over a private list that setItems refills in one step, binding division_list_view rows
 * with ids taken from ViewIds2. A tap hands the host the row's current position, which getItem
 * turns back into its DivisionDetail.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail;

import java.util.ArrayList;
import java.util.List;

/** The booking yellow form's division rows (name, outlet type, count); a tap reports the position. */
public final class DivisionListAdapter4 extends RecyclerView.Adapter<DivisionListAdapter4.DivisionViewHolder> {
    public final Context context;
    public final OnItemClickListener listener;
    /**
     * Filled only by setItems, which copies the given elements. Editing the caller's list
     * afterwards changes nothing here until setItems runs again.
     */
    public final ArrayList<DivisionDetail> divisions = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public DivisionListAdapter4(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void setItems(List<DivisionDetail> list) {
        divisions.clear();
        divisions.addAll(list);
        // The whole list may differ after a refill, so every row is redrawn rather than individual
        // changes being reported.
        notifyDataSetChanged();
    }

    public final DivisionDetail getItem(int position) {
        return divisions.get(position);
    }

    @Override
    public DivisionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DivisionViewHolder(LayoutInflater.from(context).inflate(R.layout.division_list_view, parent, false));
    }

    @Override
    public void onBindViewHolder(DivisionViewHolder holder, int position) {
        DivisionDetail division = divisions.get(position);
        ((TextView) holder.itemView.findViewById(ViewIds2.divisionName)).setText(division.getDiv_name());
        String outletType = division.getOutlet_type();
        ((TextView) holder.itemView.findViewById(ViewIds2.outletType)).setText(outletType != null ? outletType : context.getString(R.string.NA));
        ((TextView) holder.itemView.findViewById(ViewIds2.divisionCount)).setText(String.valueOf(division.getDiv_count()));
        // The expand button in the shared row layout is hidden, as these rows have nothing to
        // expand.
        holder.itemView.findViewById(ViewIds2.expandButton).setVisibility(View.GONE);
        // getBindingAdapterPosition is read inside the click, so the reported position follows the
        // row if it has moved since it was bound.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return divisions.size();
    }

    public static final class DivisionViewHolder extends RecyclerView.ViewHolder {
        public DivisionViewHolder(View view) {
            super(view);
        }
    }
}
