/*
 * Binds a list of activity log entries to RecyclerView rows. Each row shows a reformatted due
 * time, the activity type and status, a comment that starts collapsed at three lines, and a nested
 * list of actions. onBindViewHolder fills one row from the entry at its position and sets up three
 * callbacks: the "more" link expands the comment, a row click runs onActivityClick, and a posted
 * callback decides whether the link is shown once the comment text is laid out. The entries list
 * is held by reference and read on every bind and count, so rows follow whatever the caller puts
 * in it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.peldera.myleadsanalytics.data.api.search_activity.ActivityLogAdapter.ActivityActionAdapter;
import com.peldera.myleadsanalytics.data.api.search_activity.Detail;
import com.peldera.myleadsanalytics.data.api.search_activity.ResActivityAction;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.text.StringsKt;

/**
 * Rows are recycled, so every bind sets each visible state both ways (shown or hidden, text or
 * empty) instead of relying on the layout's defaults.
 */
public final class ActivityLogListAdapter extends RecyclerView.Adapter<ActivityLogListAdapter.ActivityViewHolder> {

    /**
     * Supplies resources, the Glide loader, the nested list's layout manager and adapter, toasts,
     * dialogs and the refresh broadcast.
     */
    public final Context context;
    /**
     * Stored exactly as passed by the constructor, so getItemCount and every bind read the
     * caller's own list.
     */
    public ArrayList<Detail> responseData;


