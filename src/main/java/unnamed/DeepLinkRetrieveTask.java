/*
 * Runnable that tries to retrieve a deferred deep link once per run until the link is marked
 * fetched, keeping its attempt counter and done flag in the runner's app preferences.
 */
package unnamed;

public final class DeepLinkRetrieveTask implements Runnable {
   public final TaskRunner owner;

   public DeepLinkRetrieveTask(TaskRunner owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      TaskRunner runner = this.owner;
      runner.prepare();
      if (!runner.app.getPrefs().deepLinkFetched.get()) {
         long retries = runner.app.getPrefs().retryCount.get();
         // The counter is stored incremented but checked with its old value, so runs seeing 0 to 4
         // fetch, five attempts in all, and the run seeing 5 marks the link fetched so later runs
         // stop.
         runner.app.getPrefs().retryCount.set(1L + retries);
         runner.app.getDatabase();
         if (retries >= 5L) {
            runner.app.getLogger().warn().log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
            runner.app.getPrefs().deepLinkFetched.set(true);
         } else {
            runner.app.fetchDeepLink();
         }
      } else {
         runner.app.getLogger().info().log("Deferred Deep Link already retrieved. Not fetching again.");
      }

   }
}
