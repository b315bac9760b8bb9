/*
 * Abstract data-binding base that holds a toolbar, a tab container and a WebView from one layout,
 * plus an ActivityViewModel variable.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.customeview.CenteredToolbar;

public abstract class ToolbarWebBinding extends ViewDataBinding {

    public ActivityViewModel viewModel;

    public final CenteredToolbar toolbar;
    public final LinearLayout tabLayout;
    public final WebView webView;

    public ToolbarWebBinding(
            Object bindingComponent,
            View rootView,
            int _localFieldCount,
            CenteredToolbar toolbar,
            LinearLayout tabLayout,
            WebView webView) {
        // The three views arrive already resolved from the subclass; only the component, root and
        // local field count go to ViewDataBinding.
        super(bindingComponent, rootView, _localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.webView = webView;
    }
}
