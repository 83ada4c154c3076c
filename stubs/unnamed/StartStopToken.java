// Stands in for WorkManager's StartStopToken: the work it starts or stops.
package unnamed;

public final class StartStopToken {
    public final String workSpecId;

    public StartStopToken(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
