// Stands in for the media engine's allocator of the memory that loaded media fills.
package unnamed;

public final class DefaultAllocator {
}
