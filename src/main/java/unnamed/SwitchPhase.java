/*
 * The phase a SwitchState starts in is IDLE; SWITCHING marks a running switch.
 */
package unnamed;

public enum SwitchPhase {
    IDLE,
    SWITCHING
}
