/*
 * Shows lead records (Detail) as swipeable cards in a RecyclerView. onCreateViewHolder inflates
 * booking_list_item, and ViewHolder looks up the card's views once; onBindViewHolder then fills
 * them from items and calls setClickListeners. Those listeners open the detail screen or start
 * contact actions, with the user login, position type and division read from SessionManager's
 * login data. Records come in through addItem and addItems, which append and announce each
 * insertion. Open and closed swipe states live in swipeStateHelper, keyed by position, and the
 * host saves and restores them through saveState and restoreState.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.searchmodel.Detail;
import com.peldera.myleadsanalytics.ui.opty_details.OptyDetailsActivity;
import com.peldera.myleadsanalytics.utils.swipeview.SwipeRevealLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class BookingListAdapter4 extends RecyclerView.Adapter<BookingListAdapter4.ViewHolder> {
    public final Context context;
    public final int variant;
    /**
     * Gets the record and position when "Activity Log" is picked from a card's popup menu.
     */
    public final ItemActionListener listener;
    /**
     * Backing list in display order; onBindViewHolder takes the total shown on every card from the
     * first element.
     */
    public ArrayList<Detail> items;
    /**
     * Remembers each card's swipe state under the card's position as a string, for example "3" for
     * the fourth card.
     */
    public final ResultStateStore swipeStateHelper;

    public BookingListAdapter4(Context context, int variant, ItemActionListener listener) {
        super();
        this.context = context;
        this.variant = variant;
        this.listener = listener;
        items = new ArrayList<>();
        swipeStateHelper = new ResultStateStore();
    }

    /**
     * Only a title exactly equal to "Activity Log" reaches the listener; any other title is
     * ignored. Returning false reports the click as not consumed.
     */
    public static final boolean handleMenuItemClick(BookingListAdapter4 adapter, Detail detail, int position, MenuItem item) {
        if (Objects.equals(item.getTitle(), "Activity Log")) {
            adapter.listener.onItemAction(detail, position);
        }
        return false;
    }

    /**
     * Opens OptyDetailsActivity from the adapter's context, with the tapped record under the extra
     * key "data"; onCardViewClick does the same for the outer card.
     */
    public static final void onCardLayoutClick(BookingListAdapter4 adapter, Detail detail, View view) {
        adapter.context.startActivity(new Intent(adapter.context, OptyDetailsActivity.class).putExtra("data", detail));
    }

    public static final void onCardViewClick(BookingListAdapter4 adapter, Detail detail, View view) {
        adapter.context.startActivity(new Intent(adapter.context, OptyDetailsActivity.class).putExtra("data", detail));
    }

    /**
     * Sends an SMS whose text is "OptyID: " followed by the row id, for example "OptyID: 1-A".
     * Login data is fetched and null-checked for each field, so with no logged-in data the user
     * login, position type and division are all passed as null.
     */
    public static final void onMessageClick(BookingListAdapter4 adapter, Detail detail, View view) {
        ContactActions actions = ContactActions.INSTANCE;
        Context context = adapter.context;
        String message = "OptyID: " + detail.getROW_ID();
        String phone = detail.getPR_CONTACT_CELL_PH_NUM_s();
        SessionManager.Companion session = SessionManager.Companion;
        Data userData = session.getInstance().getLoginData();
        String userLogin = userData != null ? userData.getUser_login_s() : null;
        Data positionData = session.getInstance().getLoginData();
        String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
        String leadId = detail.getLEAD_ID_s();
        Data divisionData = session.getInstance().getLoginData();
        actions.sendSms(context, message, phone, userLogin, positionType, leadId, divisionData != null ? divisionData.getDivision_id() : null);
    }

    /**
     * Same as the SMS path, but sends to the contact's email address and passes an empty string
     * where the SMS path passes the message text.
     */
    public static final void onMailClick(BookingListAdapter4 adapter, Detail detail, View view) {
        ContactActions actions = ContactActions.INSTANCE;
        Context context = adapter.context;
        String email = detail.getPR_CONTACT_EMAIL_ADDR_s();
        SessionManager.Companion session = SessionManager.Companion;
        Data userData = session.getInstance().getLoginData();
        String userLogin = userData != null ? userData.getUser_login_s() : null;
        Data positionData = session.getInstance().getLoginData();
        String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
        String leadId = detail.getLEAD_ID_s();
        Data divisionData = session.getInstance().getLoginData();
        actions.sendEmail(context, "", email, userLogin, positionType, leadId, divisionData != null ? divisionData.getDivision_id() : null);
    }

    /**
     * Places a call to the contact's cell number, along with the same lead id and session fields
     * as the SMS and email paths.
     */
    public static final void onCallClick(BookingListAdapter4 adapter, Detail detail, View view) {
        ContactActions actions = ContactActions.INSTANCE;
        Context context = adapter.context;
        String phone = detail.getPR_CONTACT_CELL_PH_NUM_s();
        SessionManager.Companion session = SessionManager.Companion;
        Data userData = session.getInstance().getLoginData();
        String userLogin = userData != null ? userData.getUser_login_s() : null;
        Data positionData = session.getInstance().getLoginData();
        String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
        String leadId = detail.getLEAD_ID_s();
        Data divisionData = session.getInstance().getLoginData();
        actions.call(context, phone, userLogin, positionType, leadId, divisionData != null ? divisionData.getDivision_id() : null);
    }

    /**
     * Opens WhatsApp for the contact's cell number, passing the same lead id and session fields as
     * the call path.
     */
    public static final void onWhatsappClick(BookingListAdapter4 adapter, Detail detail, View view) {
        ContactActions actions = ContactActions.INSTANCE;
        Context context = adapter.context;
        String phone = detail.getPR_CONTACT_CELL_PH_NUM_s();
        SessionManager.Companion session = SessionManager.Companion;
        Data userData = session.getInstance().getLoginData();
        String userLogin = userData != null ? userData.getUser_login_s() : null;
        Data positionData = session.getInstance().getLoginData();
        String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
        String leadId = detail.getLEAD_ID_s();
        Data divisionData = session.getInstance().getLoginData();
        actions.openWhatsApp(context, phone, userLogin, positionType, leadId, divisionData != null ? divisionData.getDivision_id() : null);
    }

    /**
     * Unlike the other contact actions, Telegram gets only the context and the phone number, with
     * no session or lead fields.
     */
    public static final void onTelegramClick(BookingListAdapter4 adapter, Detail detail, View view) {
        ContactActions.INSTANCE.openTelegram(adapter.context, detail.getPR_CONTACT_CELL_PH_NUM_s());
    }

    /**
     * Builds the popup from MenuOptions' list, so the listener fires only if that list contains an
     * "Activity Log" entry.
     */
    public static final void onMoreClick(BookingListAdapter4 adapter, ViewHolder viewHolder, Detail detail, int position, View view) {
        adapter.showPopupMenu(viewHolder, MenuOptions.Companion.getMenuItems(), detail, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Notifies only the new last position, so cards already on screen are not rebound.
     */
    public final void addItem(Detail result) {
        items.add(result);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Appends one at a time, so each element gets its own insert notification; an empty list
     * changes nothing.
     */
    public final void addItems(List<Detail> resultList) {
        for (Detail detail : resultList) {
            addItem(detail);
        }
    }

    /**
     * Returns the same count as getItemCount.
     */
    public final int getResultCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        try {
            // Binding swipe state by position means a recycled view shows the state saved for its
            // new position, not the one it had before.
            swipeStateHelper.bind(viewHolder.getSwipeLayout(), String.valueOf(position));
            Detail detail = items.get(position);
            TextView customerName = viewHolder.getCustomerName();
            if (customerName != null) {
                // Java string concatenation writes a null name part as the text "null", so a
                // missing first name shows as "null Smith".
                customerName.setText(detail.getPR_CONTACT_FST_NAME_s() + " " + detail.getPR_CONTACT_LAST_NAME_s());
            }
            TextView optyId = viewHolder.getOptyId();
            if (optyId != null) {
                optyId.setText(detail.getROW_ID());
            }
            TextView phone = viewHolder.getPhone();
            if (phone != null) {
                phone.setText(detail.getPR_CONTACT_CELL_PH_NUM_s());
            }
            TextView bookingNumber = viewHolder.getBookingNumberTextView();
            if (bookingNumber != null) {
                // Shows a one-based index over the first record's total; position 4 with a total
                // of 37 shows "5/37".
                bookingNumber.setText((position + 1) + "/" + items.get(0).getTotal());
            }
            View cardLayout = viewHolder.getCardLayout();
            if (cardLayout != null) {
                // Each bind replaces the listener, so a recycled view always opens the record it
                // currently shows.
                cardLayout.setOnClickListener(clicked -> onCardLayoutClick(this, detail, clicked));
            }
            View cardView = viewHolder.getCardView();
            if (cardView != null) {
                cardView.setOnClickListener(clicked -> onCardViewClick(this, detail, clicked));
            }
            CharSequence stageName = detail.getSTAGE_NAME_s();
            // A null or empty stage clears the text view.
            if (stageName != null && stageName.length() != 0) {
                TextView stage = viewHolder.getStgTextView();
                if (stage != null) {
                    stage.setText(detail.getSTAGE_NAME_s());
                }
            } else if (viewHolder.getStgTextView() != null) {
                viewHolder.getStgTextView().setText("");
            }
            String leadClassification = detail.getLEAD_CLASSIFICATION_s();
            // HOT and HOT_PLUS share one icon; any other non-null value gets the to-be-updated
            // icon. A null classification clears the icon.
            if (leadClassification != null) {
                // Matches are exact string comparisons against each category's display name, so a
                // value that differs only in letter case falls through to the to-be-updated icon.
                if (Objects.equals(leadClassification, LeadCategory.SUPER_HOT.displayName())) {
                    ImageView icon = viewHolder.getVhClassificationIc();
                    if (icon != null) {
                        icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_super_hot_icon, null));
                    }
                } else if (Objects.equals(leadClassification, LeadCategory.HOT.displayName())) {
                    ImageView icon = viewHolder.getVhClassificationIc();
                    if (icon != null) {
                        icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hot_icon, null));
                    }
                } else if (Objects.equals(leadClassification, LeadCategory.HOT_PLUS.displayName())) {
                    ImageView icon = viewHolder.getVhClassificationIc();
                    if (icon != null) {
                        icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_hot_icon, null));
                    }
                } else if (Objects.equals(leadClassification, LeadCategory.WARM.displayName())) {
                    ImageView icon = viewHolder.getVhClassificationIc();
                    if (icon != null) {
                        icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.warm_icon, null));
                    }
                } else if (Objects.equals(leadClassification, LeadCategory.COLD.displayName())) {
                    ImageView icon = viewHolder.getVhClassificationIc();
                    if (icon != null) {
                        icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.cold_icon, null));
                    }
                } else {
                    ImageView icon = viewHolder.getVhClassificationIc();
                    if (icon != null) {
                        icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.tobeupdatedicon, null));
                    }
                }
            } else if (viewHolder.getVhClassificationIc() != null) {
                viewHolder.getVhClassificationIc().setImageDrawable(null);
            }
            // HIGH, MEDIUM and LOW each set the score text, its color and its icon. Any other
            // non-null value sets only the text to "-" and does not touch the color or the icon.
            if (detail.getLEAD_CATEGORY_s() != null) {
                String leadCategory = detail.getLEAD_CATEGORY_s();
                if (Objects.equals(leadCategory, LeadCategory.HIGH.displayName())) {
                    TextView scoreText = viewHolder.getVhCategoryText();
                    if (scoreText != null) {
                        scoreText.setText(R.string.lead_high_score);
                    }
                    TextView scoreColorText = viewHolder.getVhCategoryText();
                    if (scoreColorText != null) {
                        scoreColorText.setTextColor(ContextCompat.getColor(context, R.color.high_score));
                    }
                    ImageView icon = viewHolder.getVhCategoryIc();
                    if (icon != null) {
                        icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_lead_high, null));
                    }
                } else if (Objects.equals(leadCategory, LeadCategory.MEDIUM.displayName())) {
                    TextView scoreText = viewHolder.getVhCategoryText();
                    if (scoreText != null) {
                        scoreText.setText(R.string.lead_medium_score);
                    }
                    TextView scoreColorText = viewHolder.getVhCategoryText();
                    if (scoreColorText != null) {
                        scoreColorText.setTextColor(ContextCompat.getColor(context, R.color.medium_score));
                    }
                    ImageView icon = viewHolder.getVhCategoryIc();
                    if (icon != null) {
                        icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_lead_med, null));
                    }
                } else if (Objects.equals(leadCategory, LeadCategory.LOW.displayName())) {
                    TextView scoreText = viewHolder.getVhCategoryText();
                    if (scoreText != null) {
                        scoreText.setText(R.string.lead_low_score);
                    }
                    TextView scoreColorText = viewHolder.getVhCategoryText();
                    if (scoreColorText != null) {
                        scoreColorText.setTextColor(ContextCompat.getColor(context, R.color.low_score));
                    }
                    ImageView icon = viewHolder.getVhCategoryIc();
                    if (icon != null) {
                        icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_lead_low, null));
                    }
                } else {
                    TextView scoreText = viewHolder.getVhCategoryText();
                    if (scoreText != null) {
                        scoreText.setText("-");
                    }
                }
            }
            // Runs after the block above, so an empty category passes through both: first its text
            // is set to "-", then this block makes it gray and clears the icon. A null category
            // skips the block above and gets the same result here.
            CharSequence leadCategory = detail.getLEAD_CATEGORY_s();
            if (leadCategory == null || leadCategory.length() == 0) {
                TextView scoreText = viewHolder.getVhCategoryText();
                if (scoreText != null) {
                    scoreText.setText("-");
                }
                TextView scoreColorText = viewHolder.getVhCategoryText();
                if (scoreColorText != null) {
                    scoreColorText.setTextColor(ContextCompat.getColor(context, R.color.colorGray));
                }
                ImageView icon = viewHolder.getVhCategoryIc();
                if (icon != null) {
                    icon.setImageDrawable(null);
                }
            }
            Locale locale = Locale.ENGLISH;
            // The 'Z' is quoted, so it is matched as a literal letter and parsing uses the default
            // time zone. Output uses the same zone, so the day, month and year come out exactly as
            // written in the input.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale);
            DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", locale);
            TextView date = viewHolder.getDate();
            if (date != null) {
                // A missing date or one not matching the input pattern leaves the date blank.
                try {
                    date.setText(outputFormat.format(inputFormat.parse(detail.getCREATED_dt())));
                } catch (ParseException | NullPointerException e) {
                    date.setText("");
                }
            }
            TextView varientText = viewHolder.getVarientTextView();
            if (varientText != null) {
                varientText.setText(detail.getPL_NAME_s());
            }
            // Runs last, so the contact listeners capture the same record and position that the
            // fields above display.
            setClickListeners(viewHolder, detail, position);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView adds the item view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each listener captures the record and the position as they were at bind time. Icons missing
     * from the layout are skipped.
     */
    public final void setClickListeners(ViewHolder viewHolder, Detail detail, int position) {
        View messageImage = viewHolder.getMyLeadCardMessageImage();
        if (messageImage != null) {
            messageImage.setOnClickListener(clicked -> onMessageClick(this, detail, clicked));
        }
        View mailImage = viewHolder.getMyLeadCardMailImage();
        if (mailImage != null) {
            mailImage.setOnClickListener(clicked -> onMailClick(this, detail, clicked));
        }
        View callImage = viewHolder.getMyLeadCardCallImage();
        if (callImage != null) {
            callImage.setOnClickListener(clicked -> onCallClick(this, detail, clicked));
        }
        // Any exception while attaching the WhatsApp listener is dropped, so the Telegram and more
        // icons below still get their listeners.
        try {
            View whatsappImage = viewHolder.getMyLeadCardWhatsappImage();
            if (whatsappImage != null) {
                whatsappImage.setOnClickListener(clicked -> onWhatsappClick(this, detail, clicked));
            }
        } catch (Exception ignored) {}
        View telImage = viewHolder.getTelImage();
        if (telImage != null) {
            telImage.setOnClickListener(clicked -> onTelegramClick(this, detail, clicked));
        }
        View moreImage = viewHolder.getMyLeadCardMoreImage();
        if (moreImage != null) {
            moreImage.setOnClickListener(clicked -> onMoreClick(this, viewHolder, detail, position, clicked));
        }
    }

    /**
     * Passes the saved bundle to swipeStateHelper so that cards bound afterwards reopen in their
     * saved swipe state.
     */
    public final void restoreState(Bundle savedInstance) {
        swipeStateHelper.restoreStates(savedInstance);
    }

    /**
     * Writes the swipe states into the host's outgoing state bundle so that restoreState can read
     * them back later.
     */
    public final void saveState(Bundle outState) {
        swipeStateHelper.saveStates(outState);
    }

    /**
     * Anchors the menu to the card's more icon and adds the options as plain titles in list order.
     * handleMenuItemClick matches on those titles, not on item ids.
     */
    public final void showPopupMenu(ViewHolder viewHolder, ArrayList<String> options, Detail detail, int position) {
        PopupMenu menu = new PopupMenu(context, viewHolder.getMyLeadCardMoreImage());
        for (String option : options) {
            menu.getMenu().add(option);
        }
        menu.setOnMenuItemClickListener(item -> handleMenuItemClick(this, detail, position, item));
        menu.show();
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Each view is looked up once
     * here, and an id missing from the layout leaves its field null, which is why onBindViewHolder
     * checks every view before using it.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView customerName;
        public ConstraintLayout rootLayout;
        public TextView optyId;
        public TextView phone;
        public TextView date;
        public TextView varientTextView;
        public TextView bookingNumberTextView;
        public ImageView telImage;
        public ImageView myLeadCardMoreImage;
        public ImageView myLeadCardMessageImage;
        public ImageView myLeadCardMailImage;
        public ImageView myLeadCardCallImage;
        public ImageView myLeadCardWhatsappImage;
        public RelativeLayout cardLayout;
        public TextView stgTextView;
        public SwipeRevealLayout swipeLayout;
        public CardView cardView;
        public ImageView vhClassificationIc;
        public ImageView vhCategoryIc;
        public TextView vhCategoryText;

        public ViewHolder(View view) {
            super(view);
            customerName = (TextView) view.findViewById(R.id.booking_cust_name);
            rootLayout = (ConstraintLayout) view.findViewById(R.id.livegreenRL);
            optyId = (TextView) view.findViewById(R.id.booking_opty_id);
            phone = (TextView) view.findViewById(R.id.booking_phone);
            date = (TextView) view.findViewById(R.id.booking_date);
            varientTextView = (TextView) view.findViewById(R.id.booking_varient_txt);
            bookingNumberTextView = (TextView) view.findViewById(R.id.bookingNumberTxt);
            telImage = (ImageView) view.findViewById(R.id.telegramClick);
            myLeadCardMoreImage = (ImageView) view.findViewById(R.id.imgMore);
            myLeadCardMessageImage = (ImageView) view.findViewById(R.id.msgImg);
            myLeadCardMailImage = (ImageView) view.findViewById(R.id.mailImg);
            myLeadCardCallImage = (ImageView) view.findViewById(R.id.callImg);
            myLeadCardWhatsappImage = (ImageView) view.findViewById(R.id.whatsappImg);
            cardLayout = (RelativeLayout) view.findViewById(R.id.bookingCardRL);
            stgTextView = (TextView) view.findViewById(R.id.slaesStage);
            swipeLayout = (SwipeRevealLayout) view.findViewById(R.id.swipe_layout_1);
            cardView = (CardView) view.findViewById(R.id.booking_cardRelRoot);
            vhClassificationIc = (ImageView) view.findViewById(R.id.leadClassificationImg);
            vhCategoryIc = (ImageView) view.findViewById(R.id.lead_score_icon);
            vhCategoryText = (TextView) view.findViewById(R.id.tv_lead_score_val);
        }

        public final RelativeLayout getCardLayout() {
            return cardLayout;
        }

        public final TextView getBookingNumberTextView() {
            return bookingNumberTextView;
        }

        public final ImageView getMyLeadCardCallImage() {
            return myLeadCardCallImage;
        }

        public final ImageView getMyLeadCardMailImage() {
            return myLeadCardMailImage;
        }

        public final ImageView getMyLeadCardMoreImage() {
            return myLeadCardMoreImage;
        }

        public final ImageView getVhCategoryIc() {
            return vhCategoryIc;
        }

        public final ImageView getVhClassificationIc() {
            return vhClassificationIc;
        }

        public final TextView getVhCategoryText() {
            return vhCategoryText;
        }

        public final CardView getCardView() {
            return cardView;
        }

        public final TextView getPhone() {
            return phone;
        }

        public final TextView getDate() {
            return date;
        }

        public final TextView getOptyId() {
            return optyId;
        }

        public final TextView getVarientTextView() {
            return varientTextView;
        }

        public final TextView getStgTextView() {
            return stgTextView;
        }

        public final ImageView getMyLeadCardMessageImage() {
            return myLeadCardMessageImage;
        }

        public final SwipeRevealLayout getSwipeLayout() {
            return swipeLayout;
        }

        public final ImageView getTelImage() {
            return telImage;
        }

        public final TextView getCustomerName() {
            return customerName;
        }

        public final ImageView getMyLeadCardWhatsappImage() {
            return myLeadCardWhatsappImage;
        }
    }

    /**
     * Receives the action picked from an item's popup menu.
     */
    public interface ItemActionListener {

        /**
         * @param result   the item the action was picked for
         * @param position the item's position in the list
         */
        void onItemAction(Detail result, int position);
    }
}