    @Override
    public ActivityLogListAdapter.ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activitylog_list_item, parent, false);
        return new ActivityViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ActivityLogListAdapter.ActivityViewHolder viewHolder, int pos) {
        // pos indexes responseData directly, and the same index is passed to setActivityActionData
        // below.
        Detail detail = responseData.get(pos);
        // An empty due date clears the text, so a recycled row does not keep an earlier entry's
        // time.
        if (detail.getTODO_PLAN_END_DT_dt().length() > 0) {
            String fromDt = detail.getTODO_PLAN_END_DT_dt();
            if (fromDt != null) {
                // Turns a "yyyy-MM-ddTHH:mm:ss" value into "yyyy-MM-dd HH:mm:ss" so it matches the
                // input pattern below. The output is day/month/year with a 12-hour clock and an
                // AM/PM marker.
                fromDt = StringsKt.replace(fromDt, "T", " ", false);
            }
            if (viewHolder.getTxtTs() != null) {
                viewHolder.getTxtTs().setText(DateFormatUtils.INSTANCE.reformatDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm a", fromDt));
            }
        } else {
            if (viewHolder.getTxtTs() != null) {
                viewHolder.getTxtTs().setText("");
            }
        }
        if (viewHolder.getTxtActType() != null) {
            viewHolder.getTxtActType().setText(detail.getTODO_CD_so());
        }
        if (viewHolder.getTxtActStatus() != null) {
            viewHolder.getTxtActStatus().setText(detail.getEVT_STAT_CD_s());
        }
        // A status containing "progress" in any letter case, for example "In Progress", swaps the
        // status text for the animated loading image. Any other status, including null or empty,
        // shows the text and hides the animation.
        if (detail.getEVT_STAT_CD_s() != null && detail.getEVT_STAT_CD_s().length() != 0
                && StringsKt.contains(detail.getEVT_STAT_CD_s(),
                "progress", true)) {
            if (viewHolder.getTxtActStatus() != null) {
                viewHolder.getTxtActStatus().setVisibility(View.GONE);
            }
            if (viewHolder.getLlActStatus() != null) {
                viewHolder.getLlActStatus().setVisibility(View.VISIBLE);
            }
            // Glide loads the raw animation resource into imgActStatus, and requireNonNull throws
            // if the row has no such image.
            com.bumptech.glide.Glide.with(context)
                    .load(R.raw.loading_dots)
                    .into(Objects.requireNonNull(viewHolder.getImgActStatus()));
        } else {
            if (viewHolder.getTxtActStatus() != null) {
                viewHolder.getTxtActStatus().setVisibility(View.VISIBLE);
            }
            if (viewHolder.getLlActStatus() != null) {
                viewHolder.getLlActStatus().setVisibility(View.GONE);
            }
        }
        // Null and empty comments both fall back to the no_comments string resource.
        if (detail.getCOMMENTS_LONG_s() == null || detail.getCOMMENTS_LONG_s().length() == 0) {
            if (viewHolder.getTxtComment() != null) {
                viewHolder.getTxtComment().setText(context.getResources().getString(R.string.no_comments));
            }
        } else {
            if (viewHolder.getTxtComment() != null) {
                viewHolder.getTxtComment().setText(detail.getCOMMENTS_LONG_s());
            }
        }
        // The limit goes back to three on every bind because a recycled row may still carry the
        // unlimited value set by expandComment.
        if (viewHolder.getTxtComment() != null) {
            viewHolder.getTxtComment().setMaxLines(3);
            // Posting defers the check until the TextView has laid out the new text, since the
            // line count is not known yet during bind.
            viewHolder.getTxtComment().post(() -> collapseMoreVisibility(viewHolder));
        }

        if (viewHolder.getTxtMore() != null) {
            // Expansion is one-way: after a tap nothing restores the three-line limit or hides the
            // link until the row is bound again.
            viewHolder.getTxtMore().setOnClickListener(view -> expandComment(viewHolder, view));
        }

        // The helper takes the row position rather than the Detail and looks the entry up again in
        // responseData.
        if (viewHolder.getRcActivityAction() != null)
            setActivityActionData(viewHolder.getRcActivityAction(), pos, viewHolder.getLayoutActivityAction());
        if (viewHolder.getConstraint_layout() != null)
            viewHolder.getConstraint_layout().setOnClickListener(view -> onActivityClick(detail, this, view));
    }

    /**
     * Logs the line count, or "null" when there is no comment view, before deciding;
     * requireNonNull then makes a missing comment view throw here.
     */
    public static final void collapseMoreVisibility(ActivityViewHolder viewHolder) {
        AppLogger.INSTANCE.log(String.valueOf(viewHolder.getTxtComment() != null ? Integer.valueOf(viewHolder.getTxtComment().getLineCount()) : null));
        // The "more" link is only shown when the comment needs more than three lines
        if (Objects.requireNonNull(viewHolder.getTxtComment()).getLineCount() <= 3) {
            if (viewHolder.getTxtMore() == null) {
                return;
            }
            viewHolder.getTxtMore().setVisibility(View.GONE);
        } else {
            if (viewHolder.getTxtMore() == null) {
                return;
            }
            viewHolder.getTxtMore().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Raising maxLines to Integer.MAX_VALUE shows the whole comment; the clicked view is not used.
     */
    public static final void expandComment(ActivityViewHolder viewHolder, View view) {
        if (viewHolder.getTxtComment() == null) {
            return;
        }
        viewHolder.getTxtComment().setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * Static so the row lambda can call it, with the adapter passed only for its context. The
     * checks run in order and the first match wins: a closed sales stage, then an in-progress
     * status, then a task type that is not open.
     */
    public static final void onActivityClick(Detail detail, ActivityLogListAdapter adapter, View view) {
        // Any exception raised inside the handler is caught and dropped, so a click never throws
        // out of the listener.
        try {
            ActivityDoc activityDoc;
            // Stage names are compared exactly and case-sensitively. Objects.equals keeps a null
            // stage from throwing, and a null stage simply fails every match.
            if (Objects.equals(detail.getSTG_NAME_so(), "04 Vehicle Allotted") ||
                    Objects.equals(detail.getSTG_NAME_so(), "05 Invoice Printed") ||
                    Objects.equals(detail.getSTG_NAME_so(), "06 Sale Closed") ||
                    Objects.equals(detail.getSTG_NAME_so(), "07 Closed Lost")) {
                DialogHelper.instance.showToast(adapter.context, adapter.context.getResources().getString(R.string.msg_sales_stage_activity_update));
            } else if (Objects.equals(detail.getEVT_STAT_CD_s(), "In Progress")) {
                DialogHelper.instance.showProgressDialog(adapter.context);
                Intent intent = new Intent("refreshActivityLog");
                adapter.context.sendBroadcast(intent);
            } else {

                // Test Drive, Follow-Up and Alert entries pass only while their status is exactly
                // "Open"; any other status, null included, gives the error toast.
                if ((Objects.equals(detail.getTODO_CD_so(), "Test Drive") && !Objects.equals(detail.getEVT_STAT_CD_s(), "Open"))
                        || (Objects.equals(detail.getTODO_CD_so(), "Follow-Up") && !Objects.equals(detail.getEVT_STAT_CD_s(), "Open"))
                        || (Objects.equals(detail.getTODO_CD_so(), "Alert") && !Objects.equals(detail.getEVT_STAT_CD_s(), "Open"))) {

                    DialogHelper.instance.showToast(adapter.context, adapter.context.getResources().getString(R.string.done_testdrive_error_msg));
                } else {
                    String purchaseDate = detail.getPURCHASED_BY_dt();

                    // Only the contact, phone, opportunity, row, task type, due date, lead and
                    // action fields come from the entry; the other constructor arguments are blank
                    // strings, nulls or false.
                    activityDoc = new ActivityDoc("", "", "", "", "",
                            "", "",
                            detail.getCELL_PH_NUM_s(), "",
                            "", "", "",
                            detail.getFST_NAME_s(),
                            detail.getLAST_NAME_s(),
                            "", "", detail.getOPTY_ID_s(),
                            "", "", "", "",
                            "", "", "",
                            "", "", "", "",
                            detail.getPR_CON_ID_s(),
                            detail.getROW_ID(),
                            "", detail.getTODO_CD_so(),
                            detail.getTODO_PLAN_END_DT_dt(), "",
                            "", "", "",
                            detail.getLEAD_CATEGORY_s(),
                            detail.getOPTY_CREATED_THROUGH_s(),
                            detail.getOPTY_CREATED_dt(), detail.getActions(),
                            false,
                            "result.LEAD_CLASSIFICATION_s",
                            purchaseDate == null || purchaseDate.length() == 0 ? detail.getPURCHASED_BY_dt() : purchaseDate,
                            "result.LOB_NAME_s", null, null,
                            false);
                    activityDoc.setFirstName(detail.getFST_NAME_s());
                    activityDoc.setLastName(detail.getLAST_NAME_s());
                    activityDoc.setLeadClassification(detail.getLEAD_CLASSIFICATION_s());

                }
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public int getItemCount() {
        return responseData.size();
    }

    public ActivityLogListAdapter(final Context context, ArrayList<Detail> responseData) {
        this.responseData = responseData;
        this.context = context;
    }

    /**
     * Looks up the row's child views once, at creation. findViewById returns null for an id absent
     * from the inflated layout, which is why onBindViewHolder null-checks each getter.
     */
    public final class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTs;
        public TextView txtActType;
        public TextView txtActStatus;
        public TextView txtComment;
        public TextView txtMore;
        public ImageView imgActStatus;
        public ConstraintLayout constraintLayout;
        public RecyclerView rcActivityAction;
        public ConstraintLayout layoutActivityAction;
        public LinearLayout llActStatus;

        public ActivityViewHolder(View view) {
            super(view);
            txtTs = view.findViewById(R.id.txtTs);
            txtActType = view.findViewById(R.id.txtActType);
            txtActStatus = view.findViewById(R.id.txtActStatus);
            txtComment = view.findViewById(R.id.txtComment);
            txtMore = view.findViewById(R.id.txtMore);
            imgActStatus = view.findViewById(R.id.imgActStatus);
            constraintLayout = view.findViewById(R.id.constarain);
            rcActivityAction = view.findViewById(R.id.rv_activity_actions);
            layoutActivityAction = view.findViewById(R.id.layout_act_action);
            llActStatus = view.findViewById(R.id.llActStatus);
        }

        public final TextView getTxtTs() {
            return txtTs;
        }

        public final TextView getTxtActType() {
            return txtActType;
        }

        public final TextView getTxtActStatus() {
            return txtActStatus;
        }

        public final ImageView getImgActStatus() {
            return imgActStatus;
        }

        public final TextView getTxtComment() {
            return txtComment;
        }

        public final TextView getTxtMore() {
            return txtMore;
        }

        public final ConstraintLayout getConstraint_layout() {
            return constraintLayout;
        }

        public final ConstraintLayout getLayoutActivityAction() {
            return layoutActivityAction;
        }

        public final RecyclerView getRcActivityAction() {
            return rcActivityAction;
        }

        public final LinearLayout getLlActStatus() {
            return llActStatus;
        }

    }


    /**
     * Fills the nested action list for the entry at position, giving it a new vertical
     * LinearLayoutManager on every bind.
     */
    public final void setActivityActionData(RecyclerView rcActivityAction, int position, ConstraintLayout layoutActivityAction) {
        ArrayList<ResActivityAction> actions = responseData.get(position).getActions();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcActivityAction.setLayoutManager(layoutManager);

        // A null or empty actions list hides the whole action section. Otherwise the section is
        // shown and a new ActivityActionAdapter is set over the entry's own list.
        if (actions == null || actions.isEmpty()) {
            if (layoutActivityAction != null)
                layoutActivityAction.setVisibility(View.GONE);
        } else {
            if (layoutActivityAction != null)
                layoutActivityAction.setVisibility(View.VISIBLE);
            rcActivityAction.setAdapter(new ActivityActionAdapter(context, actions, false));
        }

    }
}
