// Stand-in for kotlinx.coroutines' last-resort handler: the thread's uncaught-exception handler.
package unnamed;

public final class ExceptionHandlers {
    public static void handleUncaught(CoroutineCtx context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
