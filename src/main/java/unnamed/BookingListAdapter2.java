/*
 * Shows a list of Detail records as cards, appended through addItem and addAll. onBindViewHolder
 * fills each card from its Detail and skips any view the layout lacks. The contact icons pass
 * ContactActions the row's phone, e-mail and lead id, together with the session's login, position
 * type and division. Card taps open OptyDetailsActivity, and the more icon opens a popup whose
 * Activity Log entry goes to the OnActivityLogListener. Each row's swipe state sits in a
 * ResultStateStore keyed by position, which the host carries across recreation through saveState
 * and restoreState.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.searchmodel.Detail;
import com.peldera.myleadsanalytics.ui.opty_details.OptyDetailsActivity;
import com.peldera.myleadsanalytics.utils.swipeview.SwipeRevealLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * This class binds Detail rows into swipeable booking cards, with contact actions and a popup
 * menu.
 */
public final class BookingListAdapter2 extends RecyclerView.Adapter<BookingListAdapter2.BookingViewHolder> {

    /**
     * This is used for resources, colors, startActivity and the popup menu, and is kept for the
     * adapter's whole life.
     */
    public final Context context;

    /**
     * This list is read by position in onBindViewHolder. It is public, so code that changes it
     * directly must notify the adapter itself, or the rows shown no longer match it.
     */
    public ArrayList<Detail> items = new ArrayList<>();
    /**
     * This keeps each row's swipe-open state between rebinds, and through saveStates and
     * restoreStates across a saved instance state.
     */
    public final ResultStateStore viewBinderHelper = new ResultStateStore();
    public final int layoutId;
    public final OnActivityLogListener listener;

    /**
     * This is called from the popup menu when "Activity Log" is chosen, with the row's Detail.
     */
    public interface OnActivityLogListener {
        void onActivityLog(Detail item);
    }

