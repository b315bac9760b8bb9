/*
 * Binds a layout with a LinearLayout root, a call ImageView and one viewModel variable, and sends
 * that view's clicks to the view model. The constructor maps both views, builds mCallback1 and
 * calls invalidateAll, whose bit 2 makes the next executeBindings attach the listener.
 * setViewModel sets bit 1, notifies id 61 and requests a rebind. onClick reads mViewModel at click
 * time, so a new view model needs no reattached listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

/**
 * Binding for fragment_opty_detail. OptyDetailFragment is written against OptyDetailBinding.
 */
public class FragmentOptyDetailBinding extends OptyDetailBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new viewModel and bit 2 an invalidateAll. After construction executeBindings
     * sees 2 and sets the listener; after setViewModel alone it sees 1 and skips it.
     */
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    /** The call button, tagged binding_1: its click goes to the view model's onCallClick. */
    public final ImageView mboundView1;
    public final View.OnClickListener mCallback1;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public FragmentOptyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are needed: index 0 is the root and index 1 is the call ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentOptyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The callback is built before invalidateAll, so executeBindings always finds a listener
        // to attach; onClick ignores the source id 1.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * 61 is the id of the layout's viewModel variable; any other id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (61 == variableId) {
            setViewModel((OptyDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OptyDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /** Clicks made while viewModel is null are ignored. */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        OptyDetailViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onCallClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags under the lock keeps any flag set during the pass for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
