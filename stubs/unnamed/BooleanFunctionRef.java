// Stands in for a Kotlin reference to a method returning Boolean (FunctionReferenceImpl, Function0).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BooleanFunctionRef extends FunctionRef implements Function0<Boolean> {
    public final int arity;

    public BooleanFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(receiver, owner, name, signature);
        this.arity = arity;
    }

    @Override
    public Boolean invoke() {
        return (Boolean) call();
    }
}
