/*
 * Immutable value record whose builder is generated by AutoValue and holds name, timing, event
 * type, code and payload. forName and forPayload start a builder with one field already set. The
 * caller sets the rest and calls build, which throws if any property is left unset, since none is
 * marked nullable.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AutoValueRecord {

  public static Builder builder() {
    return new AutoValue_AutoValueRecord.Builder();
  }

  public static Builder forName(String name) {
    return builder().setName(name);
  }

  public static Builder forPayload(byte[] payload) {
    return builder().setPayload(payload);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setStartTime(long startTime);

    public abstract Builder setEndTime(long endTime);

    public abstract Builder setName(String name);

    public abstract Builder setEventType(EventType eventType);

    public abstract Builder setCode(Integer code);

    public abstract Builder setPayload(byte[] payload);

    public abstract Builder setDuration(long duration);

    public abstract AutoValueRecord build();
  }

  public abstract String getName();

  public abstract long getDuration();

  public abstract long getStartTime();

  public abstract long getEndTime();

  public abstract EventType getEventType();

  public abstract Integer getCode();

  public abstract byte[] getPayload();
}
