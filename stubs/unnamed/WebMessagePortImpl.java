// Stands in for AndroidX webkit's WebMessagePortImpl: a port behind its boundary handler.
package unnamed;

import java.lang.reflect.InvocationHandler;

public final class WebMessagePortImpl {
    public final InvocationHandler boundary;

    public WebMessagePortImpl(InvocationHandler boundary) {
        this.boundary = boundary;
    }
}
