/*
 * Binds one card per ZoneData: the call icon and its contact action from the Zm_ fields, the
 * region count, zone, name, three missed counts, and a nested product list drawn only for expanded
 * rows. bind fills the views and then goes through bindHolder to bindClickListeners. These attach
 * lambdas that call the static onExpandClicked and onDetailsClicked, which forward to the
 * listener. The host screen feeds and edits zones through addZones and updateZone, and uses
 * getZone to turn a reported position back into an item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneData;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * One card per zone. Expand and detail taps reach the listener as the position captured when the
 * row was bound.
 */
public final class MissedZoneListAdapter extends RecyclerView.Adapter<MissedZoneListAdapter.ZoneViewHolder> {

    /**
     * Used by bind for the call icons and the product adapter, and by onCallClick for the contact
     * options. Row views are inflated with the parent's context instead.
     */
    public final Context context;
    /**
     * Receives positions for both expand and detail taps. It is set once, in the constructor.
     */
    public final OnZoneClickListener listener;

    /**
     * Items are only appended or replaced in place. Nothing here removes one.
     */
    public ArrayList<ZoneData> zones;

    /**
     * Both arguments are checked with Kotlin's Intrinsics, so a null fails here rather than at the
     * first bind or tap.
     */
    public MissedZoneListAdapter(Context paramContext, OnZoneClickListener paramMyNetworkActivity) {
        Intrinsics.checkNotNullParameter(paramContext, "context");
        Intrinsics.checkNotNullParameter(paramMyNetworkActivity, "listener");
        context = paramContext;
        listener = paramMyNetworkActivity;

        // Starts empty, so getItemCount is 0 until addZones runs.
        zones = new ArrayList<>();
    }
            
    /**
     * Bridge through which the holder attaches expand and detail listeners after binding.
     */
    public static final void bindHolder(MissedZoneListAdapter paramMissedActivityZoneListAdapter, ZoneViewHolder paramMissedActivityZoneViewHolder, int paramInt) {
        paramMissedActivityZoneListAdapter.bindClickListeners(paramMissedActivityZoneViewHolder, paramInt);
    }

    /**
     * Static, so each lambda only captures the adapter and the bound position. The tapped view is
     * not used.
     */
    public static final void onExpandClicked(MissedZoneListAdapter paramMissedActivityZoneListAdapter, int paramInt, View paramView) {
        Intrinsics.checkNotNullParameter(paramMissedActivityZoneListAdapter, "this$0");

        // Forwards the captured position unchanged. The listener turns it back into a zone through
        // getZone.
        paramMissedActivityZoneListAdapter.listener.onExpandClick(paramInt);
    }

    public static final void onDetailsClicked(MissedZoneListAdapter paramMissedActivityZoneListAdapter, int paramInt, View paramView) {
        Intrinsics.checkNotNullParameter(paramMissedActivityZoneListAdapter, "this$0");

        // Reached from any of the four detail views wired in bindClickListeners.
        paramMissedActivityZoneListAdapter.listener.onDetailsClick(paramInt);
    }

