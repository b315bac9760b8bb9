/*
 * An abstract data-binding base that adds no views or variables; its constructor only forwards the
 * binding component, root view and local field count.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that SearchEnquiryActivity is written against; the mapper builds
 * ActivitySearchEnquiryBinding for
 * activity_search_enquiry.
 */
public abstract class SearchEnquiryBinding extends ViewDataBinding {
    public SearchEnquiryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
