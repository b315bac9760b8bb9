/*
 * Shows missed follow-up records in a RecyclerView: customer name, phone, variant, activity code,
 * plan end date and days overdue, plus icons that start contact actions. Pages pile up through
 * appendItems, and onBindViewHolder formats each row, then calls bindActionListeners to attach
 * click handlers tied to that row's Data. Each contact handler reads the login identity from the
 * session singleton and passes it, with the record's opportunity id, to ContactActions. Swipe
 * state is tracked per position by stateTracker, which the host saves and restores through
 * saveState and restoreState.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.Data;
import com.peldera.myleadsanalytics.utils.swipeview.SwipeRevealLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView adapter for missed follow-up items with swipe actions.
 */
public final class MissedFollowUpAdapter extends RecyclerView.Adapter<MissedFollowUpAdapter.MissedFollowUpViewHolder> {
    public final Context context;
    public final int pageSize;
    /**
     * Output format for the plan date column, for example "05 Mar 2021"-style day, short month and
     * year; one instance is shared by every bind call.
     */
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    /**
     * The trailing Z is a quoted literal, not a zone pattern, so parsing and formatting both use
     * the device's default time zone. The pattern has no milliseconds, so a format-then-parse
     * round trip drops them.
     */
    public final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
    /**
     * Remembers the open or closed swipe position of each row, keyed by the row position as a
     * string, so it survives rebinding and the saveState/restoreState cycle.
     */
    public final ResultStateStore stateTracker = new ResultStateStore();

    /**
     * Grows only through appendItems; nothing shown here removes entries, so each new page is
     * added after the previous ones.
     */
    public ArrayList<Data> items = new ArrayList<>();

    /**
     * Creates an adapter bound to the supplied page size.
     *
     * @param context active context
     * @param pageSize page size
     */
    public MissedFollowUpAdapter(Context context, int pageSize) {
        super();
        this.context = context;
        this.pageSize = pageSize;
    }

    /**
     * Appends a new page of results to the adapter.
     *
     * @param resultList results to append
     */
    public final void appendItems(List<Data> resultList) {
        // Adds the new page after the existing rows; notifyDataSetChanged then makes every visible
        // row rebind, including the counters that read the first item's total.
        items.addAll(resultList);
        notifyDataSetChanged();
    }

