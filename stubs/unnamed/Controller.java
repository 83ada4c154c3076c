// Stands in for a renamed Compose controller: a callback that runs unless disabled.
package unnamed;

public final class Controller {
    public final State disabled;
    public final Action callback;

    public Controller(State disabled, Action callback) {
        this.disabled = disabled;
        this.callback = callback;
    }
}
