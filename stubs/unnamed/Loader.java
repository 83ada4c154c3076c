// Stands in for Media3's Loader (loads nothing): keeps the loadable it was started with.
package unnamed;

public final class Loader {
    public Loadable loading;

    public long e0(Loadable loadable, RtspListener callback, int minRetryCount) {
        loading = loadable;
        return 0;
    }
}
