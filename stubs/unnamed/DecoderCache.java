// Stands in for the media engine's cache of decoders found for each MIME type.
package unnamed;

import java.util.HashMap;

public final class DecoderCache extends HashMap<Object, Object> {}
