// Stand-in for Kotlin's when-branch failure.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class BranchErrors {
    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
