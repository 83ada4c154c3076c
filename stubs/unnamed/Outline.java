// Stands in for Compose UI's Outline: a shape's bounds.
package unnamed;

public abstract class Outline {
    public abstract BoundsRect toBounds();
}
