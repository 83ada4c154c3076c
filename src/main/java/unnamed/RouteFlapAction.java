/*
 * The three results of handling a pause from an audio route flap.
 */
package unnamed;

public enum RouteFlapAction {
    NONE,
    RESUME,
    DEFERRED_TO_CORRECTION
}
