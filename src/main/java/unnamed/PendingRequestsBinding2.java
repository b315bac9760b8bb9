/*
 * Binds the pending-requests layout in the same way. The mapped three-slot array yields the root
 * ConstraintLayout, which is kept here, plus a RecyclerView and a TextView passed to the base
 * class. Dirty flags go to 2 in invalidateAll and back to 0 in executeBindings, and
 * hasPendingBindings checks them. setVariable stores an alerts presenter for one id only.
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

public class PendingRequestsBinding2 extends BaseDealershipBinding2 {

  public final ConstraintLayout rootLayout;
  public long mDirtyFlags = -1L;
  
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();



  static {

    // Slot 0 is the root, so the list and the no-records view take slots 1 and 2.
    VIEWS_WITH_IDS.put(R.id.rvPending_requests, 1);
    VIEWS_WITH_IDS.put(R.id.vd_norecords, 2);


  }

  public PendingRequestsBinding2(DataBindingComponent bindingComponent, View root) {
    // 3 is the slot count: the root plus two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
  }

  public PendingRequestsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (RecyclerView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, before setRootTag links the root to this binding and
    // invalidateAll schedules the first pass.
    this.rootLayout.setTag(null);
    // Root
    setRootTag(root);

        

    // Invalidating Current Binding
    invalidateAll();

  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;

    // Any other id returns false and leaves the presenter unchanged.
    if (49 == variableId) {
      setViewModel((MpAlertsPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(MpAlertsPresenter ViewModel) {

    this.viewModel = ViewModel;
  }

  @Override
  public void executeBindings() {
    // No values reach the views; only the flags are reset, under the same lock hasPendingBindings
    // reads with.
    synchronized (this) {
      this.mDirtyFlags = 0;
    }

  }


  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2;
    }
    requestRebind();
  }
}
