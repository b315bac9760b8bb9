/*
 * Abstract binding base that holds the toolbar, frame container and empty-state text view of a
 * toolbar layout, plus a slot for its view model. Subclasses pass the mapped views into the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final TextView emptyText;
    public ToolbarLayoutViewModel mViewModel;

    public final CenteredToolbar toolbar;

    public ToolbarLayoutBinding(Object obj, View view, int i, CenteredToolbar centeredToolbar, FrameLayout frameLayout, TextView textView) {
        super(obj, view, i);
        this.toolbar = centeredToolbar;
        this.container = frameLayout;
        this.emptyText = textView;
    }
}
