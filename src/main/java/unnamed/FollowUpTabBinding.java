/*
 * Data-binding class for a two-button follow-up tab layout. It maps the layout's five views,
 * routes both button clicks through ClickHandler instances to the bound FollowUpViewModel, and
 * tracks pending work in a dirty-flag mask. Bit 1 marks a new view model and bit 2 marks that
 * click listeners must be attached; executeBindings clears the mask and acts only on bit 2. The
 * view model is read at click time, so replacing it needs no listener rebinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FollowUpTabBinding extends BaseFollowUpTabBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the ids of views that carry no binding tag to their slots in the bindings array: linTab
     * to 3 and container to 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 2. All
     * reads and writes hold this object's monitor.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;

    static {
        viewIdMap.put(com.peldera.myleadsanalytics.R.id.linTab, 3);
        viewIdMap.put(com.peldera.myleadsanalytics.R.id.container, 4);
    }

    public FollowUpTabBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array: slot 0 is the root, slots 1 and 2 are the buttons,
        // and slots 3 and 4 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, viewIdMap));
    }

    public FollowUpTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[1] /* primaryBtn */,
                (Button) bindings[2] /* secondaryBtn */,
                (FrameLayout) bindings[4] /* container */,
                (LinearLayout) bindings[3] /* linTab */);

        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        primaryBtn.setTag(null);
        secondaryBtn.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0] /* rootLayout */;
        rootLayout.setTag(null);
        setRootTag(root);
        // The numbers are callback ids that ClickHandler passes back to onClick: 1 for the primary
        // button and 2 for the secondary.
        primaryClickListener = new ClickHandler(this, 1);
        secondaryClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int field, Object object) {
        boolean variableSet = true;
        // Only variable id 89 is accepted; any other id returns false and is ignored.
        if (89 == field) {
            setViewModel((FollowUpViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FollowUpViewModel ViewModel) {
        viewModel = ViewModel;

        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }


    @Override
    public final void onClick(int variableId, View callbackObj) {
        switch (variableId) {
            case 1:
                FollowUpViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                // A click that arrives before a view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPrimaryClick();
                }
                break;
            case 2:
                FollowUpViewModel viewModel2 = this.viewModel;
                boolean viewModelJavaLangObjectNull2 = false;

                viewModelJavaLangObjectNull2 = (viewModel2 != null);
                if (viewModelJavaLangObjectNull2) {

                    viewModel2.onSecondaryClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 2 attaches the listeners, so a mask holding just bit 1 from setViewModel clears
        // without touching the views.
        if ((dirtyFlags & 2L) != 0) {
            this.primaryBtn.setOnClickListener(this.primaryClickListener);
            this.secondaryBtn.setOnClickListener(this.secondaryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it, so a pending view-model bit is dropped;
            // executeBindings does not act on that bit anyway.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
