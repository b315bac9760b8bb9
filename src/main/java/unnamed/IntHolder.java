/*
 * Immutable holder of one int; release does nothing and getValue returns it.
 */
package unnamed;

public final class IntHolder implements ValueHolder {
  public final int value;

  public IntHolder(int value) {
    this.value = value;
  }

  @Override
  public void release() {}

  @Override
  public int getValue() {
    return value;
  }
}
