// Stands in for a renamed Compose node: its composition locals, and the overscroll profile and effect read from them.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ViewState {
    public final Map<Object, Object> locals = new HashMap<>();
    public OverscrollConfiguration profile;
    public CallbackHolder callbacks;
}