    /**
     * Returns the current number of items.
     *
     * @return item count
     */
    public final int getSize() {
        return this.items.size();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(MissedFollowUpViewHolder viewHolder, int position) {
        try {
            Object detailItem = this.items.get(position);
            Data data = (Data) detailItem;
            // Binds by position rather than by record id, so a recycled holder gets the swipe
            // state saved for the position it now shows.
            stateTracker.bind(viewHolder.getSwipeLayout(), String.valueOf(position));
            TextView bookingTxt = viewHolder.getBookingNumberText();
            if (bookingTxt != null) {
                // The counter uses the total from the first item for every row. With a total of
                // 40, the third row shows "3/40".
                bookingTxt.setText((position + 1) + "/" + this.items.get(0).getTotal());
            }
            TextView custNamText = viewHolder.getCustomerNameText();
            if (custNamText != null) {
                custNamText.setText(data.getFST_NAME_s() + " " + data.getLAST_NAME_s());
            }
            TextView phoneTxt = viewHolder.getPhoneText();
            if (phoneTxt != null) {
                phoneTxt.setText(data.getCELL_PH_NUM_s());
            }
            TextView variantTxt = viewHolder.getVariantText();
            if (variantTxt != null) {
                variantTxt.setText(data.getPLNAME_s());
            }
            TextView activityTxt = viewHolder.getActivityTypeText();
            if (activityTxt != null) {
                activityTxt.setText(data.getTODO_CD_s());
            }
            Date currentDate = new Date();
            Calendar currentCal = Calendar.getInstance();
            currentCal.setTime(currentDate);
            // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. HOUR_OF_DAY is the
            // 24-hour field, so 3:40 PM becomes 00:01:00 of the same day. Milliseconds are not reset
            // here.
            currentCal.set(11, 0);
            currentCal.set(12, 1);
            currentCal.set(13, 0);
            // Normalizes today and the plan end date to 00:01:00 local time and then divides their
            // difference by one day, so the delay column shows whole days overdue.
            String planEndDate = data.getTODO_PLAN_END_DT_dt();
            // An empty plan end date skips parsing and shows "-" for both the plan date and the
            // delay.
            if (data.getTODO_PLAN_END_DT_dt().length() > 0) {
                Date postDateObj = this.isoDateFormat.parse(data.getTODO_PLAN_END_DT_dt());
                String planDateDisplay = this.displayDateFormat.format(postDateObj);
                TextView setPlan_date_Txt = viewHolder.getPlanDateText();
                if (setPlan_date_Txt != null) {
                    setPlan_date_Txt.setText(planDateDisplay);
                }
                try {
                    String strPost = planEndDate;
                    Calendar postCal = Calendar.getInstance();
                    // Parses the same string again into a separate Calendar, so changing postCal's
                    // time fields does not affect postDateObj, which has already been shown.
                    postCal.setTime(this.isoDateFormat.parse(strPost));
                    postCal.set(11, 0);
                    postCal.set(12, 1);
                    postCal.set(13, 0);
                    DateFormat isoFormat = this.isoDateFormat;
                    // The format-then-parse round trip drops milliseconds, which the pattern
                    // cannot express. The parsed plan date has none anyway.
                    Date postDate = isoFormat.parse(isoFormat.format(postCal.getTime()));
                    AppLogger logger = AppLogger.INSTANCE;
                    // Logs the raw plan end string and the current moment before normalization. It
                    // only writes a log line and does not change the result.
                    logger.log("date before " + planEndDate + " date After " + this.isoDateFormat.format(currentDate));
                    // Dropping milliseconds here matters: new Date() carries milliseconds that
                    // set() on fields 11 to 13 leaves in place. Without the round trip, a same-day
                    // item would give a small positive difference and take the overdue branch.
                    Date curDate = this.isoDateFormat.parse(this.isoDateFormat.format(currentCal.getTime()));
                    long mills = curDate.getTime() - postDate.getTime();
                    // A positive difference means the plan end day is before today. The same day
                    // gives exactly 0 and a future day a negative value, and both show "0".
                    if (mills > 0) {
                        int millisPerMinute = 1000 * 60;
                        int millisPerHour = millisPerMinute * 60;
                        logger.log("difference =" + mills);
                        // One day is 24 × 3,600,000 = 86,400,000 ms, which fits in an int, and the
                        // division truncates. A plan end three days before today gives 259,200,000
                        // / 86,400,000 = 3.
                        int daySinceFirst = (int) (mills / ((long) (24 * millisPerHour)));
                        TextView set_delay_by_Txt = viewHolder.getDelayText();
                        if (set_delay_by_Txt != null) {
                            set_delay_by_Txt.setText(String.valueOf(daySinceFirst));
                        }
                    } else {
                        TextView set_delay_by_Txt = viewHolder.getDelayText();
                        if (set_delay_by_Txt != null) {
                            set_delay_by_Txt.setText("0");
                        }
                    }
                } catch (Exception e) {
                    // The delay text is left unchanged when the date cannot be processed.
                }
            } else {
                TextView setPlan_date_Txt = viewHolder.getPlanDateText();
                if (setPlan_date_Txt != null) {
                    setPlan_date_Txt.setText("-");
                }
                TextView set_delay_by_Txt = viewHolder.getDelayText();
                if (set_delay_by_Txt != null) {
                    set_delay_by_Txt.setText("-");
                }
            }
            // Listeners are attached on every bind, so a recycled holder's icons act on the record
            // it currently shows and not on an earlier one.
            bindActionListeners(viewHolder, data);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public MissedFollowUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. Passing the parent
        // still gives the inflated root the layout params of the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.missedfollowuplistitem, parent, false);
        return new MissedFollowUpViewHolder(view);
    }

    /**
     * Connects each icon to a contact action. The message icon sends a text, the mail icon opens
     * an email, the call icon dials, the WhatsApp icon opens a chat and the Telegram icon opens
     * Telegram. A missing icon view is skipped.
     */
    public final void bindActionListeners(MissedFollowUpViewHolder viewHolder, Data data) {
        View msgImgView = viewHolder.getMessageImage();
        if (msgImgView != null) {
            // The lambdas pass this adapter to the static handlers, which read its context.
            MissedFollowUpAdapter $this$onSendActivityClick = this;
            msgImgView.setOnClickListener(view ->
                    onSendActivityClick($this$onSendActivityClick, data, view));
        }
        View mailImgView = viewHolder.getMailImage();
        if (mailImgView != null) {
            MissedFollowUpAdapter $this$onOpportunityClick = this;
            mailImgView.setOnClickListener(view ->
                    onOpportunityClick($this$onOpportunityClick, data, view));
        }
        View callImgView = viewHolder.getCallImage();
        if (callImgView != null) {
            MissedFollowUpAdapter $this$onEmailClick = this;
            callImgView.setOnClickListener(view ->
                    onEmailClick($this$onEmailClick, data, view));
        }
        View whatsImgView = viewHolder.getWhatsAppImage();
        if (whatsImgView != null) {
            MissedFollowUpAdapter $this$onWhatsAppClick = this;
            whatsImgView.setOnClickListener(view ->
                    onWhatsAppClick($this$onWhatsAppClick, data, view));
        }
        View telegramImgView = viewHolder.getTelegramImage();
        if (telegramImgView != null) {
            MissedFollowUpAdapter $this$onTelegramClick = this;
            telegramImgView.setOnClickListener(view ->
                    onTelegramClick($this$onTelegramClick, data, viewHolder, view));
        }
    }

    /**
     * Sends a text to the customer's cell number. The body is "ActivityID: " followed by the
     * record's ROW_ID, and it carries the login user, position type, opportunity id and division.
     * If no login data is stored, those three session values are passed as null.
     */
    public static final void onSendActivityClick(MissedFollowUpAdapter adapter, Data $result, View view) {
        ContactActions contactActions = ContactActions.INSTANCE;
        Context context = adapter.context;
        String stringBuilder = "ActivityID: " + $result.getROW_ID();
        String cell_PH_NUM_s = $result.getCELL_PH_NUM_s();
        SessionHolder.SessionManager sessionManager = SessionHolder.Companion;
        // Login data is fetched again before each field is read. Each read is null-checked
        // separately, so a missing session gives nulls instead of an exception.
        com.peldera.myleadsanalytics.data.api.loginmodel.Data value = sessionManager.getInstance().getLoginData();
        String divisionId = null;
        String user_login_s = value != null ? value.getUser_login_s() : null;
        value = sessionManager.getInstance().getLoginData();
        String user_postn_s = value != null ? value.getPostn_type_cd() : null;
        String opty_ID_s = $result.getOPTY_ID_s();
        value = sessionManager.getInstance().getLoginData();
        if (value != null) {
            divisionId = value.getDivision_id();
        }
        contactActions.sendMessage(context, stringBuilder, cell_PH_NUM_s, user_login_s, user_postn_s, opty_ID_s, divisionId);
    }

    /**
     * Opens an email with empty recipient and subject arguments, carrying the same session fields
     * and opportunity id as the other handlers.
     */
    public static final void onOpportunityClick(MissedFollowUpAdapter adapter, Data $result, View view) {
        ContactActions contactActions = ContactActions.INSTANCE;
        Context context = adapter.context;
        SessionHolder.SessionManager sessionManager = SessionHolder.Companion;
        com.peldera.myleadsanalytics.data.api.loginmodel.Data value = sessionManager.getInstance().getLoginData();
        String divisionId = null;
        String user_login_s = value != null ? value.getUser_login_s() : null;
        value = sessionManager.getInstance().getLoginData();
        String user_postn_s = value != null ? value.getPostn_type_cd() : null;
        String opty_ID_s = $result.getOPTY_ID_s();
        value = sessionManager.getInstance().getLoginData();
        if (value != null) {
            divisionId = value.getDivision_id();
        }
        contactActions.sendEmail(context, "", "", user_login_s, user_postn_s, opty_ID_s, divisionId);
    }

    /**
     * Wired to the call icon; dials the customer's cell number through callCustomer with the
     * session fields and opportunity id.
     */
    public static final void onEmailClick(MissedFollowUpAdapter adapter, Data $result, View view) {
        ContactActions contactActions = ContactActions.INSTANCE;
        Context context = adapter.context;
        String cell_PH_NUM_s = $result.getCELL_PH_NUM_s();
        SessionHolder.SessionManager sessionManager = SessionHolder.Companion;
        com.peldera.myleadsanalytics.data.api.loginmodel.Data value = sessionManager.getInstance().getLoginData();
        String divisionId = null;
        String user_login_s = value != null ? value.getUser_login_s() : null;
        value = sessionManager.getInstance().getLoginData();
        String user_postn_s = value != null ? value.getPostn_type_cd() : null;
        String opty_ID_s = $result.getOPTY_ID_s();
        value = sessionManager.getInstance().getLoginData();
        if (value != null) {
            divisionId = value.getDivision_id();
        }
        contactActions.callCustomer(context, cell_PH_NUM_s, user_login_s, user_postn_s, opty_ID_s, divisionId);
    }

    /**
     * Opens WhatsApp for the customer's cell number with the session fields and opportunity id.
     */
    public static final void onWhatsAppClick(MissedFollowUpAdapter adapter, Data $result, View view) {
        ContactActions contactActions = ContactActions.INSTANCE;
        Context context = adapter.context;
        String cell_PH_NUM_s = $result.getCELL_PH_NUM_s();
        SessionHolder.SessionManager sessionManager = SessionHolder.Companion;
        com.peldera.myleadsanalytics.data.api.loginmodel.Data value = sessionManager.getInstance().getLoginData();
        String divisionId = null;
        String user_login_s = value != null ? value.getUser_login_s() : null;
        value = sessionManager.getInstance().getLoginData();
        String user_postn_s = value != null ? value.getPostn_type_cd() : null;
        String opty_ID_s = $result.getOPTY_ID_s();
        value = sessionManager.getInstance().getLoginData();
        if (value != null) {
            divisionId = value.getDivision_id();
        }
        contactActions.openWhatsApp(context, cell_PH_NUM_s, user_login_s, user_postn_s, opty_ID_s, divisionId);
    }

    /**
     * Only this handler closes the row's swipe layout afterwards, with animation, and only the
     * phone number is passed to openTelegram.
     */
    public static final void onTelegramClick(MissedFollowUpAdapter adapter, Data $result, MissedFollowUpViewHolder $viewHolder, View view) {
        ContactActions.INSTANCE.openTelegram(adapter.context, $result.getCELL_PH_NUM_s());
        SwipeRevealLayout swipeRevealLayout = $viewHolder.getSwipeLayout();
        if (swipeRevealLayout != null) {
            swipeRevealLayout.close(true);
        }
    }

    /**
     * Call with the host's saved Bundle so rows rebound afterwards get their earlier swipe
     * positions back.
     */
    public final void restoreState(Bundle savedInstanceState) {
        stateTracker.restoreStates(savedInstanceState);
    }

    /**
     * Call from the host's state-saving callback so the swipe states in stateTracker go into
     * outState.
     */
    public final void saveState(Bundle outState) {
        stateTracker.saveStates(outState);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Looks up each child view once per inflated row. findViewById returns null for any id missing
     * from the layout, which is why every getter's result is null-checked before use.
     */
    public final class MissedFollowUpViewHolder extends RecyclerView.ViewHolder {
        public TextView activityTypeText;
        public TextView bookingNumberText;
        public ImageView callImage;
        public TextView customerNameText;
        public TextView delayText;
        public ImageView mailImage;
        public ImageView messageImage;
        public TextView phoneText;
        public TextView planDateText;
        public TextView variantText;
        public ImageView whatsAppImage;
        public SwipeRevealLayout swipeLayout;
        public CardView bookingCard;
        public CardView activityCard;
        public ImageView telegramImage;

        /**
         * Creates a view holder for a missed follow-up item.
         *
         * @param view item root view
         */
        public MissedFollowUpViewHolder(View view) {
            super(view);
            this.customerNameText = (TextView) view.findViewById(R.id.activity_cust_name);
            this.phoneText = (TextView) view.findViewById(R.id.activity_phone);
            this.variantText = (TextView) view.findViewById(R.id.set_varient_txt);
            this.planDateText = (TextView) view.findViewById(R.id.setplan_date);
            this.activityTypeText = (TextView) view.findViewById(R.id.set_activity_type);
            this.delayText = (TextView) view.findViewById(R.id.set_delay_by);
            this.bookingNumberText = (TextView) view.findViewById(R.id.bookingNumberTxt);
            this.messageImage = (ImageView) view.findViewById(R.id.msgImg);
            this.mailImage = (ImageView) view.findViewById(R.id.mailImg);
            this.callImage = (ImageView) view.findViewById(R.id.callImg);
            this.whatsAppImage = (ImageView) view.findViewById(R.id.whatsappImg);
            this.swipeLayout = (SwipeRevealLayout) view.findViewById(R.id.swipe_layout_1);
            this.bookingCard = (CardView) view.findViewById(R.id.booking_cardRelRoot);
            this.activityCard = (CardView) view.findViewById(R.id.activity_cardRelRoot);
            this.telegramImage = (ImageView) view.findViewById(R.id.telegramClick);
        }

        /**
         * Returns the activity type label view.
         *
         * @return activity type view or null
         */
        public final TextView getActivityTypeText() {
            return this.activityTypeText;
        }

        /**
         * Returns the booking number label view.
         *
         * @return booking number view or null
         */
        public final TextView getBookingNumberText() {
            return this.bookingNumberText;
        }

        /**
         * Returns the call action icon view.
         *
         * @return call image view or null
         */
        public final ImageView getCallImage() {
            return this.callImage;
        }

        /**
         * Returns the delay label view.
         *
         * @return delay view or null
         */
        public final TextView getDelayText() {
            return this.delayText;
        }

        /**
         * Returns the email action icon view.
         *
         * @return mail image view or null
         */
        public final ImageView getMailImage() {
            return this.mailImage;
        }

        /**
         * Returns the message action icon view.
         *
         * @return message image view or null
         */
        public final ImageView getMessageImage() {
            return this.messageImage;
        }

        /**
         * Returns the swipe layout for this item.
         *
         * @return swipe layout or null
         */
        public final SwipeRevealLayout getSwipeLayout() {
            return this.swipeLayout;
        }

        /**
         * Returns the Telegram action icon view.
         *
         * @return Telegram image view or null
         */
        public final ImageView getTelegramImage() {
            return this.telegramImage;
        }

        /**
         * Returns the customer name label view.
         *
         * @return customer name view or null
         */
        public final TextView getCustomerNameText() {
            return this.customerNameText;
        }

        /**
         * Returns the phone number label view.
         *
         * @return phone number view or null
         */
        public final TextView getPhoneText() {
            return this.phoneText;
        }

        /**
         * Returns the plan date label view.
         *
         * @return plan date view or null
         */
        public final TextView getPlanDateText() {
            return this.planDateText;
        }

        /**
         * Returns the variant label view.
         *
         * @return variant view or null
         */
        public final TextView getVariantText() {
            return this.variantText;
        }

        /**
         * Returns the WhatsApp action icon view.
         *
         * @return WhatsApp image view or null
         */
        public final ImageView getWhatsAppImage() {
            return this.whatsAppImage;
        }
    }
}
