// Stands in for Compose's default icon tint (opaque black, as a packed ARGB colour).
package unnamed;

public final class IconColors {
    public static final long defaultTint = 0xFF000000L;
}
