/*
 * Binder interface with a single callback that delivers a result Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ManpowerCallback extends IInterface {
    void onResult(Bundle result);
}
