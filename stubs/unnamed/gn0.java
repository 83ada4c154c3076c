// Stands in for media3's CryptoInfo (renamed): the framework crypto info of one sample.
package unnamed;

import android.media.MediaCodec;

public final class gn0 {
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
