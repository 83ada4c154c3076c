/*
 * An immutable flag telling whether the UI is busy.
 */
package unnamed;

public final class UiState {
    public final boolean busy;

    public UiState(boolean busy) {
        this.busy = busy;
    }
}
