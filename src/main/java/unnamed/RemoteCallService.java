/*
 * Binder interface: sends an event with source, Bundle and time; reports version.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface RemoteCallService extends IInterface {
  void sendEvent(String source, String event, Bundle data, long time);

  int getVersion();
}
