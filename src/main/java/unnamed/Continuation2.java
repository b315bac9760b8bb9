/*
 * Maps a finished Task into another result; implementations may throw any Exception.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface Continuation2<TResult, TContinuationResult> {

  TContinuationResult continueWith(Task<TResult> task) throws Exception;
}
