// Stands in for the media engine's utility class (shared constants, PCM encodings, searches).
package unnamed;

import android.net.Uri;
import android.os.Build;
import java.util.Locale;

public final class AudioUtils {
    public static final String DEVICE = Build.DEVICE;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];

    // Linear PCM encodings of android.media.AudioFormat: 16-bit, 8-bit, float, 24-bit packed, 32-bit.
    public static boolean contains(Object[] items, Object item) {
        for (Object candidate : items) {
            if (java.util.Objects.equals(candidate, item)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPcmEncoding(int encoding) {
        return encoding == 2 || encoding == 3 || encoding == 4 || encoding == 21 || encoding == 22;
    }

    // Index of the last element below value, or of the first one equal to it when inclusive; at least 0.
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        if (inclusive && low < array.length && array[low] == value) {
            return low;
        }
        return Math.max(high, 0);
    }

    public static long microsToMillis(long timeUs) {
        return timeUs == Long.MIN_VALUE + 1 || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    // The content type a URI and MIME type name: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 other.
    public static int getTrackType(Uri uri, String mimeType) {
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dash+xml":
                    return 0;
                case "application/vnd.ms-sstr+xml":
                    return 1;
                case "application/x-mpegURL":
                    return 2;
                case "application/x-rtsp":
                    return 3;
                default:
                    break;
            }
        }
        if ("rtsp".equals(uri.getScheme())) {
            return 3;
        }
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.ROOT);
        if (path.endsWith(".m3u8")) {
            return 2;
        }
        if (path.endsWith(".mpd")) {
            return 0;
        }
        return path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith(".ism/manifest") ? 1 : 4;
    }
}
