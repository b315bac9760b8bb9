/*
 * Builder whose setters each call copyOnWrite before changing this.instance, then return the
 * builder so calls can be chained. Both constructors pass the same starting value to the
 * superclass.
 */
package unnamed;

public final class MeasurementBuilder extends MessageBuilder
    implements MessageOrBuilder {
  public MeasurementBuilder() {
    super(com.google.android.gms.internal.measurement.n.H());
  }

  public MeasurementBuilder(ProtoSource protoSource) {
    super(com.google.android.gms.internal.measurement.n.H());
  }

  public final MeasurementBuilder setTimestampMicros(long timestampMicros) {
    copyOnWrite();
    com.google.android.gms.internal.measurement.n.J((com.google.android.gms.internal.measurement.n) this.instance, timestampMicros);
    return this;
  }

  public final MeasurementBuilder setEventCode(int eventCode) {
    copyOnWrite();
    com.google.android.gms.internal.measurement.n.I((com.google.android.gms.internal.measurement.n) this.instance, eventCode);
    return this;
  }
}
