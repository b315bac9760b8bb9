/*
 * Binds a list layout with a heading text, a RecyclerView and a no-data text to a
 * HierarchyPresenter variable. The views come from mapBindings by position and are passed to
 * SmBaseBinding. No view reads the presenter here, so executeBindings only clears the dirty flags
 * and setViewModel just stores the presenter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;

public class SmListBinding extends SmBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public final ConstraintLayout rootLayout;

   public SmListBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots: index 0 is the root layout, and 1 to 3 are the ids listed in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   public SmListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1], (RecyclerView)bindings[2], (TextView)bindings[3]);
      this.mDirtyFlags = -1L;
      ConstraintLayout layout = (ConstraintLayout)bindings[0];
      this.rootLayout = layout;
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      // Nothing is bound from the presenter, so clearing the flags is all this does;
      // hasPendingBindings then reports false.
      synchronized (this) {
         this.mDirtyFlags = 0L;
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
   public boolean setVariable(int variableId, Object value) {
      // Only id 81 is accepted; any other id returns false.
      if (81 == variableId) {
         this.setViewModel((HierarchyPresenter)value);
         return true;
      } else {
         return false;
      }
   }

   public void setViewModel(HierarchyPresenter presenter) {
      // Sets no dirty bit, notifies no property and requests no rebind, so this call leaves
      // hasPendingBindings unchanged.
      this.viewModel = presenter;
   }

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.headingTxt, 1);
      sViewsWithIds.put(R.id.rvSmListView, 2);
      sViewsWithIds.put(R.id.txtNoData, 3);
   }
}
