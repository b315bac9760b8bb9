/*
 * Coroutine dispatcher backed by one CoroutineScheduler, created in the constructor from the pool
 * sizes, idle keep-alive nanoseconds and name it receives. dispatch hands each block to that
 * scheduler with default task-context and tail-dispatch arguments. enqueueTask lets the caller
 * supply both of those values.
 */
package unnamed;

public class SchedulerDispatcher extends ExecutorDispatcher {

    public kotlinx.coroutines.scheduling.CoroutineScheduler scheduler;
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleKeepAliveNanos;
    public final String schedulerName;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleKeepAliveNanos, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleKeepAliveNanos = idleKeepAliveNanos;
        this.schedulerName = schedulerName;
        // Runs last in the constructor because createScheduler reads the four fields assigned
        // above.
        this.scheduler = createScheduler();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        kotlinx.coroutines.scheduling.CoroutineScheduler.dispatch$default(this.scheduler, block, null, false, 6, null);

    }

    public final kotlinx.coroutines.scheduling.CoroutineScheduler createScheduler() {
        return new kotlinx.coroutines.scheduling.CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleKeepAliveNanos, this.schedulerName);
    }

    public final void enqueueTask(Runnable block, ValueHolder context, boolean tailDispatch) {
        this.scheduler.dispatch(block, context, tailDispatch);
    }
}
