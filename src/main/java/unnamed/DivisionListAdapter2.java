/*
 * Keeps its own list of divisions, which updateDivisions replaces wholesale, and binds each
 * division_list_view row by looking its views up on every bind. getItem and the click callback use
 * the same positions, so a host can turn a reported position back into its DivisionDetail.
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

/** Division rows without products (name, outlet type, count); a tap reports the row's position. */
public final class DivisionListAdapter2 extends RecyclerView.Adapter<DivisionListAdapter2.DivisionHolder> {
    public final Context context;
    public final OnDivisionClickListener listener;
    /**
     * Owned by the adapter, and updateDivisions copies the caller's elements into it. Later
     * changes to the caller's list do not show until the next update.
     */
    public final ArrayList<DivisionDetail> divisions = new ArrayList<>();

    public interface OnDivisionClickListener {
        void onDivisionClick(int position);
    }

    public DivisionListAdapter2(Context context, OnDivisionClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void updateDivisions(List<DivisionDetail> list) {
        divisions.clear();
        divisions.addAll(list);
        notifyDataSetChanged();
    }

    public final DivisionDetail getItem(int position) {
        return divisions.get(position);
    }

    @Override
    public DivisionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DivisionHolder(LayoutInflater.from(context).inflate(R.layout.division_list_view, parent, false));
    }

    @Override
    public void onBindViewHolder(DivisionHolder holder, int position) {
        DivisionDetail division = divisions.get(position);
        ((TextView) holder.itemView.findViewById(R.id.divisionName)).setText(division.getDiv_name());
        String outletType = division.getOutlet_type();
        ((TextView) holder.itemView.findViewById(R.id.outletType)).setText(outletType != null ? outletType : context.getString(R.string.NA));
        ((TextView) holder.itemView.findViewById(R.id.divisionCount)).setText(String.valueOf(division.getDiv_count()));
        // The shared row layout carries an expand button. Hiding it leaves these rows with no
        // expand action.
        holder.itemView.findViewById(R.id.expandButton).setVisibility(View.GONE);
        // The position is read at tap time, not captured at bind time, so a row that has moved
        // since binding reports where it is now.
        holder.itemView.setOnClickListener(view -> listener.onDivisionClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return divisions.size();
    }

    public static final class DivisionHolder extends RecyclerView.ViewHolder {
        public DivisionHolder(View view) {
            super(view);
        }
    }
}
