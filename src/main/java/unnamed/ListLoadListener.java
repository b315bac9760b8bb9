/*
 * Copies each loaded key/value result into a CacheStore as an entry, then releases that store's
 * latch.
 */
package unnamed;

import java.util.List;

public final class ListLoadListener implements LoadListener {
    public final CacheStore loader;

    public ListLoadListener(CacheStore cacheStore) {
        this.loader = cacheStore;
    }

    @Override
    public final void onLoaded(List<CacheStore.LoadResult> list) {
        for (CacheStore.LoadResult loadResult : list) {
            CacheStore.addEntry(this.loader, CacheStore.createEntry(loadResult.key, loadResult.value));
        }
        // Counted down after the loop, so a waiter sees every entry; an empty list still releases
        // it.
        CacheStore.getLatch(this.loader).countDown();
    }
}
