// Stands in for Compose's State: its current value.
package unnamed;

public class StateValue {
    public Object value;

    public StateValue(Object value) {
        this.value = value;
    }
}
