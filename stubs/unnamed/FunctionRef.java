// Stands in for Kotlin's function references (FunctionReferenceImpl): calls the named method on its receiver.
package unnamed;

import java.lang.reflect.Method;

public abstract class FunctionRef {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    protected FunctionRef(Object receiver, Class owner, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    protected final Object call(Object... args) {
        for (Method method : owner.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(receiver, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        throw new IllegalStateException("No method " + signature);
    }
}
