/*
 * Three passthrough settings, held in PassthroughConfig.mode.
 */
package unnamed;

public enum PassthroughMode {
    AUTO,
    MANUAL,
    DISABLED
}
