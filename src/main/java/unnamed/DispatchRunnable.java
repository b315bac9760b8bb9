/*
 * Defers a call to AppServices.dispatch with the stored owner and result, always passing true as
 * the third argument.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final AppServices owner;
    public final Boolean result;

    public DispatchRunnable(AppServices owner, Boolean result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        AppServices.dispatch(this.owner, this.result, true);
    }
}
