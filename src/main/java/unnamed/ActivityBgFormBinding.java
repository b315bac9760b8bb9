/*
 * Gives activity_bg_form a binding type by passing both arguments unchanged to BookingGfBinding,
 * which does all of the view mapping.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for activity_bg_form, which holds the same views as activity_live_yf's layout:
 * BookingGFActivity is written
 * against BookingGfBinding.
 */
public class ActivityBgFormBinding extends BookingGfBinding {
    public ActivityBgFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
