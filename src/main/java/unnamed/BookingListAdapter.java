/*
 * Shows a growing list of Detail records as RecyclerView rows inflated from booking_list_item,
 * filling in name, ID, phone, stage, classification and score icons, and a creation date. Each
 * bind registers the row's swipe layout with a ResultStateStore under its position and wires the
 * click handlers. Tapping the card opens OptyDetailsActivity. The contact icons pass the contact,
 * plus user fields read from SessionManager, to ContactActions. The overflow menu reports
 * "Activity Log" picks through ItemClickListener. Items are only appended here, each with its own
 * insertion notice, and saveState and restoreState forward a Bundle to the store.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.searchmodel.Detail;
import com.peldera.myleadsanalytics.ui.opty_details.OptyDetailsActivity;
import com.peldera.myleadsanalytics.utils.swipeview.SwipeRevealLayout;


import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class BookingListAdapter extends RecyclerView.Adapter<BookingListAdapter.BookingViewHolder> {
    /**
     * Used to load drawables and colors, to start activities and to anchor popup menus, so it must
     * be a Context that can start an Activity.
     */
    public final Context context;
    public final int mode;
    public final ItemClickListener listener;
    /**
     * Backs getItemCount and countItems; every row's counter also reads the total stored on
     * element 0 of this list.
     */
    public ArrayList<Detail> items = new ArrayList<Detail>();
    /**
     * Holds swipe state per row, keyed by the row position as a string; bound on every bind and
     * saved or restored through saveState and restoreState.
     */
    public final ResultStateStore viewBinderHelper = new ResultStateStore();

    public BookingListAdapter(Context context, int mode, ItemClickListener listener) {
        this.context = context;
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * Adds the elements one by one so each gets its own notifyItemInserted; an empty list changes
     * nothing and sends no notice.
     */
    public final void addItems(List<Detail> resultList) {
        for (Detail result : resultList) {
            addItem(result);
        }
    }

    /**
     * Appends at the end and notifies that index, e.g. adding to a list of 2 items notifies
     * position 2.
     */
    public final void addItem(Detail result) {
        items.add(result);
        notifyItemInserted(items.size() - 1);
    }

    public final int countItems() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BookingViewHolder viewHolder, int pos) {
        // The key is the position, not the record, so stored swipe state follows whatever record
        // sits at that position when the holder is reused.
        viewBinderHelper.bind(viewHolder.getSwipeLayout(), String.valueOf(pos));
        Detail result = items.get(pos);

        TextView customerNameText = viewHolder.getCustomerNameText();
        // Joins first and last name with one space; if a getter returns null, string concatenation
        // prints the text "null" in its place.
        if (customerNameText != null)
            customerNameText.setText(result.getPR_CONTACT_FST_NAME_s() + " " + result.getPR_CONTACT_LAST_NAME_s());
        TextView optyIdText = viewHolder.getOptyIdText();
        if (optyIdText != null)
            optyIdText.setText(result.getROW_ID());
        TextView phoneText = viewHolder.getPhoneText();
        if (phoneText != null)
            phoneText.setText(result.getPR_CONTACT_CELL_PH_NUM_s());
        TextView numberText = viewHolder.getNumberText();
        // Shows the one-based position over the total carried by the first item, e.g. position 4
        // with a total of 50 shows "5/50".
        if (numberText != null)
            numberText.setText((pos + 1) + "/" + items.get(0).getTotal());


        // An empty or null stage is written as "" so a reused holder does not keep the previous
        // record's stage.
        if (!TextUtils.isEmpty(result.getSTAGE_NAME_s())) {
            TextView stageText = viewHolder.getStageText();
            if (stageText != null)
                stageText.setText(result.getSTAGE_NAME_s());
        } else if (viewHolder.getStageText() != null) {
            viewHolder.getStageText().setText("");
        }

        // Picks the icon by exact, case-sensitive match against LeadCategory display names. HOT
        // and HOT_PLUS share the hot icon, any other non-null text gets tobeupdatedicon, and null
        // clears the image.
        String classification = result.getLEAD_CLASSIFICATION_s();
        if (classification != null) {
            ImageView img = viewHolder.getClassificationImage();

            if (classification.equals(LeadCategory.SUPER_HOT.displayName())) {
                if (img != null)
                    img.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_super_hot_icon,null));
            } else if (classification.equals(LeadCategory.HOT.displayName())) {
                if (img != null)
                    img.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.ic_hot_icon,null));
            } else if (classification.equals(LeadCategory.HOT_PLUS.displayName())) {
                if (img != null)
                    img.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.ic_hot_icon,null));
            } else if (classification.equals(LeadCategory.WARM.displayName())) {
                if (img != null)
                    img.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.warm_icon,null));
            } else if (classification.equals(LeadCategory.COLD.displayName())) {
                if (img != null)
                    img.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.cold_icon,null));
            } else {
                if (img != null)
                    img.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.tobeupdatedicon,null));
            }
        } else if (viewHolder.getClassificationImage() != null) {
            viewHolder.getClassificationImage().setImageDrawable(null);
        }

        // A matched category sets the score text, its color and its icon. A non-empty category
        // that matches nothing only sets the text to "-", so the color and icon keep what the
        // holder had before.
        if (result.getLEAD_CATEGORY_s() != null) {
            String category = result.getLEAD_CATEGORY_s();
            TextView scoreText = viewHolder.getScoreText();
            ImageView scoreIcon = viewHolder.getScoreIcon();
            if (category.equals(LeadCategory.HIGH.displayName())) {
                if (scoreText != null) {
                    scoreText.setText(R.string.lead_high_score);
                    scoreText.setTextColor(ContextCompat.getColor(context, R.color.high_score));
                }
                if (scoreIcon != null)
                    scoreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.ic_lead_high,null));
            } else if (category.equals(LeadCategory.MEDIUM.displayName())) {
                if (scoreText != null) {
                    scoreText.setText(R.string.lead_medium_score);
                    scoreText.setTextColor(ContextCompat.getColor(context, R.color.medium_score));
                }
                if (scoreIcon != null)
                    scoreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.ic_lead_med,null));
            } else if (category.equals(LeadCategory.LOW.displayName())) {
                if (scoreText != null) {
                    scoreText.setText(R.string.lead_low_score);
                    scoreText.setTextColor(ContextCompat.getColor(context, R.color.low_score));
                }
                if (scoreIcon != null)
                    scoreIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.ic_lead_low,null));
            } else {
                if (scoreText != null)
                    scoreText.setText("-");
            }
        }

        // Runs after the block above and covers both null and empty categories: gray "-" text and
        // no icon, so reused rows are fully reset.
        if (TextUtils.isEmpty(result.getLEAD_CATEGORY_s())) {
            TextView scoreText = viewHolder.getScoreText();
            if (scoreText != null) {
                scoreText.setText("-");
                scoreText.setTextColor(ContextCompat.getColor(context, R.color.colorGray));
            }
            ImageView scoreIcon = viewHolder.getScoreIcon();
            if (scoreIcon != null)
                scoreIcon.setImageDrawable(null);
        }

        // Turns a yyyy-MM-dd'T'HH:mm:ss'Z' string into dd/MM/yyyy. The Z is matched as literal
        // text, so both formats use the same default zone and the day, month and year come out as
        // written. A null date shows blank.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        TextView dateText = viewHolder.getDateText();
        if (dateText != null) {
            try {
                dateText.setText(result.getCREATED_dt() == null ? "" : sdf2.format(sdf1.parse(result.getCREATED_dt())));
            } catch (ParseException e) {
                // A creation date that does not match the pattern leaves the date blank.
                dateText.setText("");
            }
        }
        TextView variantText = viewHolder.getVariantText();
        if (variantText != null)
            variantText.setText(result.getPL_NAME_s());

        // Listeners are attached again on every bind so that they capture this bind's record and
        // position rather than those of a recycled row.
        bindClickListeners(viewHolder, result, pos);
    }

    @NonNull
    @Override
    public BookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.booking_list_item, parent, false);
        return new BookingViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each lambda closes over the record given here. Views missing from the layout are null and
     * are skipped, so such a row just lacks that action.
     */
    public final void bindClickListeners(BookingViewHolder holder, Detail result, int pos) {
        RelativeLayout cardLayout = holder.getCardLayout();
        if (cardLayout != null)
            cardLayout.setOnClickListener(v -> openDetails(result));
        CardView cardRoot = holder.getCardRoot();
        if (cardRoot != null)
            cardRoot.setOnClickListener(v -> openDetails(result));
        ImageView msgImage = holder.getMsgImage();
        if (msgImage != null)
            msgImage.setOnClickListener(v -> shareOpportunity(result));
        ImageView mailImage = holder.getMailImage();
        if (mailImage != null)
            mailImage.setOnClickListener(v -> sendEmail(result));
        ImageView callImage = holder.getCallImage();
        if (callImage != null)
            callImage.setOnClickListener(v -> callContact(result));
        try {
            ImageView whatsappImage = holder.getWhatsappImage();
            if (whatsappImage != null)
                whatsappImage.setOnClickListener(v -> sendWhatsApp(result));
        } catch (Exception e) {}

        ImageView telegramImage = holder.getTelegramImage();
        if (telegramImage != null)
            telegramImage.setOnClickListener(v -> sendTelegram(result));

        // The menu entries are fetched from MenuOptions on each tap, not at bind time.
        ImageView moreImage = holder.getMoreImage();
        if (moreImage != null)
            moreImage.setOnClickListener(v -> {
                moreCLick(holder, MenuOptions.Companion.getMenuItems(), result, pos);
            });
    }

    /**
     * Sends the whole record as the "data" extra, so Detail must be a type putExtra accepts, such
     * as Parcelable or Serializable.
     */
    private void openDetails(Detail result) {
        context.startActivity(new Intent(context, OptyDetailsActivity.class).putExtra("data", result));
    }

    /**
     * Sends an SMS whose text is "OptyID: " plus the row ID, together with the signed-in user's
     * login, position type and division.
     */
    private void shareOpportunity(Detail result) {
        String text = "OptyID: " + result.getROW_ID();
        String phone = result.getPR_CONTACT_CELL_PH_NUM_s();
        // The session user data is read again before each field. When a read returns null, that
        // argument is passed as null rather than aborting the action.
        Data data = SessionManager.SESSION.getInstance().getUserData();
        String userLogin = data != null ? data.getUser_login_s() : null;
        data = SessionManager.SESSION.getInstance().getUserData();
        String positionType = data != null ? data.getPostn_type_cd() : null;
        String leadId = result.getLEAD_ID_s();
        data = SessionManager.SESSION.getInstance().getUserData();
        ContactActions.INSTANCE.sendSms(context, text, phone, userLogin, positionType, leadId, data != null ? data.getDivision_id() : null);
    }

    private void sendEmail(Detail result) {
        String email = result.getPR_CONTACT_EMAIL_ADDR_s();
        // A row without an e-mail address starts no mail action.
        if (email == null)
            return;
        Data data = SessionManager.SESSION.getInstance().getUserData();
        String userLogin = data != null ? data.getUser_login_s() : null;
        data = SessionManager.SESSION.getInstance().getUserData();
        String positionType = data != null ? data.getPostn_type_cd() : null;
        String leadId = result.getLEAD_ID_s();
        data = SessionManager.SESSION.getInstance().getUserData();
        ContactActions.INSTANCE.sendEmail(context, "", email, userLogin, positionType, leadId, data != null ? data.getDivision_id() : null);
    }

    /**
     * Same session lookups as shareOpportunity, here used to call the contact's mobile number
     * through ContactActions.
     */
    private void callContact(Detail result) {
        String phone = result.getPR_CONTACT_CELL_PH_NUM_s();
        Data data = SessionManager.SESSION.getInstance().getUserData();
        String userLogin = data != null ? data.getUser_login_s() : null;
        data = SessionManager.SESSION.getInstance().getUserData();
        String positionType = data != null ? data.getPostn_type_cd() : null;
        String leadId = result.getLEAD_ID_s();
        data = SessionManager.SESSION.getInstance().getUserData();
        ContactActions.INSTANCE.call(context, phone, userLogin, positionType, leadId, data != null ? data.getDivision_id() : null);
    }

    /**
     * Opens a chat for the contact's mobile number, passing the same three session fields and the
     * lead ID.
     */
    private void sendWhatsApp(Detail result) {
        String phone = result.getPR_CONTACT_CELL_PH_NUM_s();
        Data data = SessionManager.SESSION.getInstance().getUserData();
        String userLogin = data != null ? data.getUser_login_s() : null;
        data = SessionManager.SESSION.getInstance().getUserData();
        String positionType = data != null ? data.getPostn_type_cd() : null;
        String leadId = result.getLEAD_ID_s();
        data = SessionManager.SESSION.getInstance().getUserData();
        ContactActions.INSTANCE.openChat(context, phone, userLogin, positionType, leadId, data != null ? data.getDivision_id() : null);
    }

    /**
     * Only the phone number is passed; no session fields or lead ID.
     */
    private void sendTelegram(Detail result) {
        ContactActions.INSTANCE.openTelegram(context, result.getPR_CONTACT_CELL_PH_NUM_s());
    }

    private void moreCLick(BookingViewHolder holder, ArrayList<String> menuItems, Detail result, int pos) {
        showPopupMenu(holder, menuItems, result, pos);
    }

    /**
     * Hands the bundle to the swipe-state store, which reads back states written by an earlier
     * saveState.
     */
    public final void restoreState(Bundle savedInstanceState) {
        viewBinderHelper.restoreStates(savedInstanceState);
    }

    /**
     * Writes every tracked swipe state into outState so that restoreState can bring them back.
     */
    public final void saveState(@NotNull Bundle outState) {
        viewBinderHelper.saveStates(outState);
    }

    /**
     * Anchors a menu at the row's more icon and adds each string as an entry title. Only a title
     * equal to "Activity Log" reaches the listener, with this bind's record and position.
     * Returning false marks the click as not consumed.
     */
    public final void showPopupMenu(BookingViewHolder holder, ArrayList<String> menuItems, Detail detail, int pos) {
        PopupMenu popupMenu = new PopupMenu(context, holder.getMoreImage());

        for (String str : menuItems) {
            popupMenu.getMenu().add(str);
        }

        popupMenu.setOnMenuItemClickListener(item -> {
            if ("Activity Log".equals(item.getTitle()))
                listener.onItemAction(detail, pos);
            return false;
        });

        popupMenu.show();
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Looks up each child view once by ID. An ID missing from the layout leaves its field null,
     * which is why every use in the adapter checks the getter for null.
     */
    public final class BookingViewHolder extends RecyclerView.ViewHolder {
        public TextView customerName;
        public CardView cardRoot;
        public TextView optyIdText;
        public TextView phoneText;
        public TextView dateText;
        public TextView variantText;
        public TextView numberText;
        public ImageView msgImage;
        public ImageView mailImage;
        public ImageView callImage;
        public ImageView whatsappImage;
        public RelativeLayout cardLayout;
        public TextView stageText;
        public SwipeRevealLayout swipeLayout;
        public ImageView telegramImage;
        public ImageView moreImage;
        public ImageView classificationImage;

        public ImageView scoreIcon;
        public TextView scoreText;

        public BookingViewHolder(View view) {
            super(view);

            customerName = view.findViewById(R.id.booking_cust_name);
            cardRoot = view.findViewById(R.id.booking_cardRelRoot);
            optyIdText = view.findViewById(R.id.booking_opty_id);

            phoneText = view.findViewById(R.id.booking_phone);
            dateText = view.findViewById(R.id.booking_date);
            variantText = view.findViewById(R.id.booking_varient_txt);
            numberText = view.findViewById(R.id.bookingNumberTxt);
            msgImage = view.findViewById(R.id.msgImg);
            mailImage = view.findViewById(R.id.mailImg);
            callImage = view.findViewById(R.id.callImg);
            whatsappImage = view.findViewById(R.id.whatsappImg);
            cardLayout = (RelativeLayout) view.findViewById(R.id.bookingCardRL);
            stageText = view.findViewById(R.id.slaesStage);
            swipeLayout = view.findViewById(R.id.swipe_layout_1);
            telegramImage = view.findViewById(R.id.telegramClick);
            moreImage = view.findViewById(R.id.imgMore);
            classificationImage = view.findViewById(R.id.leadClassificationImg);

            scoreIcon = view.findViewById(R.id.lead_score_icon);
            scoreText = view.findViewById(R.id.tv_lead_score_val);
        }

        public final ImageView getScoreIcon() {
            return scoreIcon;
        }

        public final TextView getScoreText() {
            return scoreText;
        }

        public final ImageView getClassificationImage() {
            return classificationImage;
        }

        public final TextView getOptyIdText() {
            return optyIdText;
        }

        public final ImageView getTelegramImage() {
            return telegramImage;
        }

        public final SwipeRevealLayout getSwipeLayout() {
            return swipeLayout;
        }

        public final TextView getStageText() {
            return stageText;
        }

        public final ImageView getMoreImage() {
            return moreImage;
        }

        public final RelativeLayout getCardLayout() {
            return cardLayout;
        }

        public final TextView getNumberText() {
            return numberText;
        }

        public final ImageView getCallImage() {
            return callImage;
        }

        public final ImageView getWhatsappImage() {
            return whatsappImage;
        }

        public final ImageView getMailImage() {
            return mailImage;
        }

        public final CardView getCardRoot() {
            return cardRoot;
        }

        public final TextView getPhoneText() {
            return phoneText;
        }

        public final TextView getDateText() {
            return dateText;
        }

        public final TextView getVariantText() {
            return variantText;
        }

        public final TextView getCustomerNameText() {
            return customerName;
        }

        public final ImageView getMsgImage() {
            return msgImage;
        }

    }

    /**
     * Called from the overflow menu's "Activity Log" entry with the record and the position it had
     * when the row was bound.
     */
    public interface ItemClickListener {
        void onItemAction(Detail result, int pos);
    }
}
