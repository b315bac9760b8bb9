/*
 * Declares an empty nested Listener class that holds no state or behavior.
 */
package unnamed;

public class ListenerHolder {
    public static class Listener {
    }
}
