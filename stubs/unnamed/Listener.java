// Stands in for a bundled library's listener interface, which ObservableListener extends.
package unnamed;

public interface Listener {
}
