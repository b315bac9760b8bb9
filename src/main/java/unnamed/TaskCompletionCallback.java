/*
 * Callback invoked with a finished Google Play services Task carrying a TResult.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskCompletionCallback<TResult> {
    void onComplete(Task<TResult> task);
}
