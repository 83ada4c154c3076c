// Stands in for WorkManager's StopWorkRunnable: asks the processor to stop the work for a reason.
package unnamed;

public final class StopWorkRunnable implements Runnable {
    private final Processor processor;
    private final StartStopToken token;
    private final int reason;

    public StopWorkRunnable(Processor processor, StartStopToken token, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.token = token;
        this.reason = reason;
    }

    @Override
    public void run() {
        processor.stopWork(token, reason);
    }
}
