/*
 * Runnable that, when run, puts a session record under a session id in the owner TaskManager's
 * store, built from the tag, key and timeout captured at construction.
 */
package unnamed;

public final class ResultDispatcher implements Runnable {
   public final TaskManager owner;
   public final String key;
   public final String sessionId;
   public final String tag;
   public final long timeoutMs;

   public ResultDispatcher(TaskManager owner, String key, String sessionId, String tag, long timeoutMs) {
      this.owner = owner;
      this.key = key;
      this.sessionId = sessionId;
      this.tag = tag;
      this.timeoutMs = timeoutMs;
   }

   @Override
   public final void run() {
      String key = this.key;
      // A null key stores null for the session id instead of a record.
      if (key == null) {
         TaskManager.getStore(this.owner).put(this.sessionId, null);
         return;
      }
      SessionRecord record = new SessionRecord(this.tag, key, this.timeoutMs);
      TaskManager.getStore(this.owner).put(this.sessionId, record);
   }
}
