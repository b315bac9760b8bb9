/*
 * Deferred task that captures an origin, a property name and a Bundle at construction and hands
 * them to the measurement API when run. The API is looked up only at run time, not when the task
 * is created.
 */
package unnamed;

import android.os.Bundle;

/**
 * Clears a conditional user property with the given origin, name, and bundled parameters.
 */
public final class ClearConditionalPropertyTask extends DeferredTask {

  public final MeasurementService measurementService;
  public final String origin;
  public final String propertyName;
  public final Bundle params;

  public ClearConditionalPropertyTask(
      MeasurementService measurementService, String origin, String name, Bundle params) {
    super(measurementService, true);
    this.measurementService = measurementService;
    this.origin = origin;
    this.propertyName = name;
    this.params = params;
  }

  @Override
  public final void run() {
    // The API object is null-checked before use, so a service without an API fails here rather
    // than silently skipping the clear.
    NullChecks.checkNotNull(MeasurementService.getApi(measurementService))
        .clearConditionalUserProperty(origin, propertyName, params);
  }
}
