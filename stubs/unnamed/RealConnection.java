// Stands in for OkHttp's RealConnection: the flag that keeps a broken connection from reuse.
package unnamed;

public final class RealConnection {
    public boolean noNewExchanges;

    public void noNewExchanges() {
        noNewExchanges = true;
    }
}
