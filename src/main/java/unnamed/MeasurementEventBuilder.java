/*
 * Builds a message by appending events and reading them back. addEvent builds the given event,
 * calls copyOnWrite before changing instance, and returns this so calls can be chained. getEvent
 * passes its argument straight to the wrapped instance.
 */
package unnamed;

public final class MeasurementEventBuilder extends MessageBuilder implements MessageOrBuilder {
    public MeasurementEventBuilder() {
        super(com.google.android.gms.internal.measurement.s.F());
    }

    public MeasurementEventBuilder(ProtoSource source) {
        super(com.google.android.gms.internal.measurement.s.F());
    }

    public final MeasurementEventBuilder addEvent(MeasurementEvent event) {
        copyOnWrite();
        com.google.android.gms.internal.measurement.s.I((com.google.android.gms.internal.measurement.s) instance, (com.google.android.gms.internal.measurement.t) event.build());
        return this;
    }

    public final com.google.android.gms.internal.measurement.t getEvent(int id) {
        return ((com.google.android.gms.internal.measurement.s) instance).G(id);
    }
}
