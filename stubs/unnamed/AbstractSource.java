// Stands in for OkHttp's Http1ExchangeCodec.AbstractSource: a response body read from the codec's source.
package unnamed;

import java.io.IOException;

public abstract class AbstractSource {
    private final Http1ExchangeCodec codec;
    public boolean closed;

    public AbstractSource(Http1ExchangeCodec codec) {
        this.codec = codec;
    }

    public long read(long byteCount, Buffer sink) {
        try {
            return codec.source.read(sink, byteCount);
        } catch (IOException e) {
            codec.connection.noNewExchanges();
            responseBodyComplete();
            throw Util.sneakyThrow(e);
        }
    }

    // Marks the response body complete.
    public final void responseBodyComplete() {
        codec.bodyComplete = true;
    }

    public abstract void close();
}
