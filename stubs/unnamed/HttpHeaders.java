// Stands in for OkHttp's HttpHeaders.receiveHeaders: hands a response's cookies to the cookie jar.
package unnamed;

import java.util.List;

public final class HttpHeaders {
    private HttpHeaders() {}

    public static void receiveHeaders(CookieJar cookieJar, HttpUrl url, Headers headers) {
        List<String> received = headers.values("Set-Cookie");
        if (!received.isEmpty()) {
            cookieJar.save(url, received);
        }
    }
}
