// Stands in for media3's CryptoInfo: the framework crypto info of one sample.
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfo {
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
}
