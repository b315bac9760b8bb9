/*
 * Shows a list of division rows, each with a name, a count and an outlet type, and reports taps by
 * row position. Rows are appended through addItems, which refreshes the whole list.
 * onCreateViewHolder inflates the row layout, onBindViewHolder hands the row's DivisionDetail to
 * the holder's bind, and bind fills the text views and then wires clicks through bindClicks and
 * attachClickListeners. The name, count and card views of a row all lead to the same
 * OnItemClickListener call with the bound position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail;

import java.util.ArrayList;
import java.util.List;

public final class DivisionAdapter3 extends RecyclerView.Adapter<DivisionAdapter3.DivisionViewHolder> {

    public final OnItemClickListener listener;
    public final Context context;

    /**
     * Backing list. It is only ever appended to here, so each addItems call adds after the
     * existing rows, and passing the same list twice shows its rows twice.
     */
    public ArrayList<DivisionDetail> items = new ArrayList<>();

    public DivisionAdapter3(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.listener = onItemClickListener;
    }

    public final void addItems(List<DivisionDetail> results) {
        this.items.addAll(results);
        notifyDataSetChanged();
    }

    public final DivisionDetail getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public void onBindViewHolder(DivisionViewHolder viewHolder, int position) {
        Object item = items.get(position);
        viewHolder.bind((DivisionDetail) item, position);

    }

    @Override
    public DivisionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.td_missed_activity_division_list_item, parent, false);
        return new DivisionViewHolder(itemView);
    }

    /**
     * Collects the name, count and card views of the row. Any of them missing from the layout
     * comes back null and is skipped by attachClickListeners.
     */
    public final void bindClicks(DivisionViewHolder viewHolder, int position) {
        attachClickListeners(new View[]
                {
                        viewHolder.itemView.findViewById(ViewIds2.div_name),
                        viewHolder.itemView.findViewById(ViewIds2.count_text),
                        viewHolder.itemView.findViewById(ViewIds2.row_card)},
                position);

    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class DivisionViewHolder extends RecyclerView.ViewHolder {
        public DivisionViewHolder(View view) {
            super(view);
        }

        public final void bind(DivisionDetail divisionDetail, int position) {
            Data data = SessionHolder.INSTANCE.getInstance().getLoginData();
            if (data != null) {
                data.getPostn_type_cd();
            }
            TextView div_count = itemView.findViewById(ViewIds2.count_text);
            if (div_count != null) {
                // String.valueOf turns the count into text first, because an int passed straight
                // to setText would be read as a string resource id.
                div_count.setText(String.valueOf(divisionDetail.getDiv_count()));
            }
            TextView div_name = itemView.findViewById(ViewIds2.div_name);
            if (div_name != null) {
                div_name.setText(divisionDetail.getDiv_name());
            }
            TextView div_outlet_type = itemView.findViewById(ViewIds2.outlet_type);
            if (div_outlet_type != null) {
                String outlet_type = divisionDetail.getOutlet_type();
                // A missing outlet type shows the NA string from resources rather than an empty
                // field.
                if (outlet_type == null) {
                    outlet_type = getContext().getString(R.string.NA);
                }
                div_outlet_type.setText(outlet_type);
            }


            // Listeners are set again on every bind, replacing those from the row's previous use,
            // so a recycled view reports its current position.
            bindClicks(this, position);

        }
    }

    public final void attachClickListeners(View[] views, int position) {
        View[] clickTargets = views;
        DivisionAdapter3 adapter = this;
        for (View view : clickTargets) {
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    public final void onClick(View it) {

                        // The position is the one captured when the row was bound, not looked up
                        // at click time.
                        adapter.onItemClick(position, it);
                    }
                });
            }
        }

    }

    /**
     * The clicked view is not passed on, so the listener learns only the position.
     */
    public final void onItemClick(int position, View view) {
        this.listener.onItemClick(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
