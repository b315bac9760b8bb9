/*
 * Binds activity log entries (Detail) to rows that show a formatted timestamp, type, status, a
 * collapsible comment and a nested list of actions. onBindViewHolder reads one Detail per position
 * and fills each holder view behind a null check, since the holder fields are nullable.
 * setActivityActionData then gives the row's inner RecyclerView a new ActivityActionAdapter built
 * from that entry's actions. The comment starts capped at three lines; a check posted to the view
 * shows the More link when the text runs longer, and tapping More lifts the cap. setResponseData
 * swaps the list reference without notifying the RecyclerView.
 */
package com.peldera.myleadsanalytics.data.api.search_activity.ActivityLogAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.search_activity.Detail;
import com.peldera.myleadsanalytics.data.api.search_activity.ResActivityAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import unnamed.AppLogger;
import unnamed.DateFormatUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActivityLogsAdapter extends RecyclerView.Adapter<ActivityLogsAdapter.ActivityLogsViewHolder> {

    @NotNull
    private final Context context;

    /**
     * Backing list for all rows; each position maps directly to one Detail, and getItemCount
     * reports its size.
     */
    @NotNull
    private ArrayList<Detail> responseData;

    public ActivityLogsAdapter(
            @NotNull Context context,
            @NotNull ArrayList<Detail> responseData
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        this.context = context;
        this.responseData = responseData;
    }

    /**
     * Fills a row's nested action list from the Detail at position. It sets a new vertical
     * LinearLayoutManager on every call, then either hides the container when the actions are null
     * or empty, or shows it and attaches a new ActivityActionAdapter. A null container only skips
     * the visibility change, and the adapter is still attached. Passing false as the last argument
     * gives the inner rows the MediumTextLabel appearance on API 23+ instead of the bullet
     * padding.
     */
    private void setActivityActionData(
            RecyclerView recyclerView,
            int position,
            ConstraintLayout constraintLayout
    ) {
        ArrayList<ResActivityAction> actions = responseData.get(position).getActions();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        boolean isEmpty;
        if (actions == null || actions.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        // When the actions are empty, only the container is hidden; the RecyclerView keeps
        // whatever adapter it had from an earlier bind of this holder.
        if (isEmpty) {
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.GONE);
            }
        } else {
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.VISIBLE);
            }
            recyclerView.setAdapter(
                    new ActivityActionAdapter(context, actions, false)
            );
        }
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return responseData.size();
    }

    @NotNull
    public final ArrayList<Detail> getResponseData() {
        return this.responseData;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(
            @NotNull
            final ActivityLogsAdapter.ActivityLogsViewHolder activityLogsViewHolder,
            int position
    ) {
        Intrinsics.checkNotNullParameter(activityLogsViewHolder, "viewHolder");
        final
        Detail detail = responseData.get(position);
        Intrinsics.checkNotNullExpressionValue(detail, "responseData[position]");

        // An empty timestamp clears txtTs so that a reused holder does not keep the previous row's
        // time.
        if (detail.getTODO_PLAN_END_DT_dt().length() == 0) {
            TextView txtTs = activityLogsViewHolder.getTxtTs();
            if (txtTs != null) {
                txtTs.setText("");
            }
        } else {
            String TODO_PLAN_END_DT_dt = detail.getTODO_PLAN_END_DT_dt();
            String reformateDate = null;
            if (TODO_PLAN_END_DT_dt != null) {
                // Replaces every "T" (ignoreCase false) with a space so the value matches the
                // "yyyy-MM-dd HH:mm:ss" input pattern given below.
                reformateDate = StringsKt.replace(TODO_PLAN_END_DT_dt, "T", " ", false);
            }
            // The output pattern uses a 12-hour clock with an AM/PM marker, so a time part of
            // 14:30:00 is shown as 02:30 PM, with the date reordered to day/month/year.
            reformateDate = DateFormatUtils.INSTANCE.reformatDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm a", reformateDate);

            TextView txtTs = activityLogsViewHolder.getTxtTs();
            if (txtTs != null) {
                txtTs.setText(reformateDate);
            }
        }

        TextView txtActType = activityLogsViewHolder.getTxtActType();
        if (txtActType != null) {
            txtActType.setText(detail.getTODO_CD_so());
        }

        TextView txtActStatus = activityLogsViewHolder.getTxtActStatus();
        if (txtActStatus != null) {
            txtActStatus.setText(detail.getEVT_STAT_CD_s());
        }

        // The status text stays visible unless the status contains "progress" in any letter case.
        // For example, "In Progress" hides the text and shows llActStatus, while "Completed" or an
        // empty status shows the text and hides llActStatus.
        if ((detail.getEVT_STAT_CD_s() == null ||
                detail.getEVT_STAT_CD_s().length() == 0) ||
                !StringsKt.contains(detail.getEVT_STAT_CD_s(), "progress", true)) {

            TextView txtActStatus1 = activityLogsViewHolder.getTxtActStatus();
            if (txtActStatus1 != null) {
                txtActStatus1.setVisibility(View.VISIBLE);
            }
            LinearLayout llActStatus = activityLogsViewHolder.getLlActStatus();
            if (llActStatus != null) {
                llActStatus.setVisibility(View.GONE);
            }

        } else {
            TextView txtActStatus1 = activityLogsViewHolder.getTxtActStatus();
            if (txtActStatus1 != null) {
                txtActStatus1.setVisibility(View.GONE);
            }
            LinearLayout llActStatus = activityLogsViewHolder.getLlActStatus();
            if (llActStatus != null) {
                llActStatus.setVisibility(View.VISIBLE);
            }
        }
        boolean isEmpty;
        // A null or empty comment clears the text instead of leaving the previous row's comment on
        // a reused holder.
        if (detail.getCOMMENTS_LONG_s() == null || detail.getCOMMENTS_LONG_s().length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            TextView txtComment = activityLogsViewHolder.getTxtComment();
            if (txtComment != null) {
                txtComment.setText(detail.getCOMMENTS_LONG_s());
            }
        } else {
            TextView txtComment = activityLogsViewHolder.getTxtComment();
            if (txtComment != null) {
                txtComment.setText("");
            }
        }

        TextView txtComment = activityLogsViewHolder.getTxtComment();
        if (txtComment != null) {
            // The cap is reapplied on every bind, which also undoes an earlier tap on More for
            // this holder.
            txtComment.setMaxLines(3);
            // The line count depends on the view's width, so the check is queued with post to run
            // later on the UI thread, after layout has had a chance to run. It logs the count and
            // then decides whether More is visible.
            txtComment.post(() -> {
                AppLogger appLogger = AppLogger.INSTANCE;
                TextView txtComment2 = activityLogsViewHolder.getTxtComment();
                Integer valueOf = txtComment2 != null ? txtComment2.getLineCount() : null;
                appLogger.log(String.valueOf(valueOf));
                TextView txtComment3 = activityLogsViewHolder.getTxtComment();
                Intrinsics.checkNotNull(txtComment3 != null ? txtComment3.getLineCount() : null);
                // More than three lines shows More and returns early; otherwise More is hidden.
                // Example: a count of 5 shows it, and a count of 2 hides it.
                if (txtComment3.getLineCount() > 3) {
                    TextView txtMore = activityLogsViewHolder.getTxtMore();
                    if (txtMore != null) {
                        txtMore.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                TextView txtMore2 = activityLogsViewHolder.getTxtMore();
                if (txtMore2 != null) {
                    txtMore2.setVisibility(View.GONE);
                }
            });
        }

        TextView txtMore = activityLogsViewHolder.getTxtMore();
        if (txtMore != null) {
            // Tapping "More" lifts the line cap on the comment. Nothing in this adapter hides
            // "More" afterwards; the cap is set again when the row is rebound.
            txtMore.setOnClickListener(view -> {
                TextView txtComment2 = activityLogsViewHolder.getTxtComment();
                if (txtComment2 != null) {
                    txtComment2.setMaxLines(Integer.MAX_VALUE);
                }
            });
        }

        // The nested action list is filled only when the row layout has the inner RecyclerView;
        // the container view passed with it may still be null.
        RecyclerView rcActivityAction = activityLogsViewHolder.getRcActivityAction();
        if (rcActivityAction != null) {
            setActivityActionData(
                    rcActivityAction,
                    position,
                    activityLogsViewHolder.getLayoutActivityAction()
            );
        }

        View constraint_layout = activityLogsViewHolder.getConstraint_layout();
        if (constraint_layout != null) {
            // Click listener with no action
            constraint_layout.setOnClickListener(view -> {

            });
        }

    }

    @Override
    public ActivityLogsViewHolder onCreateViewHolder(
            @NotNull
            ViewGroup viewGroup,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with attachToRoot false, since RecyclerView adds the item view to the parent
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activitylog_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new ActivityLogsViewHolder(view);
    }

    /**
     * Replaces the list reference only; the caller must notify the RecyclerView for the new data
     * to appear.
     */
    public final void setResponseData(
            @NotNull ArrayList<Detail> arrayList
    ) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.responseData = arrayList;
    }

    /**
     * Looks up every row view once per holder; imgActStatus is stored but not used when binding.
     */
    public final class ActivityLogsViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        private
        ConstraintLayout constraint_layout;

        @Nullable
        private
        ImageView imgActStatus;

        @Nullable
        private
        ConstraintLayout layoutActivityAction;

        @Nullable
        private
        LinearLayout llActStatus;

        @Nullable
        private
        RecyclerView rcActivityAction;

        @Nullable
        private
        TextView txtActStatus;

        @Nullable
        private
        TextView txtActType;

        @Nullable
        private
        TextView txtComment;

        @Nullable
        private
        TextView txtMore;

        @Nullable
        private
        TextView txtTs;

        public ActivityLogsViewHolder(
                @NotNull View view
        ) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            txtTs = view.findViewById(R.id.txtTs);
            txtActType = view.findViewById(R.id.txtActType);
            txtActStatus = view.findViewById(R.id.txtActStatus);
            txtComment = view.findViewById(R.id.txtComment);
            txtMore = view.findViewById(R.id.txtMore);
            imgActStatus = view.findViewById(R.id.imgActStatus);
            // The constraint_layout field is bound to the view with id constarain.
            constraint_layout = view.findViewById(R.id.constarain);
            rcActivityAction = view.findViewById(R.id.rv_activity_actions);
            layoutActivityAction = view.findViewById(R.id.layout_act_action);
            llActStatus = view.findViewById(R.id.llActStatus);
        }

        @Nullable
        public final ConstraintLayout getConstraint_layout() {
            return this.constraint_layout;
        }

        @Nullable
        public final ImageView getImgActStatus() {
            return this.imgActStatus;
        }

        @Nullable
        public final ConstraintLayout getLayoutActivityAction() {
            return this.layoutActivityAction;
        }

        @Nullable
        public final LinearLayout getLlActStatus() {
            return this.llActStatus;
        }

        @Nullable
        public final RecyclerView getRcActivityAction() {
            return this.rcActivityAction;
        }

        @Nullable
        public final TextView getTxtActStatus() {
            return this.txtActStatus;
        }

        @Nullable
        public final TextView getTxtActType() {
            return this.txtActType;
        }

        @Nullable
        public final TextView getTxtComment() {
            return this.txtComment;
        }

        @Nullable
        public final TextView getTxtMore() {
            return this.txtMore;
        }

        @Nullable
        public final TextView getTxtTs() {
            return this.txtTs;
        }

        public final void setConstraint_layout(@Nullable ConstraintLayout constraintLayout) {
            this.constraint_layout = constraintLayout;
        }

        public final void setImgActStatus(@Nullable ImageView imageView) {
            this.imgActStatus = imageView;
        }

        public final void setLayoutActivityAction(@Nullable ConstraintLayout constraintLayout) {
            this.layoutActivityAction = constraintLayout;
        }

        public final void setLlActStatus(@Nullable LinearLayout linearLayout) {
            this.llActStatus = linearLayout;
        }

        public final void setRcActivityAction(@Nullable RecyclerView recyclerView) {
            this.rcActivityAction = recyclerView;
        }

        public final void setTxtActStatus(@Nullable TextView textView) {
            this.txtActStatus = textView;
        }

        public final void setTxtActType(@Nullable TextView textView) {
            this.txtActType = textView;
        }

        public final void setTxtComment(@Nullable TextView textView) {
            this.txtComment = textView;
        }

        public final void setTxtMore(@Nullable TextView textView) {
            this.txtMore = textView;
        }

        public final void setTxtTs(@Nullable TextView textView) {
            this.txtTs = textView;
        }
    }
}
