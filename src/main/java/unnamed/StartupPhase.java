/*
 * Whether a startup is idle or waiting, as StartupController.isWaiting reads it.
 */
package unnamed;

public enum StartupPhase {
    IDLE,
    WAITING
}
