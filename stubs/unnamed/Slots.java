// Stand-in for Compose's Composer.Empty marker.
package unnamed;

public final class Slots {
    public static final Object EMPTY = new Object();
}
