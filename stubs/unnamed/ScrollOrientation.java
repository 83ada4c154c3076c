// Stands in for Compose's scroll Orientation.
package unnamed;

public enum ScrollOrientation {
    Vertical,
    Horizontal
}
