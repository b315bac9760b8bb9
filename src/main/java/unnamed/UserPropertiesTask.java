/*
 * Reads a package's user properties from the measurement service when run, and always hands a
 * Bundle to the waiting result receiver. If no client is connected or the remote call throws
 * RemoteException, a warning is logged and an empty bundle is sent. Otherwise each returned
 * property is copied under its name, using the string value first, then the long, then the double.
 * The service is then told the call succeeded. The callback is passed to vw1.j before the remote
 * call.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public final class UserPropertiesTask implements Runnable {
   public final AppMeasurementService service;
   public final String packageName;
   public final String origin;
   public final UserPropertiesCallback callback;
   public final boolean includeInternal;
   public final ManpowerCallback appMeasurementResult;

   public UserPropertiesTask(AppMeasurementService service, String packageName, String origin, UserPropertiesCallback callback, boolean includeInternal, ManpowerCallback appMeasurementResult) {
      this.service = service;
      this.packageName = packageName;
      this.origin = origin;
      this.callback = callback;
      this.includeInternal = includeInternal;
      this.appMeasurementResult = appMeasurementResult;
   }

   @Override
   public final void run() {
      // Starts empty so the finally block has a bundle to send on every path, including failures.
      Bundle result = new Bundle();

      // Only RemoteException is caught. Any other exception propagates, but only after the finally
      // block has sent the current, empty bundle.
      try {
         MeasurementServiceClient measurementServiceClient = AppMeasurementService.getClient(this.service);
         if (measurementServiceClient == null) {
            this.service.measurement.getLogger().warn().log("Failed to get user properties; not connected to service", this.packageName, this.origin);
         } else {
            vw1.j(this.callback);
            List<UserAttributeParcel> properties = measurementServiceClient.getUserProperties(this.packageName, this.origin, this.includeInternal, this.callback);

            Bundle bundle = new Bundle();
            // A null list still gives an empty bundle and still counts as a successful call.
            if (properties != null) {
               // A property with all three values null is skipped. Repeated names overwrite
               // earlier entries in the Bundle, so the last one wins.
               for (UserAttributeParcel property : properties) {
                  String stringValue = property.stringValue;
                  if (stringValue != null) {
                     bundle.putString(property.name, stringValue);
                     continue;
                  }
                  Long longValue = property.longValue;
                  if (longValue != null) {
                     bundle.putLong(property.name, longValue);
                     continue;
                  }
                  Double doubleValue = property.doubleValue;
                  if (doubleValue != null) {
                     bundle.putDouble(property.name, doubleValue);
                  }
               }
            }
            result = bundle;
            // Success is reported only after the bundle is complete and before the finally block
            // sends it.
            AppMeasurementService.onServiceCallSucceeded(this.service);
         }
      } catch (RemoteException e) {
         // The exception is logged together with the package name; the receiver still gets the
         // empty bundle.
         this.service.measurement.getLogger().warn().log("Failed to get user properties; remote exception", this.packageName, e);
      } finally {
         // the receiver always gets a bundle, an empty one when the properties could not be read
         this.service.measurement.getResultSender().sendResult(this.appMeasurementResult, result);
      }
   }
}
