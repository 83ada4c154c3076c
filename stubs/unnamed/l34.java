// Stands in for OkHttp's RealConnection: the flag that keeps a broken connection from reuse.
package unnamed;

public final class l34 {
    public boolean noNewExchanges;

    public void k() {
        noNewExchanges = true;
    }
}
