// Stand-in for Compose's shape builders.
package unnamed;

public final class Shapes {
    public static final CornerShape RECTANGLE = new CornerShape(0.0F);

    public static CornerShape rounded(float radius) {
        return new CornerShape(radius);
    }
}