    public BookingListAdapter2(Context context, int layoutId, OnActivityLogListener listener) {
        this.context = context;
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends at the end and notifies only the new last position, so rows already shown are not
     * rebound. With 4 items, adding one stores it at index 4 and notifies position 4.
     */
    public void addItem(Detail result) {
        items.add(result);
        // Each insertion is notified alone, so addAll sends one notification per element rather
        // than one range.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * This appends in iteration order. An empty list changes nothing.
     */
    public void addAll(List<Detail> resultList) {
        for (Detail result : resultList) {
            addItem(result);
        }
    }

    /**
     * This returns the same count as getItemCount.
     */
    public int getSize() {
        return items.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does no view searches.
     * The getters return these fields as they are, null included, and onBindViewHolder reads them
     * only through the getters.
     */
    public final class BookingViewHolder extends RecyclerView.ViewHolder {

        public TextView customerNameText;
        public TextView optyIdText;
        public TextView phoneText;
        public TextView dateText;
        public TextView variantText;
        public TextView stageText;
        public TextView numberText;
        public CardView cardView;
        public ImageView msgIcon, mailIcon, telegramIcon, whatsappIcon, callIcon, moreIcon;
        public ImageView scoreIcon, classificationIcon;
        public TextView scoreText;

        /**
         * onBindViewHolder registers this layout with viewBinderHelper under the row's position
         * key, and the Telegram action closes it after a tap.
         */
        public SwipeRevealLayout swipeLayout;
        public RelativeLayout cardLayout;

        /**
         * findViewById returns null for an id missing from the inflated layout, which is why every
         * view is null-checked before use.
         */
        public BookingViewHolder(View view) {
            super(view);

            customerNameText = view.findViewById(R.id.booking_cust_name);
            cardView = view.findViewById(R.id.booking_cardRelRoot);
            optyIdText = view.findViewById(R.id.booking_opty_id);
            phoneText = view.findViewById(R.id.booking_phone);
            dateText = view.findViewById(R.id.booking_date);
            variantText = view.findViewById(R.id.booking_varient_txt);
            numberText = view.findViewById(R.id.bookingNumberTxt);
            telegramIcon = view.findViewById(R.id.telegramClick);
            msgIcon = view.findViewById(R.id.msgImg);
            mailIcon = view.findViewById(R.id.mailImg);
            callIcon = view.findViewById(R.id.callImg);
            whatsappIcon = view.findViewById(R.id.whatsappImg);
            swipeLayout = view.findViewById(R.id.swipe_layout_1);
            cardLayout = view.findViewById(R.id.bookingCardRL);
            stageText = view.findViewById(R.id.slaesStage);
            moreIcon = view.findViewById(R.id.imgMore);
            classificationIcon = view.findViewById(R.id.leadClassificationImg);
            scoreIcon = view.findViewById(R.id.lead_score_icon);
            scoreText = view.findViewById(R.id.tv_lead_score_val);
        }

        public TextView getCustomerNameText() { return customerNameText; }

        public ImageView getTelegramIcon() { return telegramIcon; }

        public SwipeRevealLayout getSwipeLayout() { return swipeLayout; }

        public ImageView getMsgIcon() { return msgIcon; }

        public RelativeLayout getCardLayout() { return cardLayout; }

        public TextView getOptyIdText() { return optyIdText; }
        public TextView getNumberText() { return numberText; }

        public ImageView getMoreIcon() { return moreIcon; }
        public ImageView getCallIcon() { return callIcon;   }
        public ImageView getMailIcon() { return mailIcon;   }

        public TextView getStageText() { return stageText; }

        public TextView getVariantText() { return variantText; }
        public TextView getScoreText() { return scoreText; }
        public TextView getPhoneText() { return phoneText; }
        public TextView getDateText() { return dateText; }
        public CardView getCardView() { return cardView; }

        public ImageView getScoreIcon() { return scoreIcon; }

        public ImageView getClassificationIcon() { return classificationIcon; }
        public ImageView getWhatsappIcon() { return whatsappIcon; }
    }

    @Override
    public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The view is always inflated from booking_list_item with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.booking_list_item, parent, false);
        return new BookingViewHolder(view);
    }

    /**
     * Fills the card from items at position in a fixed order: swipe binding, name, id, phone,
     * counter, stage, classification, score, date, menu, variant, then click listeners. Stage and
     * classification are cleared when there is no value, because a recycled holder still shows the
     * last row it displayed.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BookingViewHolder viewHolder, int position) {
        // Swipe state is keyed by adapter position as a string, so row 3 uses "3". saveState and
        // restoreState work on the same keys.
        viewBinderHelper.bind(viewHolder.getSwipeLayout(), String.valueOf(position));

        Detail result = items.get(position);

        TextView givenNameTxt = viewHolder.getCustomerNameText();
        if (givenNameTxt!=null) {
            String givenName = result.getPR_CONTACT_FST_NAME_s() + " " + result.getPR_CONTACT_LAST_NAME_s();
            // Null name parts are concatenated as the text "null".
            givenNameTxt.setText(givenName);
        }

        TextView tvOptyId = viewHolder.getOptyIdText();
        if (tvOptyId!=null) {
            String roId = result.getROW_ID();
            // setText with null shows empty text, so a missing row id or phone blanks the field
            // instead of failing.
            tvOptyId.setText(roId);
        }

        TextView phoneTxt = viewHolder.getPhoneText();
        if (phoneTxt!=null) {
            // The same cell number feeds the SMS, call, WhatsApp and Telegram actions in
            // bindItemClicks.
            String cellNum = result.getPR_CONTACT_CELL_PH_NUM_s();
            phoneTxt.setText(cellNum);
        }

        TextView numberTxt = viewHolder.getNumberText();
        if (numberTxt!=null) {
            // The total comes from the first item for every row, so all rows share one
            // denominator. Position 0 with a total of 25 shows "1/25".
            String counter = (position + 1) + "/" + items.get(0).getTotal();
            numberTxt.setText(counter);
        }

        CharSequence stage = result.getSTAGE_NAME_s();
        // A null or empty stage clears the stage text.
        if (viewHolder.getStageText()!=null) {
            // The text is blanked first, so a recycled holder does not keep the previous row's
            // stage when this row has none.
            viewHolder.getStageText().setText("");
        }
        if (stage!=null) {
            // The check is on length only, so a stage made of spaces counts as non-empty and is
            // shown as it is.
            boolean empty = stage.length() == 0;
            if (!empty) {
                TextView stageTxt = viewHolder.getStageText();
                if (stageTxt!=null) {
                    String stageName = result.getSTAGE_NAME_s();
                    stageTxt.setText(stageName);
                }
            }
        }

        String classification = result.getLEAD_CLASSIFICATION_s();
        // A null classification clears the icon. Any other unmatched non-null value gets the
        // to-be-updated icon.
        if (classification != null) {
            ImageView classificationIcon;

            // Each comparison is exact and case-sensitive against a LeadCategory display name.
            // They are tried in this order and the first match wins.
            if (classification.equals(LeadCategory.SUPER_HOT.displayName())) {
                classificationIcon = viewHolder.getClassificationIcon();
                if (classificationIcon!=null) {
                    classificationIcon.setImageDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.ic_super_hot_icon, null));
                }
            } else if (classification.equals(LeadCategory.HOT.displayName())) {
                classificationIcon = viewHolder.getClassificationIcon();
                if (classificationIcon!=null) {
                    classificationIcon.setImageDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.ic_hot_icon, null));
                }
            } else if (classification.equals(LeadCategory.HOT_PLUS.displayName())) {
                classificationIcon = viewHolder.getClassificationIcon();
                if (classificationIcon!=null) {
                    classificationIcon.setImageDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.ic_hot_icon, null));
                }
            } else if (classification.equals(LeadCategory.WARM.displayName())) {
                classificationIcon = viewHolder.getClassificationIcon();
                if (classificationIcon!=null) {
                    classificationIcon.setImageDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.warm_icon, null));
                }
            } else if (classification.equals(LeadCategory.COLD.displayName())) {
                classificationIcon = viewHolder.getClassificationIcon();
                if (classificationIcon!=null) {
                    classificationIcon.setImageDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.cold_icon, null));
                }
            } else {
                classificationIcon = viewHolder.getClassificationIcon();
                if (classificationIcon!=null) {
                    classificationIcon.setImageDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.tobeupdatedicon, null));
                }
            }
        } else if (viewHolder.getClassificationIcon()!=null) {
            // Setting null removes any icon left from the holder's previous row.
            viewHolder.getClassificationIcon().setImageDrawable(null);
        }

        if (result.getLEAD_CATEGORY_s()!=null){
            String category = result.getLEAD_CATEGORY_s();

            // Category strings are compared against the display names, case-sensitively.
            if (category.equals(LeadCategory.HIGH.displayName())) {
                // A recognised category sets three things together: the label string, its matching
                // color and its matching icon.
                TextView scoreTxt = viewHolder.getScoreText();
                if (scoreTxt!=null) {
                    scoreTxt.setText(R.string.lead_high_score);
                }

                scoreTxt = viewHolder.getScoreText();
                if (scoreTxt!=null) {
                    scoreTxt.setTextColor(ContextCompat.getColor(context, R.color.high_score));
                }

                ImageView scoreIcon = viewHolder.getScoreIcon();
                if (scoreIcon!=null) {
                    scoreIcon.setImageDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.ic_lead_high, null));
                }
            }
            else if (category.equals(LeadCategory.MEDIUM.displayName())) {
                TextView scoreTxt = viewHolder.getScoreText();
                if (scoreTxt!=null) {
                    scoreTxt.setText(R.string.lead_medium_score);
                }

                scoreTxt = viewHolder.getScoreText();
                if (scoreTxt!=null) {
                    scoreTxt.setTextColor(ContextCompat.getColor(context, R.color.medium_score));
                }

                ImageView scoreIcon = viewHolder.getScoreIcon();
                if (scoreIcon!=null) {
                    scoreIcon.setImageDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.ic_lead_med, null));
                }
            }
            else if (category.equals(LeadCategory.LOW.displayName())) {
                TextView scoreTxt = viewHolder.getScoreText();
                if (scoreTxt!=null) {
                    scoreTxt.setText(R.string.lead_low_score);
                }

                scoreTxt = viewHolder.getScoreText();
                if (scoreTxt!=null) {
                    scoreTxt.setTextColor(ContextCompat.getColor(context, R.color.low_score));
                }

                ImageView scoreIcon = viewHolder.getScoreIcon();
                if (scoreIcon!=null) {
                    scoreIcon.setImageDrawable(ResourcesCompat.getDrawable(
                            context.getResources(), R.drawable.ic_lead_low, null));
                }
            }
            else {
                TextView scoreTxt = viewHolder.getScoreText();
                if (scoreTxt!=null) {
                    scoreTxt.setText("-");
                }
            }
        }

        // This runs after the category block, so an empty category first gets "-" from the else
        // branch and is then grayed here with its icon cleared. A null category only reaches this
        // block.
        CharSequence leadCat = result.getLEAD_CATEGORY_s();
        boolean empty = leadCat == null || leadCat.length() == 0;
        if (empty) {
            TextView scoreTxt = viewHolder.getScoreText();
            if (scoreTxt!=null) {
                scoreTxt.setText("-");
            }

            scoreTxt = viewHolder.getScoreText();
            if (scoreTxt!=null) {
                scoreTxt.setTextColor(
                        ContextCompat.getColor(context, R.color.colorGray));
            }

            ImageView scoreIcon = viewHolder.getScoreIcon();
            if (scoreIcon!=null) {
                scoreIcon.setImageDrawable(null);
            }
        }

        // Locale.ENGLISH keeps parsing and printing independent of the device locale. The output
        // pattern prints a two-digit day, a two-digit month and a four-digit year, separated by
        // slashes.
        SimpleDateFormat isoInputFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);

        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        TextView dateTxt = viewHolder.getDateText();
        if (dateTxt!=null) {
            String date = null;
            try {
                // The parse pattern quotes Z, so Z is matched as a literal character and no
                // time-zone offset is read. The time part is dropped, and the output keeps only
                // day, month and year.
                date = outputFormat.format(isoInputFormat.parse(result.getCREATED_dt()));
            }
            catch (ParseException | NullPointerException e) {
                // A CREATED_dt that is missing or does not match the input pattern shows "-".
                date = "-";
            }
            dateTxt.setText(date);
        }

        ImageView menuOptions = viewHolder.getMoreIcon();
        if (menuOptions!=null) {
            // The click lambda captures this bind's holder and Detail. It asks MenuOptions for the
            // menu entries again on every click.
            menuOptions.setOnClickListener(v -> {
                showMenu(viewHolder, MenuOptions.Companion.getMenuItems(), result);
            });
        }

        TextView variantText = viewHolder.getVariantText();
        if (variantText!=null) {
            // A null PL_NAME_s shows as empty text.
            variantText.setText(result.getPL_NAME_s());
        }

        // Listeners are set on every bind, so each one captures this position's Detail and
        // replaces the one from the holder's previous item.
        bindItemClicks(viewHolder, result);
    }

    /**
     * Attaches the card, message, mail, call, WhatsApp and Telegram listeners for one row. Session
     * values are read from SessionHolder when a click happens, not at bind time. When the session
     * has no data, login, position type and division are passed as null.
     */
    public void bindItemClicks(BookingViewHolder viewHolder, Detail result){
        View opty = viewHolder.getCardLayout();
        if (opty!=null) {
            // The whole Detail goes in the "data" extra, so it must stay Parcelable or
            // Serializable for putExtra to accept it.
            opty.setOnClickListener(v -> context.startActivity(new Intent(context, OptyDetailsActivity.class).putExtra("data", result)));
        }

        View msg = viewHolder.getMsgIcon();
        if (msg!=null) {
            // The SMS text is "OptyID: " followed by the row id, so row id 7 gives "OptyID: 7".
            // The other arguments are the phone, the session's login, position type, lead id and
            // division, in that order.
            msg.setOnClickListener(v -> ContactActions.INSTANCE.sendSms(
                    context,
                    "OptyID: " + result.getROW_ID(),
                    result.getPR_CONTACT_CELL_PH_NUM_s(),
                    SessionHolder.SESSION.getSession().getData()!=null?SessionHolder.SESSION.getSession().getData().getUser_login_s():null,
                    SessionHolder.SESSION.getSession().getData()!=null?SessionHolder.SESSION.getSession().getData().getPostn_type_cd():null,
                    result.getLEAD_ID_s(),
                    SessionHolder.SESSION.getSession().getData()!=null?SessionHolder.SESSION.getSession().getData().getDivision_id():null)
            );
        }

        View cardView = viewHolder.getCardView();
        if (cardView!=null) {
            // The card view opens the same details screen as the card layout.
            cardView.setOnClickListener(v -> context.startActivity(new Intent(context, OptyDetailsActivity.class).putExtra("data", result)));
        }

        View mail = viewHolder.getMailIcon();
        if (mail!=null) {
            // a row without an e-mail address starts no mail action
            mail.setOnClickListener(v -> {
                // Only a null address skips the mail. An empty address still reaches sendEmail.
                // The second argument is always the empty string.
                if (result.getPR_CONTACT_EMAIL_ADDR_s()!=null) ContactActions.INSTANCE.sendEmail(
                    context,
                    "",
                    result.getPR_CONTACT_EMAIL_ADDR_s(),
                    SessionHolder.SESSION.getSession().getData()!=null?SessionHolder.SESSION.getSession().getData().getUser_login_s():null,
                    SessionHolder.SESSION.getSession().getData()!=null?SessionHolder.SESSION.getSession().getData().getPostn_type_cd():null,
                    result.getLEAD_ID_s(),
                    SessionHolder.SESSION.getSession().getData()!=null?SessionHolder.SESSION.getSession().getData().getDivision_id():null);
            });
        }

        View call = viewHolder.getCallIcon();
        if (call!=null) {
            // The call action gets the same phone, session and lead values as the SMS action, but
            // no message text.
            call.setOnClickListener(v -> ContactActions.INSTANCE.call(
                    context,
                    result.getPR_CONTACT_CELL_PH_NUM_s(),
                    SessionHolder.SESSION.getSession().getData()!=null?SessionHolder.SESSION.getSession().getData().getUser_login_s():null,
                    SessionHolder.SESSION.getSession().getData()!=null?SessionHolder.SESSION.getSession().getData().getPostn_type_cd():null,
                    result.getLEAD_ID_s(),
                    SessionHolder.SESSION.getSession().getData()!=null?SessionHolder.SESSION.getSession().getData().getDivision_id():null)
            );
        }

        View waPost = viewHolder.getWhatsappIcon();
        if (waPost!=null) {
            // The WhatsApp action alone converts the session values with String.valueOf, so a
            // session without data sends the text "null" for login, position type and division
            // instead of null.
            waPost.setOnClickListener(v -> ContactActions.INSTANCE.openChat(
                    context,
                    result.getPR_CONTACT_CELL_PH_NUM_s(),
                    String.valueOf(SessionHolder.SESSION.getSession().getData()!=null?SessionHolder.SESSION.getSession().getData().getUser_login_s():null),
                    String.valueOf(SessionHolder.SESSION.getSession().getData()!=null?SessionHolder.SESSION.getSession().getData().getPostn_type_cd():null),
                    result.getLEAD_ID_s(),
                    String.valueOf(SessionHolder.SESSION.getSession().getData()!=null?SessionHolder.SESSION.getSession().getData().getDivision_id():null))
            );
        }

        ImageView tgClick = viewHolder.getTelegramIcon();
        if (tgClick!=null) {
            // The swipe layout is read when the click happens, not at bind time.
            tgClick.setOnClickListener(v -> {
                // Telegram receives only the phone, with no session or lead values.
                ContactActions.INSTANCE.openTelegram(
                        context,
                        result.getPR_CONTACT_CELL_PH_NUM_s());

                SwipeRevealLayout swipe = viewHolder.getSwipeLayout();
                if (swipe!=null) {
                    // The row is closed only after the Telegram action has been started.
                    swipe.close(true);
                }
            });
        }
    }

    /**
     * This must receive the bundle written by saveState for the swipe states to come back.
     */
    public void restoreState(Bundle savedInstanceState) {
        viewBinderHelper.restoreStates(savedInstanceState);
    }

    /**
     * Writes the swipe states kept by viewBinderHelper into outState, for restoreState to read
     * back from the same bundle.
     */
    public void saveState(Bundle outState) {
        viewBinderHelper.saveStates(outState);
    }

    /**
     * Builds a new PopupMenu on every click, so the entries always follow the options list passed
     * in at that moment.
     */
    public void showMenu(BookingViewHolder holder, ArrayList<String> options, Detail detail){
        // The popup is anchored to the row's more icon.
        PopupMenu popupMenu = new PopupMenu(context, holder.getMoreIcon());
        for (String name : options){
            // Options are added in list order and identified later only by their title.
            popupMenu.getMenu().add(name);
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            // Only a title exactly equal to "Activity Log" reaches the listener. Other options do
            // nothing.
            if(Objects.equals(item.getTitle(), "Activity Log")){
                // detail is the Detail captured when the row was bound, not read again from items
                // at click time.
                listener.onActivityLog(detail);
            }

            // Returning false reports the click as not consumed.
            return false;
        });
        popupMenu.show();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original checked exception propagates
        // unchanged. The RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
