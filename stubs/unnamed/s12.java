// Stands in for OkHttp's HttpHeaders.receiveHeaders: hands a response's cookies to the cookie jar.
package unnamed;

import java.util.List;

public final class s12 {
    private s12() {}

    public static void b(op0 cookieJar, y12 url, ex1 headers) {
        List<String> received = headers.values("Set-Cookie");
        if (!received.isEmpty()) {
            cookieJar.save(url, received);
        }
    }
}
