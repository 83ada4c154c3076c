// Stand-in for Compose's FocusProperties: the custom enter and exit callbacks.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusProperties {
    public Function1<FocusEnterScope, Unit> onEnter = scope -> Unit.INSTANCE;
    public Function1<FocusEnterScope, Unit> onExit = scope -> Unit.INSTANCE;
}
