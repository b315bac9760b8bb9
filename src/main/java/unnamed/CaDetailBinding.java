/*
 * Data-binding class for the detail screen's layout. The constructors map the inflated view tree
 * into a 33-slot array, pass each typed view to the base class, and register the included
 * no_user_mapped_view layout as a contained binding. Binding state is a dirty-flag word guarded by
 * the instance lock. invalidateAll sets it, and hasPendingBindings reads it together with the
 * included binding's own state. executeBindings clears it and then runs the included binding,
 * which is the only view work a rebind does here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData;

public class CaDetailBinding extends CaDetailBindingBase {
   /**
    * Declares that slot 0's tag tree includes the no_user_mapped_view layout, whose binding is
    * placed in slot 3 of the bindings array.
    */
   public static final ViewDataBinding.IncludedLayouts includes;
   /**
    * Maps layout view ids to their slots in the bindings array; mapBindings uses it to place
    * untagged views, and the constructor reads them back by the same indices.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bit set of pending binding work, read and written only while holding the instance lock.
    */
   public long mDirtyFlags;
   public final ConstraintLayout mboundView0;

   static {
      // 33 matches the array size passed to mapBindings, so any slot index used here must stay
      // below 33.
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(33);
      includes = layouts;
      layouts.setIncludes(0, new String[]{"no_user_mapped_view"}, new int[]{3}, new int[]{R.layout.no_user_mapped_view});
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(R.id.inner_card_view, 2);
      viewIds.put(R.id.tlHeadingTxt, 4);
      viewIds.put(R.id.cardTLDetails, 5);
      viewIds.put(R.id.guideline2, 6);
      viewIds.put(R.id.nameTxt, 7);
      viewIds.put(R.id.mobileTxt, 8);
      viewIds.put(R.id.caNameView, 9);
      viewIds.put(R.id.mobileNoView, 10);
      viewIds.put(R.id.tvCrmIdTitle, 11);
      viewIds.put(R.id.crmIdView, 12);
      viewIds.put(R.id.tvDealerNameTitle, 13);
      viewIds.put(R.id.dealerView, 14);
      viewIds.put(R.id.tvPositionNameTitle, 15);
      viewIds.put(R.id.tvPositionNameValue, 16);
      viewIds.put(R.id.divisionTxt, 17);
      viewIds.put(R.id.divisionView, 18);
      viewIds.put(R.id.divider, 19);
      viewIds.put(R.id.view, 20);
      viewIds.put(R.id.view1, 21);
      viewIds.put(R.id.view2, 22);
      viewIds.put(R.id.smsClick, 23);
      viewIds.put(R.id.whatsappClick, 24);
      viewIds.put(R.id.callClick, 25);
      viewIds.put(R.id.emailClick, 26);
      viewIds.put(R.id.telegramClick, 27);
      viewIds.put(R.id.view_telegm, 28);
      viewIds.put(R.id.guideline_nudge, 29);
      viewIds.put(R.id.caHeadingTxt, 30);
      viewIds.put(R.id.rvCa, 31);
      viewIds.put(R.id.txtNoData, 32);
   }

   public CaDetailBinding(DataBindingComponent bindingComponent, View root) {
      // Fills the 33-slot array from the view tree, then delegates so the indices below line up
      // with sViewsWithIds and includes.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includes, sViewsWithIds));
   }

   public CaDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the base's count of observable local fields; slot 2 is wrapped with
      // InnerCardViewBinding.bind only when present, so a layout without that view yields a null
      // binding instead of a cast failure.
      super(bindingComponent, root, 1, (TextView)bindings[30], (TextView)bindings[9], (ImageView)bindings[25], (CardView)bindings[5], (TextView)bindings[12], (TextView)bindings[14], (View)bindings[19], (TextView)bindings[17], (TextView)bindings[18], (ImageView)bindings[26], (Guideline)bindings[6], (Guideline)bindings[29], bindings[2] != null ? InnerCardViewBinding.bind((View)bindings[2]) : null, (ConstraintLayout)bindings[0], (TextView)bindings[10], (TextView)bindings[8], (TextView)bindings[7], (NoUserMappedViewBinding)bindings[3], (RecyclerView)bindings[31], (ImageView)bindings[23], (ImageView)bindings[27], (TextView)bindings[4], (TextView)bindings[11], (TextView)bindings[13], (TextView)bindings[15], (TextView)bindings[16], (TextView)bindings[32], (View)bindings[20], (View)bindings[21], (View)bindings[22], (View)bindings[28], (ImageView)bindings[24]);
      this.mDirtyFlags = -1L;
      // Clearing the tags that mapBindings used to locate these views leaves the tags free for
      // other uses.
      this.mainLayout.setTag(null);
      // Slot 1 holds the inner root, separate from mainLayout in slot 0.
      this.mboundView0 = (ConstraintLayout)bindings[1];
      this.mboundView0.setTag(null);
      // Registering the included binding lets it be executed and invalidated through this one.
      this.setContainedBinding(this.noMappedUser);
      this.setRootTag(root);
      // Marks the binding dirty so the first frame runs executeBindings.
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only variable id 78 is handled, by routing it to setDetail; returning false for any other
      // id tells the generic caller that this layout does not declare it.
      if (78 == variableId) {
         this.setDetail((DetailData)variable);
         return true;
      } else {
         return false;
      }
   }

   public void setDetail(DetailData detail) {
      this.detail = detail;
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // Flags are cleared before the work starts, so an invalidation arriving during the rebind
         // sets them again rather than being lost.
         this.mDirtyFlags = 0L;
      }
      ViewDataBinding.executeBindingsOn(this.noMappedUser);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Pending work counts if either this binding or the included one is dirty.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if (this.noMappedUser.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Sets a single bit, value 4; hasPendingBindings only tests for non-zero, so this is
         // enough to mark the binding stale.
         this.mDirtyFlags = 4L;
      }
      this.noMappedUser.invalidateAll();
      // Schedules executeBindings rather than running it now.
      this.requestRebind();
   }
}
