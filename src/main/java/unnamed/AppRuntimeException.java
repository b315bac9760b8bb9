/*
 * Unchecked exception that carries only a message, with no cause.
 */
package unnamed;

public class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String message) {
        super(message);
    }

}
