// Stands in for Media3's FFmpeg extension (native decoders): the native library is not bundled here, so it is never available.
package androidx.media3.decoder.ffmpeg;

public final class FfmpegLibrary {
    public static final Loader a = new Loader();

    public static final class Loader {
        public boolean a() {
            return false;
        }
    }

    public static String getVersion() {
        return a.a() ? "" : null;
    }

    public static boolean supportsFormat(String mimeType) {
        return a.a();
    }
}
