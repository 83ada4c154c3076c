// Stands in for AndroidX webkit's WebMessageCompat: a message's text and ports.
package unnamed;

public final class CompatMessage {
    public final String data;
    public final WebMessagePortImpl[] ports;

    public CompatMessage(String data, WebMessagePortImpl[] ports) {
        this.data = data;
        this.ports = ports;
    }
}
