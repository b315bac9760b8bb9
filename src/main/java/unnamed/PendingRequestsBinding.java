/*
 * Binds a pending-requests layout with an action button, a bottom button strip, a list and a
 * no-records text. mapBindings finds these views from the root. A presenter is set through
 * setVariable or setViewModel. ClickHandler forwards a tap on the action button to onClick, which
 * calls the presenter's onActionClicked. mDirtyFlags records what needs rebinding: executeBindings
 * reads and clears it under the lock and attaches the click listener only when bit 2 is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PendingRequestsBinding extends PendingBaseBinding implements ClickHandler.ClickListener {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public final View.OnClickListener clickListener;
   public long mDirtyFlags;
   public final ConstraintLayout rootLayout;

   public PendingRequestsBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills five slots: index 0 is the root layout, 2 to 4 come from the ids in
      // sViewsWithIds, and 1 is passed on as the action button.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   public PendingRequestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (Button)bindings[1], (LinearLayout)bindings[4], (RecyclerView)bindings[2], (TextView)bindings[3]);
      // invalidateAll at the end of this constructor overwrites this value with 2.
      this.mDirtyFlags = -1L;
      this.actionButton.setTag(null);
      ConstraintLayout layout = (ConstraintLayout)bindings[0];
      this.rootLayout = layout;
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // ClickHandler is given source id 1, which onClick receives but does not check.
      this.clickListener = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Only invalidateAll sets bit 2; a new presenter sets bit 1 and needs no reattach, because
      // onClick reads viewModel when the tap happens.
      if ((dirtyFlags & 2L) != 0L) {
         this.actionButton.setOnClickListener(this.clickListener);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // Read at tap time, so a presenter set after binding is used; with none set, the tap does
      // nothing.
      PendingPresenter presenter = this.viewModel;
      if (presenter != null) {
         presenter.onActionClicked();
      }

   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // 67 is the only variable id this binding accepts; any other id returns false.
      if (67 == variableId) {
         this.setViewModel((PendingPresenter)value);
         return true;
      } else {
         return false;
      }
   }

   public void setViewModel(PendingPresenter presenter) {
      this.viewModel = presenter;
      synchronized (this) {
         // Sets bit 1 under the lock, then notifies observers of id 67 and requests a rebind.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(67);
      super.requestRebind();
   }

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(com.peldera.myleadsanalytics.R.id.rvPending_requests, 2);
      sViewsWithIds.put(com.peldera.myleadsanalytics.R.id.vd_norecords, 3);
      sViewsWithIds.put(com.peldera.myleadsanalytics.R.id.mLlayoutBottomButtons, 4);
   }
}
