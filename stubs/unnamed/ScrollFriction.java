// Stands in for Android's scroll friction constant as Compose's fling decay reads it.
package unnamed;

public final class ScrollFriction {
    public static final float DEFAULT = 0.015F;

    private ScrollFriction() {}
}
