/*
 * Abstract ViewDataBinding base that adds nothing. Its only constructor passes the binding
 * component, root view and local field count straight to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that TestDriveDelayedActivity is written against; the mapper builds
 * ActivityTestdriveDelayedBinding for
 * activity_testdrive_delayed.
 */
public abstract class TestDriveDelayedBinding extends ViewDataBinding {
    public TestDriveDelayedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
