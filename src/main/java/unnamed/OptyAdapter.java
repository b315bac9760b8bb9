/*
 * Shows Detail records as cards in a RecyclerView: each card is coloured by its sales stage,
 * filled with contact, lead score, classification and stage date fields, and given tap handlers
 * for call, SMS, email, share, the more icon and the card itself. Records enter the shared items
 * list through setItems or addItem, and the totalCount passed to setItems is the denominator of
 * each card's position label. A card tap either reports a pending transaction to the
 * OptyActionListener or opens OptyDetailsActivity. A tap on the more icon fetches a quote through
 * QuoteApi, then uses the stage and whether a quote exists to choose a StageMenus option list for
 * a PopupMenu, whose activity log and feedback picks go back to the listener.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupMenu.OnMenuItemClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.opportunity.QuoteRequest;
import com.peldera.myleadsanalytics.data.api.opportunity.QuoteResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.Detail;
import com.peldera.myleadsanalytics.ui.opty_details.OptyDetailsActivity;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * RecyclerView reuses card views, so onBindViewHolder has to set every state that varies per
 * record in both directions. For example, the transaction branch disables the action icons and the
 * other branch re-enables them. Without that reset, a recycled card would keep the look of the
 * record it showed before.
 */
public final class OptyAdapter extends RecyclerView.Adapter<OptyAdapter.OptyViewHolder> {


    /**
     * Supplies colours, drawables, strings, the progress dialog and popup menus, and starts the
     * details screen; all of these go through this one context.
     */
    public final Context context;
    /**
     * Receives the details, activity log, feedback and pending-transaction events that this
     * adapter does not handle itself.
     */
    public OptyActionListener listener;
    /**
     * Backing list for every position; getItemCount, countItems and onBindViewHolder all index
     * into it.
     */
    public ArrayList<Detail> items;
    /**
     * Only written by setItems and only read as the denominator of the position label, so it can
     * differ from items.size().
     */
    public int totalCount;
    /**
     * Built once and shared by every quote lookup; both quote callbacks dismiss it before any menu
     * is shown.
     */
    public ProgressDialog progressDialog;

