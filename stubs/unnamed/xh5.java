// Stands in for AndroidX window's Version (renamed): major q, minor r, patch s.
package unnamed;

public final class xh5 {
    public final int q;
    public final int r;
    public final int s;

    public xh5(int major, int minor, int patch) {
        this.q = major;
        this.r = minor;
        this.s = patch;
    }
}
