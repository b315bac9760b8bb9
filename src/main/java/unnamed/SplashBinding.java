/*
 * Abstract base for the splash screen's binding; it only forwards the binding component, root view
 * and observed-field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding type that SplashActivity is written against; the mapper builds ActivitySplashBinding for
 * activity_splash.
 */
public abstract class SplashBinding extends ViewDataBinding {
    public SplashBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
