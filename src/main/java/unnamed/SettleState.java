/*
 * The settle states of a SessionRecord's pending track change.
 */
package unnamed;

public enum SettleState {
    IDLE,
    SETTLING,
    RELEASED
}
