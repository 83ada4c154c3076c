// Stands in for AndroidX webkit's WebMessagePortCompat.WebMessageCallbackCompat.
package unnamed;

public interface WebMessageCallbackCompat {
    void onMessage(WebMessagePortImpl port, CompatMessage message);
}
