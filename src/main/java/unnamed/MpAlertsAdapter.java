/*
 * Shows a replaceable list of manpower alerts in a RecyclerView. setItems swaps the whole backing
 * list and redraws it. onBindViewHolder fills six text views per row from the alert, translating
 * the alert kind through kindTitle. It also attaches a click that passes that row's alert to the
 * listener given at construction. Child views are looked up by id on every bind, since the holder
 * keeps no references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertData;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a manpower alert list: the alert's kind, the consultant and when it was raised. A
 * tap hands the alert to the listener.
 */
public final class MpAlertsAdapter extends RecyclerView.Adapter<MpAlertsAdapter.AlertViewHolder> {
    /**
     * Backing list read by getItemCount and onBindViewHolder; setItems is the path that also tells
     * the RecyclerView to redraw.
     */
    public final ArrayList<MPAlertData> items = new ArrayList<>();
    public final OnAlertListener listener;

    public interface OnAlertListener {
        void onAlertSelected(MPAlertData alert);
    }

    public MpAlertsAdapter(OnAlertListener listener) {
        this.listener = listener;
    }

    /**
     * Clears before copying, so each call replaces the rows rather than appending, and an empty
     * list leaves no rows. No per-item change is reported, so every row is rebound.
     */
    public final void setItems(List<MPAlertData> alerts) {
        items.clear();
        items.addAll(alerts);
        notifyDataSetChanged();
    }

    /** The title of an alert kind as the detail screens name it. */
    public static String kindTitle(String kind) {
        if ("duplicate_face_at_checkin".equals(kind)) {
            return "Duplicate Face at Check-In";
        }
        if ("mismatch_face_at_checkin".equals(kind)) {
            return "Mismatch Face at Check-In";
        }
        if ("duplicate_face_at_registration".equals(kind)) {
            return "Duplicate Face at Registration";
        }
        // Unknown kinds are shown as given, and a null kind becomes the text "null" through
        // String.valueOf.
        return String.valueOf(kind);
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlertViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mp_alert_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AlertViewHolder holder, int position) {
        MPAlertData alert = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txtAlertType)).setText(kindTitle(alert.getAlert_type()));
        ((TextView) holder.itemView.findViewById(R.id.txtAlertName)).setText(alert.getFull_name());
        ((TextView) holder.itemView.findViewById(R.id.txtAlertLoginId)).setText(alert.getLogin_id());
        ((TextView) holder.itemView.findViewById(R.id.txtAlertDealer)).setText(alert.getDealer_name());
        ((TextView) holder.itemView.findViewById(R.id.txtAlertDivision)).setText(alert.getDivision_name());
        ((TextView) holder.itemView.findViewById(R.id.txtAlertDate)).setText(alert.getAlert_created_date());
        // Each bind replaces the previous click listener, so a recycled row always reports the
        // alert it currently shows.
        holder.itemView.setOnClickListener(v -> listener.onAlertSelected(alert));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds only the item view; binding finds the children by id.
     */
    public static final class AlertViewHolder extends RecyclerView.ViewHolder {
        public AlertViewHolder(View view) {
            super(view);
        }
    }
}
