// Stands in for Coil's CachePolicy; q is whether reads are enabled.
package unnamed;

public enum CachePolicy {
    ENABLED(true),
    READ_ONLY(true),
    WRITE_ONLY(false),
    DISABLED(false);

    public final boolean q;

    CachePolicy(boolean readEnabled) {
        this.q = readEnabled;
    }
}
