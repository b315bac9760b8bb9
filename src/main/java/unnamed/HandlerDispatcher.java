/*
 * A single shared dispatcher that ignores the dispatch context and passes each runnable to the
 * default scheduler as a blocking task.
 */
package unnamed;

public final class HandlerDispatcher extends TaskDispatcher {

    public static final HandlerDispatcher INSTANCE = new HandlerDispatcher();

    @Override
    public void dispatch(DispatchContext dispatchContext, Runnable runnable) {
        SchedulerProvider.DEFAULT.dispatchWithContext(runnable, TaskContexts.BLOCKING, false);
    }
}
