// Stands in for OkHttp's Http1ExchangeCodec.AbstractSource: a response body read from the codec's source.
package unnamed;

import java.io.IOException;

public abstract class q02 {
    private final u02 codec;
    public boolean r;

    public q02(u02 codec) {
        this.codec = codec;
    }

    public long C(long byteCount, Buffer2 sink) {
        try {
            return codec.d.read(sink, byteCount);
        } catch (IOException e) {
            codec.c.k();
            c();
            throw rg5.sneakyThrow(e);
        }
    }

    // Marks the response body complete.
    public final void c() {
        codec.bodyComplete = true;
    }

    public abstract void close();
}