    /**
     * Appends rather than replacing, so adding the same list twice shows each of its zones twice.
     */
    public final void addZones(List<ZoneData> paramList) {
        // A null list is rejected before zones is touched.
        Intrinsics.checkNotNullParameter(paramList, "resultList");

        this.zones.addAll(paramList);
        // Every row is redrawn after appending, even when the list passed in was empty.
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public final ZoneData getZone(int paramInt) {
        // Used by the host to turn a tapped position into the zone it acts on.
        return zones.get(paramInt);
    }

    /**
     * An inner class, so bind can reach the adapter's context and pass the outer adapter to
     * bindHolder and onCallClick.
     */
    public final class ZoneViewHolder extends RecyclerView.ViewHolder {
        public ZoneViewHolder(View paramView) {
            super(paramView);
            Intrinsics.checkNotNullParameter(paramView, "view");
        }

        /**
         * Set on rows without a login id so that a recycled view cannot keep the call action of an
         * earlier row.
         */
        public static final void onNoOpClick(View paramView) {
        }

        /**
         * Passes the row's mobile number, email and joined name to ContactActions, tagged "ZM".
         */
        public static final void onCallClick(MissedZoneListAdapter paramMissedActivityZoneListAdapter,
                                             ZoneData paramZoneData, View paramView) {
            Intrinsics.checkNotNullParameter(paramMissedActivityZoneListAdapter, "this$0");
            // Checked again at tap time, although bind only captures a non-null zone.
            Intrinsics.checkNotNullParameter(paramZoneData, "$result");

            // The name is joined as "first last". A null part is appended as the text "null", so
            // first "A" with no last name gives "A null".
            ContactActions.INSTANCE.showContactOptions(paramMissedActivityZoneListAdapter.getContext(),
                    paramZoneData.getZm_mobile_number(),
                    paramZoneData.getZm_email_id(),
                    (new StringBuilder()).append(paramZoneData.getZm_first_name()).append(' ').append(paramZoneData.getZm_last_name()).toString(), "ZM");
        }


        /**
         * Every view is looked up by id and skipped when absent, so a layout missing one view
         * still binds the rest.
         */
        public final void bind(ZoneData paramZoneData, int paramInt) {
            Intrinsics.checkNotNullParameter(paramZoneData, "result");

            // The icon is made visible on every bind, whatever a recycled view showed before.
            ImageView callImg = itemView.findViewById(ViewIds2.imgCall);
            if (callImg != null)
             {
                // 0 is View.VISIBLE. The icon is always shown, and only its image and action
                // depend on the login id.
                callImg.setVisibility(View.VISIBLE);
            }
            // A missing or empty login id gets the gray icon and a no-op tap. Otherwise the row
            // gets the blue icon and the contact options.
            if (paramZoneData.getZm_login_id() == null || paramZoneData.getZm_login_id().length() == 0) {

                // The same imgCall view is looked up separately for its image and for its click
                // listener.
                ImageView imageView1 = itemView.findViewById(ViewIds2.imgCall);
                if (imageView1 != null) {
                    imageView1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_call_gray));
                }

                ImageView imageView2 = itemView.findViewById(ViewIds2.imgCall);
                if (imageView2 != null) {
                    imageView2.setOnClickListener((view) -> onNoOpClick(view));
                }
            } else {
                ImageView imageView1 = itemView.findViewById(ViewIds2.imgCall);
                if (imageView1 != null) {
                    imageView1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_call_blue));
                }

