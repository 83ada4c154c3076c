// Stands in for OkHttp's Http1ExchangeCodec: the client, connection, source and trailers of one exchange.
package unnamed;

public final class Http1ExchangeCodec {
    public final OkHttpClient client;
    public final RealConnection connection;
    public final RealBufferedSource source;
    public final HeadersReader headersReader;
    public Headers trailers;
    public boolean bodyComplete;

    public Http1ExchangeCodec(OkHttpClient client, RealConnection connection, RealBufferedSource source) {
        this.client = client;
        this.connection = connection;
        this.source = source;
        this.headersReader = new HeadersReader(source);
    }
}
