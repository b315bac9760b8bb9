/*
 * Routes an uncaught coroutine exception to the CoroutineExceptionHandler found in the context. It
 * passes the exception to k30.a when there is no handler, or when the handler itself throws.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionsKt {
    public static final void handleException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            k30.a(context, combineExceptions(exception, handlerException));
            return;
        }
        k30.a(context, exception);
    }

    /**
     * When the handler rethrows the very exception it was given, that exception is returned
     * unwrapped. Otherwise the handler's failure becomes the cause of a new RuntimeException, and
     * the original is attached to it as suppressed.
     */
    public static final Throwable combineExceptions(Throwable originalException, Throwable thrownException) {
        Throwable runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
        if (originalException != thrownException) {
            ExceptionsKt.addSuppressed(runtimeException, originalException);
            return runtimeException;
        }
        return originalException;
    }
}
