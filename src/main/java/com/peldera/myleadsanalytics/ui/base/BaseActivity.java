/*
 * Sets up every screen that extends it: onCreate first initialises the shared session, then builds
 * the binding through createBinding and, when one comes back, binds getPresenter() to
 * getBindingVariable() and applies it at once. Subclasses supply the layout and presenter and must
 * call super.onCreate before touching views, since the content view is set there. The remaining
 * helpers wrap connectivity and permission checks, back navigation and starting screens.
 */
package com.peldera.myleadsanalytics.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import unnamed.NetworkUtils;
import unnamed.SessionHolder;

/**
 * Base of the app's screens: onCreate sets the layout through data binding, binds the
 * presenter to the layout's variable and makes the stored session available.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V> extends AppCompatActivity {

    private T viewDataBinding;

    /** The screen's layout. */
    public abstract int getLayoutId();

    /** The screen's presenter, bound to the layout variable getBindingVariable(). */
    public abstract V getPresenter();

    /** The layout variable the presenter is bound to. */
    public int getBindingVariable() {
        return 0;
    }

    /** A code the screen names itself by. */
    public int getScreenId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionHolder.SESSION.init(this);
        viewDataBinding = createBinding();
        // createBinding can be overridden, so a null binding skips the presenter step instead of
        // failing.
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(getBindingVariable(), getPresenter());
            // Applies the presenter now rather than on the next frame, so views hold bound values
            // before the subclass's onCreate continues.
            viewDataBinding.executePendingBindings();
        }
    }

    /** Sets the content view to getLayoutId() and returns its binding. */
    public T createBinding() {
        return DataBindingUtil.setContentView(this, getLayoutId());
    }

    public T getViewDataBinding() {
        return viewDataBinding;
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isConnected(this);
    }

    public boolean hasPermission(String permission) {
        // True only when the permission is currently granted; asking for it is left to the caller.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Called by a BaseBindingFragment when it is attached to this screen. */
    public void onFragmentAttached() {
    }

    /** Goes back one step: pops the fragment back stack, or closes the screen. */
    public void navigateBack() {
        onBackPressed();
    }

    public void openActivity(Activity activity, Class<?> target) {
        // Starts target from the given activity, not from this one, with no extras or flags.
        activity.startActivity(new Intent(activity, target));
    }

    /** What a screen keeps for the network layer; no member is read. */
    public static class State {
    }
}