                ImageView imageView2 = itemView.findViewById(ViewIds2.imgCall);
                if (imageView2 != null) {
                    // The lambda captures this bind's ZoneData, so a tap reports the zone the row
                    // showed when it was last bound.
                    imageView2.setOnClickListener((view) -> onCallClick(MissedZoneListAdapter.this, paramZoneData, view));
                }
            }
            TextView textView1 = itemView.findViewById(ViewIds2.txtMissedFollowup);
            if (textView1 != null) {
                // Both missed-count views are shown on every row before their texts are set below.
                textView1.setVisibility(View.VISIBLE);
            }
            TextView textView2 = itemView.findViewById(ViewIds2.txtMissedTestdrive);
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }

            TextView textView3 = itemView.findViewById(ViewIds2.txtRegCount);
            if (textView3 != null) {
                // Written on every bind, so a recycled row never keeps the previous zone's count.
                textView3.setText(String.valueOf(paramZoneData.getReg_count()));

            }
            // The zone text is written only when non-empty. Otherwise the view is cleared.
            if (paramZoneData.getZm_zone() != null && paramZoneData.getZm_zone().length() != 0) {
                TextView textView = itemView.findViewById(ViewIds2.txtZone);
                if (textView != null) {
                    textView.setText(paramZoneData.getZm_zone());
                }
            } else {
                TextView textView = itemView.findViewById(ViewIds2.txtZone);
                if (textView != null) {
                    textView.setText("");
                }
            }

            // The name is shown as "first last" only when both parts are non-empty.
            if (paramZoneData.getZm_first_name() != null && paramZoneData.getZm_first_name().length() != 0 && paramZoneData.getZm_last_name() != null && paramZoneData.getZm_last_name().length() != 0) {
                TextView textView = itemView.findViewById(ViewIds2.txtZmName);
                if (textView != null) {
                    // For example, first "A" and last "B" give "A B". If either part is null or
                    // empty, the view is blank.
                    textView.setText((new StringBuilder()).append(paramZoneData.getZm_first_name()).append(' ').append(paramZoneData.getZm_last_name()).toString());
                }
            } else {
                TextView textView = itemView.findViewById(ViewIds2.txtZmName);
                if (textView != null) {
                    textView.setText("");
                }
            }
               
        // Each count is written when non-null, using its own toString, and cleared otherwise.
        if (paramZoneData.getMissed_followup_count() != null) {
                TextView textView = itemView.findViewById(ViewIds2.txtMissedFollowup);
                if (textView != null) {
                    // For example, a count of 3 shows as "3".
                    textView.setText(paramZoneData.getMissed_followup_count().toString());
                }
            } else {
                TextView textView = itemView.findViewById(ViewIds2.txtMissedFollowup);
                if (textView != null) {
                    textView.setText("");
                }
            }
               
        if (paramZoneData.getMissed_testdrive_count() != null) {
                TextView textView = itemView.findViewById(ViewIds2.txtMissedTestdrive);
                if (textView != null) {
                    textView.setText(paramZoneData.getMissed_testdrive_count().toString());
                }
            } else {
                TextView textView = itemView.findViewById(ViewIds2.txtMissedTestdrive);
                if (textView != null) {
                    textView.setText("");
                }
            }
               
        // This third count has no visibility line above it, so its view keeps whatever visibility
        // the layout gave it.
        if (paramZoneData.getMissed_td3_count() != null) {
                TextView textView = itemView.findViewById(ViewIds2.txtMissedTd3);
                if (textView != null) {
                    textView.setText(paramZoneData.getMissed_td3_count().toString());
                }
            } else {
                TextView textView = itemView.findViewById(ViewIds2.txtMissedTd3);
                if (textView != null) {
                    textView.setText("");
                }
            }


            // unit stays null only when getPpl_details returns null. The block after the list
            // check then hides the product section.
            Unit unit = null;

            // The product list is read once here and passed as is to ProductAdapter2 below.
            ArrayList<ProductData> arrayList = paramZoneData.getPpl_details();
            if (arrayList != null) {

                // Holds the product RecyclerView, looked up once for the layout manager and again
                // for the adapter.
                Object localObject3;



                // Products are shown only for an expanded row with a non-empty list. An empty list
                // or a collapsed row hides them.
                if (!arrayList.isEmpty() && paramZoneData.isExpand()) {

                    // The container and the inner list are both shown, since either may have been
                    // hidden by an earlier bind of this view.
                    LinearLayout linearLayout2 = itemView.findViewById(ViewIds2.layoutProducts);
                    if (linearLayout2 != null) {
                        linearLayout2.setVisibility(View.VISIBLE);
                    }

                    RecyclerView recyclerView = itemView.findViewById(ViewIds2.rvProducts);
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    // A new layout manager and ProductAdapter2 are made on every bind of an
                    // expanded row, so each redraw rebuilds the nested list.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    localObject3 = (RecyclerView) itemView.findViewById(ViewIds2.rvProducts);
                    if (localObject3 != null) {
                        ((RecyclerView) localObject3).setLayoutManager(linearLayoutManager);
                    }
                    localObject3 = (RecyclerView) itemView.findViewById(ViewIds2.rvProducts);
                    if (localObject3 != null) {
                        ((RecyclerView) localObject3).setAdapter(new ProductAdapter2(getContext(), arrayList));
                    }
                } else {
                    LinearLayout linearLayout = itemView.findViewById(ViewIds2.layoutProducts);
                    if (linearLayout != null) {
                        // 8 is View.GONE, so the hidden section takes no space.
                        linearLayout.setVisibility(View.GONE);
                    }

                    // The inner list is hidden as well as its container.
                    RecyclerView recyclerView = itemView.findViewById(ViewIds2.rvProducts);
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }

                }
                // Marks that the list branch ran, even when it hid the products, so the block
                // below only acts on a null list.
                unit = Unit.INSTANCE;
            }
            // A null product list hides the section the same way an empty or collapsed one does.
            if (unit == null) {
                LinearLayout linearLayout = itemView.findViewById(ViewIds2.layoutProducts);
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }



                RecyclerView recyclerView = itemView.findViewById(ViewIds2.rvProducts);
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
            }
            ImageButton expandButton = itemView.findViewById(ViewIds2.btnExpand);
            if (expandButton != null) {
                // The icon follows isExpand, matching whether the products above were shown.
                int resourceId = paramZoneData.isExpand() ? R.drawable.ic_expand_less : R.drawable.ic_expand_more;
                expandButton.setImageResource(resourceId);
            }

            // Listeners are attached last, with this bind's position.
            MissedZoneListAdapter.bindHolder(MissedZoneListAdapter.this, this, paramInt);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position past the list. The position is passed to
     * bind so the click lambdas can capture it.
     */
    @Override
    public void onBindViewHolder(ZoneViewHolder paramZoneViewHolder, int paramInt) {
        Intrinsics.checkNotNullParameter(paramZoneViewHolder, "viewHolder");

        ZoneData zoneData = zones.get(paramInt);
        Intrinsics.checkNotNullExpressionValue(zoneData, "orgList[position]");
        paramZoneViewHolder.bind(zoneData, paramInt);
    }

    /**
     * viewType is ignored, since every row uses the same layout.
     */
    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        Intrinsics.checkNotNullParameter(paramViewGroup, "parent");
        // The parent's context is used here, not the adapter's context field.
        Context context = paramViewGroup.getContext();
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.missedactivity_zone_list_item, paramViewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new ZoneViewHolder(view);
    }

    /**
     * Used by bind for drawables and the product adapter, and by onCallClick.
     */
    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return zones.size();
    }

    /**
     * Runs on every bind and replaces earlier listeners, so a recycled view reports the position
     * it was last bound to.
     */
    public final void bindClickListeners(ZoneViewHolder paramZoneViewHolder, int paramInt) {

        // The expand button gets its own listener. The detail views are wired together below.
        View view = paramZoneViewHolder.itemView.findViewById(ViewIds2.btnExpand);
        if (view != null) {
            view.setOnClickListener((paramView) -> onExpandClicked(this, paramInt, paramView));
        }
        // Taps on the name, reg count, zone or card all open details. Views missing from the
        // layout are skipped.
        View[] views = new View[]{paramZoneViewHolder.itemView.findViewById(ViewIds2.txtZmName), paramZoneViewHolder.itemView.findViewById(ViewIds2.txtRegCount), paramZoneViewHolder.itemView.findViewById(ViewIds2.txtZone), paramZoneViewHolder.itemView.findViewById(ViewIds2.cardZone)};

        // All four views share one position, so a tap on any of them is the same details tap.
        setClickListeners(views, paramInt);
    }

    public final void updateZone(int paramInt, ZoneData paramZoneData) {
        // A null zone is rejected before the list changes.
        Intrinsics.checkNotNullParameter(paramZoneData, "orgDetail");

        // Throws IndexOutOfBoundsException if the position is out of range. Only that row is
        // redrawn.
        zones.set(paramInt, paramZoneData);
        notifyItemChanged(paramInt);
    }

    /**
     * Views missing from the layout are skipped. Each present view gets its own lambda holding the
     * same position.
     */
    public final void setClickListeners(View[] views, int paramInt) {
        for (int k = 0; k < views.length; k++) {
            View view = views[k];
            if (view != null) {
                view.setOnClickListener((paramView) -> onDetailsClicked(this, paramInt, paramView));
                continue;
            }
        }
    }
       
/**
 * Positions are the ones captured at bind time, not looked up when the tap happens.
 */
public interface OnZoneClickListener {

        /**
         * Sent by the expand button. The zone screen either asks its host for products or flips
         * the row.
         */
        void onExpandClick(int paramInt);
        /**
         * Sent by taps on the name, region count, zone or card.
         */
        void onDetailsClick(int paramInt);
        
    }
}
