// Stands in for XZ for Java's ArrayCache, the buffers a decoder reuses; it is that cache.
package unnamed;

import org.tukaani.xz.ArrayCache;

public class ArrayPool extends ArrayCache {
}
