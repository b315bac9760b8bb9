/*
 * Wraps a three-string query against a ServiceHost's worker as a Callable, so it can be handed to
 * an executor. call first runs the worker's checkReady, then returns whatever the worker's store
 * query gives for the three stored strings in their stored order.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ServiceQueryTask implements Callable {
   public final ServiceHost service;
   public final String firstArg;
   public final String secondArg;
   public final String thirdArg;

   public ServiceQueryTask(ServiceHost service, String firstArg, String secondArg, String thirdArg) {
      this.service = service;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   @Override
   public final Object call() {
      ServiceHost.getWorker(this.service).checkReady();
      return ServiceHost.getWorker(this.service).getStore().query(this.firstArg, this.secondArg, this.thirdArg);
   }
}
