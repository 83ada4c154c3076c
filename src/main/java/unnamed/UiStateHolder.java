/*
 * Keeps the current UiState in an AtomicReference, starting not busy.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class UiStateHolder {
    /**
     * The field is typed Object, so readers must cast it back to AtomicReference.
     */
    public final Object state = new AtomicReference(new UiState(false));
}
