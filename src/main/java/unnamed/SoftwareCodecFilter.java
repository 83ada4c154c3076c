/*
 * Codec predicate that accepts a MediaCodecInfo only when it is judged to be a hardware codec for
 * the given MIME type.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.os.Build;

public final class SoftwareCodecFilter implements Predicate {
    public final String mimeType;

    public SoftwareCodecFilter(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public final boolean apply(Object obj) {
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
        DecoderCache decoderCache = CodecUtil.decoderCache;
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 29 onward, the platform's hardware-acceleration flag alone decides.
        if (sdkInt >= 29) {
            return CodecInfoCompat.isHardwareAccelerated(mediaCodecInfo);
        }
        boolean softwareOnly;
        if (sdkInt >= 29) {
            softwareOnly = CodecInfoCompat.isSoftwareOnly(mediaCodecInfo);
        } else if (!MimeTypes.isAudio(this.mimeType)) {
            // Known software codec names, or names without a vendor prefix, count as software-only
            String name = TextUtil.toLowerInvariant(mediaCodecInfo.getName());
            // For example, omx.qcom.video.decoder.avc is accepted, while c2.android.avc.decoder,
            // omx.google.h264.decoder and any name without an omx. or c2. prefix are rejected;
            // names starting with arc. are always accepted.
            if (name.startsWith("arc.") || !name.startsWith("omx.google.") && !name.startsWith("omx.ffmpeg.")
                    && (!name.startsWith("omx.sec.") || !name.contains(".sw."))
                    && !name.equals("omx.qcom.video.decoder.hevcswvdec") && !name.startsWith("c2.android.")
                    && !name.startsWith("c2.google.") && (name.startsWith("omx.") || name.startsWith("c2."))) {
                softwareOnly = false;
            } else {
                softwareOnly = true;
            }
        } else {
            // On older releases every audio codec counts as software-only and is rejected.
            softwareOnly = true;
        }
        return !softwareOnly;
    }
}
