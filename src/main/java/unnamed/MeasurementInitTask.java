/*
 * Connects a measurement client and initializes its measurement manager. execute checks the
 * origin, then creates a manager and stores it on the client. It reads two version numbers for the
 * measurement dynamite module and passes them, with the name, origin, tag, bundle and package
 * name, to the manager's initialize along with the task's timestamp. Any exception is routed to
 * the client's handleException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

public final class MeasurementInitTask extends MeasurementTask {
  public final Context context;
  public final String name;
  public final String origin;
  public final MeasurementClient service;
  public final Bundle params;

  public MeasurementInitTask(MeasurementClient client, String name, String origin, Context context, Bundle bundle) {
    super(client, true);
    this.service = client;
    this.name = name;
    this.origin = origin;
    this.context = context;
    this.params = bundle;
  }

  @Override
  public final void execute() {
    String originArg;
    String nameArg;
    String tagArg;
    try {
      // If the origin check fails, tag, name and origin are all passed as null instead of the task
      // stopping.
      if (MeasurementClient.isOriginValid(this.service, this.name, this.origin)) {
        originArg = this.origin;
        nameArg = this.name;
        tagArg = MeasurementClient.getTag(this.service);
      } else {
        originArg = null;
        nameArg = null;
        tagArg = null;
      }
      Preconditions.checkNotNull(this.context);
      MeasurementClient client = this.service;
      MeasurementClient.setMeasurementManager(client, client.createMeasurementManager(this.context, true));
      // A null manager ends the task with a warning, and initialize is not reached.
      if (MeasurementClient.getMeasurementManager(this.service) == null) {
        Log.w(MeasurementClient.getTag(this.service), "Failed to connect to measurement client.");
        return;
      }
      int firstVersion = DynamiteModule.a(this.context, "com.google.android.gms.measurement.dynamite");
      int secondVersion = DynamiteModule.b(this.context, "com.google.android.gms.measurement.dynamite");
      // The larger of the two values is passed, and the flag is true only when the second is
      // smaller; for example, 5 and 3 give a max of 5 and true.
      int max = Math.max(firstVersion, secondVersion);
      MeasurementInitParams initParams = new MeasurementInitParams(74029L, max, secondVersion < firstVersion,
          tagArg, nameArg, originArg, this.params,
          StringResourceUtil.resolvePackageName(this.context));
      Preconditions.checkNotNull(MeasurementClient.getMeasurementManager(this.service))
          .initialize(RemoteObjects.wrap(this.context), initParams, this.timestamp);
    } catch (Exception exception) {
      MeasurementClient.handleException(this.service, exception, true, false);
    }
  }
}
