/*
 * Why a display check runs; startup is the only reason.
 */
package unnamed;

public enum DisplayCheckReason {
    STARTUP
}
