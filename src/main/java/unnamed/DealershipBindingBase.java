/*
 * Abstract data-binding base for a dealership list screen. It holds a root ConstraintLayout, a
 * RecyclerView and two TextViews, all handed in by a subclass, plus a presenter field that
 * subclasses assign when the variable is set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DealershipBindingBase extends ViewDataBinding {

  public final ConstraintLayout layout;

  public final RecyclerView recyclerView;

  public final TextView title;

  public final TextView emptyText;

  
  /**
   * Unlike the view fields this one is not final, so it can be reassigned after construction.
   */
  public BookingGfPresenter2 viewModel;

  public DealershipBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  ConstraintLayout layout, RecyclerView recyclerView, TextView title, TextView emptyText) {
    super(bindingComponent, root, localFieldCount);
    
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.title = title;
    this.emptyText = emptyText;
  }

}
