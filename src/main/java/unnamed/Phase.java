package unnamed;

/**
 * The frame-rate decision's phase: waiting for a first rate, settling on a measured one after
 * the first decision, decided (later samples refresh it), locked (nothing changes it).
 */
public enum Phase {
    WAITING,
    SETTLING,
    DECIDED,
    LOCKED
}
