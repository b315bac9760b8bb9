/*
 * Result listener variant that receives a single int value.
 */
package unnamed;

public interface IntResultListener extends ResultListener {
   void onResult(int value);
}
