// Stands in for media3's FlagSet.Builder: the event flags seen since the last iteration.
package unnamed;

import android.util.SparseBooleanArray;

public final class FlagsBuilder {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public void add(int flag) {
        flags.append(flag, true);
    }
}
