// Stands in for media3's MediaCodecBufferEnqueuer interface: queues codec input.
package unnamed;

import android.os.Bundle;

public interface MediaCodecBufferEnqueuer {
    void a(Bundle parameters);

    void b(int index, CryptoInfo info, long presentationTimeUs, int flags);

    void c(int index, int size, long presentationTimeUs, int flags);

    void flush();

    void h();

    void shutdown();

    void start();
}
