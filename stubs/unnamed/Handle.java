// Stands in for Compose's Density: pixels per dp.
package unnamed;

public final class Handle {
    public final float density;

    public Handle(float density) {
        this.density = density;
    }

    public float getDensity() {
        return density;
    }
}
