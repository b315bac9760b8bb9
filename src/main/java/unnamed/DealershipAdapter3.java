/*
 * RecyclerView adapter that shows one card per organisation record appended through addItems.
 * onCreateViewHolder inflates dealership_list_view, and onBindViewHolder hands the row's OrgDetail
 * to the holder's bind. bind reads the logged-in user's position type from SessionManager to
 * decide whether a call icon is shown. It then fills the dealer code, name and three
 * achieved/target pairs, and finally wires the card click. Card clicks go through onItemClicked to
 * the ItemClickListener given at construction, carrying the record and its adapter position at
 * bind time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DealershipAdapter3 extends RecyclerView.Adapter<DealershipAdapter3.DealershipViewHolder> {
   public final Context context;
   /**
    * Receives card clicks; the constructor rejects null.
    */
   public final ItemClickListener listener;
   /**
    * Backing list: only addItems grows it, and nothing here removes items.
    */
   public ArrayList<OrgDetail> orgList;

   public DealershipAdapter3(Context context, ItemClickListener listener) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.context = context;
      this.listener = listener;
      this.orgList = new ArrayList<>();
   }

   /**
    * Static bridge that the holder's bind uses to reach the adapter's click wiring.
    */
   public static final void bindItem(DealershipAdapter3 adapter, DealershipViewHolder holder, OrgDetail detail, int position) {
      adapter.bindClickListener(holder, detail, position);
   }

   /**
    * Target of the card click lambda; it forwards the captured record and position to the
    * listener.
    */
   public static final void onItemClicked(DealershipAdapter3 adapter, OrgDetail result, int position, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(result, "$result");
      adapter.listener.onItemClick(result, position);
   }

   /**
    * Appends rather than replaces, so passing the same list twice shows each record twice;
    * notifyDataSetChanged then rebinds every visible row.
    */
   public final void addItems(List<OrgDetail> resultList) {
      Intrinsics.checkNotNullParameter(resultList, "resultList");
      this.orgList.addAll(resultList);
      this.notifyDataSetChanged();
   }

   public final Context getContext() {
      return this.context;
   }

   @Override
   public int getItemCount() {
      return this.orgList.size();
   }

   @Override
   @SuppressLint({"SetTextI18n"})
   public void onBindViewHolder(DealershipViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // A null element in orgList stops binding with an exception naming orgList[position].
      Object item = this.orgList.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "orgList[position]");
      viewHolder.bind((OrgDetail)item, position);
   }

   @Override
   public DealershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row itself, while parent still
      // supplies the layout parameters.
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dealership_list_view, parent, false);
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      return new DealershipViewHolder(itemView);
   }

   /**
    * Replaces any listener left on a recycled card, so each click reports this row's current
    * record and position; if the layout lacks dealershipCard, no click is wired.
    */
   public final void bindClickListener(DealershipAdapter3.DealershipViewHolder holder, OrgDetail detail, int position) {
      CardView card = (CardView)holder.itemView.findViewById(ViewIds2.dealershipCard);
      if (card != null) {
         DealershipAdapter3 adapter = this;
         card.setOnClickListener(view -> onItemClicked(adapter, detail, position, view));
      }

   }

   /**
    * Callback for card taps, given the tapped record and the adapter position captured when the
    * row was bound.
    */
   public interface ItemClickListener {
      void onItemClick(OrgDetail detail, int position);
   }

   /**
    * Inner, non-static holder, so bind can reach the adapter's context through
    * DealershipAdapter3.this.
    */
   public final class DealershipViewHolder extends RecyclerView.ViewHolder {
      public DealershipViewHolder(View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
      }

      /**
       * Listener for the gray call icon; it does nothing, so taps on a record without a login id
       * have no effect.
       */
      public static final void onDisabledCallClick(View view) {
      }

      /**
       * Opens contact options with the record's cell number, email and display name built by
       * concatenation, so a first name A with a null last name shows as "A null".
       */
      public static final void onDialerClick(DealershipAdapter3 adapter, OrgDetail result, View view) {
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(result, "$result");
         ContactActions.INSTANCE.showContactOptions(adapter.getContext(), result.getDp_cell_number(), result.getDp_email_address(),
               result.getDp_first_name() + " " + result.getDp_last_name(), "DP");
      }

      @SuppressLint({"SetTextI18n"})
      public final void bind(OrgDetail result, int position) {
         Intrinsics.checkNotNullParameter(result, "result");
         // Falls back to the empty string when there is no login data or position code; that
         // matches none of the roles below, so the call icon stays hidden.
         Data loginData = SessionManager.SESSION.getSession().getLoginData();
         String positionType;
         if (loginData == null || (positionType = loginData.getPostn_type_cd()) == null) {
            positionType = "";
         }

         // Position types RM, ZM, SHQ, EMRG MKT RM and EMRG MKT ZM take the else branch and get a
         // call icon; any other type, including an empty one, gets none.
         if (!Intrinsics.areEqual(positionType, HierarchyRole.RM.name()) && !Intrinsics.areEqual(positionType, HierarchyRole.ZM.name())
               && !Intrinsics.areEqual(positionType, HierarchyRole.SHQ.name()) && !Intrinsics.areEqual(positionType, "EMRG MKT RM")
               && !Intrinsics.areEqual(positionType, "EMRG MKT ZM")) {
            // Both branches hide the four contact text views; they differ only in the call icon.
            TextView infoTitle = (TextView)this.itemView.findViewById(ViewIds2.contactTitleText);
            if (infoTitle != null) {
               infoTitle.setVisibility(View.GONE);
            }

            TextView infoValue = (TextView)this.itemView.findViewById(ViewIds2.contactNameText);
            if (infoValue != null) {
               infoValue.setVisibility(View.GONE);
            }

            TextView subInfoTitle = (TextView)this.itemView.findViewById(ViewIds2.contactInfoTitleText);
            if (subInfoTitle != null) {
               subInfoTitle.setVisibility(View.GONE);
            }

            TextView subInfoValue = (TextView)this.itemView.findViewById(ViewIds2.contactInfoText);
            if (subInfoValue != null) {
               subInfoValue.setVisibility(View.GONE);
            }

            ImageView callIcon = (ImageView)this.itemView.findViewById(ViewIds2.callIcon);
            if (callIcon != null) {
               callIcon.setVisibility(View.GONE);
            }
         } else {
            TextView infoTitle = (TextView)this.itemView.findViewById(ViewIds2.contactTitleText);
            if (infoTitle != null) {
               infoTitle.setVisibility(View.GONE);
            }

            TextView infoValue = (TextView)this.itemView.findViewById(ViewIds2.contactNameText);
            if (infoValue != null) {
               infoValue.setVisibility(View.GONE);
            }

            TextView subInfoTitle = (TextView)this.itemView.findViewById(ViewIds2.contactInfoTitleText);
            if (subInfoTitle != null) {
               subInfoTitle.setVisibility(View.GONE);
            }

            TextView subInfoValue = (TextView)this.itemView.findViewById(ViewIds2.contactInfoText);
            if (subInfoValue != null) {
               subInfoValue.setVisibility(View.GONE);
            }

            ImageView callIcon = (ImageView)this.itemView.findViewById(ViewIds2.callIcon);
            if (callIcon != null) {
               // Visibility is set on every bind because holders are recycled and a previous row
               // may have hidden the icon.
               callIcon.setVisibility(View.VISIBLE);
            }

            CharSequence loginId = result.getDp_login_id();
            // A record whose login id is null or empty gets a gray icon and a no-op listener;
            // replacing the listener keeps a recycled row's dialer action from firing for this
            // record.
            if (loginId == null || loginId.length() == 0) {
               ImageView grayIcon = (ImageView)this.itemView.findViewById(ViewIds2.callIcon);
               if (grayIcon != null) {
                  grayIcon.setImageDrawable(ContextCompat.getDrawable(DealershipAdapter3.this.getContext(), R.drawable.ic_call_gray));
               }

               ImageView disabledIcon = (ImageView)this.itemView.findViewById(ViewIds2.callIcon);
               if (disabledIcon != null) {
                  disabledIcon.setOnClickListener(view -> onDisabledCallClick(view));
               }
            } else {
               // With a login id, the icon turns blue and opens contact options for this record.
               ImageView blueIcon = (ImageView)this.itemView.findViewById(ViewIds2.callIcon);
               if (blueIcon != null) {
                  blueIcon.setImageDrawable(ContextCompat.getDrawable(DealershipAdapter3.this.getContext(), R.drawable.ic_call_blue));
               }

               ImageView dialerIcon = (ImageView)this.itemView.findViewById(ViewIds2.callIcon);
               if (dialerIcon != null) {
                  DealershipAdapter3 adapter = DealershipAdapter3.this;
                  dialerIcon.setOnClickListener(view -> onDialerClick(adapter, result, view));
               }
            }
         }

         TextView dealerCode = (TextView)this.itemView.findViewById(ViewIds2.dealerCodeText);
         if (dealerCode != null) {
            dealerCode.setText(result.getDealer_code());
         }

         TextView orgName = (TextView)this.itemView.findViewById(ViewIds2.orgNameText);
         if (orgName != null) {
            orgName.setText(result.getOrg_name());
         }

         // Every row gets the highlighted background and a visible stats group; nothing here
         // varies them per record.
         ConstraintLayout itemLayout = (ConstraintLayout)this.itemView.findViewById(ViewIds2.cardLayout);
         if (itemLayout != null) {
            itemLayout.setBackgroundResource(R.drawable.blue_highlight_card_view);
         }

         View achievementsLayout = this.itemView.findViewById(ViewIds2.statsGroup);
         if (achievementsLayout != null) {
            achievementsLayout.setVisibility(View.VISIBLE);
         }

         result.getGf_achieved();
         TextView gfText = (TextView)this.itemView.findViewById(ViewIds2.gfText);
         if (gfText != null) {
            // Shows achieved over target as text; for example, 12 and 20 give "12 / 20".
            gfText.setText(result.getGf_achieved() + " / " + result.getGf_target());
         }

         result.getYf_achieved();
         TextView yfText = (TextView)this.itemView.findViewById(ViewIds2.yfText);
         if (yfText != null) {
            yfText.setText(result.getYf_achieved() + " / " + result.getYf_target());
         }

         result.getRetail_achieved();
         TextView retailText = (TextView)this.itemView.findViewById(ViewIds2.retailText);
         if (retailText != null) {
            retailText.setText(result.getRetail_achieved() + " / " + result.getRetail_target());
         }

         // Card click wiring runs last, after the row's views are filled, and captures this bind's
         // position.
         DealershipAdapter3.bindItem(DealershipAdapter3.this, this, result, position);
      }
   }
}
