// Stands in for a renamed Compose source of the current state value.
package unnamed;

public final class StateSource {
    public StateValue state;

    public StateValue current() {
        return state;
    }
}
