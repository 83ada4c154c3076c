// Stands in for Compose's State: its current value.
package unnamed;

public interface State {
    Object getValue();
}
