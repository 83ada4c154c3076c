/*
 * Asks FFmpeg whether it decodes a MIME type, answering false when the check throws anything.
 */
package unnamed;

import androidx.media3.decoder.ffmpeg.FfmpegLibrary;

public final class FfmpegDiagnostics {
    public static boolean reported;

    public static Boolean supportsMimeType(String mimeType) {
        try {
            return FfmpegLibrary.supportsFormat(mimeType);
        } catch (Throwable e) {
            return Boolean.FALSE;
        }
    }
}
