package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;

import org.jspecify.annotations.NullMarked;

/**
 * This class provides a skeletal implementation of the {@link Iterator} interface, making it easier
 * to "wrap" or "decorate" another iterator.
 */
@NullMarked // for subclasses
public abstract class ComputingIterator<T> implements Iterator<T> {

  /**
   * Holds a value only while state is READY; it is cleared when that value is returned.
   */
  public @CheckForNull Object nextValue;

  /** Index-based state machine, holds state when we don't have a value to return yet. */
  public int state = State.NOT_READY;

  /** Index-based state machine, holds state when we have a value to return. */
  private static final class State {
    /**
     * We have computed the next element and haven't returned it yet.
     *
     * <p>(The fact that we have a value available means that we aren't "done".)
     */
    private static final int READY = 1;

    /**
     * We haven't yet computed or have already returned the element.
     *
     * <p>(The fact that we don't have a value available means that we aren't "done".)
     */
    private static final int NOT_READY = 2;

    /** We have reached the end of the data and are finished. */
    private static final int DONE = 3;

    /** We've suffered an exception and are kaput. */
    private static final int FAILED = 4;
  }

  /**
   * Returns the next element. <b>Note:</b> the implementation must call {@link #endOfData()} when
   * there are no elements left in the iteration. Failure to do so could result in an infinite loop.
   *
   * <p>The initial invocation of {@link #hasNext()} or {@link #next()} calls this method, as does
   * the first invocation of {@code hasNext} or {@code next} following each successful call to
   * {@code next}. Once the implementation either invokes {@code endOfData} or throws an exception,
   * {@code computeNext} is guaranteed to never be called again.
   *
   * <p>If this method throws an exception, it will propagate outward to the {@code hasNext} or
   * {@code next} invocation that invoked this method. Any further attempts to use the iterator will
   * result in an {@link IllegalStateException}.
   *
   * <p>The implementation of this method may not invoke the {@code hasNext} or {@code next}
   * methods on this instance; if it does, an {@code IllegalStateException} will result.
   *
   * @return the next element if there was one, else {@link #endOfData()}
   */
  @CheckForNull
  public abstract T computeNext();

  /**
   * Implementations of {@link #computeNext} <b>must</b> invoke this method when there are no
   * elements left in the iteration.
   *
   * @return {@code null}; a convenience so your {@code computeNext} implementation can use the
   *     simple statement {@code return endOfData();}
   */
  @CheckForNull
  public final T endOfData() {
    state = State.DONE;
    return null;
  }

  @Override
  public final boolean hasNext() {
    // Once computeNext has thrown, every later hasNext or next throws as well.
    if (state == State.FAILED) {
      throw new IllegalStateException();
    }
    switch (state) {
      case State.DONE:
        return false;
      case State.READY:
        return true;
      default:
    }
    return tryToComputeNext();
  }

  private boolean tryToComputeNext() {
    // Set before computeNext runs, so an exception leaves the iterator FAILED. A call back into
    // hasNext or next from inside computeNext also throws.
    state = State.FAILED; // temporary pessimism
    nextValue = computeNext();
    // Only endOfData sets DONE. Returning null without calling it yields null as an element.
    if (state != State.DONE) {
      state = State.READY;
      return true;
    }
    return false;
  }

  @Override
  public final T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Marks the value as consumed so the next hasNext computes a new one.
    state = State.NOT_READY;
    @SuppressWarnings("unchecked") // nextValue holds a T while the state is READY
    T result = (T) nextValue;
    // Drops the reference so the iterator does not keep a returned element alive.
    nextValue = null;
    return result;
  }

  @Override
  public final void remove() {
    // Elements cannot be removed through this iterator.
    throw new UnsupportedOperationException();
  }
}
