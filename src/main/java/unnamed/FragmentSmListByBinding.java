/*
 * Adds no views or state: the constructor passes the component and root to SmListBinding, which
 * supplies all binding behavior.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_sm_list_by, which holds the same views as fragment_sm_list_td's layout:
 * SmListFragment is written
 * against SmListBinding.
 */
public class FragmentSmListByBinding extends SmListBinding {
    public FragmentSmListByBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
