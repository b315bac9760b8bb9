/*
 * Threading helpers: a factory that names threads and applies an Android thread priority, a
 * single-worker pool builder, an async runner that hands a callable's result back to the main
 * thread, and a blocking call with a timeout. executeAsync wraps the work in CallbackTask, which
 * runs on the executor and then posts the result to a main-looper handler.
 */
package unnamed;

import android.os.Looper;
import androidx.core.os.HandlerCompat;
import androidx.core.util.Consumer;
import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ThreadUtils {

    public static class NamedThreadFactory implements ThreadFactory {
        public int priority;
        public String threadName;

        public NamedThreadFactory(String threadName, int priority) {
            this.threadName = threadName;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new PriorityThread(runnable, this.threadName, this.priority);
        }

        public static class PriorityThread extends Thread {
            public final int priority;

            @Override
            public void run() {
                // The priority is applied inside run because setThreadPriority changes the calling
                // thread; set in the constructor, it would change the creating thread instead.
                android.os.Process.setThreadPriority(this.priority);
                super.run();
            }

            public PriorityThread(Runnable runnable, String threadName, int priority) {
                super(runnable, threadName);
                this.priority = priority;
            }
        }
    }

    public static ThreadPoolExecutor createThreadPool(String threadName, int priority, int keepAliveMillis) {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory(threadName, priority);
        // Core size 0, maximum size 1 and an unbounded queue mean there is at most one worker, so
        // tasks run one at a time in submission order and are never rejected for lack of capacity.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, keepAliveMillis, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), namedThreadFactory);
        // keepAliveMillis must be positive here, or ThreadPoolExecutor throws
        // IllegalArgumentException; the idle worker ends after that many milliseconds.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static <T> void executeAsync(Executor executor, Callable<T> callable, Consumer<T> resultCallback) {
        // An async handler's messages are not held by synchronization barriers, so the result is
        // posted to the main thread without waiting behind them.
        executor.execute(new CallbackTask<>(HandlerCompat.createAsync(Looper.getMainLooper()), callable, resultCallback));
    }

    public static class CallbackTask<T> implements Runnable {
        public Callable<T> callable;
        public Consumer<T> callback;
        public Handler handler;

        public CallbackTask(Handler handler, Callable<T> callable, Consumer<T> resultCallback) {
            this.callable = callable;
            this.callback = resultCallback;
            this.handler = handler;
        }

        @Override
        public void run() {
            T t;
            try {
                // Any exception from the callable becomes a null result, so the callback runs in
                // every case and cannot tell a failure from a genuine null.
                t = this.callable.call();
            } catch (Exception unused) {
                t = null;
            }
            Consumer<T> resultCallback = this.callback;
            final T result = t;
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    resultCallback.accept(result);
                }
            });
        }
    }

    public static <T> T invokeWithTimeout(ExecutorService executorService, Callable<T> callable, int timeoutMillis) throws InterruptedException {
        try {
            Future<T> submit = executorService.submit(callable);
            try {
                // An exception from the callable arrives wrapped in ExecutionException and is
                // rethrown wrapped again in RuntimeException. A timeout is reported as
                // InterruptedException with the message "timeout", so callers catch one type for
                // both interruption and expiry.
                return submit.get(timeoutMillis, TimeUnit.MILLISECONDS);
            } catch (ExecutionException e) {
                throw new RuntimeException(e);
            } catch (InterruptedException e) {
                throw e;
            } catch (TimeoutException unused) {
                throw new InterruptedException("timeout");
            }
        } catch (InterruptedException e) {
            throw e;
        }
    }
}
