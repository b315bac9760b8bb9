package unnamed;

/**
 * The Runnable counterpart to the query task: run calls the worker's checkReady first, then saves
 * the stored record under the stored name, with no result returned.
 */
public final class ServiceSaveTask implements Runnable {
   public final ServiceHost service;
   public final ServiceRecord record;
   public final String name;

   public ServiceSaveTask(ServiceHost service, ServiceRecord record, String name) {
      this.service = service;
      this.record = record;
      this.name = name;
   }

   @Override
   public final void run() {
      ServiceHost.getWorker(this.service).checkReady();
      ServiceHost.getWorker(this.service).save(this.record, this.name);
   }
}
