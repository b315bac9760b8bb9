/*
 * Binds activity_m_pin and gives callers direct references to the hint text, PIN field, error text
 * and submit button, with no variables or expressions. Callers get an instance through inflate,
 * which inflates the layout and maps its views; what the views show is left entirely to the
 * caller. invalidateAll sets a single dirty bit, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;

/**
 * Binding of activity_m_pin (the PIN screen): the PIN field, the error line and the submit button.
 * It has no variables.
 */
public class ActivityMPinBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the bindings slot its view is stored in; slot 0 stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPinHint, 1);
        sViewsWithIds.put(R.id.etPin, 2);
        sViewsWithIds.put(R.id.tvPinError, 3);
        sViewsWithIds.put(R.id.btnSubmitPin, 4);
    }

    public final LinearLayout mboundView0;
    public final TextView tvPinHint;
    public final EditText etPin;
    public final TextView tvPinError;
    public final Button btnSubmitPin;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMPinBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public static ActivityMPinBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against a container, and
        // the view stays detached until the caller attaches getRoot().
        return new ActivityMPinBinding(null, inflater.inflate(R.layout.activity_m_pin, null, false));
    }

    private ActivityMPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPinHint = (TextView) bindings[1];
        this.etPin = (EditText) bindings[2];
        this.tvPinError = (TextView) bindings[3];
        this.btnSubmitPin = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
