/*
 * Holds the views of a data-binding layout (a root ConstraintLayout, a RecyclerView and two
 * TextViews) and a RegionListModel variable. Subclasses supply the binding logic, and the
 * constructor only stores the views it is given.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RegionListViewBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public RegionListModel model;

    /**
     * The views arrive by position: root layout, list, then the two texts in the order they are
     * assigned below.
     */
    public RegionListViewBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
