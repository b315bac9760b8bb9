package unnamed;

public interface Continuation2<TResult, TContinuationResult> {

  /**
   * Receives the finished task's reader and returns the next result. It may throw any exception,
   * which the caller must handle.
   */
  TContinuationResult continueWith(ResultReader<TResult> task) throws Exception;
}
