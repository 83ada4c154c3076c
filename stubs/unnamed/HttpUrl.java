// Stands in for OkHttp's HttpUrl: the URL of a request.
package unnamed;

public final class HttpUrl {
    private final String url;

    public HttpUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
