/*
 * Abstract data-binding base with no fields of its own. Its constructor only forwards the binding
 * component, root view and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that TDFeedbackViewActivity is written against; the mapper builds
 * ActivityTdfeedbackViewBinding for
 * activity_tdfeedback_view.
 */
public abstract class TdFeedbackViewBinding extends ViewDataBinding {
    public TdFeedbackViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
