// Stands in for a Kotlin reference to a one-argument method returning Unit (FunctionReferenceImpl, Function1).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitFunctionRef extends FunctionRef implements Function1<Object, Unit> {
    public final int arity;

    public UnitFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(receiver, owner, name, signature);
        this.arity = arity;
    }

    @Override
    public Unit invoke(Object argument) {
        call(argument);
        return Unit.INSTANCE;
    }
}
