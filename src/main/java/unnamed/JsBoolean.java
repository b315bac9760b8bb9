/*
 * Wraps a boolean as a JsValue. A null input becomes false. The value converts to the string
 * "true" or "false" and to the number 1 or 0. Of the method names, only toString can be invoked on
 * it.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class JsBoolean implements JsValue {
  public final boolean value;

  public JsBoolean(Boolean value) {
    this.value = value == null ? false : value;
  }

  @Override
  public JsValue copy() {
    return new JsBoolean(value);
  }

  @Override
  public Boolean asBoolean() {
    return value;
  }

  @Override
  public String asString() {
    return Boolean.toString(value);
  }

  @Override
  public Double toNumber() {
    return true == value ? 1d : 0d;
  }

  @Override
  public JsValue invokeMethod(String name, CallContext callContext, List arguments) {
    if ("toString".equals(name)) {
      return new JsString(Boolean.toString(value));
    }
    // Every other name throws. For example, invoking "foo" on true gives "true.foo is not a
    // function.".
    throw new IllegalArgumentException(String.format("%s.%s is not a function.", Boolean.toString(value), name));
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  @Override
  public Iterator getIterator() {
    // Returns null, so a caller must not iterate a boolean.
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof JsBoolean)) return false;
    JsBoolean other = (JsBoolean) o;
    // Compares only the wrapped value, so a copy made by copy() is equal to its source.
    return value == other.value;
  }

  @Override
  public int hashCode() {
    return Boolean.valueOf(value).hashCode();
  }
}
