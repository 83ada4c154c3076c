// Stands in for OkHttp's HttpUrl: the URL of a request.
package unnamed;

public final class y12 {
    private final String url;

    public y12(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
