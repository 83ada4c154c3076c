// Stands in for Kotlin's function references (FunctionReferenceImpl): calls the named method on its receiver.
package unnamed;

import java.lang.reflect.Method;

public class FunctionRef implements Allocator {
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

    // A bound reference to a one-argument method, used as a Function1.
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int mask) {
        this(receiver, owner, name, signature);
    }

    @Override
    public Object map(Object argument) {
        call(argument);
        return UnitValue.INSTANCE;
    }

    /**
     * Takes the first public method that matches the name and argument count; Kotlin's reference
     * calls exactly the method the signature names, and here the signature only labels the error.
     */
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
