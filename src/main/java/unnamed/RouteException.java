/*
 * Unchecked exception that collects IOExceptions: the first becomes its cause and never changes,
 * and later ones are attached to that first one as suppressed exceptions.
 */
package unnamed;

import kotlin.ExceptionsKt;
import java.io.IOException;

public final class RouteException extends RuntimeException {
    public final IOException firstException;
    /**
     * Starts equal to firstException and is replaced on each addConnectException call, so it holds
     * the newest failure added.
     */
    public IOException lastException;

    public final IOException getFirstException() {
        return this.firstException;
    }

    public final IOException getLastException() {
        return this.lastException;
    }

    /**
     * Each later failure is handed to ExceptionsKt.addSuppressed with the first one, and becomes
     * lastException.
     */
    public final void addConnectException(IOException e) {
        ExceptionsKt.addSuppressed(this.firstException, e);
        this.lastException = e;
    }

    public RouteException(IOException firstConnectException) {
        super(firstConnectException);
        this.firstException = firstConnectException;
        this.lastException = firstConnectException;
    }
}
