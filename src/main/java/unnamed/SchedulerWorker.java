/*
 * Worker thread that runs tasks from a queue on behalf of an mj3 scheduler. run first blocks until
 * it acquires from the object returned by mj3.u, retrying after each interrupt, then polls tasks
 * one at a time, setting the thread priority from each task's n flag. When the queue is empty it
 * waits up to 30 seconds on its own lock, which wake interrupts, then rechecks while holding the
 * mj3.q object and exits via shutdown if nothing arrived. shutdown, guarded by the same mj3.q
 * object and the stopped flag, releases the acquired object, notifies waiters and clears whichever
 * scheduler slot refers to this thread.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public final class SchedulerWorker extends Thread
{
    /**
     * Private monitor used only for the idle wait in run and for wake.
     */
    public final Object lock;
    public final BlockingQueue queue;
    /**
     * Read and written only while holding the mj3.q object, so shutdown's body runs at most once.
     */
    public boolean stopped;
    public final mj3 scheduler;

    public SchedulerWorker( final mj3 scheduler, final String threadName,
                                    final BlockingQueue queue)
    {
        super();
        this.stopped = false;
        this.scheduler = scheduler;
        vw1.j(threadName);
        vw1.j(queue);
        this.lock = new Object();
        this.queue = queue;
        setName(threadName);
    }

    public final void wake() { synchronized (this.lock) { this.lock.notifyAll();} }

    public final void shutdown()
    {
        // The run loop's final emptiness check holds this same object, so it and shutdown do not
        // interleave.
        synchronized (mj3.q(this.scheduler))
        {
            if (!this.stopped)
            {
                mj3.u(this.scheduler).release();
                mj3.q(this.scheduler).notifyAll();

                // The thread clears only the slot that currently refers to it; if neither does, it
                // logs and still marks itself stopped.
                if (this == mj3.p(this.scheduler)) {
                    mj3.x(this.scheduler, null);
                } else if (this == mj3.o(this.scheduler)) {
                    mj3.w(this.scheduler, null);
                } else {

                    scheduler.a.d().r().a("Current scheduler thread is neither worker nor network");
                }
                this.stopped = true;
            }
        }
    }

    public final void logInterrupted(InterruptedException exception)
    {

        scheduler.a.d().w().b(String.valueOf(getName()).concat(" was interrupted"), exception);
    }

    @Override
    public final void run()
    {
        boolean leader = false;
        // An interrupt does not abort startup; it is logged and acquire is retried until it
        // succeeds.
        while (!leader) {
            try {
                mj3.u(scheduler).acquire();
                leader = true;
            } catch (InterruptedException e) {
                logInterrupted(e);
            }
        }

        try {
            // The priority the thread had on starting, restored for flagged tasks.
            int priority = Process.getThreadPriority(Process.myTid());
            while (true) {
                hj3 task = (hj3) queue.poll();
                if (task != null) {
                    // flagged tasks keep the thread's original priority, the others run in the background
                    Process.setThreadPriority(task.n ? priority : Process.THREAD_PRIORITY_BACKGROUND);
                    task.run();
                }
                else
                {
                    synchronized (lock) {
                        // Rechecked under the lock so a task queued between the poll and this
                        // point is run instead of waited on.
                        if (queue.peek() == null) {
                            mj3.B(scheduler);
                            try {
                                // Waits at most 30000 ms; a wake call or the timeout both lead on
                                // to the second check below.
                                lock.wait(30000L);
                            } catch (InterruptedException e) {
                                logInterrupted(e);
                            }
                        }
                    }
                    synchronized (mj3.q(scheduler)) {
                        if (queue.peek() == null) {
                            shutdown();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Also runs after a task throws; when the loop already shut down, the stopped flag
            // makes this second call do nothing.
            shutdown();
        }
    }
}
