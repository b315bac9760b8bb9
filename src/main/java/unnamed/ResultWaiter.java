/*
 * Runnable that looks up a config value in the database, with a default, and hands it to a waiting
 * thread through the shared AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable {
   public final TaskRunner owner;
   public final AtomicReference resultRef;

   public ResultWaiter(TaskRunner owner, AtomicReference resultRef) {
      this.owner = owner;
      this.resultRef = resultRef;
   }

   @Override
   public final void run() {
      // Calling notify requires holding the reference's monitor, so a waiter must wait on this
      // same object.
      synchronized (this.resultRef) {
         try {
            // finally keeps the notify even if the query throws, so the waiter always wakes,
            // finding the reference unchanged in that case; notify wakes only one waiting thread.
            this.resultRef.set(this.owner.app.getDatabase().queryWithDefault(this.owner.app.getConfig().getKey(), ConfigFlags.DEFAULT_VALUE));
         } finally {
            // wakes the thread waiting for the result
            this.resultRef.notify();
         }
      }
   }
}
