// Stands in for Compose's State: its current value.
package unnamed;

public interface ip3 {
    Object getValue();
}
