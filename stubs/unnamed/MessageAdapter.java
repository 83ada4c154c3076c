// Stands in for AndroidX webkit's WebMessageAdapter: a boundary message as a WebMessageCompat, or null
// when it holds no text.
package unnamed;

import java.lang.reflect.InvocationHandler;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;

public final class MessageAdapter {
    private MessageAdapter() {}

    public static CompatMessage toMessage(WebMessageBoundaryInterface message) {
        String data = message.getData();
        if (data == null) {
            return null;
        }
        InvocationHandler[] handlers = message.getPorts();
        WebMessagePortImpl[] ports = new WebMessagePortImpl[handlers == null ? 0 : handlers.length];
        for (int i = 0; i < ports.length; i++) {
            ports[i] = new WebMessagePortImpl(handlers[i]);
        }
        return new CompatMessage(data, ports);
    }
}
