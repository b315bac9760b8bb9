/*
 * Runnable that, when run, gets the loader's handler through DataLoader.getHandler and passes it
 * the stored request.
 */
package unnamed;

public final class DeferredUpdate implements Runnable {
    public final DataLoader loader;
    public final RequestData request;

    public DeferredUpdate(DataLoader dataLoader, RequestData requestData) {
        this.loader = dataLoader;
        this.request = requestData;
    }

    @Override
    public final void run() {
        DataLoader.getHandler(this.loader).handle(this.request);
    }
}
