// Stand-in for the stick-input snapping modes: near an axis or diagonal, every direction, none.
package unnamed;

public enum SnapMode {
    NEAR,
    ALWAYS,
    NONE
}
