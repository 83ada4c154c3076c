// Stands in for the media engine's MimeTypes helpers.
package unnamed;

public final class MimeTypeUtil {
    private MimeTypeUtil() {}

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }
}
