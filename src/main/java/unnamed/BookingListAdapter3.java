/*
 * Shows a list of records in a RecyclerView: each Detail is drawn into a swipeable card with text
 * fields, a classification icon, a score label and a formatted creation date. Taps on the card and
 * its contact icons are wired again on every bind, so they act on the item now shown. Most contact
 * actions pass the signed-in user's session data to a shared helper. A popup menu forwards the
 * Activity Log choice to the listener given at construction, and the host can save and restore the
 * state store through a Bundle.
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

public final class BookingListAdapter3 extends RecyclerView.Adapter<BookingListAdapter3.BookingViewHolder> {
    /**
     * Used to load resources and colors, to build the popup menu and to start the details screen.
     */
    public final Context context;
    public final int mode;
    /**
     * Receives the Activity Log choice from a row's popup menu.
     */
    public final ActivityLogListener listener;
    /**
     * Backing list read by getItemCount and onBindViewHolder; the position label takes its total
     * from the first element.
     */
    public java.util.ArrayList<Detail> items;
    /**
     * Receives each holder's swipe layout during binding; saveState and restoreState delegate to
     * it.
     */
    public final ResultStateStore viewBinder;
    
    /**
     * Starts with an empty list, so rows appear only as addItem or addItems append them.
     */
    public BookingListAdapter3(Context context, int mode, ActivityLogListener listener) {
        super();
        this.context = context;
        this.mode = mode;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.viewBinder = new ResultStateStore();
    }
    
    @Override
    public BookingListAdapter3.BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_list_item, parent, false);
        return new BookingViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(BookingListAdapter3.BookingViewHolder viewHolder, int position) {
        try {
            // Runs before any field is read and passes the position as text, e.g. position 3 as
            // "3".
            viewBinder.bind(viewHolder.getSwipeLayout(), String.valueOf(position));
            Detail detail = items.get(position);
            TextView customerNameView = viewHolder.getCustomerName();
            // Each view is null-checked because findViewById returns null when the inflated layout
            // lacks that id.
            if (customerNameView != null) {
                // A null name part is joined as the text "null", e.g. a missing last name gives
                // "Asha null".
                customerNameView.setText(detail.getPR_CONTACT_FST_NAME_s() + " " + detail.getPR_CONTACT_LAST_NAME_s());
            }
            TextView optyIdView = viewHolder.getOptyId();
            if (optyIdView != null) {
                optyIdView.setText(detail.getROW_ID());
            }
            TextView phoneView = viewHolder.getPhone();
            if (phoneView != null) {
                phoneView.setText(detail.getPR_CONTACT_CELL_PH_NUM_s());
            }
            TextView numberView = viewHolder.getNumber();
            if (numberView != null) {
                // Shows a 1-based index over the total carried by the first item: position 4 with
                // a total of 120 reads "5/120". Position is always below the size, so items.get(0)
                // exists here.
                numberView.setText((position + 1) + "/" + items.get(0).getTotal());
            }
            CharSequence stageName = detail.getSTAGE_NAME_s();
            // A null or empty stage clears the text, because a recycled holder would otherwise
            // keep the previous item's stage.
            if (stageName != null && stageName.length() != 0) {
                TextView stageView = viewHolder.getStage();
                if (stageView != null) {
                    stageView.setText(detail.getSTAGE_NAME_s());
                }
            } else if (viewHolder.getStage() != null) {
                viewHolder.getStage().setText("");
            }
            String classification = detail.getLEAD_CLASSIFICATION_s();
            // A null classification clears the icon. Any value not listed gets the to-be-updated
            // icon, and HOT and HOT_PLUS share one icon.
            if (classification != null) {
                int iconRes;
                // Exact, case-sensitive match against each category's display name; Objects.equals
                // lets a null display name compare without throwing.
                if (Objects.equals(classification, LeadCategory.SUPER_HOT.displayName())) {
                    iconRes = R.drawable.ic_super_hot_icon;
                } else if (Objects.equals(classification, LeadCategory.HOT.displayName())
                        || Objects.equals(classification, LeadCategory.HOT_PLUS.displayName())) {
                    iconRes = R.drawable.ic_hot_icon;
                } else if (Objects.equals(classification, LeadCategory.WARM.displayName())) {
                    iconRes = R.drawable.warm_icon;
                } else if (Objects.equals(classification, LeadCategory.COLD.displayName())) {
                    iconRes = R.drawable.cold_icon;
                } else {
                    iconRes = R.drawable.tobeupdatedicon;
                }
                ImageView classificationView = viewHolder.getClassificationImage();
                if (classificationView != null) {
                    // Drawables are loaded with a null theme.
                    classificationView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), iconRes, null));
                }
            } else if (viewHolder.getClassificationImage() != null) {
                viewHolder.getClassificationImage().setImageDrawable(null);
            }
            // The three known categories each set label text, color and icon together. Any other
            // non-null value only sets the label to "-".
            if (detail.getLEAD_CATEGORY_s() != null) {
                String category = detail.getLEAD_CATEGORY_s();
                if (Objects.equals(category, LeadCategory.HIGH.displayName())) {
                    TextView scoreView = viewHolder.getLeadScoreText();
                    if (scoreView != null) {
                        scoreView.setText(R.string.lead_high_score);
                        scoreView.setTextColor(ContextCompat.getColor(context, R.color.high_score));
                    }
                    ImageView scoreIcon = viewHolder.getLeadScoreIcon();
                    if (scoreIcon != null) {
                        scoreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_lead_high, null));
                    }
                } else if (Objects.equals(category, LeadCategory.MEDIUM.displayName())) {
                    TextView scoreView = viewHolder.getLeadScoreText();
                    if (scoreView != null) {
                        scoreView.setText(R.string.lead_medium_score);
                        scoreView.setTextColor(ContextCompat.getColor(context, R.color.medium_score));
                    }
                    ImageView scoreIcon = viewHolder.getLeadScoreIcon();
                    if (scoreIcon != null) {
                        scoreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_lead_med, null));
                    }
                } else if (Objects.equals(category, LeadCategory.LOW.displayName())) {
                    TextView scoreView = viewHolder.getLeadScoreText();
                    if (scoreView != null) {
                        scoreView.setText(R.string.lead_low_score);
                        scoreView.setTextColor(ContextCompat.getColor(context, R.color.low_score));
                    }
                    ImageView scoreIcon = viewHolder.getLeadScoreIcon();
                    if (scoreIcon != null) {
                        scoreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_lead_low, null));
                    }
                } else {
                    TextView scoreView = viewHolder.getLeadScoreText();
                    if (scoreView != null) {
                        scoreView.setText("-");
                    }
                }
            }
            // Runs after the block above, so for a null or empty category the gray "-" and the
            // removed icon are what remain.
            CharSequence category = detail.getLEAD_CATEGORY_s();
            if (category == null || category.length() == 0) {
                TextView scoreView = viewHolder.getLeadScoreText();
                if (scoreView != null) {
                    scoreView.setText("-");
                    scoreView.setTextColor(ContextCompat.getColor(context, R.color.colorGray));
                }
                ImageView scoreIcon = viewHolder.getLeadScoreIcon();
                if (scoreIcon != null) {
                    scoreIcon.setImageDrawable(null);
                }
            }
            Locale locale = Locale.ENGLISH;
            // The 'Z' is matched as literal text, so the timestamp is read in the device's default
            // time zone. A missing value or text in any other shape leaves the date empty.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale);
            // Output is day, month and four-digit year joined by slashes, e.g. day 7 of month 3
            // prints as 07/03/ followed by the year.
            DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", locale);
            TextView dateView = viewHolder.getDate();
            if (dateView != null) {
                // Starts empty, so a null date clears text left from a recycled holder, just as a
                // parse failure does.
                String createdText = "";
                if (detail.getCREATED_dt() != null) {
                    try {
                        createdText = outputFormat.format(inputFormat.parse(detail.getCREATED_dt()));
                    } catch (ParseException e) {
                        createdText = "";
                    }
                }
                dateView.setText(createdText);
            }
            TextView variantView = viewHolder.getVariant();
            if (variantView != null) {
                variantView.setText(detail.getPL_NAME_s());
            }
            View moreView = viewHolder.getMoreImage();
            if (moreView != null) {
                // The handler captures this bind's detail and reads the menu titles from
                // MenuOptions on each tap.
                moreView.setOnClickListener(view -> showPopupMenu(viewHolder, MenuOptions.Companion.getMenuItems(), detail));
            }
            // Listeners are set on every bind and replace those left from the holder's previous
            // item.
            bindClickListeners(viewHolder, detail);
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }
    
    /**
     * Binds card taps to the details screen and each contact icon to its action, all for the given
     * detail. Both the card's inner layout and its root open the details screen, so a tap on
     * either one reaches it.
     */
    public final void bindClickListeners(BookingListAdapter3.BookingViewHolder viewHolder, Detail detail) {
        View cardLayout = viewHolder.getCardLayout();
        if (cardLayout != null) {
            cardLayout.setOnClickListener(view -> openOptyDetails(detail));
        }
        View cardRoot = viewHolder.getCardRoot();
        if (cardRoot != null) {
            cardRoot.setOnClickListener(view -> openOptyDetails(detail));
        }
        View msgImage = viewHolder.getMsgImage();
        if (msgImage != null) {
            msgImage.setOnClickListener(view -> sendMessage(detail));
        }
        View mailImage = viewHolder.getMailImage();
        if (mailImage != null) {
            mailImage.setOnClickListener(view -> sendMail(detail));
        }
        View callImage = viewHolder.getCallImage();
        if (callImage != null) {
            callImage.setOnClickListener(view -> callCustomer(detail));
        }
        View whatsappImage = viewHolder.getWhatsappImage();
        if (whatsappImage != null) {
            whatsappImage.setOnClickListener(view -> openWhatsApp(detail));
        }
        View telegramImage = viewHolder.getTelegramImage();
        if (telegramImage != null) {
            telegramImage.setOnClickListener(view -> openTelegram(detail, viewHolder));
        }
    }
    
    private void openOptyDetails(Detail detail) {
        // The whole Detail goes into the extra named "data", so Detail has to be Serializable or
        // Parcelable for putExtra to accept it.
        context.startActivity(new Intent(context, OptyDetailsActivity.class).putExtra("data", detail));
    }
    
    /**
     * Opens the chat for the contact's mobile number, then closes the card's swipe layout. None of
     * the other contact actions closes it.
     */
    private void openTelegram(Detail detail, BookingListAdapter3.BookingViewHolder viewHolder) {
        ContactActions.INSTANCE.openTelegram(context, detail.getPR_CONTACT_CELL_PH_NUM_s());
        SwipeRevealLayout layout = viewHolder.getSwipeLayout();
        if (layout != null) {
            layout.close(true);
        }
    }
    
    /**
     * Gives the helper a message built from the record id, e.g. ROW_ID 42 gives "OptyID: 42". The
     * mobile number, the lead id and three user fields go with it.
     */
    private void sendMessage(Detail detail) {
        ContactActions helper = ContactActions.INSTANCE;
        String message = "OptyID: " + detail.getROW_ID();
        String phone = detail.getPR_CONTACT_CELL_PH_NUM_s();
        // The session's user data is fetched again for each field, and each read is null-guarded,
        // so missing user data passes nulls instead of failing.
        SessionManager.Companion session = SessionManager.Companion;
        Data userData = session.getInstance().getUserData();
        String login = userData != null ? userData.getUser_login_s() : null;
        Data userData1 = session.getInstance().getUserData();
        String positionType = userData1 != null ? userData1.getPostn_type_cd() : null;
        String leadId = detail.getLEAD_ID_s();
        Data userData2 = session.getInstance().getUserData();
        helper.sendSms(context, message, phone, login, positionType, leadId,
                userData2 != null ? userData2.getDivision_id() : null);
    }
    
    private void sendMail(Detail detail) {
        ContactActions helper = ContactActions.INSTANCE;
        // A null email address makes the tap do nothing, before the helper runs. The
        // first text argument is passed empty.
        String email = detail.getPR_CONTACT_EMAIL_ADDR_s();
        if (email == null) {
            return;
        }
        // Passes the same user fields as sendMessage, read the same way.
        SessionManager.Companion session = SessionManager.Companion;
        Data userData = session.getInstance().getUserData();
        String login = userData != null ? userData.getUser_login_s() : null;
        Data userData1 = session.getInstance().getUserData();
        String positionType = userData1 != null ? userData1.getPostn_type_cd() : null;
        String leadId = detail.getLEAD_ID_s();
        Data userData2 = session.getInstance().getUserData();
        helper.sendEmail(context, "", email, login, positionType, leadId,
                userData2 != null ? userData2.getDivision_id() : null);
    }
    
    /**
     * Same argument pattern as sendMessage, minus the message text.
     */
    private void callCustomer(Detail detail) {
        ContactActions helper = ContactActions.INSTANCE;
        String phone = detail.getPR_CONTACT_CELL_PH_NUM_s();
        SessionManager.Companion session = SessionManager.Companion;
        Data userData = session.getInstance().getUserData();
        String login = userData != null ? userData.getUser_login_s() : null;
        Data userData1 = session.getInstance().getUserData();
        String positionType = userData1 != null ? userData1.getPostn_type_cd() : null;
        String leadId = detail.getLEAD_ID_s();
        Data userData2 = session.getInstance().getUserData();
        helper.call(context, phone, login, positionType, leadId,
                userData2 != null ? userData2.getDivision_id() : null);
    }
    
    private void openWhatsApp(Detail detail) {
        ContactActions helper = ContactActions.INSTANCE;
        String phone = detail.getPR_CONTACT_CELL_PH_NUM_s();
        SessionManager.Companion session = SessionManager.Companion;
        Data userData = session.getInstance().getUserData();
        // String.valueOf turns a null field into the text "null". Unlike the other actions, this
        // one therefore never passes null for the three user fields; the phone and lead id can
        // still be null.
        String login = String.valueOf(userData != null ? userData.getUser_login_s() : null);
        Data userData1 = session.getInstance().getUserData();
        String positionType = String.valueOf(userData1 != null ? userData1.getPostn_type_cd() : null);
        String leadId = detail.getLEAD_ID_s();
        Data userData2 = session.getInstance().getUserData();
        helper.openChat(context, phone, login, positionType, leadId,
                String.valueOf(userData2 != null ? userData2.getDivision_id() : null));
    }
    
    /**
     * Anchors the menu to the holder's more icon and adds each title in list order without an id,
     * so clicks can only be told apart by title.
     */
    public final void showPopupMenu(BookingListAdapter3.BookingViewHolder viewHolder, java.util.ArrayList<java.lang.String> menuItem, Detail detail) {
        PopupMenu popupMenu = new PopupMenu(context, viewHolder.getMoreImage());
        for (String title : menuItem) {
            popupMenu.getMenu().add(title);
        }
        popupMenu.setOnMenuItemClickListener(item -> handleMenuItem(detail, item));
        popupMenu.show();
    }
    
    private boolean handleMenuItem(Detail detail, MenuItem item) {
        // The choice is matched by exact title text, and other titles do nothing here.
        if (Objects.equals(item.getTitle(), "Activity Log")) {
            listener.onActivityLogRequested(detail);
        }
        // Returns false for every title, so the click is always reported as not consumed.
        return false;
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    /**
     * Appends and notifies only the new last index: with 4 items, adding one notifies position 4.
     */
    public final void addItem(Detail result) {
        items.add(result);
        notifyItemInserted(items.size() - 1);
    }
    
    public final void addItems(java.util.List<Detail> resultList) {
        // Sends one insert notification per item, and an empty list changes nothing.
        for (Detail detail : resultList) {
            addItem(detail);
        }
    }
    
    /**
     * Pair with restoreState, using the same Bundle, so the state store's contents carry over when
     * the host is recreated.
     */
    public final void saveState(Bundle outState) {
        viewBinder.saveStates(outState);
    }
    
    public final void restoreState(Bundle savedInstanceState) {
        viewBinder.restoreStates(savedInstanceState);
    }
    
    /**
     * Same count as getItemCount.
     */
    public final int getDataSize() {
        return items.size();
    }
    
    // Rethrows checked exceptions (such as date parse failures) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is inferred at the call, so the cast is unchecked and the original
        // throwable leaves as it is. The method never returns, and its RuntimeException return
        // type only lets the caller write throw.
        throw (T) thrown;
    }
    
    /**
     * Looks up each row view once, when the holder is created, so binding only reads fields. A
     * missing id leaves its field null, and each getter returns its field as is.
     */
    public final class BookingViewHolder extends RecyclerView.ViewHolder {
        public TextView customerName;
        public CardView cardRoot;
        public TextView optyId;
        public TextView phone;
        public TextView date;
        public TextView variant;
        public TextView number;
        public ImageView msgImage;
        public ImageView mailImage;
        public ImageView callImage;
        public ImageView whatsappImage;
        public RelativeLayout cardLayout;
        public TextView stage;
        public SwipeRevealLayout swipeLayout;
        public ImageView telegramImage;
        public ImageView moreImage;
        public ImageView classificationImage;
        public ImageView leadScoreIcon;
        public TextView leadScoreText;
        
        public BookingViewHolder(View view) {
            super(view);
            customerName = (TextView) view.findViewById(R.id.booking_cust_name);
            cardRoot = (CardView) view.findViewById(R.id.booking_cardRelRoot);
            optyId = (TextView) view.findViewById(R.id.booking_opty_id);
            phone = (TextView) view.findViewById(R.id.booking_phone);
            date = (TextView) view.findViewById(R.id.booking_date);
            variant = (TextView) view.findViewById(R.id.booking_varient_txt);
            number = (TextView) view.findViewById(R.id.bookingNumberTxt);
            msgImage = (ImageView) view.findViewById(R.id.msgImg);
            mailImage = (ImageView) view.findViewById(R.id.mailImg);
            callImage = (ImageView) view.findViewById(R.id.callImg);
            whatsappImage = (ImageView) view.findViewById(R.id.whatsappImg);
            cardLayout = (RelativeLayout) view.findViewById(R.id.bookingCardRL);
            stage = (TextView) view.findViewById(R.id.slaesStage);
            swipeLayout = (SwipeRevealLayout) view.findViewById(R.id.swipe_layout_1);
            telegramImage = (ImageView) view.findViewById(R.id.telegramClick);
            moreImage = (ImageView) view.findViewById(R.id.imgMore);
            classificationImage = (ImageView) view.findViewById(R.id.leadClassificationImg);
            leadScoreIcon = (ImageView) view.findViewById(R.id.lead_score_icon);
            leadScoreText = (TextView) view.findViewById(R.id.tv_lead_score_val);
        }
        
        public final RelativeLayout getCardLayout() {
            return cardLayout;
        }
        
        public final TextView getNumber() {
            return number;
        }
        
        public final ImageView getCallImage() {
            return callImage;
        }
        
        public final ImageView getMailImage() {
            return mailImage;
        }
        
        public final ImageView getMoreImage() {
            return moreImage;
        }
        
        public final ImageView getLeadScoreIcon() {
            return leadScoreIcon;
        }
        
        public final ImageView getClassificationImage() {
            return classificationImage;
        }
        
        public final TextView getLeadScoreText() {
            return leadScoreText;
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
        
        public final TextView getVariant() {
            return variant;
        }
        
        public final CardView getCardRoot() {
            return cardRoot;
        }
        
        public final TextView getStage() {
            return stage;
        }
        
        public final ImageView getMsgImage() {
            return msgImage;
        }
        
        public final SwipeRevealLayout getSwipeLayout() {
            return swipeLayout;
        }
        
        public final ImageView getTelegramImage() {
            return telegramImage;
        }
        
        public final TextView getCustomerName() {
            return customerName;
        }
        
        public final ImageView getWhatsappImage() {
            return whatsappImage;
        }
    }
    
    /**
     * Implemented by the host to react when Activity Log is picked from a row's popup menu, and it
     * receives that row's Detail.
     */
    public interface ActivityLogListener {
        
        void onActivityLogRequested(Detail detail);
    }
}
