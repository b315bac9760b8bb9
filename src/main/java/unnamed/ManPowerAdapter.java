/*
 * Feeds a RecyclerView with manpower records, one card per record, appended through addItem or
 * addItems. onCreateViewHolder inflates the card layout, and the holder looks up its views once.
 * onBindViewHolder fills each text field from the record, shows a position counter against
 * totalCount, and hides or shows the submission rows according to displayMode. Card taps go to the
 * OnActionListener given to the constructor, and call-button taps open contact options for the
 * record's person.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.man_power_approval.MPData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ManPowerAdapter extends RecyclerView.Adapter<ManPowerAdapter.ManPowerViewHolder> {
    /**
     * Used only to open contact options from the call button.
     */
    public final Context context;
    /**
     * Receives every card tap; the constructor rejects null.
     */
    public OnActionListener listener;
    /**
     * Display order equals insertion order; the adapter only appends to this list.
     */
    public final ArrayList<MPData> items = new ArrayList<>();
    /**
     * Denominator of each row's counter, set apart from items.size(). With 20 rows loaded and
     * totalCount 40, the first row reads "1/40"; if it is left at 0, the row reads "1/0".
     */
    public int totalCount;
    /**
     * A value of 1 hides the submitted date, status and by rows; any other value, including the
     * default 0, shows them.
     */
    public int displayMode;

    public ManPowerAdapter(Context context, OnActionListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
    }

    /**
     * No notify call is made here, so rows already bound keep their old layout until they are
     * rebound.
     */
    public final void setDisplayMode(int i) {
        this.displayMode = i;
    }

    /**
     * As with setDisplayMode, only rows bound after this call show the new total.
     */
    public final void setTotalCount(int i) {
        this.totalCount = i;
    }

    public interface OnActionListener {
        /**
         * position is the adapter position at the time of the tap, and counter is the row's
         * counter text, or null when the layout has no counter view.
         */
        void onActionSelected(int position, MPData response, CharSequence counter);
    }

    public final void addItems(List<MPData> resultList) {
        // Each element goes through addItem, so an n-item list sends n single insert
        // notifications; an empty list changes nothing.
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        for(MPData item : resultList) {
            addItem(item);
        }
    }

    public final void addItem(MPData result) {
        Intrinsics.checkNotNullParameter(result, "result");
        items.add(result);
        // The new row is always the last one; for example, after the fifth add the insert is
        // reported at position 4.
        notifyItemInserted(items.size() - 1);
    }

    public final int getDataCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ManPowerViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // index comes from RecyclerView and must be below items.size().
        Object obj = items.get(index);
        Intrinsics.checkNotNullExpressionValue(obj, "responseData[position]");
        MPData data = (MPData) obj;

        TextView actionTypeValue = holder.getActionTypeValue();
        if(actionTypeValue != null) {
            String actionStr = data.getAction_type();
                    // Null or empty values show as "-" so no field is left blank; the same rule
                    // repeats for every text field below.
                    if (actionStr == null || Intrinsics.areEqual(actionStr, "")) {
                        actionStr = "-";
                    }
            actionTypeValue.setText(actionStr);
        }

        TextView nameValue = holder.getEmployeeNameValue();
        if(nameValue != null) {
            String nameStr = data.getFull_name();
                    if (nameStr == null || Intrinsics.areEqual(nameStr, "")) {
                        nameStr = "-";
                    }
            nameValue.setText(nameStr);
        }

        TextView submittedDateValue = holder.getSubmittedDateValue();
        if(submittedDateValue != null) {
            // This field is filled from getDgm_approval_at; the status and submitted-by fields
            // below likewise come from the dgm getters.
            String date = data.getDgm_approval_at();
                    if (date == null || Intrinsics.areEqual(date, "")) {
                        date = "-";
                    }
            submittedDateValue.setText(date);
        }

        TextView submitStatusValue = holder.getSubmitStatusValue();
        if(submitStatusValue != null) {
            String statusStr = data.getDgm_approval_status();
                    if (statusStr == null || Intrinsics.areEqual(statusStr, "")) {
                        statusStr = "-";
                    }
            submitStatusValue.setText(statusStr);
        }

        TextView divisionNameValue = holder.getDivisionNameValue();
        if(divisionNameValue != null) {
            String divisionStr = data.getDivision_name();
                    if (divisionStr == null || Intrinsics.areEqual(divisionStr, "")) {
                        divisionStr = "-";
                    }
            divisionNameValue.setText(divisionStr);
        }

        TextView employeeIdValue = holder.getEmployeeIdValue();
        if(employeeIdValue != null) {
            String loginId = data.getLogin_id();
                    if (loginId == null || Intrinsics.areEqual(loginId, "")) {
                        loginId = "-";
                    }
            employeeIdValue.setText(loginId);
        }

        TextView submittedByValue = holder.getSubmittedByValue();
        if(submittedByValue != null) {
            String dgmName = data.getDgm_full_name();
                    if (dgmName == null || Intrinsics.areEqual(dgmName, "")) {
                        dgmName = "-";
                    }
            submittedByValue.setText(dgmName);
        }

        // The counter is one-based: index 0 with totalCount 25 shows "1/25".
        int counter = index + 1;
        TextView counterText = holder.getCounterText();
        if(counterText != null) {
            counterText.setText(counter + "/" + totalCount);
        }

        // Both branches set visibility because a recycled holder keeps whatever the last bound row
        // left. Without the else branch, rows would stay hidden after the mode changes back.
        if(displayMode == 1) {
            if(holder.getSubmittedDateTitle() != null)
                holder.getSubmittedDateTitle().setVisibility(View.GONE);
            if(holder.getSubmittedDateValue() != null)
                holder.getSubmittedDateValue().setVisibility(View.GONE);
            if(holder.getSubmitStatusTitle() != null)
                holder.getSubmitStatusTitle().setVisibility(View.GONE);
            if(holder.getSubmitStatusValue() != null)
                holder.getSubmitStatusValue().setVisibility(View.GONE);
            if(holder.getSubmittedByTitle() != null)
                holder.getSubmittedByTitle().setVisibility(View.GONE);
            if(holder.getSubmittedByValue() != null)
                holder.getSubmittedByValue().setVisibility(View.GONE);
        } else {
            if(holder.getSubmittedDateTitle() != null)
                holder.getSubmittedDateTitle().setVisibility(View.VISIBLE);
            if(holder.getSubmittedDateValue() != null)
                holder.getSubmittedDateValue().setVisibility(View.VISIBLE);
            if(holder.getSubmitStatusTitle() != null)
                holder.getSubmitStatusTitle().setVisibility(View.VISIBLE);
            if(holder.getSubmitStatusValue() != null)
                holder.getSubmitStatusValue().setVisibility(View.VISIBLE);
            if(holder.getSubmittedByTitle() != null)
                holder.getSubmittedByTitle().setVisibility(View.VISIBLE);
            if(holder.getSubmittedByValue() != null)
                holder.getSubmittedByValue().setVisibility(View.VISIBLE);
        }

        CardView cardView = holder.getCardView();
        if(cardView != null) {
            // Listeners are replaced on every bind, so a recycled card reports the record it shows
            // now, not the one it showed before.
            cardView.setOnClickListener(v -> onItemClick(this, holder, data, v));
        }

        ImageView callButton = holder.getCallButton();
        if(callButton != null) {
            callButton.setOnClickListener(v -> onCallClick(this, data, v));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ManPowerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so its layout params apply.
        View view = inflater.inflate(R.layout.layout_manpower_request_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new ManPowerViewHolder(view);
    }

    /**
     * Looks every view up once per holder. findViewById returns null for an id missing from the
     * layout, which is why the binding code checks each getter for null.
     */
    public final class ManPowerViewHolder extends RecyclerView.ViewHolder {
        public TextView actionTypeTitle;
        public TextView actionTypeValue;
        public TextView employeeNameTitle;
        public TextView employeeNameValue;
        public TextView submittedDateTitle;
        public TextView submittedDateValue;
        public TextView submitStatusTitle;
        public TextView submitStatusValue;
        public TextView divisionNameTitle;
        public TextView divisionNameValue;
        public TextView employeeIdTitle;
        public TextView employeeIdValue;
        public TextView submittedByTitle;
        public TextView submittedByValue;
        public TextView counterText;
        public CardView cardView;
        public ImageView callButton;

        public ManPowerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            actionTypeTitle = view.findViewById(R.id.tvActionTypeTitle);
            actionTypeValue = view.findViewById(R.id.txtManPowerActionTypeVal);
            employeeNameTitle = view.findViewById(R.id.tvEmployeeNameTitle);
            employeeNameValue = view.findViewById(R.id.txtManPowerEmployeeNameVal);
            submittedDateTitle = view.findViewById(R.id.tvSubmittedDateTitle);
            submittedDateValue = view.findViewById(R.id.txtManPowerSubmittedDateVal);
            submitStatusTitle = view.findViewById(R.id.tvSubmitStatusTitle);
            submitStatusValue = view.findViewById(R.id.txtManPowerSubmitStatusVal);
            divisionNameTitle = view.findViewById(R.id.tvDivisionNameTitle);
            divisionNameValue = view.findViewById(R.id.txtManPowerDivisionNameVal);
            employeeIdTitle = view.findViewById(R.id.tvEmployeeIdTitle);
            employeeIdValue = view.findViewById(R.id.txtManPowerEmployeeIdeVal);
            submittedByTitle = view.findViewById(R.id.tvSubmittedByTitle);
            submittedByValue = view.findViewById(R.id.txtManPowerSubmittedByVal);
            counterText = view.findViewById(R.id.txtCounter);
            cardView = view.findViewById(R.id.mainCardView);
            callButton = view.findViewById(R.id.callImgBtn);
        }

        public final TextView getActionTypeValue() { return actionTypeValue; }
        public final TextView getCounterText() { return counterText; }
        public final TextView getDivisionNameValue() { return divisionNameValue; }
        public final TextView getEmployeeIdValue() { return employeeIdValue; }
        public final TextView getEmployeeNameValue() { return employeeNameValue; }
        public final TextView getSubmitStatusTitle() { return submitStatusTitle; }
        public final TextView getSubmitStatusValue() { return submitStatusValue; }
        public final TextView getSubmittedByTitle() { return submittedByTitle; }
        public final TextView getSubmittedByValue() { return submittedByValue; }
        public final TextView getSubmittedDateTitle() { return submittedDateTitle; }
        public final TextView getSubmittedDateValue() { return submittedDateValue; }
        public final CardView getCardView() { return cardView; }
        public final ImageView getCallButton() { return callButton; }
    }

    // Reports the tapped item and its counter text to the listener
    public static final void onItemClick(ManPowerAdapter adapter, ManPowerViewHolder holder, MPData data, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(data, "$result");

        TextView counterText = holder.getCounterText();
        // getAdapterPosition is read at tap time and is RecyclerView.NO_POSITION (-1) while the
        // row's position is pending, so listeners must handle -1.
        adapter.listener.onActionSelected(holder.getAdapterPosition(), data, counterText != null ? counterText.getText() : null);
        // Rebinds every row after the listener runs, so any change it made to items, displayMode
        // or totalCount becomes visible.
        adapter.notifyDataSetChanged();
    }

    // Opens the contact actions for the item's person
    public static final void onCallClick(ManPowerAdapter adapter, MPData data, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$result");

        // Phone, email, name and position are passed exactly as the record holds them, with no
        // null or empty check here.
        ContactActions.INSTANCE.showContactOptions(
            adapter.context,
            data.getPhone_num(),
            data.getEmail_id(),
            data.getFull_name(),
            data.getPosition_name()
        );
    }
}
