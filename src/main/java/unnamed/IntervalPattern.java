/*
 * How frame intervals are patterned: uniform, pulldown, grid or irregular.
 */
package unnamed;

public enum IntervalPattern {
    UNIFORM,
    PULLDOWN_23,
    GRID,
    IRREGULAR
}
