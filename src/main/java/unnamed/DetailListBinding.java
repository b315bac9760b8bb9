/*
 * Abstract data-binding holder for a screen with a root layout, a RecyclerView and two text views,
 * plus a DetailListViewModel variable for the layout; the constructor stores the top text as
 * firstText and the bottom text as secondText.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailListBinding extends ViewDataBinding {


    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final TextView firstText;

    public final TextView secondText;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public DetailListViewModel viewModel;
    public DetailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout rootLayout, RecyclerView recyclerView,
                                TextView top, TextView bottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.firstText = top;
        this.secondText = bottom;
    }
}
