/*
 * Feeds a RecyclerView with booking rows built from Detail records. items holds the rows in
 * display order, onCreateViewHolder inflates booking_list_item into a BookingViewHolder, and
 * onBindViewHolder fills its text and icons from the Detail at that position before wiring click
 * listeners through bindClickListeners. Each listener calls one of the static on...Click handlers,
 * which take the adapter explicitly. A handler either opens OptyDetailsActivity, starts a contact
 * action through ContactActions with values from the session login, or shows the popup menu whose
 * Activity Log entry is reported to the ActivityLogListener. Each row's swipe state is registered
 * with viewBinderHelper during binding and is carried across Bundles by saveState and
 * restoreState.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.searchmodel.Detail;
import com.peldera.myleadsanalytics.ui.opty_details.OptyDetailsActivity;
import com.peldera.myleadsanalytics.utils.swipeview.SwipeRevealLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

public final class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.BookingViewHolder> {

    public final Context context;
    /**
     * Rows in adapter order, read by position in onBindViewHolder; appending through addItem keeps
     * the RecyclerView notified of each insertion.
     */
    public ArrayList<Detail> items;
    /**
     * Holds swipe-reveal state for the rows under their position keys; it is shared by every bound
     * row and written to or read from a Bundle by saveState and restoreState.
     */
    public final ResultStateStore viewBinderHelper;
    public final int category;
    /**
     * Receives the Detail of a row when the Activity Log entry of that row's popup menu is chosen.
     */
    public final ActivityLogListener listener;


    /**
     * Starts with an empty item list and a fresh swipe state holder; context and listener must not
     * be null, since the Intrinsics checks throw otherwise.
     */
    public BookingAdapter(Context context, int categoryName, ActivityLogListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.context = context;
        this.category = categoryName;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.viewBinderHelper = new ResultStateStore();
    }

    /**
     * Compares the menu title exactly with "Activity Log", so any other title does nothing;
     * returning false for every item tells PopupMenu the click was not consumed here.
     */
    public static final boolean onMenuItemClick(BookingAdapter adapter, Detail result, MenuItem menuItem) {
        if (Intrinsics.areEqual(menuItem.getTitle(), "Activity Log")) {
            adapter.listener.onActivityLog(result);
        }
        return false;
    }

    /**
     * Builds the popup from the list MenuOptions gives at click time, anchored on this row's more
     * button.
     */
    public static final void onMoreClick(BookingAdapter adapter, BookingViewHolder viewHolder, Detail result, View view) {
        adapter.showPopupMenu(viewHolder, MenuOptions.Companion.getMenuItems(), result);
    }

    /**
     * Wired to the telegram button; passes the contact's cell phone number to
     * ContactActions.openTelegram.
     */
    public static final void onPhoneClick(BookingAdapter adapter, Detail result, View view) {
        ContactActions.INSTANCE.openTelegram(adapter.context, result.getPR_CONTACT_CELL_PH_NUM_s());
    }

    /**
     * Both card click handlers start OptyDetailsActivity with the row's Detail under the "data"
     * extra; this one serves the inner RelativeLayout and the next one serves the CardView root.
     */
    public static final void onOptyDetailsClick(BookingAdapter adapter, Detail result, View view) {
        adapter.context.startActivity(new Intent(adapter.context, OptyDetailsActivity.class).putExtra("data", result));
    }

    public static final void onOptyDetailsSecondClick(BookingAdapter adapter, Detail result, View view) {
        adapter.context.startActivity(new Intent(adapter.context, OptyDetailsActivity.class).putExtra("data", result));
    }

    public static final void onSmsClick(BookingAdapter adapter, Detail result, View view) {
        // The message is the row id after the prefix "OptyID: ", so a ROW_ID of "1-ABC" gives
        // "OptyID: 1-ABC".
        String message = "OptyID: " + result.getROW_ID();
        String phone = result.getPR_CONTACT_CELL_PH_NUM_s();
        // Each session value comes from a fresh getLoginData call and is null-guarded, so with no
        // login data the user login, position type and division id are all passed as null instead
        // of failing.
        Data loginData = SessionManager.Companion.getInstance().getLoginData();
        String userLogin = loginData != null ? loginData.getUser_login_s() : null;
        Data positionData = SessionManager.Companion.getInstance().getLoginData();
        String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
        String leadId = result.getLEAD_ID_s();
        Data divisionData = SessionManager.Companion.getInstance().getLoginData();
        ContactActions.INSTANCE.sendSms(adapter.context, message, phone, userLogin, positionType, leadId,
                divisionData != null ? divisionData.getDivision_id() : null);
    }

    /**
     * Returns without action when the row has no email address, so no mail action starts
     * for such rows.
     */
    public static final void onEmailClick(BookingAdapter adapter, Detail result, View view) {
        String email = result.getPR_CONTACT_EMAIL_ADDR_s();
        if (email == null) {
            return;
        }
        Data loginData = SessionManager.Companion.getInstance().getLoginData();
        String userLogin = loginData != null ? loginData.getUser_login_s() : null;
        Data positionData = SessionManager.Companion.getInstance().getLoginData();
        String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
        String leadId = result.getLEAD_ID_s();
        Data divisionData = SessionManager.Companion.getInstance().getLoginData();
        // The second argument is an empty string and the address goes third, followed by the same
        // session and lead values the SMS and call handlers pass.
        ContactActions.INSTANCE.sendEmail(adapter.context, "", email, userLogin, positionType, leadId,
                divisionData != null ? divisionData.getDivision_id() : null);
    }

    /**
     * Passes the cell phone plus session values read the same way as in onSmsClick; a missing
     * login gives nulls.
     */
    public static final void onCallClick(BookingAdapter adapter, Detail result, View view) {
        String phone = result.getPR_CONTACT_CELL_PH_NUM_s();
        Data loginData = SessionManager.Companion.getInstance().getLoginData();
        String userLogin = loginData != null ? loginData.getUser_login_s() : null;
        Data positionData = SessionManager.Companion.getInstance().getLoginData();
        String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
        String leadId = result.getLEAD_ID_s();
        Data divisionData = SessionManager.Companion.getInstance().getLoginData();
        ContactActions.INSTANCE.call(adapter.context, phone, userLogin, positionType, leadId,
                divisionData != null ? divisionData.getDivision_id() : null);
    }

    /**
     * Takes the same inputs as onCallClick but hands them to ContactActions.openChat.
     */
    public static final void onWhatsappClick(BookingAdapter adapter, Detail result, View view) {
        String phone = result.getPR_CONTACT_CELL_PH_NUM_s();
        Data loginData = SessionManager.Companion.getInstance().getLoginData();
        String userLogin = loginData != null ? loginData.getUser_login_s() : null;
        Data positionData = SessionManager.Companion.getInstance().getLoginData();
        String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
        String leadId = result.getLEAD_ID_s();
        Data divisionData = SessionManager.Companion.getInstance().getLoginData();
        ContactActions.INSTANCE.openChat(adapter.context, phone, userLogin, positionType, leadId,
                divisionData != null ? divisionData.getDivision_id() : null);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Appends at the end and notifies only that index, so existing rows are not rebound; a list of
     * 4 grows to 5 and position 4 is reported as inserted.
     */
    public final void addItem(Detail result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.items.add(result);
        this.notifyItemInserted(this.items.size() - 1);
    }

    /**
     * Adds the elements one at a time through addItem, so the RecyclerView gets one insertion
     * notice per element; an empty list changes nothing.
     */
    public final void addItems(List<Detail> resultList) {
        Intrinsics.checkNotNullParameter(resultList, "resultList");

        for (Detail result : resultList) {
            this.addItem(result);
        }

    }

    /**
     * Returns the same value as getItemCount.
     */
    public final int getResultCount() {
        return this.items.size();
    }

    /**
     * Fills each view the holder found with data from the Detail at position, checking each view
     * for null because the holder keeps whatever findViewById returned. Missing data clears the
     * stage, the classification image, the lead score views and the date instead of leaving them
     * as they were, since holders are reused for other rows.
     */
    @Override
    public void onBindViewHolder(BookingViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        SwipeRevealLayout swipeLayout = viewHolder.getSwipeLayout();
        // The swipe key is the position as text, so position 3 binds under "3" and saved swipe
        // state follows the list slot rather than the Detail.
        String id = String.valueOf(position);

        this.viewBinderHelper.bind(swipeLayout, id);

        // addItem already rejects null, so this check only catches a null placed into items
        // directly.
        Detail result = items.get(position);
        Intrinsics.checkNotNullExpressionValue(result, "items[position]");
        TextView nameText = viewHolder.getNameText();
        if (nameText != null) {
            // The name is the first and last name joined by one space; StringBuilder appends a
            // null part as the text "null".
            StringBuilder nameBuilder = new StringBuilder();
            String firstName = result.getPR_CONTACT_FST_NAME_s();
            nameBuilder = nameBuilder.append(firstName).append(" ");
            String lastName = result.getPR_CONTACT_LAST_NAME_s();
            String fullName = nameBuilder.append(lastName).toString();
            nameText.setText(fullName);
        }

        TextView optyIdText = viewHolder.getOptyIdText();
        if (optyIdText != null) {
            optyIdText.setText(result.getROW_ID());
        }

        TextView phoneText = viewHolder.getPhoneText();
        if (phoneText != null) {
            phoneText.setText(result.getPR_CONTACT_CELL_PH_NUM_s());
        }

        TextView numberText = viewHolder.getNumberText();
        if (numberText != null) {
            // Shows the 1-based position over the total carried by the first item, so position 0
            // with a total of 25 shows "1/25".
            numberText.setText("" + (position + 1) + "/" + this.items.get(0).getTotal());
        }

        String stageName = result.getSTAGE_NAME_s();
        // The stage text is cleared when the stage name is empty.
        if (stageName != null && stageName.length() != 0) {
            TextView stageText = viewHolder.getStageText();
            if (stageText != null) {
                stageText.setText(result.getSTAGE_NAME_s());
            }
        } else {
            TextView stageText = viewHolder.getStageText();
            if (stageText != null) {
                stageText.setText("");
            }
        }

        // SUPER_HOT, HOT, HOT_PLUS, WARM and COLD are matched against their displayName text. HOT
        // and HOT_PLUS share the hot icon, any other non-null text gets the to-be-updated icon,
        // and null clears the image.
        String leadCategoryClassification = result.getLEAD_CLASSIFICATION_s();

        if (leadCategoryClassification != null) {
            if (Intrinsics.areEqual(leadCategoryClassification, LeadCategory.SUPER_HOT.displayName())) {
                ImageView leadClassificationImage = viewHolder.getLeadClassificationImage();
                if (leadClassificationImage != null) {
                    leadClassificationImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_super_hot_icon, null));
                }
            } else if (Intrinsics.areEqual(leadCategoryClassification, LeadCategory.HOT.displayName())) {
                ImageView leadClassificationImage = viewHolder.getLeadClassificationImage();
                if (leadClassificationImage != null) {
                    leadClassificationImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hot_icon, null));
                }
            } else if (Intrinsics.areEqual(leadCategoryClassification, LeadCategory.HOT_PLUS.displayName())) {
                ImageView leadClassificationImage = viewHolder.getLeadClassificationImage();
                if (leadClassificationImage != null) {
                    leadClassificationImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hot_icon, null));
                }
            } else if (Intrinsics.areEqual(leadCategoryClassification, LeadCategory.WARM.displayName())) {
                ImageView leadClassificationImage = viewHolder.getLeadClassificationImage();
                if (leadClassificationImage != null) {
                    leadClassificationImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.warm_icon, null));
                }
            } else if (Intrinsics.areEqual(leadCategoryClassification, LeadCategory.COLD.displayName())) {
                ImageView leadClassificationImage = viewHolder.getLeadClassificationImage();
                if (leadClassificationImage != null) {
                    leadClassificationImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.cold_icon, null));
                }
            } else {
                ImageView leadClassificationImage = viewHolder.getLeadClassificationImage();
                if (leadClassificationImage != null) {
                    leadClassificationImage.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.tobeupdatedicon, null));
                }
            }
        } else {
            ImageView leadClassificationImage = viewHolder.getLeadClassificationImage();
            if (leadClassificationImage != null) {
                leadClassificationImage.setImageDrawable(null);
            }
        }

        // HIGH, MEDIUM and LOW each set the score label, its color and its icon; any other
        // non-null value only sets the label to a dash.
        String leadCategoryScore = result.getLEAD_CATEGORY_s();
        if (leadCategoryScore != null) {
            if (Intrinsics.areEqual(leadCategoryScore, LeadCategory.HIGH.displayName())) {
                TextView leadScoreText = viewHolder.getLeadScoreText();
                if (leadScoreText != null) {
                    leadScoreText.setText(R.string.lead_high_score);
                }
                TextView leadScoreText1 = viewHolder.getLeadScoreText();
                if (leadScoreText1 != null) {
                    leadScoreText1.setTextColor(ContextCompat.getColor(this.context, R.color.high_score));
                }

                ImageView leadScoreIcon = viewHolder.getLeadScoreIcon();
                if (leadScoreIcon != null) {
                    leadScoreIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_lead_high, null));
                }
            } else if (Intrinsics.areEqual(leadCategoryScore, LeadCategory.MEDIUM.displayName())) {
                TextView leadScoreText = viewHolder.getLeadScoreText();
                if (leadScoreText != null) {
                    leadScoreText.setText(R.string.lead_medium_score);
                }
                TextView leadScoreText1 = viewHolder.getLeadScoreText();
                if (leadScoreText1 != null) {
                    leadScoreText1.setTextColor(ContextCompat.getColor(this.context, R.color.medium_score));
                }

                ImageView leadScoreIcon = viewHolder.getLeadScoreIcon();
                if (leadScoreIcon != null) {
                    leadScoreIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_lead_med, null));
                }
            } else if (Intrinsics.areEqual(leadCategoryScore, LeadCategory.LOW.displayName())) {
                TextView leadScoreText = viewHolder.getLeadScoreText();
                if (leadScoreText != null) {
                    leadScoreText.setText(R.string.lead_low_score);
                }
                TextView leadScoreText1 = viewHolder.getLeadScoreText();
                if (leadScoreText1 != null) {
                    leadScoreText1.setTextColor(ContextCompat.getColor(this.context, R.color.low_score));
                }

                ImageView leadScoreIcon = viewHolder.getLeadScoreIcon();
                if (leadScoreIcon != null) {
                    leadScoreIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_lead_low, null));
                }
            } else {
                TextView leadScoreText = viewHolder.getLeadScoreText();
                if (leadScoreText != null) {
                    leadScoreText.setText("-");
                }
            }
        }

        // Runs after the branch above, so a null or empty category ends as a gray dash with no
        // score icon.
        String leadCategoryValue = result.getLEAD_CATEGORY_s();
        if (leadCategoryValue == null || leadCategoryValue.length() == 0) {
            TextView leadScoreText = viewHolder.getLeadScoreText();
            if (leadScoreText != null) {
                leadScoreText.setText("-");
            }

            TextView leadScoreText1 = viewHolder.getLeadScoreText();
            if (leadScoreText1 != null) {
                leadScoreText1.setTextColor(ContextCompat.getColor(this.context, R.color.colorGray));
            }

            ImageView leadScoreIcon = viewHolder.getLeadScoreIcon();
            if (leadScoreIcon != null) {
                leadScoreIcon.setImageDrawable(null);
            }
        }

        // Both formats use the default time zone and the trailing Z is matched as plain text, so
        // the shown day is the day written in the source string, reordered as day/month/year.
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        TextView dateText = viewHolder.getDateText();
        if (dateText != null) {
            try {
                dateText.setText(displayFormat.format(isoFormat.parse(result.getCREATED_dt())));
            } catch (ParseException | NullPointerException e) {
                // a missing or unparsable date leaves the date text empty
                dateText.setText("");
            }
        }


        TextView varientText = viewHolder.getVariantText();
        if (varientText != null) {
            varientText.setText(result.getPL_NAME_s());
        }

        // The holder itself is also passed, so the popup anchors to this row's more button.
        View moreButton = viewHolder.getMoreButton();
        if (moreButton != null) {
            moreButton.setOnClickListener(view -> onMoreClick(BookingAdapter.this, viewHolder, result, view));
        }

        // Listeners are replaced on every bind, so a reused holder acts on the Detail it shows
        // now.
        bindClickListeners(viewHolder, result);
    }

    @Override
    public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against parent so it gets layout params, but not attached; RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new BookingViewHolder(view);
    }

    /**
     * Each lambda captures result, so every button acts on the Detail of this bind; a view the
     * holder did not find gets no listener. The telegram button is routed to onPhoneClick.
     */
    public final void bindClickListeners(BookingViewHolder viewHolder, Detail result) {
        RelativeLayout cardRelLayout = viewHolder.getCardRelLayout();
        if (cardRelLayout != null) {
            cardRelLayout.setOnClickListener(view -> onOptyDetailsClick(BookingAdapter.this, result, view));
        }

        CardView cardRoot = viewHolder.getCardRoot();
        if (cardRoot != null) {
            cardRoot.setOnClickListener(view -> onOptyDetailsSecondClick(BookingAdapter.this, result, view));
        }

        ImageView smsClick = viewHolder.getMsgButton();
        if (smsClick != null) {
            smsClick.setOnClickListener(view -> onSmsClick(BookingAdapter.this, result, view));
        }

        ImageView emailClick = viewHolder.getMailButton();
        if (emailClick != null) {
            emailClick.setOnClickListener(view -> onEmailClick(BookingAdapter.this, result, view));
        }

        ImageView callClick = viewHolder.getCallButton();
        if (callClick != null) {
            callClick.setOnClickListener(view -> onCallClick(BookingAdapter.this, result, view));
        }

        try {
            ImageView whatsappClick = viewHolder.getWhatsappButton();
            if (whatsappClick != null) {
                whatsappClick.setOnClickListener(view -> onWhatsappClick(BookingAdapter.this, result, view));
            }
        } catch (Exception e) {
        }

        ImageView telegramClick = viewHolder.getTelegramButton();
        if (telegramClick != null) {
            telegramClick.setOnClickListener(view -> onPhoneClick(BookingAdapter.this, result, view));
        }

    }

    public final void restoreState(Bundle savedInstanceState) {
        this.viewBinderHelper.restoreStates(savedInstanceState);
    }

    /**
     * Writes the swipe states into outState, which must not be null.
     */
    public final void saveState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        this.viewBinderHelper.saveStates(outState);
    }

    /**
     * Adds the titles in list order, so menu order follows menuOptionList; duplicate titles become
     * separate entries and each one goes through the same Activity Log check.
     */
    public final void showPopupMenu(BookingViewHolder viewHolder, ArrayList<String> menuOptionList, Detail result) {
        PopupMenu popup = new PopupMenu(this.context, viewHolder.getMoreButton());
        Iterator<String> iterator = menuOptionList.iterator();

        while (iterator.hasNext()) {
            String menuTitle = iterator.next();
            popup.getMenu().add(menuTitle);
        }

        popup.setOnMenuItemClickListener(menuItem -> onMenuItemClick(BookingAdapter.this, result, menuItem));
        popup.show();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callback the adapter invokes with the row whose Activity Log menu entry was chosen.
     */
    public interface ActivityLogListener {
        void onActivityLog(Detail item);
    }

    /**
     * Looks up every row view once, at creation; an id missing from the inflated layout leaves its
     * field null, which the adapter's null checks allow for.
     */
    public final class BookingViewHolder extends RecyclerView.ViewHolder {
        public TextView custNameText;
        public TextView optyIdText;
        public TextView phoneText;
        public TextView dateText;
        public TextView variantText;
        public TextView numberText;
        public TextView stageText;
        public CardView cardRoot;
        public RelativeLayout cardRelLayout;
        public ImageView callButton;
        public ImageView msgButton;
        public ImageView mailButton;
        public ImageView whatsappButton;
        public ImageView telegramButton;
        public ImageView moreButton;

        public ImageView leadClassificationImage;
        public ImageView leadScoreIcon;
        public TextView leadScoreText;

        public SwipeRevealLayout swipeLayout;

        public BookingViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.custNameText = (TextView) view.findViewById(R.id.booking_cust_name);
            this.cardRoot = (CardView) view.findViewById(R.id.booking_cardRelRoot);
            this.optyIdText = (TextView) view.findViewById(R.id.booking_opty_id);
            this.phoneText = (TextView) view.findViewById(R.id.booking_phone);


            this.dateText = (TextView) view.findViewById(R.id.booking_date);
            this.variantText = (TextView) view.findViewById(R.id.booking_varient_txt);
            this.numberText = (TextView) view.findViewById(R.id.bookingNumberTxt);
            this.callButton = (ImageView) view.findViewById(R.id.callImg);
            this.msgButton = (ImageView) view.findViewById(R.id.msgImg);
            this.mailButton = (ImageView) view.findViewById(R.id.mailImg);
            this.whatsappButton = (ImageView) view.findViewById(R.id.whatsappImg);
            this.cardRelLayout = (RelativeLayout) view.findViewById(R.id.bookingCardRL);
            this.stageText = (TextView) view.findViewById(R.id.slaesStage);
            this.swipeLayout = (SwipeRevealLayout) view.findViewById(R.id.swipe_layout_1);
            this.telegramButton = (ImageView) view.findViewById(R.id.telegramClick);
            this.moreButton = (ImageView) view.findViewById(R.id.imgMore);
            this.leadClassificationImage = (ImageView) view.findViewById(R.id.leadClassificationImg);
            this.leadScoreIcon = (ImageView) view.findViewById(R.id.lead_score_icon);
            this.leadScoreText = (TextView) view.findViewById(R.id.tv_lead_score_val);
        }

        public final TextView getOptyIdText() {
            return this.optyIdText;
        }

        public final RelativeLayout getCardRelLayout() {
            return this.cardRelLayout;
        }

        public final TextView getNumberText() {
            return this.numberText;
        }

        public final ImageView getCallButton() {
            return this.callButton;
        }

        public final ImageView getMailButton() {
            return this.mailButton;
        }

        public final ImageView getTelegramButton() {
            return this.telegramButton;
        }

        public final ImageView getWhatsappButton() {
            return this.whatsappButton;
        }

        public final ImageView getMoreButton() {
            return this.moreButton;
        }

        public final ImageView getLeadScoreIcon() {
            return this.leadScoreIcon;
        }

        public final ImageView getLeadClassificationImage() {
            return this.leadClassificationImage;
        }

        public final TextView getLeadScoreText() {
            return this.leadScoreText;
        }

        public final TextView getPhoneText() {
            return this.phoneText;
        }

        public final TextView getDateText() {
            return this.dateText;
        }

        public final TextView getVariantText() {
            return this.variantText;
        }

        public final TextView getStageText() {
            return this.stageText;
        }

        public final TextView getNameText() {
            return this.custNameText;
        }

        public final ImageView getMsgButton() {
            return this.msgButton;
        }

        public final SwipeRevealLayout getSwipeLayout() {
            return this.swipeLayout;
        }

        public final CardView getCardRoot() {
            return this.cardRoot;
        }
    }
}
