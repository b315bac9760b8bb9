/*
 * A FutureTask that carries a sequence number drawn from a counter shared through TaskExecutor, so
 * a priority queue of these tasks can order them by background flag and then by age. Failures are
 * logged under the task's name through the executor's host logger before being stored in the
 * future.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask<V> extends FutureTask<V> implements Comparable<PrioritizedTask<?>> {
    public final long sequenceNumber;
    
    public final boolean background;
    public final String name;
    public final TaskExecutor scheduler;
    
    public PrioritizedTask(TaskExecutor taskExecutor, Callable<V> callable, boolean background, String name) {
        super(callable);
        this.scheduler = taskExecutor;
        
        vw1.j("Task exception on worker thread");
        // getAndIncrement hands each new task the counter's current value, so later tasks get
        // larger numbers.
        sequenceNumber = TaskExecutor.getTaskCounter().getAndIncrement();
        this.name = "Task exception on worker thread";
        this.background = background;
        // Long.MAX_VALUE is the largest long, so ordering by number cannot continue past it; this
        // is only logged and the task is still built.
        if (sequenceNumber == Long.MAX_VALUE)
        {
            taskExecutor.host.getLogger().error().log("Tasks index overflow");
        }
    }

    public PrioritizedTask(TaskExecutor taskExecutor, Runnable runnable, boolean background, String name) {
        // Wrapping a Runnable with a null result means get() yields null on success.
        super(runnable, null);
        this.scheduler = taskExecutor;
        
        vw1.j(name);
        sequenceNumber = TaskExecutor.getTaskCounter().getAndIncrement();
        this.name = name;
        this.background = background;
        if (sequenceNumber == Long.MAX_VALUE)
        {
            taskExecutor.host.getLogger().error().log("Tasks index overflow");
        }
    }

    // Background tasks come first; otherwise tasks run in creation order.
    @Override
    public final int compareTo(PrioritizedTask<?> other)
    {
        // Example: a background task numbered 9 compared with a foreground task numbered 2 returns
        // -1, because the flag is checked before the numbers.
        if (background != other.background)
        {
            return background ? -1 : 1;
        }
        if (sequenceNumber < other.sequenceNumber)
        {
            return -1;
        }
        if (sequenceNumber > other.sequenceNumber)
        {
            return 1;
        }
        // Equal numbers arise only if two tasks drew the same counter value; they are reported and
        // treated as equal.
        scheduler.host.getLogger().warning().log("Two tasks share the same index. index", sequenceNumber);
        return 0;
    }

    @Override
    public final void setException(Throwable paramThrowable)
    {
        scheduler.host.getLogger().error().log(name, paramThrowable);
        // Calling super stores the throwable, so a later get() throws an ExecutionException
        // wrapping it.
        super.setException(paramThrowable);
    }

}
