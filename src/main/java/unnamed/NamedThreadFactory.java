/*
 * Creates threads from the platform default factory and names them with the prefix and a running
 * number. Each thread runs its task inside a TaskWrapper, which also receives this factory and so
 * can reach the priority and thread policy stored here.
 */
package unnamed;

public final class NamedThreadFactory implements java.util.concurrent.ThreadFactory {
    public final java.util.concurrent.atomic.AtomicLong count;
    public final String namePrefix;
    public final int priority;
    public final android.os.StrictMode.ThreadPolicy threadPolicy;
    public static final java.util.concurrent.ThreadFactory DEFAULT_FACTORY = java.util.concurrent.Executors.defaultThreadFactory();

    public NamedThreadFactory(String str, int i, android.os.StrictMode.ThreadPolicy threadPolicy) {
        this.count = new java.util.concurrent.atomic.AtomicLong();
        this.namePrefix = str;
        this.priority = i;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        TaskWrapper task = new TaskWrapper(20, this, runnable);
        Thread thread = DEFAULT_FACTORY.newThread(task);
        java.util.Locale locale = java.util.Locale.ROOT;
        // getAndIncrement gives each thread a distinct number even under concurrent calls,
        // starting at 0: prefix Worker yields Worker Thread #0, then Worker Thread #1.
        long index = this.count.getAndIncrement();
        thread.setName(this.namePrefix + " Thread #" + index);
        return thread;
    }
}
