package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Decoders and MIME types that failed for the current source, skipped when a codec is chosen.
public final class CodecBlocklist {
    public static final Set blockedDecoders = ConcurrentHashMap.newKeySet();
    public static final Set blockedMimeTypes = ConcurrentHashMap.newKeySet();
}
