// Stands in for OkHttp's HeadersReader: reads header lines up to the empty line.
package unnamed;

public final class ul {
    private final x20 source;

    public ul(x20 source) {
        this.source = source;
    }

    public ex1 R() {
        ex1 headers = new ex1();
        for (String line = source.A(); !line.isEmpty(); line = source.A()) {
            headers.addLine(line);
        }
        return headers;
    }
}
