/*
 * Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served
 * by any registry here). The app binds no custom adapters, so the component has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
