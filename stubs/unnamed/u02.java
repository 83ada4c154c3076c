// Stands in for OkHttp's Http1ExchangeCodec: the client, connection, source and trailers of one exchange.
package unnamed;

public final class u02 {
    public final zj3 b;
    public final l34 c;
    public final x20 d;
    public final ul f;
    public ex1 g;
    public boolean bodyComplete;

    public u02(zj3 client, l34 connection, x20 source) {
        this.b = client;
        this.c = connection;
        this.d = source;
        this.f = new ul(source);
    }
}
