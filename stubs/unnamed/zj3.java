// Stands in for OkHttp's OkHttpClient: the settings its exchanges read (the cookie jar).
package unnamed;

public final class zj3 {
    public final op0 z = new op0();
}
