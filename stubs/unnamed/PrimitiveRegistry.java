// Stands in for Tink's PrimitiveRegistry: constructors and wrappers by their keys.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PrimitiveRegistry {
    public final Map a = new HashMap();
    public final Map b = new HashMap();
}
