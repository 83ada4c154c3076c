// Stands in for a Kotlin reference to a three-argument method of an object (FunctionReferenceImpl, Function3).
package unnamed;

import kotlin.jvm.functions.Function3;

public final class StaticFunctionRef extends FunctionRef implements Function3<Object, Object, Object, Object> {
    public final int arity;

    public StaticFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(receiver, owner, name, signature);
        this.arity = arity;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        return call(first, second, third);
    }
}
