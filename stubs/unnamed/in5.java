// Stands in for AndroidX webkit's WebMessagePortImpl (renamed): a port behind its boundary handler.
package unnamed;

import java.lang.reflect.InvocationHandler;

public final class in5 {
    public final InvocationHandler boundary;

    public in5(InvocationHandler boundary) {
        this.boundary = boundary;
    }
}
