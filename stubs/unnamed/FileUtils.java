// Stands in for Kotlin's file and stream helpers (kotlin.io), handing on to the Kotlin stdlib.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;

public final class FileUtils {
    private FileUtils() {}

    public static String extension(File file) {
        return FilesKt.getExtension(file);
    }

    public static byte[] readBytes(File file) throws IOException {
        return FilesKt.readBytes(file);
    }

    public static byte[] readBytes(InputStream stream) throws IOException {
        return ByteStreamsKt.readBytes(stream);
    }
}
