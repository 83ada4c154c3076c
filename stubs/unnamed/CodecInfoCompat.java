// Stands in for the media engine's API 29 codec-info helpers.
package unnamed;

import android.media.MediaCodecInfo;

public final class CodecInfoCompat {
    private CodecInfoCompat() {}

    public static boolean isHardwareAccelerated(MediaCodecInfo info) {
        return info.isHardwareAccelerated();
    }

    public static boolean isSoftwareOnly(MediaCodecInfo info) {
        return info.isSoftwareOnly();
    }
}
