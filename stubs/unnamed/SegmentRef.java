// Stands in for media3's RangedUri: a byte range of a URI.
package unnamed;

public final class SegmentRef {
    public final String uri;
    public final long start;
    public final long length;

    public SegmentRef(String uri, long start, long length) {
        this.uri = uri;
        this.start = start;
        this.length = length;
    }
}
