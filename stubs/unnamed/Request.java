// Stands in for media3 Transformer's Composition: what is exported (the source URI).
package unnamed;

public final class Request {
    public final String uri;

    public Request(String uri) {
        this.uri = uri;
    }
}
