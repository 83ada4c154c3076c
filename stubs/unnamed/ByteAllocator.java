// Stands in for the media engine's DefaultAllocator; this engine holds no media in memory.
package unnamed;

public final class ByteAllocator {
}
