package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A class which manages the counters for success and failure.
 */
public final class CounterPair {
  /**
   * Atomic counters allow updates from several threads without locking.
   */
  public final AtomicInteger failureCount = new AtomicInteger();
  public final AtomicInteger successCount = new AtomicInteger();

  /**
   * Increment success count.
   */
  public void recordSuccess() {
    successCount.getAndIncrement();
  }

  /**
   * Increment failure count.
   */
  public void recordFailure() {
    failureCount.getAndIncrement();
  }

  /**
   * Reset success count.
   */
  public void resetSuccessCount() {
    // Only the success count is reset. The failure count only ever grows.
    successCount.set(0);
  }
}
