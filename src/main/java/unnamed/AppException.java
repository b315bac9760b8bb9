/*
 * Unchecked exception with a message and optionally the exception that caused it.
 */
package unnamed;

public final class AppException extends RuntimeException {
    public AppException(String str) {
        super(str);
    }

    public AppException(String str, Exception e) {
        super(str, e);
    }
}
