/*
 * Records the second throwable as suppressed on the first through addSuppressed.
 */
package unnamed;

public final class ThrowableSuppressor2 extends ExceptionStrategy {

  public ThrowableSuppressor2() {
  }

  @Override
  public final void suppress(Throwable t, Throwable e) {
    t.addSuppressed(e);
  }
}
