/*
 * Reports how many processors the Java runtime says are available.
 */
package unnamed;

public final class CpuUtils {
    public static int getCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
