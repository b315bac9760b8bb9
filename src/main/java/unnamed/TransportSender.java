/*
 * Turns send requests into timestamped event records and hands them to an event store. A single
 * static component is built lazily by initialize, using double-checked locking on a volatile
 * field. getInstance throws until initialize has run, so initialize must come first. The
 * constructor runs the startup initializer after storing its collaborators. createJob wraps a
 * destination in a TransportFactory that carries that destination's encodings and its backend name
 * and extras.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class TransportSender implements TransportInternal {
  public static volatile TransportComponent component = null;

  public final Clock wallClock;
  public final Clock uptimeClock;
  public final EventStore eventStore;
  public final SchedulerConfig schedulerConfig;

  public TransportSender(
      Clock wallClock,
      Clock uptimeClock,
      EventStore eventStore,
      SchedulerConfig schedulerConfig,
      StartupInitializer initialization) {
    this.wallClock = wallClock;
    this.uptimeClock = uptimeClock;
    this.eventStore = eventStore;
    this.schedulerConfig = schedulerConfig;

    // Runs only after every field has been assigned.
    initialization.run();
  }

  public static TransportSender getInstance() {
    TransportComponent instance = component;
    if (instance == null) {
      throw new IllegalStateException("Not initialized!");
    }
    return instance.getTransportSender();
  }

  public static Set<Encoding> supportedEncodings(Destination transportContext) {
    if (transportContext instanceof EncodedDestination) {
      // Wraps the destination's own encodings in an unmodifiable set. Any other destination
      // supports only "proto".
      return Collections.unmodifiableSet(((EncodedDestination) transportContext).getSupportedEncodings());
    }
    return Collections.singleton(Encoding.of("proto"));
  }

  public static void initialize(Context applicationContext) {
    // The second null check inside the lock stops two threads that both saw null from building two
    // components.
    if (component == null) {
      synchronized (TransportSender.class) {
        if (component == null) {
          component = TransportComponents.builder()
              .setApplicationContext(applicationContext)
              .build();
        }
      }
    }
  }

  @Override
  public void send(SendRequest event, ScheduleCallback callback) {
    // The event's priority is copied onto the transport context before scheduling.
    eventStore.schedule(
        event.getTransportContext().withPriority(event.getEvent().getPriority()),
        buildEventContext(event),
        callback);
  }

  public final EventRecord buildEventContext(SendRequest event) {
    // Records wall-clock time and uptime side by side from the two injected clocks.
    return EventRecord.builder()
        .setEventMillis(wallClock.getTime())
        .setUptimeMillis(uptimeClock.getTime())
        .setTransportName(event.getTransportName())
        .setEncodedPayload(new EncodedPayload(event.getEncoding(), event.getPayload()))
        .setCode(event.getEvent().getCode())
        .build();
  }

  public SchedulerConfig getSchedulerConfig() {
    return schedulerConfig;
  }

  /** Creates a {@link TransportFactory} bound to the specified context. */
  public EventTransportFactory createJob(Destination transportContext) {
    return new TransportFactory(
        supportedEncodings(transportContext),
        TransportContext.builder().setBackendName(transportContext.getName()).setExtras(transportContext.getExtras()).build(),
        this);
  }
}
