/*
 * Keeps one view reference for each presenter: attachView replaces any earlier one and onCleared
 * drops it, so getView returns null before an attach and after clearing.
 */
package unnamed;

/**
 * Base of the presenters: holds the view they report to.
 */
public abstract class BasePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /** Called when the screen is done with the presenter. */
    public void onCleared() {
        view = null;
    }
}
