// Stands in for the renamed pair of a PGS display set's start time (a, in us) and bytes (b).
package unnamed;

public final class sx4 {
    public final long a;
    public final byte[] b;

    public sx4(long a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
