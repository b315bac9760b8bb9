package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val mainHandler: HandlerDispatcher? = runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

    /**
     * Creates a handler for the given looper, an asynchronous one when [async] is set and the platform allows it.
     */
    @JvmStatic
    public fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                // Handler.createAsync is public from API 28, called reflectively here.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                // hidden constructor that takes the async flag
                try {
                    // Async handlers' messages are not held back by synchronization barriers.
                    return Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // fall back to a sync handler
                }
            }
        }
        // Reached when async is false or the hidden constructor is absent.
        return Handler(looper)
    }
}
