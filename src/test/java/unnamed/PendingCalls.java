/*
 * Gets the OkHttpClient from ServiceLocator.instance through the private field client by
 * reflection, then checks the dispatcher's running plus queued call count every 10 ms.
 */
package unnamed;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * For the tests' tear-down: waits until the app's HTTP client (ServiceLocator's) has no call
 * queued or running, so that each reply is posted before the test ends and the main looper's
 * reset drops it, instead of a stopped server's failure reaching the next test's screens.
 */
public final class PendingCalls {

    private PendingCalls() {
    }

    public static void await() throws Exception {
        Field client = ServiceLocator.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(ServiceLocator.instance)).dispatcher();
        // After 10 seconds it returns without error, even if calls remain.
        long end = System.currentTimeMillis() + 10000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }
}