    /**
     * Starts with an empty list, so nothing is shown until setItems or addItem runs. The dialog
     * cannot be dismissed by the user, so only the quote callbacks close it.
     */
    public OptyAdapter(Context context, OptyActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.please_wait));
    }

    /**
     * Static bridge that lets the anonymous quote callback reach the instance method showPopupMenu
     * with the adapter passed in explicitly.
     */
    private static final void showStageMenu(
        OptyAdapter optyAdapter,
        ArrayList<String> options,
        Detail detail,
        OptyViewHolder viewHolder,
        QuoteResponse payload
    ) {
        optyAdapter.showPopupMenu(options, detail, viewHolder, payload);
    }

    /**
     * Checks the record's status field, not the ACC_STATE_s field that onBindViewHolder uses to
     * grey out the card. A pending record with no ROW_ID does nothing on tap; any other record
     * tells the listener first and then opens the details screen.
     */
    private final void onDetailsClick(Detail result, int position, View view) {
        if (Intrinsics.areEqual(result.getStatus(), "Transaction In Progress")) {
            String rowId = result.getROW_ID();
            if (rowId != null) {
                this.listener.onTransactionPending(rowId, position);
            }
        } else {
            this.listener.onDetailsOpening();
            // The whole Detail goes into the Intent under the key "data", so Detail must be
            // Parcelable or Serializable for this overload of putExtra to accept it.
            this.context.startActivity(new Intent(this.context, OptyDetailsActivity.class).putExtra("data", result));
        }
    }

    /**
     * Logs the call before opening the dialer, using the logged-in user's login and the record's
     * ROW_ID. The phone number is passed to dial even when it is null.
     */
    private final void onCallClick(Detail result, View view) {
        Context context = this.context;
        CallLogger callLogger = CallLogger.INSTANCE;
        Data data = SessionManager.Companion.getInstance().getUserData();
        // With no session user data the argument is null, and String.valueOf turns that into the
        // four-letter text "null" rather than failing.
        callLogger.logCall(context, String.valueOf(data != null ? data.getUser_login_s() : null), result.getROW_ID());
        ContactLauncher.INSTANCE.dial(this.context, result.getPR_CONTACT_CELL_PH_NUM_s(), "", "", "", "");
    }

    /**
     * Skips silently when the record has no cell number. The message text is "OptyId " plus
     * ROW_ID, so a ROW_ID of X1 gives "OptyId X1".
     */
    private final void onSmsClick(Detail result, View view) {
        String phoneNumber = result.getPR_CONTACT_CELL_PH_NUM_s();
        if (phoneNumber != null) {
            ContactLauncher.INSTANCE.sendSms(this.context, phoneNumber, "OptyId " + result.getROW_ID(), "", "", "", "");
        }
    }

    /**
     * Skips when there is no email address. The same "OptyId " text used for SMS goes in as the
     * third argument, after an empty string.
     */
    private final void onEmailClick(Detail result, View view) {
        String emailAddress = result.getPR_CONTACT_EMAIL_ADDR_s();
        if (emailAddress != null) {
            ContactLauncher.INSTANCE.sendEmail(this.context, emailAddress, "", "OptyId " + result.getROW_ID(), "", "", "");
        }
    }

    /**
     * The shared text spells "Opty Id " with a space, unlike the "OptyId " used for SMS and email,
     * and no contact value is checked first.
     */
    private final void onWhatsappClick(Detail result, View view) {
        ContactLauncher.INSTANCE.shareOnWhatsApp(this.context, "Opty Id " + result.getROW_ID());
    }

    /**
     * The stage name is read only for the log line; checkQuoteAndShowMenu decides the menu on its
     * own.
     */
    private final void onMoreClick(Detail result, OptyViewHolder viewHolder, View view) {
        AppLogger appLogger = AppLogger.INSTANCE;
        String stageName = result.getSTAGE_NAME_s();
        // A card with no stage name gets the default menu from the quote lookup.
        appLogger.log("Click" + stageName);
        this.checkQuoteAndShowMenu(result, viewHolder);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Notifies only the new last slot. Adding to an empty list calls notifyItemInserted(0); adding
     * to a list of five calls notifyItemInserted(5).
     */
    public final void addItem(Detail result) {
        this.items.add(result);
        this.notifyItemInserted(this.items.size() - 1);
    }

    /**
     * Appends to the existing list rather than replacing it, while totalCount is overwritten.
     * Calling it twice with 10 results each leaves 20 items.
     */
    public final void setItems(ArrayList<Detail> results, int totalCount) {
        this.totalCount = totalCount;

        for (Detail result : results) {
            this.addItem(result);
        }

        // Runs after the per-item insert notices, so RecyclerView rebinds every visible card,
        // including each position label that depends on the new totalCount.
        this.notifyDataSetChanged();
    }

    // Looks up the quote of the opportunity and then shows the menu that fits its stage
    public final void checkQuoteAndShowMenu(Detail result, OptyViewHolder viewHolder) {
        // A fresh QuoteApi is made on every tap. The menu appears only when its callback fires, so
        // it can show after the user has scrolled away.
        QuoteApi quoteApi = new QuoteApi();
        try {
            String oppId = result.getROW_ID();
            // A missing ROW_ID makes this throw NullPointerException. The catch below then shows
            // the closed-stage menu without any quote request.
            Intrinsics.checkNotNull(oppId);
            QuoteRequest request = new QuoteRequest(oppId, "true");
            quoteApi.fetchQuote(request, new ApiCallback<QuoteResponse, ApiError>() {
                @Override
                public void onSuccess(QuoteResponse responseData) {
                    String created = responseData.getCreated();
                    OptyAdapter.this.progressDialog.dismiss();
                    AppLogger.INSTANCE.log("created " + created);
                    ArrayList<String> options;
                    // Stage names are matched as exact strings, so any change in spelling or case
                    // on the server falls through to the default menu.
                    if (Intrinsics.areEqual(result.getSTAGE_NAME_s(), "02a Pink Form")) {
                        if (created.length() > 0) {
                            options = StageMenus.INSTANCE.pinkFormQuotedOptions();
                            showStageMenu(OptyAdapter.this, options, result, viewHolder, responseData);
                        } else {
                            options = StageMenus.INSTANCE.pinkFormOptions();
                            showStageMenu(OptyAdapter.this, options, result, viewHolder, null);
                        }
                    } else if (Intrinsics.areEqual(result.getSTAGE_NAME_s(), "02 Open Green Form")) {
                        if (created.length() > 0) {
                            options = StageMenus.INSTANCE.greenFormQuotedOptions();
                            showStageMenu(OptyAdapter.this, options, result, viewHolder, responseData);
                        } else {
                            options = StageMenus.INSTANCE.greenFormOptions();
                            showStageMenu(OptyAdapter.this, options, result, viewHolder, null);
                        }
                    } else if (Intrinsics.areEqual(result.getSTAGE_NAME_s(), "03 Open Yellow / Booked")) {
                        // The booked stage always gets the same menu and always receives the
                        // response, whether or not created is empty.
                        options = StageMenus.INSTANCE.bookedOptions();
                        showStageMenu(OptyAdapter.this, options, result, viewHolder, responseData);
                    } else {
                        // Sale Closed and Closed Lost share the closed menu. Every other stage,
                        // including a null stage, gets the default menu.
                        if (!Intrinsics.areEqual(result.getSTAGE_NAME_s(), "06 Sale Closed") && !Intrinsics.areEqual(result.getSTAGE_NAME_s(), "07 Closed Lost")) {
                            options = StageMenus.INSTANCE.defaultOptions();
                        } else {
                            options = StageMenus.INSTANCE.closedOptions();
                        }
                        showStageMenu(OptyAdapter.this, options, result, viewHolder, null);
                    }
                }

                @Override
                public void onFailure(@NotNull ApiError failureData) {
                    ArrayList<String> options;
                    OptyAdapter.this.progressDialog.dismiss();
                    AppLogger.INSTANCE.log("fail");
                    Integer errorCode = failureData.getError_code();
                    if (errorCode != null && errorCode == 203) {
                        String stageName = result.getSTAGE_NAME_s();
                        if (stageName != null) {
                            // Same stage-to-menu mapping as onSuccess, except that pink and green
                            // forms always get their unquoted menus here.
                            switch (stageName) {
                                case "02 Open Green Form":
                                    options = StageMenus.INSTANCE.greenFormOptions();
                                    showStageMenu(OptyAdapter.this, options, result, viewHolder, null);
                                    return;
                                case "07 Closed Lost":
                                    options = StageMenus.INSTANCE.closedOptions();
                                    showStageMenu(OptyAdapter.this, options, result, viewHolder, null);
                                    return;
                                case "02a Pink Form":
                                    options = StageMenus.INSTANCE.pinkFormOptions();
                                    showStageMenu(OptyAdapter.this, options, result, viewHolder, null);
                                    return;
                                case "03 Open Yellow / Booked":
                                    options = StageMenus.INSTANCE.bookedOptions();
                                    showStageMenu(OptyAdapter.this, options, result, viewHolder, null);
                                    return;
                                case "06 Sale Closed":
                                    options = StageMenus.INSTANCE.closedOptions();
                                    showStageMenu(OptyAdapter.this, options, result, viewHolder, null);
                                    return;
                            }
                        }
                        // Reached when the stage is null or matches no case above.
                        options = StageMenus.INSTANCE.defaultOptions();
                        showStageMenu(OptyAdapter.this, options, result, viewHolder, null);
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown before the request is handed off, such as a null ROW_ID,
            // and falls back to the closed-stage menu.
            ArrayList<String> options = StageMenus.INSTANCE.closedOptions();
            this.showPopupMenu(options, result, viewHolder, null);
        }
    }


    /**
     * Returns the same value as getItemCount, for callers outside RecyclerView.
     */
    public final int countItems() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull OptyViewHolder viewHolder, final int position) {
        // position indexes items directly, so items must not shrink between notification and bind.
        final Detail result = this.items.get(position);
        AppLogger.INSTANCE.log(" result " + result);

        // Colour of the left strip follows the sales stage
        String stageName = result.getSTAGE_NAME_s();
        View view = viewHolder.getLeftCategoryView();
        if (view != null) {
            int color;
            // A null stage and any unlisted stage both get blueshades. Vehicle Allotted, Booked
            // and Invoice Printed all share themeyellow.
            if (stageName == null) {
                color = ContextCompat.getColor(this.context, R.color.blueshades);
            } else {
                switch (stageName) {
                    case "04 Vehicle Allotted":
                        color = ContextCompat.getColor(this.context, R.color.themeyellow);
                        break;
                    case "02a Pink Form":
                        color = ContextCompat.getColor(this.context, R.color.lightpink);
                        break;
                    case "02 Open Green Form":
                        color = ContextCompat.getColor(this.context, R.color.themegreen);
                        break;
                    case "03 Open Yellow / Booked":
                        color = ContextCompat.getColor(this.context, R.color.themeyellow);
                        break;
                    case "05 Invoice Printed":
                        color = ContextCompat.getColor(this.context, R.color.themeyellow);
                        break;
                    case "07 Closed Lost":
                        color = ContextCompat.getColor(this.context, R.color.colorGray);
                        break;
                    default:
                        color = ContextCompat.getColor(this.context, R.color.blueshades);
                        break;
                }
            }
            view.setBackgroundColor(color);
        }

        ImageView imageView = viewHolder.getPhoneLinkImage();
        if (imageView != null) {
            imageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_call, null));
        }

        TextView textView = viewHolder.getBookingNumberText();
        if (textView != null) {
            // Position is zero-based, so the third card with totalCount 40 reads "3/40".
            textView.setText((position + 1) + "/" + this.totalCount);
        }

        // Each recognised category sets text, colour and icon together. An unrecognised non-null
        // category only sets the text to "-".
        if (result.getLEAD_CATEGORY_s() != null) {
            String category = result.getLEAD_CATEGORY_s();
            if (Intrinsics.areEqual(category, LeadCategory.HIGH.displayName())) {
                textView = viewHolder.getLeadScoreText();
                if (textView != null) {
                    textView.setText(R.string.lead_high_score);
                }

                textView = viewHolder.getLeadScoreText();
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(this.context, R.color.high_score));
                }

                imageView = viewHolder.getLeadScoreIcon();
                if (imageView != null) {
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_lead_high, null));
                }
            } else if (Intrinsics.areEqual(category, LeadCategory.MEDIUM.displayName())) {
                textView = viewHolder.getLeadScoreText();
                if (textView != null) {
                    textView.setText(R.string.lead_medium_score);
                }

                textView = viewHolder.getLeadScoreText();
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(this.context, R.color.medium_score));
                }

                imageView = viewHolder.getLeadScoreIcon();
                if (imageView != null) {
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_lead_med, null));
                }
            } else if (Intrinsics.areEqual(category, LeadCategory.LOW.displayName())) {
                textView = viewHolder.getLeadScoreText();
                if (textView != null) {
                    textView.setText(R.string.lead_low_score);
                }

                textView = viewHolder.getLeadScoreText();
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(this.context, R.color.low_score));
                }

                imageView = viewHolder.getLeadScoreIcon();
                if (imageView != null) {
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_lead_low, null));
                }
            } else {
                textView = viewHolder.getLeadScoreText();
                if (textView != null) {
                    textView.setText("-");
                }
            }
        }

        CharSequence leadCategory = result.getLEAD_CATEGORY_s();
        // Runs after the block above, so an empty category, which that block treats as
        // unrecognised, also ends with grey text and no icon.
        if (leadCategory == null || leadCategory.length() == 0) {
            textView = viewHolder.getLeadScoreText();
            if (textView != null) {
                textView.setText("-");
            }

            textView = viewHolder.getLeadScoreText();
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this.context, R.color.colorGray));
            }

            imageView = viewHolder.getLeadScoreIcon();
            if (imageView != null) {
                imageView.setImageDrawable(null);
            }
        }

        // While a transaction is in progress the id text is swapped for a loading animation, and
        // every action icon is greyed out and disabled.
        if (Intrinsics.areEqual(result.getACC_STATE_s(), "Transaction In Progress")) {
            textView = viewHolder.getOptyIdText();
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }

            imageView = viewHolder.getOptyIdImage();
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }

            view = viewHolder.getOptyIdLayout();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            // Glide loads the raw loading_dots resource into the id image; checkNotNull throws if
            // the layout has no such image.
            RequestBuilder<Drawable> loadingRequest = Glide.with(this.context).load(R.raw.loading_dots);
            ImageView loadingImage = viewHolder.getOptyIdImage();
            Intrinsics.checkNotNull(loadingImage);
            loadingRequest.into(loadingImage);
            imageView = viewHolder.getPhoneLinkImage();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_call_gray);
            }

            imageView = viewHolder.getPhoneLinkImage();
            if (imageView != null) {
                // A disabled view does not run its click listener, so the listeners attached
                // further down stay inert until a later bind enables the view again.
                imageView.setEnabled(false);
            }

            imageView = viewHolder.getSmsLinkImage();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_message_gray);
            }

            imageView = viewHolder.getSmsLinkImage();
            if (imageView != null) {
                imageView.setEnabled(false);
            }

            imageView = viewHolder.getWhatsappLinkImage();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_whatsapp_gray);
            }

            imageView = viewHolder.getWhatsappLinkImage();
            if (imageView != null) {
                imageView.setEnabled(false);
            }

            imageView = viewHolder.getMailLinkImage();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_email_gray);
            }

            imageView = viewHolder.getMailLinkImage();
            if (imageView != null) {
                imageView.setEnabled(false);
            }

            imageView = viewHolder.getSelectImage();
            if (imageView != null) {
                imageView.setEnabled(false);
            }

            imageView = viewHolder.getSelectImage();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_baseline_more_grey);
            }
        } else {
            // Restores the id text, hides the loading layout, and puts back the normal icons with
            // their enabled state for recycled cards.
            textView = viewHolder.getOptyIdText();
            if (textView != null) {
                textView.setText(result.getROW_ID());
            }

            textView = viewHolder.getOptyIdText();
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            view = viewHolder.getOptyIdLayout();
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            imageView = viewHolder.getPhoneLinkImage();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_call);
            }

            imageView = viewHolder.getPhoneLinkImage();
            if (imageView != null) {
                imageView.setEnabled(true);
            }

            imageView = viewHolder.getSmsLinkImage();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_sms);
            }

            imageView = viewHolder.getSmsLinkImage();
            if (imageView != null) {
                imageView.setEnabled(true);
            }

            imageView = viewHolder.getWhatsappLinkImage();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_whatsapp);
            }

            imageView = viewHolder.getWhatsappLinkImage();
            if (imageView != null) {
                imageView.setEnabled(true);
            }

            imageView = viewHolder.getMailLinkImage();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_email);
            }

            imageView = viewHolder.getMailLinkImage();
            if (imageView != null) {
                imageView.setEnabled(true);
            }

            imageView = viewHolder.getSelectImage();
            if (imageView != null) {
                imageView.setEnabled(true);
            }

            imageView = viewHolder.getSelectImage();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_more_horiz);
            }

            imageView = viewHolder.getPhoneLinkImage();
            if (imageView != null) {
                imageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_call, null));
            }
        }

        String classification = result.getLEAD_CLASSIFICATION_s();
        if (classification != null) {
            // Classification icons: HOT and HOT_PLUS share the same icon, and any other non-null
            // value gets the to-be-updated icon.
            if (Intrinsics.areEqual(classification, LeadCategory.SUPER_HOT.displayName())) {
                imageView = viewHolder.getLeadClassificationImage();
                if (imageView != null) {
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_super_hot_icon, null));
                }
            } else if (Intrinsics.areEqual(classification, LeadCategory.HOT.displayName())) {
                imageView = viewHolder.getLeadClassificationImage();
                if (imageView != null) {
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hot_icon, null));
                }
            } else if (Intrinsics.areEqual(classification, LeadCategory.HOT_PLUS.displayName())) {
                imageView = viewHolder.getLeadClassificationImage();
                if (imageView != null) {
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_hot_icon, null));
                }
            } else if (Intrinsics.areEqual(classification, LeadCategory.WARM.displayName())) {
                imageView = viewHolder.getLeadClassificationImage();
                if (imageView != null) {
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.warm_icon, null));
                }
            } else if (Intrinsics.areEqual(classification, LeadCategory.COLD.displayName())) {
                imageView = viewHolder.getLeadClassificationImage();
                if (imageView != null) {
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.cold_icon, null));
                }
            } else {
                imageView = viewHolder.getLeadClassificationImage();
                if (imageView != null) {
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.tobeupdatedicon, null));
                }
            }
        }

        // A missing classification shows the warm icon, not the to-be-updated icon.
        if (result.getLEAD_CLASSIFICATION_s() == null) {
            imageView = viewHolder.getLeadClassificationImage();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.warm_icon);
            }
        }

        view = viewHolder.getPhoneLinkImage();
        if (view != null) {
            // Each listener captures this bind's result, so rebinding a recycled view replaces the
            // listener and clicks always act on the record currently shown.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    OptyAdapter.this.onCallClick(result, it);
                }
            });
        }

        view = viewHolder.getSmsLinkImage();
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    OptyAdapter.this.onSmsClick(result, it);
                }
            });
        }

        view = viewHolder.getMailLinkImage();
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    OptyAdapter.this.onEmailClick(result, it);
                }
            });
        }

        view = viewHolder.getWhatsappLinkImage();
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    OptyAdapter.this.onWhatsappClick(result, it);
                }
            });
        }

        view = viewHolder.getSelectImage();
        if (view != null) {
            // The holder is passed on so the popup menu can anchor to this card's more icon.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    OptyAdapter.this.onMoreClick(result, viewHolder, it);
                }
            });
        }

        textView = viewHolder.getNameText();
        if (textView != null) {
            // First and last name joined by one space; first name A and last name B give "A B".
            textView.setText(result.getPR_CONTACT_FST_NAME_s() + " " + result.getPR_CONTACT_LAST_NAME_s());
        }

        textView = viewHolder.getOptyIdText();
        if (textView != null) {
            textView.setText(result.getROW_ID());
        }

        textView = viewHolder.getMobileNumberText();
        if (textView != null) {
            textView.setText(result.getPR_CONTACT_CELL_PH_NUM_s());
        }

        textView = viewHolder.getSalesStageText();
        if (textView != null) {
            textView.setText(result.getSTAGE_NAME_s());
        }

        String dateStage = result.getSTAGE_NAME_s();

        // Each stage chooses both the label and the date field it shows. Both date views keep
        // their previous content for a null or unlisted stage.
        if (dateStage != null) {
            switch (dateStage) {
                case "04 Vehicle Allotted":
                    textView = viewHolder.getBookingCreationDateText();
                    if (textView != null) {
                        textView.setText(context.getString(R.string.booking_date_myleads));
                    }

                    textView = viewHolder.getCreationDateText();
                    if (textView != null) {
                        // Reformats a timestamp such as yyyy-MM-dd'T'HH:mm:ss'Z' into
                        // day/month/year with no time part.
                        textView.setText(DateFormatUtils.INSTANCE.reformatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", result.getC2_dt()));
                    }
                    break;

                case "02a Pink Form":
                    textView = viewHolder.getBookingCreationDateText();
                    if (textView != null) {
                        textView.setText(context.getString(R.string.gf_creation_date));
                    }

                    textView = viewHolder.getCreationDateText();
                    if (textView != null) {
                        textView.setText(DateFormatUtils.INSTANCE.reformatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", result.getX_STAGE1_DT_dt()));
                    }
                    break;

                case "02 Open Green Form":
                    textView = viewHolder.getBookingCreationDateText();
                    if (textView != null) {
                        textView.setText(context.getString(R.string.gf_creation_date));
                    }

                    textView = viewHolder.getCreationDateText();
                    if (textView != null) {
                        textView.setText(DateFormatUtils.INSTANCE.reformatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", result.getX_STAGE1_DT_dt()));
                    }
                    break;

                case "03 Open Yellow / Booked":
                    textView = viewHolder.getBookingCreationDateText();
                    if (textView != null) {
                        textView.setText(context.getString(R.string.booking_date_myleads));
                    }

                    textView = viewHolder.getCreationDateText();
                    if (textView != null) {
                        textView.setText(DateFormatUtils.INSTANCE.reformatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", result.getC2_dt()));
                    }
                    break;

                case "05 Invoice Printed":
                    textView = viewHolder.getBookingCreationDateText();
                    if (textView != null) {
                        textView.setText(context.getString(R.string.booking_date_myleads));
                    }

                    textView = viewHolder.getCreationDateText();
                    if (textView != null) {
                        textView.setText(DateFormatUtils.INSTANCE.reformatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", result.getC2_dt()));
                    }
                    break;

                case "06 Sale Closed":
                    textView = viewHolder.getBookingCreationDateText();
                    if (textView != null) {
                        textView.setText(context.getString(R.string.invoice_date));
                    }

                    textView = viewHolder.getCreationDateText();
                    if (textView != null) {
                        // Sale Closed shows C3_dt under the invoice-date label, while Closed Lost
                        // below uses SALE_CLOSE_dt.
                        textView.setText(DateFormatUtils.INSTANCE.reformatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", result.getC3_dt()));
                    }
                    break;

                case "07 Closed Lost":
                    textView = viewHolder.getBookingCreationDateText();
                    if (textView != null) {
                        textView.setText(context.getString(R.string.lost_opty_date));
                    }

                    textView = viewHolder.getCreationDateText();
                    if (textView != null) {
                        textView.setText(DateFormatUtils.INSTANCE.reformatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", result.getSALE_CLOSE_dt()));
                    }
                    break;
            }
        }

        textView = viewHolder.getProductNameText();
        if (textView != null) {
            textView.setText(result.getPL_NAME_s());
        }

        view = viewHolder.getCardRoot();
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Passes the position captured at bind time, which onDetailsClick forwards to
                    // onTransactionPending.
                    OptyAdapter.this.onDetailsClick(result, position, it);
                }
            });
        }

    }

    @NotNull
    @Override
    public OptyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView;
        // attachToRoot is false because RecyclerView attaches the item view itself, while parent
        // still supplies the layout params.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.myleads_list, parent, false);
        AppLogger.INSTANCE.log("items " + items);
        return new OptyViewHolder(itemView);
    }

    // Method to show the PopupMenu
    public final void showPopupMenu(ArrayList<String> options, Detail detail, OptyViewHolder viewHolder, QuoteResponse responseData) {
        AppLogger.INSTANCE.log("show menu");
        // Anchors to the card's more icon, so that icon must exist in the layout.
        PopupMenu popupMenu = new PopupMenu(this.context, viewHolder.getSelectImage());
        Iterator<String> iterator = options.iterator();

        while (iterator.hasNext()) {
            String option = iterator.next();
            // Items are added in list order and have no ids, so clicks are told apart only by
            // their title text.
            popupMenu.getMenu().add(option);
        }

        popupMenu.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                CharSequence title = item.getTitle();
                // Only the "Activity Log" and "View Feedback" titles do anything; other options
                // close the menu with no action.
                if (Intrinsics.areEqual(title, "Activity Log")) {
                    listener.onActivityLogRequested(detail);
                } else if (Intrinsics.areEqual(title, "View Feedback")) {
                    Log.d("VIEW_FEEDBACK", "showPopupMenu: clicked view feedback");
                    Context context = OptyAdapter.this.context;
                    // Feedback needs a network connection and a PR_CON_ID; with no connection a
                    // toast appears, and with no contact id nothing happens.
                    if (NetworkUtils.INSTANCE.isConnected(context)) {
                        String con_id = detail.getPR_CON_ID_s();
                        if (con_id != null) {
                            listener.onFeedbackRequested(detail, con_id, detail.getROW_ID());
                        }
                    } else {
                        DialogHelper.instance.showToast(context, context.getString(R.string.action_check_network));
                    }
                }

                // Returning false leaves the click unconsumed.
                return false;
            }
        });

        // Any exception from show is swallowed, so in that case the user simply sees no menu.
        try {
            popupMenu.show();
        } catch (Exception e) {
        }

    }

    /**
     * Callbacks to the host screen. onTransactionPending gets the ROW_ID and the adapter position;
     * onFeedbackRequested gets the contact id already checked for null.
     */
    public interface OptyActionListener {
        void onDetailsOpening();

        void onActivityLogRequested(@NotNull Detail detail);

        void onFeedbackRequested(Detail detail, String conId, String rowId);

        void onTransactionPending(@NotNull String rowId, int position);
    }

    /**
     * Looks up every card view once, so binding does not search the layout again. findViewById
     * returns null for an id missing from the inflated layout, which is why each getter's result
     * is null-checked in onBindViewHolder.
     */
    public final class OptyViewHolder extends RecyclerView.ViewHolder {
        public TextView bookingCreationDateText;
        public ImageView optyIdImage;
        public View leftCategoryView;
        public RelativeLayout cardRoot;
        public TextView optyIdText;
        public LinearLayout optyIdLayout;
        public ImageView phoneLinkImage;
        public ImageView smsLinkImage;
        public TextView mobileNumberText;
        public TextView salesStageText;
        public TextView creationDateText;
        public TextView productNameText;
        public ImageView leadScoreIcon;
        public ImageView selectImage;
        public TextView bookingNumberText;
        public TextView leadScoreText;
        public ImageView leadClassificationImage;
        public ImageView whatsappLinkImage;
        public ImageView mailLinkImage;
        public TextView nameText;
        public TextView leadStatusValueText;
        public TextView leadStatusLabelText;

        public final View getLeftCategoryView() {
            return leftCategoryView;
        }

        public final RelativeLayout getCardRoot() {
            return cardRoot;
        }


        public final TextView getOptyIdText() {
            return optyIdText;
        }


        public final ImageView getOptyIdImage() {
            return optyIdImage;
        }

        public final LinearLayout getOptyIdLayout() {
            return optyIdLayout;
        }

        public final TextView getMobileNumberText() {
            return mobileNumberText;
        }

        public final TextView getSalesStageText() {
            return salesStageText;
        }

        public final TextView getCreationDateText() {
            return creationDateText;
        }

        public final TextView getProductNameText() {
            return productNameText;
        }

        public final ImageView getSelectImage() {
            return selectImage;
        }

        public final ImageView getLeadClassificationImage() {
            return leadClassificationImage;
        }

        public final ImageView getPhoneLinkImage() {
            return phoneLinkImage;
        }

        public final ImageView getSmsLinkImage() {
            return smsLinkImage;
        }


        public final ImageView getMailLinkImage() {
            return mailLinkImage;
        }

        public final ImageView getWhatsappLinkImage() {
            return whatsappLinkImage;
        }

        public final TextView getNameText() {
            return nameText;
        }

        public final TextView getBookingNumberText() {
            return bookingNumberText;
        }

        public final TextView getLeadScoreText() {
            return leadScoreText;
        }

        public final ImageView getLeadScoreIcon() {
            return leadScoreIcon;
        }

        public final TextView getBookingCreationDateText() {
            return this.bookingCreationDateText;
        }

        /**
         * Lookups depend on the myleads_list layout inflated in onCreateViewHolder. A cast fails
         * here if an id there points at a view of a different type.
         */
        public OptyViewHolder(@NotNull View view) {

            super(view);
            leftCategoryView = view.findViewById(R.id.leftImgCat);

            cardRoot = (RelativeLayout) view.findViewById(R.id.cardRelRoot);
            optyIdText = (TextView) view.findViewById(R.id.opty_id_txt);
            optyIdImage = (ImageView) view.findViewById(R.id.opty_id_img);
            optyIdLayout = (LinearLayout) view.findViewById(R.id.opty_id_img_ll);
            mobileNumberText = (TextView) view.findViewById(R.id.opty_mobile_number_txt);
            salesStageText = (TextView) view.findViewById(R.id.opty_sales_stage_txt);
            creationDateText = (TextView) view.findViewById(R.id.opty_creation_date_txt);
            productNameText = (TextView) view.findViewById(R.id.product_name_txt);
            selectImage = (ImageView) view.findViewById(R.id.txtSelect);
            leadClassificationImage = (ImageView) view.findViewById(R.id.leadClassificationImg);
            phoneLinkImage = (ImageView) view.findViewById(R.id.phoneLink);
            smsLinkImage = (ImageView) view.findViewById(R.id.smsLink);
            mailLinkImage = (ImageView) view.findViewById(R.id.mailLink);
            whatsappLinkImage = (ImageView) view.findViewById(R.id.whatsappLink);
            nameText = (TextView) view.findViewById(R.id.txtName);
            bookingNumberText = (TextView) view.findViewById(R.id.bookingNumberTxt);
            leadScoreText = (TextView) view.findViewById(R.id.tv_lead_score_val);
            leadScoreIcon = (ImageView) view.findViewById(R.id.lead_score_icon);
            leadStatusValueText = (TextView) view.findViewById(R.id.lead_status_val);
            leadStatusLabelText = (TextView) view.findViewById(R.id.tv_lead_status);
            bookingCreationDateText = (TextView) view.findViewById(R.id.booking_opty_creation_date);
        }
    }

}
