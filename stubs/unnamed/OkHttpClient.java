// Stands in for OkHttp's OkHttpClient: the settings its exchanges read (the cookie jar).
package unnamed;

public final class OkHttpClient {
    public final CookieJar cookieJar = new CookieJar();
}
