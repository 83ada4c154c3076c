// Stands in for WorkManager's StartWorkRunnable: asks the launcher's processor to start the work.
package unnamed;

public final class StartWorkRunnable implements Runnable {
    private final AndroidTvHelper launcher;
    private final StartStopToken token;
    private final RuntimeExtras extras;

    public StartWorkRunnable(AndroidTvHelper launcher, StartStopToken token, RuntimeExtras extras, int kind) {
        this.launcher = launcher;
        this.token = token;
        this.extras = extras;
    }

    @Override
    public void run() {
        ((Processor) launcher.primary).startWork(token, extras);
    }
}
