/*
 * Lifecycle callback whose activity-created hook does nothing when called.
 */
package unnamed;

import android.app.Activity;

public final class ActivityCallbacks2 implements ActivityLifecycleCallbacks {
   @Override
   public void onActivityCreated(Activity activity) {
   }
}
