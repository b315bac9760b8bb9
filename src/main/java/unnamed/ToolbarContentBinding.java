/*
 * Abstract data-binding base that keeps the app bar, centered toolbar, title text and content
 * frame handed in by a subclass constructor. It also holds a ToolbarContentModel variable slot.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

public abstract class ToolbarContentBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout contentFrame;
    public ToolbarContentModel dataModel;
    /**
     * The int is passed to ViewDataBinding as the number of observable local fields the binding
     * tracks.
     */
    public ToolbarContentBinding(Object obj, View view, int i, AppBarLayout appBarLayout, FrameLayout frameLayout, CenteredToolbar centeredToolbar, TextView textView) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.contentFrame = frameLayout;
        this.toolbar = centeredToolbar;
        this.titleView = textView;
    }
    public final CenteredToolbar toolbar;
    public final TextView titleView;
}
