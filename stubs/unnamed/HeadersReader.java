// Stands in for OkHttp's HeadersReader: reads header lines up to the empty line.
package unnamed;

public final class HeadersReader {
    private final RealBufferedSource source;

    public HeadersReader(RealBufferedSource source) {
        this.source = source;
    }

    public Headers readHeaders() {
        Headers headers = new Headers();
        for (String line = source.readUtf8LineStrict(); !line.isEmpty(); line = source.readUtf8LineStrict()) {
            headers.addLine(line);
        }
        return headers;
    }
}
