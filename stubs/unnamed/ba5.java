// Stands in for AndroidX webkit's WebMessagePortCompat.WebMessageCallbackCompat (renamed).
package unnamed;

public interface ba5 {
    void onMessage(in5 port, CompatMessage message);
}
