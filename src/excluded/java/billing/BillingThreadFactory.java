/*
 * Wraps the default thread factory and names its threads PlayBillingLibrary-1,
 * PlayBillingLibrary-2 and so on.
 */
package billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;

    public final AtomicInteger threadCount;

    public BillingThreadFactory(com.android.billingclient.api.BillingClientImpl billingClient) {
        this.defaultFactory = Executors.defaultThreadFactory();
        this.threadCount = new AtomicInteger(1);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(runnable);
        // getAndIncrement on the shared counter gives each thread a distinct number, starting at
        // 1, even when threads are created concurrently.
        newThread.setName("PlayBillingLibrary-" + this.threadCount.getAndIncrement());
        return newThread;
    }
}
