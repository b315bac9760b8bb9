/*
 * Shows a vertical list of activity action texts, one row per ResActivityAction in mList.
 * onCreateViewHolder inflates the row layout, and the holder looks up the action text and bullet
 * views once. onBindViewHolder then styles the row according to isFromOptyDetails and writes the
 * action text. The list and the flag can both be replaced through setters, but nothing here calls
 * a notify method, so the RecyclerView only sees the change on its next rebind.
 */
package com.peldera.myleadsanalytics.data.api.search_activity.ActivityLogAdapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.search_activity.Detail;
import com.peldera.myleadsanalytics.data.api.search_activity.ResActivityAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityActionAdapter extends RecyclerView.Adapter<ActivityActionAdapter.ActivityActionListViewHolder> {
    @NotNull
    private final Context context;

    @NotNull
    private ArrayList<ResActivityAction> mList;

    /**
     * Chooses the row styling in onBindViewHolder: true indents the bullet, false applies the
     * MediumTextLabel text appearance.
     */
    private boolean isFromOptyDetails;

    /**
     * Callback shape for a click on a Detail with its position and checked state; no method here
     * invokes it.
     */
    public interface Listener {
        void onItemClick(@NotNull Detail testimonialItem, int position, boolean isChecked);
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * that list show up on the next bind.
     */
    public ActivityActionAdapter(@NotNull Context context, @NotNull ArrayList<ResActivityAction> mList, boolean fromOptyDetails) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mList, "mList");
        this.context = context;
        this.mList = mList;
        this.isFromOptyDetails = fromOptyDetails;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.mList.size();
    }

    @NotNull
    public final ArrayList<ResActivityAction> getMList() {
        return this.mList;
    }

    public final boolean isFromOptyDetails() {
        return this.isFromOptyDetails;
    }

    @Override
    public void onBindViewHolder(ActivityActionListViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Marks the holder as not recyclable, so RecyclerView keeps it out of the shared view pool
        // instead of reusing it for other positions.
        viewHolder.setIsRecyclable(false);

        // Only one of the two styling branches runs per bind, so a row gets either the bullet
        // padding or the text appearance, never both.
        if (isFromOptyDetails) {
            TextView bulletTv = viewHolder.getBulletTv();
            // setPadding takes pixels, so this is a 17 px left inset regardless of screen density.
            if (bulletTv != null) bulletTv.setPadding(17, 0, 0, 0);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TextView activityActionText = viewHolder.getActivityActionText();
            if (activityActionText != null)
                activityActionText.setTextAppearance(R.style.MediumTextLabel);
        }
        TextView activityActionText = viewHolder.getActivityActionText();
        if (activityActionText != null) {
            // The text comes from the item at the holder's current adapter position rather than
            // from the position argument.
            activityActionText.setText(this.mList.get(viewHolder.getAdapterPosition()).getActivity_action());
        }
    }

    @NotNull
    @Override
    public ActivityActionListViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_action_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new ActivityActionListViewHolder(itemView);
    }

    public final void setFromOptyDetails(boolean fromOptyDetails) {
        this.isFromOptyDetails = fromOptyDetails;
    }

    public final void setMList(@NotNull ArrayList<ResActivityAction> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.mList = arrayList;
    }

    /**
     * Caches the row's views; either field is null when the inflated layout lacks that id.
     */
    public final class ActivityActionListViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        private TextView activityActionText;

        @Nullable
        private TextView bulletTv;

        public ActivityActionListViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            activityActionText = view.findViewById(R.id.tv_activity_action_text);
            bulletTv = view.findViewById(R.id.bullet);
        }

        @Nullable
        public final TextView getActivityActionText() {
            return this.activityActionText;
        }

        @Nullable
        public final TextView getBulletTv() {
            return this.bulletTv;
        }

        public final void setActivityActionText(@Nullable TextView textView) {
            this.activityActionText = textView;
        }

        public final void setBulletTv(@Nullable TextView textView) {
            this.bulletTv = textView;
        }
    }
}
