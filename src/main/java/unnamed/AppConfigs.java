/*
 * Exposes shared Kotlin coroutine dispatchers as static fields and getters, so callers pick the
 * default, IO or main dispatcher from one place.
 */
package unnamed;

public final class AppConfigs {

    public static final AppConfigs INSTANCE = new AppConfigs();

    public static final CoroutineDispatcher defaultDispatcher = DefaultScheduler.INSTANCE;

    public static final CoroutineDispatcher unconfinedDispatcher = Unconfined.INSTANCE;

    public static final CoroutineDispatcher ioDispatcher = DefaultIoScheduler.INSTANCE;

    public static final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    public static final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }

    /**
     * Reads MainDispatcherLoader.dispatcher on each call instead of holding it in a field like the
     * other dispatchers.
     */
    public static final MainCoroutineDispatcher getMainDispatcher() {
        return MainDispatcherLoader.dispatcher;
    }
}
