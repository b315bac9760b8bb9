/*
 * Abstract data-binding base for one region list row. It holds the row's card, root layout,
 * product list, expand layout and eight text views, plus a region view model. The constructor
 * passes the component, root and local field count to ViewDataBinding and stores each view exactly
 * as given, in parameter order, with no null checks. A subclass must supply every view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RegionListItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout expandLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;

    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public RegionViewModel viewModel;

    public RegionListItemBinding(Object component, View root, int localFieldCount,
                                    CardView cardView, ConstraintLayout rootLayout, RecyclerView recyclerView,
                                    LinearLayout expandLayout, TextView textView1, TextView textView2,
                                    TextView textView3, TextView textView4, TextView textView5,
                                    TextView textView6, TextView textView7, TextView textView8) {
        super(component, root, localFieldCount);
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.expandLayout = expandLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }
}
