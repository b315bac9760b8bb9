/*
 * Like BaseActivity but lighter: onCreate initialises the session, then sets the layout through
 * data binding. getPresenter is declared, but onCreate never calls it, so no presenter is bound to
 * the layout.
 */
package com.peldera.myleadsanalytics.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import unnamed.SessionHolder;

/**
 * Base of the screens shown before the app's own shell (the splash): onCreate sets the layout
 * through data binding and reads the stored session back.
 */
public abstract class BaseNonAppActivity<T extends ViewDataBinding, V> extends AppCompatActivity {

    private T viewDataBinding;

    public abstract int getLayoutId();

    public abstract V getPresenter();

    /**
     * Defaults to 0 for screens that don't override it.
     */
    public int getScreenId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionHolder.SESSION.init(this);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    public T getViewDataBinding() {
        return viewDataBinding;
    }
}
