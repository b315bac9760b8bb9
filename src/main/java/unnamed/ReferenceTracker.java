/*
 * Holds per-key int counts and per-key sets of weak references as public mutable fields.
 */
package unnamed;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public class ReferenceTracker {
    public SparseIntArray keyCounts = new SparseIntArray();
    public HashMap<Integer, HashSet<WeakReference<Object>>> refsByKey = new HashMap<>();
}
