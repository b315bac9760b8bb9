/*
 * Holds mutable int, long and object slots next to a fixed source that must not be null.
 */
package unnamed;

import java.util.Objects;

public final class ValueHolder2 {
  public int intValue;
  public long longValue;
  public final ValueSource source;
  public Object value;

  public ValueHolder2(ValueSource source) {
    Objects.requireNonNull(source);
    this.source = source;
  }
}
