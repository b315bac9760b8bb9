/*
 * Abstract base that exposes the root DrawerLayout of activity_main to screens, leaving view
 * mapping and the binding cycle to a subclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Binding type that NavigationActivity is written against; the mapper builds ActivityMainBinding2
 * for
 * activity_main. The screen reads drawerLayout through it.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;

    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout) {
        super(bindingComponent, root, localFieldCount);
        // Fixed at construction; the subclass passes in the mapped root.
        this.drawerLayout = drawerLayout;
    }
}
